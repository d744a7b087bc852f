package com.eltatra.cersaie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;
import com.eltatra.carsaie.adapter.FavoriteSiteAdapter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.Entry;
import com.eltatra.cersaie.model.General;
import com.eltatra.cersaie.model.ImageDownload;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;
import com.eltatra.cersaie.widgets.Common;
import com.eltatra.cersaie.widgets.SimpleAdapter;
import java.util.List;

public class MainActivity extends FragmentActivity implements
		OnGetUpdateListener {

	private MyDatabase mDatabase;
	private SimpleAdapter sa;
	/**
	 * Static fields like this one are shared by every instance and keep their values across
	 * activity restarts within the same process.
	 */
	public static boolean isfromlist = false;

	private ListView lstFavorites;
	private FavoriteSiteAdapter favoriteSiteadapter;

	private Cersaies cersaies;

	public static int selectedHalls = 14;

	public static int isSearchText = 0;

	private TextView lbl14, lbl15, lbl16, lbl18, lbl19, lbl20, lbl21, lbl22,
			lbl25, lbl26, lbl29, lbl30, lbl31, lbl32, lbl33, lbl36, lbl44,
			lbl45, Ceeramic;

	private EditText txtSearch, txtSearchFavorites;

	private LinearLayout lnrFavorites, lnrSiteList;

	private Common objCommon;

	private TextView lblLocation, lblHall, lblList, lblFavorite,
			lblInfo, lblGeneral, lblName, lblHallGeneral, lblShare,
			txtTitle;

	TextView carnival, txtother;

	private RelativeLayout rlList, rlFavorite, rlInfo, rlLocation, sites;

	private FrameLayout fl;

	private ImageView img, imgMap, imgHelp, imgList, imgFavorites, imgInfoImage,
			imgCluster, imgfavoriteImage, imgmapImage, imgListImage;

	private ZoomControls zoom;
	private HorizontalScrollView scrlWidth;
	private ScrollView scrlHeight;
	private String url = "http://api.saleslayer.co/";

	private String lCode = "YOUR_CONNECTOR_CODE";
	private String lSecretKey = "YOUR_SECRET_KEY";

	private float mx, my, curX, curY;

	private int heightX = 0, widthX = 0, lastHeightX = 0, lastWidthX = 0;

	private WebView help;

	private int selectedHall;

	private Bitmap he;

	private List<General> general;

	private List<SiteDetails> listSiteDetails;
	private List<SiteDetails> listSiteDetailsFavorites;

	private List<ImageDownload> lstUrl;

	private List<Entry> entry;

	/**
	 * Entry i of clustersX pairs with entry i of clustersY, and both arrays hold 18 values.
	 */
	private int[] clustersX = { 80, 100, 90, 70, 80, 45, 61, 30, 40, 50, 40, 55,
			50, 60, 54, 50, 45, 60 },
			clustersY = { 90, 90, 90, 25, 55, 90, 75, 30, 40, 40, 40, 55, 30,
					60, 44, 50, 45, 60 };

	private List<SiteDetails> halls = null;

	private GetUpdated objGetUpdated;

	// Opens the hall whose number is stored in the view's tag
	View.OnClickListener entryClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag must hold a decimal hall number. A missing tag throws NullPointerException,
			// and non-numeric text throws NumberFormatException. Numbers with no case, such as 16,
			// do nothing.
			switch (Integer.parseInt(v.getTag().toString())) {
			case 14:
				zoomOut14();
				break;
			case 15:
				zoomOut15();
				break;
			case 18:
				zoomOut18();
				break;
			case 19:
				zoomOut19();
				break;
			case 20:
				zoomOut20();
				break;
			case 21:
				zoomOut21();
				break;
			case 22:
				zoomOut22();
				break;
			case 25:
				zoomOut25();
				break;
			case 26:
				zoomOut26();
				break;
			case 29:
				zoomOut29();
				break;
			case 30:
				zoomOut30();
				break;
			case 31:
				zoomOut31();
				break;
			case 32:
				zoomOut32();
				break;
			case 33:
				zoomOut33();
				break;
			case 36:
				zoomOut36();
				break;
			case 44:
				zoomOut44();
				break;
			case 45:
				zoomOut45();
				break;
			default:
				break;
			}
		}
	};

	// The view's tag holds the index of the site in halls
	View.OnClickListener siteClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// halls must be set and the tag must be a valid index into it, or this call throws.
			// The chosen site is stored before LocationDetails starts.
			cersaies.setSiteDetails(halls.get(Integer.parseInt(v.getTag()
					.toString())));
			Intent intent = new Intent(MainActivity.this, LocationDetails.class);
			intent.putExtra("flag", true);
			startActivity(intent);
		}
	};

	View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// This uses the same tag-to-hall mapping and tag rules as entryClick.
			switch (Integer.parseInt(v.getTag().toString())) {
			case 14:
				zoomOut14();
				break;
			case 15:
				zoomOut15();
				break;
			case 18:
				zoomOut18();
				break;
			case 19:
				zoomOut19();
				break;
			case 20:
				zoomOut20();
				break;
			case 21:
				zoomOut21();
				break;
			case 22:
				zoomOut22();
				break;
			case 25:
				zoomOut25();
				break;
			case 26:
				zoomOut26();
				break;
			case 29:
				zoomOut29();
				break;
			case 30:
				zoomOut30();
				break;
			case 31:
				zoomOut31();
				break;
			case 32:
				zoomOut32();
				break;
			case 33:
				zoomOut33();
				break;
			case 36:
				zoomOut36();
				break;
			case 44:
				zoomOut44();
				break;
			case 45:
				zoomOut45();
				break;
			default:
				break;
			}
		}
	};

	// Opens the selected hall and scrolls to the clicked cluster
	View.OnClickListener clusterClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// View offsets are doubled, so a cluster at left 40, top 30 scrolls to 80, 60.
			int x = v.getLeft() * 2;
			int y = v.getTop() * 2;
			// selectedHall starts at 0, which matches no case, so until it is set only the scroll
			// runs.
			switch (selectedHall) {
			case 14:
				hall14Click();
				break;
			case 15:
				hall15Click();
				break;
			case 18:
				hall18Click();
				break;
			case 19:
				zoomOut19();
				break;
			case 20:
				hall20Click();
				break;
			case 21:
				hall21Click();
				break;
			case 22:
				hall22Click();
				break;
			case 25:
				hall25Click();
				break;
			case 26:
				hall26Click();
				break;
			case 29:
				hall29Click();
				break;
			case 30:
				hall30Click();
				break;
			case 31:
				hall31Click();
				break;
			case 32:
				hall32Click();
				break;
			case 33:
				hall33Click();
				break;
			case 36:
				hall36Click();
				break;
			case 44:
				hall44Click();
				break;
			case 45:
				hall45Click();
				break;
			default:
				break;
			}
			// The scroll runs after the hall method, and it also runs when no case matched.
			scrlWidth.scrollTo(x, y);
		}
	};

}
