/*
 * Runs a four-pane screen for a venue of numbered halls. The panes are a site list filtered by
 * category and search text, a hall map, a favorites list that can be sent as a PDF, and a help
 * page. Lists and markers come from MyDatabase. When a connection exists, init() starts
 * GetUpdated, and onUpdateComplete then reloads the list, redraws the overview markers and starts
 * ImageLoader to store remote images as files. The map is the frame fl: remove() keeps its first
 * child and drops every marker after it. Each hallNNClick decodes a plan into mapBitmap, sizes fl
 * and img from it, sets selectedHall and calls getXY to add markers.
 */
package com.eltatra.cersaie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;
import com.eltatra.carsaie.adapter.FavoriteSiteAdapter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.Entry;
import com.eltatra.cersaie.model.General;
import com.eltatra.cersaie.model.ImageDownload;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;
import com.eltatra.cersaie.widgets.Common;
import com.eltatra.cersaie.widgets.FastSearchListView;
import com.eltatra.cersaie.widgets.Fonts;
import com.eltatra.cersaie.widgets.SimpleAdapter;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Implements OnGetUpdateListener so that the GetUpdated task started in init() can report back
 * through onUpdateComplete, which runs the refresh after the sync.
 */
public class MainActivity extends FragmentActivity implements
		OnGetUpdateListener {

	/**
	 * Opened once in onCreate on CERSAIE.db with schema version 1. Every list, marker and
	 * favorites query here goes through it, including the makeImageSuccess calls made from
	 * ImageLoader's background thread.
	 */
	private MyDatabase mDatabase;
	/**
	 * Adapter behind the site list. initIndex replaces it on every call, so the search watcher and
	 * onRestart always act on the adapter built most recently. It is null only until the first
	 * initIndex.
	 */
	private SimpleAdapter sa;
	/**
	 * Static fields like this one are shared by every instance and keep their values across
	 * activity restarts within the same process.
	 *
	 * Static, so it outlives this activity instance and can be set from other classes before the
	 * activity restarts.
	 */
	public static boolean isfromlist = false;

	/**
	 * Favorites ListView. It is looked up again on each initFavorites call, which also gives it a
	 * fresh adapter.
	 */
	private ListView lstFavorites;
	/**
	 * Adapter over listSiteDetailsFavorites. The favorites search box filters whichever instance
	 * was set last, by initFavorites or by the hall and name sort buttons.
	 */
	private FavoriteSiteAdapter favoriteSiteadapter;

	/**
	 * Application object, cast in onCreate. It carries the chosen site to LocationDetails, and its
	 * isTablet() answer decides whether zoom steps resize the map and whether the zoom controls
	 * show.
	 */
	private Cersaies cersaies;

	/**
	 * Hall that zoomhall opens when onRestart finds isfromlist set. onRestart puts it back to 14
	 * afterwards, so a caller wanting another hall must set it again before each return.
	 */
	public static int selectedHalls = 14;

	/**
	 * Set to 0 while the site search text is changing and to 1 after a change that leaves text in
	 * the box, so 1 means a non-empty search is active.
	 */
	public static int isSearchText = 0;

	/**
	 * Hall tab labels, one per hall number; each hallNN() method colors exactly one of them White
	 * and the rest WhiteSmoke. txtCeramic is the category tab that loads type code 1.
	 */
	private TextView lbl14, lbl15, lbl16, lbl18, lbl19, lbl20, lbl21, lbl22,
			lbl25, lbl26, lbl29, lbl30, lbl31, lbl32, lbl33, lbl36, lbl44,
			lbl45, txtCeramic;

	/**
	 * txtSearch filters the site list and txtSearchFavorites the favorites list, through the
	 * watchers attached in sortData and sortDataFavorite.
	 */
	private EditText txtSearch, txtSearchFavorites;

	/**
	 * Containers of the favorites pane and the site list pane. Each bottom bar handler shows one
	 * pane and hides the others.
	 */
	private LinearLayout lnrFavorites, lnrSiteList;

	/**
	 * Helper built with this activity. It shows and dismisses the sync loading dialog, hides the
	 * keyboard for the search boxes and answers whether a connection exists.
	 */
	private Common objCommon;

	// Labels for general & hall list.
	private TextView lblLocation, lblHall, lblList, lblFavorite,
			lblInfo, lblGeneral, lblName, lblHallGeneral, lblShare,
			txtTitle;

	/**
	 * Category tabs for type codes 2 and 3. Together with txtCeramic and txtTitle, only one of the
	 * four is colored White at a time.
	 */
	TextView txtSanitaryware, txtother;

	/**
	 * Bottom bar cells for list, map, favorites and help; sites is the container of the map pane.
	 */
	private RelativeLayout rlList, rlFavorite, rlInfo, rlLocation, sites;

    /**
     * Main floor plan container
     */
	private FrameLayout fl;

    /**
     * CERSAIE HALLS Cluster images
     *
     * CERSAIE HALL image
     */
	private ImageView img, imgMap, imgHelp, imgList, imgFavorites, imgInfoImage,
			imgCluster, imgfavoriteImage, imgmapImage, imgListImage;

	/**
	 * Visible only for hall maps on non-tablets. Hall clicks enable zoom out and disable zoom in,
	 * and every zoom-out path does the reverse.
	 */
	private ZoomControls zoom;
	/**
	 * Horizontal scroller around the map. It carries the touch listener that re-runs the current
	 * hall click, and clusterClick scrolls it.
	 */
	private HorizontalScrollView scrlWidth;
	private ScrollView scrlHeight;
	private String url = "http://api.saleslayer.co/";

	/**
	 * Joined with lSecretKey, the timestamp and the random value into the SHA-1 key built in
	 * generateKeyWithTime; lCode itself is also passed to GetUpdated.
	 */
	private String lCode = "YOUR_CONNECTOR_CODE";
	private String lSecretKey = "YOUR_SECRET_KEY";

	/**
	 * mx and my hold the last touch position, which onTouchEvent uses to work out the drag
	 * distance between events.
	 */
	private float mx, my, curX, curY;

	/**
	 * Full map size saved by zoom out and restored by zoom in. It stays 0 until the first zoom
	 * out.
	 *
	 * heightX and widthX hold the frame size set by the latest hall selection, and lastHeightX and
	 * lastWidthX hold the size the frame had just before it. All four start at 0 until a selection
	 * sets them.
	 *
	 * The size most recently set by a halving step. It stays 0 until the first zoom-out.
	 *
	 * The size read just before the most recent halving, which is twice heightX give or take the
	 * truncated pixel.
	 */
	private int heightX = 0, widthX = 0, lastHeightX = 0, lastWidthX = 0;

	/**
	 * WebView of the help pane, loaded once in initHelp.
	 */
	private WebView help;

	/**
	 * Hall whose handler is re-run when the map is touched or zoomed back in. Any value without a
	 * case in those switches, including the initial 0, does nothing.
	 *
     * Number of the hall whose plan is currently shown, as set by the hall click methods.
     */
	private int selectedHall;

	/**
	 * mapBitmap holds the last bitmap decoded for the general map. Its pixel width and height size the
	 * frame when lblGeneral is clicked.
	 *
     * Bitmap of the currently shown hall
     */
	private Bitmap mapBitmap;

	/**
	 * Overview hall records from generalHall(). Each one gives a marker position and the hall id
	 * that becomes the marker's tag.
	 */
	private List<General> general;

	/**
	 * Sites shown in the list pane. Reloaded for the chosen category, or for all sites, and then
	 * passed to initIndex.
	 */
	private List<SiteDetails> listSiteDetails;
	/**
	 * Favorites currently shown, in name or hall order depending on the last sort button. The
	 * share button writes exactly this list into the PDF.
	 */
	private List<SiteDetails> listSiteDetailsFavorites;

	/**
	 * Image records read in onUpdateComplete. It must be assigned before ImageLoader starts,
	 * because doInBackground iterates this field.
	 */
	private List<ImageDownload> lstUrl;

	/**
	 * Entry records of the hall last drawn by getXY.
	 */
	private List<Entry> entry;

	/**
	 * Entry i of clustersX pairs with entry i of clustersY, and both arrays hold 18 values.
	 *
	 * Marker offsets per group index, read in pairs with clustersY. Both arrays must stay the same
	 * length, and that length must exceed the largest group index used.
	 */
	private int[] clustersX = { 80, 100, 90, 70, 80, 45, 61, 30, 40, 50, 40, 55,
			50, 60, 54, 50, 45, 60 },
			clustersY = { 90, 90, 90, 25, 55, 90, 75, 30, 40, 40, 40, 55, 30,
					60, 44, 50, 45, 60 };

	/**
	 * Sites of the hall last drawn by getXY. Site markers store their index into this list as
	 * their tag, so siteClick resolves against whatever hall was loaded last. It is null until the
	 * first hall is drawn.
	 */
	private List<SiteDetails> halls = null;

	/**
	 * Sync task started by init(). It stays null when no connection was reported at start.
	 */
	private GetUpdated objGetUpdated;

	// Opens the hall whose number is stored in the view's tag
	View.OnClickListener entryClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag must hold a decimal hall number. A missing tag throws NullPointerException,
			// and non-numeric text throws NumberFormatException. Numbers with no case do nothing.
			switch (Integer.parseInt(v.getTag().toString())) {
			case 14:
				zoomOut14();
				break;
			case 15:
				zoomOut15();
				break;
			case 16:
				// Hall 16 goes through onClick(View) with lbl16, so it gets the hall 16 branch
				// there: hall16Click plus the fixed-size resize.
				MainActivity.this.onClick(lbl16);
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
			// The tag must be a valid index into halls. The chosen SiteDetails is stored on the
			// shared application object, and LocationDetails is then opened with flag set to true.
			cersaies.setSiteDetails(halls.get(Integer.parseInt(v.getTag()
					.toString())));
			Intent intent = new Intent(MainActivity.this, LocationDetails.class);
			intent.putExtra("flag", true);
			startActivity(intent);
		}
	};

	/**
	 * Listener for the overview markers made by createGeneralData, whose tags are hall id strings.
	 * Hall 16 has no case here, so its marker, which is hidden anyway, would do nothing.
	 */
	View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is parsed as a decimal int, so an overview hall id that is not a number
			// throws NumberFormatException here.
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
			// The position is read before the hall click runs, because that click calls remove()
			// and takes this marker off fl. Example: a marker at left 120, top 80 gives a scroll
			// target of 240, 160.
			int x = v.getLeft() * 2;
			int y = v.getTop() * 2;
			// Hall 16 has no case here, so for it only the scroll below happens.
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
				hall19Click();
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
			// Runs after the hall click has rebuilt the frame at full size; only the horizontal
			// scroller is moved.
			scrlWidth.scrollTo(x, y);
		}
	};


	/**
	 * Builds the screen in a fixed order: window flags before super and setContentView, then views
	 * and listeners, the first list load, favorites, help, the bottom bar, the search watchers and
	 * the sync start, and finally the map and zoom controls. initialization() must run before
	 * txtTitle is used at the end, and zoom must be found before createGeneralData, which hides
	 * it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Full screen is requested before the content view is set, so the layout is built without
		// the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_main);
		// Database file CERSAIE.db, default cursor factory, schema version 1.
		mDatabase = new MyDatabase(getApplicationContext(), "CERSAIE.db", null, 1);
		txtSearch = findViewById(R.id.txtSearch);
		txtSearchFavorites = findViewById(R.id.txtSearchFavorites);

        imgfavoriteImage = findViewById(R.id.imgFavorite);
        imgInfoImage = findViewById(R.id.imgabout);
        imgListImage = findViewById(R.id.imgList);
        imgmapImage = findViewById(R.id.imglocation);

        lblList = findViewById(R.id.lblList);
        lblLocation = findViewById(R.id.lblLocation);
        lblFavorite = findViewById(R.id.lblFavorite);
        lblInfo = findViewById(R.id.lblInfo);
		// The application object must be a Cersaies, or this cast throws ClassCastException.
		cersaies=(Cersaies)getApplicationContext();

		lblHallGeneral=findViewById(R.id.lblHallGeneral);
		imgCluster=findViewById(R.id.imgCluster);

		txtCeramic = findViewById(R.id.txtCeramic);
        txtSanitaryware = findViewById(R.id.txtCarnival);
        txtother = findViewById(R.id.txtOthers);

		scrlHeight=findViewById(R.id.scrlHeight);
		scrlWidth=findViewById(R.id.scrlWidth);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Each category tab clears the search box first, which runs the search watcher on the old
        // adapter with empty text. It then hides the keyboard, highlights itself and rebuilds the
        // list from getSiteDetails with its type code.
        txtCeramic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				txtSearch.setText("");
				hideKeyboard(txtCeramic);
                txtTitle.setTextColor(getResources().getColor(R.color.WhiteSmoke));
                txtCeramic.setTextColor(getResources().getColor(R.color.White));
				txtSanitaryware.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
                listSiteDetails=mDatabase.getSiteDetails("1");
                initIndex(listSiteDetails);

            }
        });

		txtSanitaryware.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				txtSearch.setText("");
				hideKeyboard(txtSanitaryware);
				txtTitle.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtCeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtSanitaryware.setTextColor(getResources().getColor(R.color.White));
				txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				// Type code 2, shown as "Sanitaryware" in the shared PDF.
				listSiteDetails=mDatabase.getSiteDetails("2");
				initIndex(listSiteDetails);

			}
		});
		txtother.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				txtSearch.setText("");
				hideKeyboard(txtother);
				txtTitle.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtCeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtSanitaryware.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtother.setTextColor(getResources().getColor(R.color.White));
				// Type code 3, shown as "Others" in the shared PDF.
				listSiteDetails=mDatabase.getSiteDetails("3");
				initIndex(listSiteDetails);

			}
		});
        lblShare = findViewById(R.id.share);
		lblHall = findViewById(R.id.hall);
		lblName = findViewById(R.id.name);


		// Sort and share labels and the category tabs get the normal face; the four bottom bar
		// labels get the other face.
		Fonts.setTypeFaceNormal(lblShare, this);
        Fonts.setTypeFaceNormal(lblHall, this);
		Fonts.setTypeFaceNormal(lblName, this);
        Fonts.setTypeFace(lblList, this);
        Fonts.setTypeFace(lblLocation, this);
        Fonts.setTypeFace(lblFavorite, this);
        Fonts.setTypeFace(lblInfo, this);
        Fonts.setTypeFaceNormal(txtCeramic, this);
        Fonts.setTypeFaceNormal(txtSanitaryware, this);
        Fonts.setTypeFaceNormal(txtother, this);


		// Must run before general() or any hallNN(), since those color the labels found here.
		initHall();

		objCommon = new Common(this);
		// Loads the unfiltered list, the same load that the txtTitle tab performs.
		listSiteDetails = mDatabase.getSiteDetails();


		// When favorites exist, the share button writes them to a PDF and offers the file through
		// an ACTION_SEND chooser. Otherwise it shows the "no favorites" dialog.
		findViewById(R.id.share).setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				lblName.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblShare.setTextColor(getResources().getColor(R.color.White));
				lblHall.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				// Null and empty lists both go to show(), so savePDF never receives an empty list
				// from here.
				if (listSiteDetailsFavorites != null && listSiteDetailsFavorites.size()>0) {

					// Share the favorites as a PDF attachment
					String url =savePDF(getPathPDF());
					// null: the PDF could not be written, so there is nothing to send.
					if (url == null)
						return;
					Uri uri = Uri.fromFile(new File(url));
					// Recipients, subject and body are left empty for the user to fill in the
					// chosen app. The PDF MIME type limits the chooser to apps that accept that
					// type.
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                    // content message
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
					emailIntent.setType("application/pdf");
					emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

					startActivity(Intent.createChooser(emailIntent, "Send email using:"));
				} else
					show();
			}

		});
		// Sort by hall: reloads favorites in hall order into a new adapter, then highlights the
		// hall label. A share afterwards exports the list in this order.
		findViewById(R.id.hall).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listSiteDetailsFavorites = new ArrayList<SiteDetails>();
				listSiteDetailsFavorites = mDatabase.getSiteDetailsFavoritedByHall();
				favoriteSiteadapter = new FavoriteSiteAdapter(MainActivity.this, listSiteDetailsFavorites);
				lstFavorites.setAdapter(favoriteSiteadapter);
				lblName.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblHall.setTextColor(getResources().getColor(R.color.White));
				lblShare.setTextColor(getResources().getColor(R.color.WhiteSmoke));

			}

		});
		// Sort by name: reloads favorites through getSiteDetailsFavorited, the same query
		// initFavorites uses.
		findViewById(R.id.name).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listSiteDetailsFavorites = new ArrayList<SiteDetails>();
				listSiteDetailsFavorites = mDatabase.getSiteDetailsFavorited();
				favoriteSiteadapter = new FavoriteSiteAdapter(MainActivity.this, listSiteDetailsFavorites);
				lstFavorites.setAdapter(favoriteSiteadapter);
				lblHall.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblName.setTextColor(getResources().getColor(R.color.White));
				lblShare.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			}

		});
		initIndex(listSiteDetails);
		initFavorites();
		initHelp();
		initialization();
        sortData();
        sortDataFavorite();
		// init() may start the network sync and show the loading dialog; without a connection it
		// does nothing.
		init();


		// Map frame. remove() keeps its first child and drops all later ones, so markers must
		// always be appended after it.
		fl = findViewById(R.id.fl);

		// Touching the map re-selects the current hall
		scrlWidth.setOnTouchListener(new OnTouchListener() {

			// Every touch event on the horizontal scroller, each move of a drag included, re-runs
			// the current hall click. That click decodes the plan again, resets the sizes and
			// rebuilds the markers, so a zoomed-out view ends at the first touch. Returning false
			// leaves the event to the scroller itself.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (selectedHall) {
				case 14:
					hall14Click();
					break;
				case 15:
					hall15Click();
					break;
				case 16:
					hall16Click();
					break;
				case 18:
					hall18Click();
					break;
				case 19:
					hall19Click();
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
					// No hall is selected (the general map): the zoom state stays as it is.
					return false;
				}
				zoom.setIsZoomOutEnabled(true);
				zoom.setIsZoomInEnabled(false);
				return false;
			}
		});
		  // The first map shown is the overview drawable. fl takes the bitmap's pixel size so the
		  // scrollers can reach all of it.
		  mapBitmap= BitmapFactory.decodeResource(getResources(),
				  R.drawable.general);
		  img = findViewById(R.id.image);

		  LayoutParams lp = new LayoutParams(
				  mapBitmap.getWidth(), 
				  mapBitmap.getHeight());

		  fl.setLayoutParams(lp);
		  img.setImageBitmap(mapBitmap);

		  zoom = findViewById(R.id.zoom);
		  // Zoom in starts disabled because no zoom out has saved a size to return to yet.
		  zoom.setIsZoomInEnabled(false);

		  // Zoom in restores the size saved by the last zoom out
		  zoom.setOnZoomInClickListener(new OnClickListener() {

			// Zoom in restores the size in lastHeightX and lastWidthX and swaps the plan image
			// back in, then re-runs the hall click. For any hall with a case, that click sets new
			// layout params sized from the bitmap, so the final size is the bitmap's rather than
			// the restored one.
			@Override
			public void onClick(View v) {
				fl.getLayoutParams().height = lastHeightX;
				fl.getLayoutParams().width = lastWidthX;
				img.getLayoutParams().height = lastHeightX;
				img.getLayoutParams().width = lastWidthX;
				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				img.requestLayout();
				fl.requestLayout();
				imgCluster.setVisibility(View.GONE);
				img.setVisibility(View.VISIBLE);
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();
				zoom.setIsZoomOutEnabled(true);
				zoom.setIsZoomInEnabled(false);

				// With selectedHall 0 no case matches, and the size restored above stays.
				switch (selectedHall) {
				case 14:
					hall14Click();
					break;
				case 15:
					hall15Click();
					break;
				case 16:
					hall16Click();
					break;
				case 18:
					hall18Click();
					break;
				case 19:
					hall19Click();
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
				
			}
		});
		  // Zoom out halves the map and shows the cluster overview
		  zoom.setOnZoomOutClickListener(new OnClickListener() {
			  
			  // Zoom out saves the current frame size, drops the markers, halves both sizes with
			  // integer division and shows imgCluster in place of img. Example: after a click on a
			  // 1200 by 900 plan, fl is 1350 wide and 1100 tall, so it becomes 675 wide and 550
			  // tall.
			  @Override
			  public void onClick(View v) {
				  lastHeightX=fl.getLayoutParams().height;
				  lastWidthX=fl.getLayoutParams().width;
				  // Markers are removed and are not added again at the smaller size, so the
				  // zoomed-out view has none.
				  remove();
				  heightX=lastHeightX/2;
				  widthX=lastWidthX/2;
				  fl.getLayoutParams().height = heightX;
				  fl.getLayoutParams().width = widthX;
				  img.getLayoutParams().height = heightX;
				  img.getLayoutParams().width = widthX;
				  img.requestLayout();
				  fl.requestLayout();
				  scrlHeight.requestLayout();
				  scrlWidth.requestLayout();

				  // imgCluster shows whatever drawable the last zoomOutNN call gave it.
				  imgCluster.setVisibility(View.VISIBLE);
				  img.setVisibility(View.GONE);
				  zoom.setIsZoomOutEnabled(false);
				  zoom.setIsZoomInEnabled(true);

			  }
		  });

		// Adds one marker per overview hall on top of the first map and hides the zoom controls.
		createGeneralData();

	// All-sites tab: clears the search and reloads every site with no type filter.
	txtTitle.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			txtSearch.setText("");
			txtTitle.setTextColor(getResources().getColor(R.color.White));
			txtCeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			txtSanitaryware.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			listSiteDetails = mDatabase.getSiteDetails();
			initIndex(listSiteDetails);
		}
	});

	// Initial highlight: the all-sites tab and sort-by-name, matching the unfiltered list and the
	// name-ordered favorites loaded above.
	txtTitle.setTextColor(getResources().getColor(R.color.White));
	txtCeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	txtSanitaryware.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	lblHall.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	lblName.setTextColor(getResources().getColor(R.color.White));
	lblShare.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	}

	/**
	 * Hides the soft keyboard using the window token of the given view; any view attached to this
	 * window can be passed.
	 */
	public void hideKeyboard(TextView txt) {
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
	}



	/**
	 * Finds every hall tab label and the overview tab, and highlights the overview. The throws
	 * clause covers color resources that cannot be found.
	 */
	private void initHall() throws Resources.NotFoundException {
		lblGeneral = findViewById(R.id.lblGeneral);
		lbl14 = findViewById(R.id.lbl14);
		lbl15 = findViewById(R.id.lbl15);
		lbl16 = findViewById(R.id.lbl16);
		lbl18 = findViewById(R.id.lbl18);
		lbl19 = findViewById(R.id.lbl19);
		lbl20 = findViewById(R.id.lbl20);
		lbl21 = findViewById(R.id.lbl21);
		lbl22 = findViewById(R.id.lbl22);
		lbl25 = findViewById(R.id.lbl25);
		lbl26 = findViewById(R.id.lbl26);
		lbl30 = findViewById(R.id.lbl30);
		lbl33 = findViewById(R.id.lbl33);
		lbl29 = findViewById(R.id.lbl29);
		lbl31 = findViewById(R.id.lbl31);
		lbl32 = findViewById(R.id.lbl32);
		lbl36 = findViewById(R.id.lbl36);
		lbl44 = findViewById(R.id.lbl44);
		lbl45 = findViewById(R.id.lbl45);

		lblGeneral.setTextColor(getResources().getColor(R.color.White));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	}

	// Hall Selection Method.

	private void general() {
		// Selects the overview tab: White for it, WhiteSmoke for all 18 hall labels, and the title
		// "Hall General". It changes no map state; callers do that.
		lblGeneral.setTextColor(getResources().getColor(R.color.White));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall General");
	}

	/**
	 * Label half of selecting hall 14: only colors and the title change. hall14Click pairs it with
	 * the map work.
	 */
	private void hall14() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.White));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 14");
	}

	/**
	 * Highlights hall 15's label, dims the other 17 and the overview tab, and sets the title.
	 */
	private void hall15() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.White));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 15");
	}

	/**
	 * Highlights hall 16's label. It is reached through hall16Click, from the lbl16 branch of
	 * onClick and from zoomhall.
	 */
	private void hall16() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.White));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 16");
	}

	/**
	 * Highlights hall 18's label and sets its title; called first in hall18Click.
	 */
	private void hall18() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.White));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 18");
	}

	/**
	 * Highlights hall 19's label and sets its title; called first in hall19Click.
	 */
	private void hall19() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.White));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 19");
	}

	/**
	 * Highlights hall 20's label and sets its title; called first in hall20Click.
	 */
	private void hall20() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.White));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 20");
	}

	/**
	 * Highlights hall 21's label and sets its title; called first in hall21Click.
	 */
	private void hall21() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.White));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 21");
	}

	/**
	 * Highlights hall 22's label and sets its title; called first in hall22Click.
	 */
	private void hall22() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.White));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 22");
	}

	/**
	 * Highlights hall 25's label and sets its title; called first in hall25Click.
	 */
	private void hall25() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.White));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 25");
	}

	/**
	 * Highlights hall 26's label and sets its title; called first in hall26Click.
	 */
	private void hall26() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.White));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 26");
	}

	/**
	 * Highlights hall 30's label and sets its title; called first in hall30Click.
	 */
	private void hall30() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.White));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 30");
	}

	/**
	 * Highlights hall 33's label and sets its title; called first in hall33Click.
	 */
	private void hall33() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.White));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 33");
	}


	/**
	 * Highlights the hall 36 label and shows its title.
	 */
	private void hall36() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.White));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 36");
	}

	/**
	 * Highlights the hall 44 label and shows its title.
	 */
	private void hall44() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.White));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 44");
	}

	/**
	 * Highlights the hall 45 label and shows its title.
	 */
	private void hall45() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.White));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 45");
	}

	/**
	 * Highlights the hall 29 label and shows its title.
	 */
	private void hall29() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.White));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 29");
	}

	/**
	 * Highlights the hall 31 label and shows its title.
	 */
	private void hall31() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.White));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 31");
	}

	/**
	 * Highlights the hall 32 label and shows its title.
	 */
	private void hall32() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.White));
		lblHallGeneral.setText("Hall 32");
	}

	/**
	 * onStart
	 */
	@Override
	protected void onStart() {
		// Only defers to the superclass; the list refresh on return happens in onRestart.
		super.onStart();
	}

	/**
	 * onClick
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		// Dispatches on the view id for the hall tabs and the overview tab, and ignores ids
		// without a case. Hall 16 is handled inline: hall16Click plus a fixed-size step.
		switch (v.getId()) {
		case R.id.lbl29:
			zoomOut29();
			break;
		case R.id.lbl30:
			zoomOut30();
			break;
		case R.id.lbl31:
			zoomOut31();
			break;
		case R.id.lbl32:
			zoomOut32();
			break;
		case R.id.lbl33:
			zoomOut33();
			break;
		case R.id.lbl14:
			zoomOut14();
			break;
		case R.id.lbl15:
			zoomOut15();
			break;
		case R.id.lbl16:
			hall16Click();
			// The resize runs only when cersaies.isTablet() returns false. Otherwise only
			// hall16Click() runs and the frame keeps its size.
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				// The fixed size is scaled by pxToDp, so it depends on density. Example: on high
				// density, 434 by 890 becomes 651 by 1335; on medium density it stays 434 by 890.
				heightX = pxToDp(434);
				widthX = pxToDp(890);

				imgCluster.setImageDrawable(getResources().getDrawable(
						R.drawable.hall_16));
				imgCluster.setVisibility(View.VISIBLE);
				img.setVisibility(View.GONE);
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;
				img.setAdjustViewBounds(true);
				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();
				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);
			}
			break;
		case R.id.lbl18:
			zoomOut18();
			break;
		case R.id.lbl19:
			zoomOut19();
			break;
		case R.id.lbl20:
			zoomOut20();
			break;
		case R.id.lbl21:
			zoomOut21();
			break;
		case R.id.lbl22:
			zoomOut22();
			break;
		case R.id.lbl25:
			zoomOut25();
			break;
		case R.id.lbl26:
			zoomOut26();
			break;
		case R.id.lbl36:
			zoomOut36();
			break;
		case R.id.lbl44:
			zoomOut44();
			break;
		case R.id.lbl45:
			zoomOut45();
			break;		
		// Returns to the overview with the same steps as the map tab in initialization. It ends
		// with selectedHall 0, so touches and zoom in no longer re-run a hall click.
		case R.id.lblGeneral:
				general();
				// Must run before createGeneralData, or the new overview markers would sit beside
				// the old hall markers.
				remove();				
				mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.general);
				img.setImageBitmap(mapBitmap);
				// The frame takes the exact bitmap size here, without the extra 150 and 200 that
				// the hall clicks add.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth(), mapBitmap.getHeight());
				fl.setLayoutParams(lp);
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				img.getLayoutParams().height = mapBitmap.getHeight();
				img.getLayoutParams().width = mapBitmap.getWidth();
				img.requestLayout();	
				imgCluster.setVisibility(View.GONE);
				img.setVisibility(View.VISIBLE);

				createGeneralData();
				selectedHall = 0;
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the hall 14 map.
	 */
	public void zoomOut14() {
		// This runs on every call, but the resize below happens only when cersaies.isTablet()
		// returns false.
		hall14Click();
		if (!cersaies.isTablet()) {
			// These capture the size hall14Click has just set, bitmap height plus 200 and width
			// plus 150, which zoom in later restores.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_14));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			// A fixed size rather than a half. Example: on extra-high density, pxToDp(364) and
			// pxToDp(553) give 728 tall and 1106 wide.
			heightX = pxToDp(364);
			widthX = pxToDp(553);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.setAdjustViewBounds(true);
			img.requestLayout();
			fl.requestLayout();
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 15 map.
	 */
	public void zoomOut15() {
		// Same pattern as zoomOut14, with hall 15's plan and a fixed 434 by 590 before density
		// scaling, for example 651 by 885 on high density.
		hall15Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = pxToDp(434);
			widthX = pxToDp(590);
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_15));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			img.setAdjustViewBounds(true);
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 18 map.
	 */
	public void zoomOut18() {
		hall18Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			// heightX and widthX take the size just read, so the first block applies the hall
			// click's size again unchanged.
			heightX = lastHeightX;
			widthX = lastWidthX;
			remove();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_18));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			// This first applies the size that hall18Click has just set and then halves it, so
			// like zoomOut19 the frame ends at half the hall's size.
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
			// The frame size is read again here; it is the size read at the start.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 19 map at half the current size.
	 */
	public void zoomOut19() {
		hall19Click();
		if (!cersaies.isTablet()) {
			// The size read here is the one hall19Click set. Example: a 1000 by 800 plan gives a
			// frame 1150 wide and 1000 tall, which becomes 575 wide and 500 tall.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_19));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 20 map at half the current size.
	 */
	public void zoomOut20() {
		// Halves the frame set by hall20Click and swaps in hall 20's cluster image. An odd size
		// loses its half pixel, so a height of 1101 becomes 550.
		hall20Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_20));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 21 map at half the current size.
	 */
	public void zoomOut21() {
		hall21Click();
		if (!cersaies.isTablet()) {
			// Sizes are applied here before the image swap. requestLayout only schedules a layout
			// pass, so this order does not change the result.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_21));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 22 map at half the current size.
	 */
	public void zoomOut22() {
		hall22Click();
		if (!cersaies.isTablet()) {
			// Same halving for hall 22. The full size stays in lastHeightX and lastWidthX for zoom
			// in.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_22));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 25 map at half the current size.
	 */
	public void zoomOut25() {
		hall25Click();
		if (!cersaies.isTablet()) {
			// Same halving for hall 25. remove() runs before the resize, so the hall markers added
			// by hall25Click are gone in the halved view.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_25));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}


	/**
	 * Halving flow for hall 26: lastHeightX and lastWidthX keep the full size for zoom in, and
	 * heightX and widthX take the halves.
	 */
	public void zoomOut26() {
		hall26Click();
		// The hall's click handler always runs first. The resize only happens while
		// cersaies.isTablet() is false, so a second call after it turns true changes nothing but
		// the click.
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_26));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 29, as in zoomOut26. On tablets only hall29Click runs and the plan
	 * stays at full size.
	 */
	public void zoomOut29() {
		hall29Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_29));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 30. Example: a frame 1350 wide and 1100 tall becomes 675 by 550, and
	 * zoom in becomes the only enabled direction.
	 */
	public void zoomOut30() {
		hall30Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_30));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 31, showing hall 31's cluster image in place of the plan.
	 */
	public void zoomOut31() {
		hall31Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_31));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 32. The markers that hall32Click added through getXY are removed
	 * first.
	 */
	public void zoomOut32() {
		hall32Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;

			img.requestLayout();
			fl.requestLayout();

			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_32));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 33, with hall 33's cluster image.
	 */
	public void zoomOut33() {
		hall33Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;

			img.requestLayout();
			fl.requestLayout();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_33));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 36, with hall 36's cluster image.
	 */
	public void zoomOut36() {
		hall36Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;

			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;

			img.requestLayout();
			fl.requestLayout();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_36));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 44. The img size is set after the image swap; both only take effect at
	 * the next layout pass.
	 */
	public void zoomOut44() {
		hall44Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_44));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;

			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Halving flow for hall 45, with hall 45's cluster image.
	 */
	public void zoomOut45() {
		hall45Click();
		if (!cersaies.isTablet()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;

			img.requestLayout();
			fl.requestLayout();

			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_45));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Opens the hall in selectedHalls at half size when onRestart handles a return. Unlike the
	 * zoomOutNN methods it never shows imgCluster, so the halved view is the plan image itself. On
	 * tablets only the hall click runs, and a number without a case does nothing.
	 */
	public void zoomhall() {
		switch (selectedHalls) {
		// Each case runs its hall's click handler, then halves fl and img once while cersaies is
		// not a tablet. Case 18 is the one exception.
		case 14: {
			hall14Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}

		case 15: {
			hall15Click();

			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		// Hall 16 is halved here like the other halls, unlike the fixed size used in onClick.
		case 16: {
			hall16Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 18: {
			hall18Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

				// Case 18 halves a second time, so it ends at a quarter. Example: a frame 1100
				// tall becomes 550 and then 275, and lastHeightX keeps 550 rather than the full
				// size.
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);
			}
			break;
		}
		case 19: {
			hall19Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 20: {
			hall20Click();
			if (!cersaies.isTablet()) {

				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 21: {
			hall21Click();
			if (!cersaies.isTablet()) {

				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 22: {
			hall22Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();

				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;

				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;
				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 25: {
			hall25Click();
			if (!cersaies.isTablet()) {

				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 26: {
			hall26Click();
			if (!cersaies.isTablet()) {

				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 29: {
			hall29Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 30: {
			hall30Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 31: {
			hall31Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 32: {
			hall32Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 33: {
			hall33Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 36: {
			hall36Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}

			break;
		}
		case 44: {

			hall44Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 45: {
			hall45Click();
			if (!cersaies.isTablet()) {
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				heightX = lastHeightX / 2;
				widthX = lastWidthX / 2;
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		default:
			break;
		}
	}

	
	 @Override
	 protected void onRestart() {
	    
		 // Set when the user should land on the map pane after coming back. The pane is switched
		 // before zoomhall so that the hall opens on the visible map.
		 if(isfromlist){
		 imgListImage.setImageDrawable(getResources().getDrawable(R.drawable.list_normal));
		 imgmapImage.setImageDrawable(getResources().getDrawable(R.drawable.map_hover));
	     imgfavoriteImage.setImageDrawable(getResources().getDrawable(R.drawable.favorite_normal));
	     imgInfoImage.setImageDrawable(getResources().getDrawable(R.drawable.info_normal));
		 lnrSiteList.setVisibility(View.GONE);
		 sites.setVisibility(View.VISIBLE);
		 lnrFavorites.setVisibility(View.GONE);
		 help.setVisibility(View.GONE);
		 zoomhall();
		 
		 // Both statics are reset, so the next plain restart keeps the current pane and a later
		 // return defaults to hall 14.
		 isfromlist = false;
		selectedHalls = 14;
		 }
		          

		// Init master list
		listSiteDetails = mDatabase.getSiteDetails();
		// Init index tree
		initIndex(listSiteDetails);
		// Init favorites tree
		initFavorites();
		// sa is the adapter that initIndex has just created.
		if (sa != null)
			sa.notifyDataSetChanged();
	   
		super.onRestart();
	    
	 }

	/**
	 * Groups the sites in halls into count markers. There is one marker labelled 3 for each full
	 * group of three, placed at clustersX[i]*i and clustersY[i]*i from the frame's origin, and
	 * then one for the remainder. With three or fewer sites, a single marker shows the count.
	 * halls must be loaded by getXY first, and at most 51 sites fit within the 18 offset entries.
	 */
	private void createClusters()
   	{
   		// Get all halls
   		int clusterCount = halls.size();
   		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   		if (clusterCount > 3)
   		{
   			// Example: 10 sites give clust 3 and clusters 1, so markers labelled 3 go at indexes
   			// 1, 2 and 3, and one labelled 1 goes at index 4.
   			int clust = clusterCount / 3;
   			int clusters = clusterCount % 3;
   			int remain = 0;
   			for (int i = 1; i <= clust; i++)
   			{
   				FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
   	            View hall = inflator.inflate(R.layout.setpoints, null);
   	        	// The array value is multiplied by i, so later groups move further out. Example: i
   	        	// 2 on medium density with fl at 0,0 gives margins of 180 and 180.
   	        	l.leftMargin = pxToDp(fl.getLeft() + clustersX[i]*i);
   	        	l.topMargin = pxToDp(fl.getTop() + clustersY[i]*i);
   				((TextView) hall).setText("3");
   				// The tag is the group index; clusterClick does not read it and uses the view's
   				// position instead.
   				hall.setTag(i);
   				hall.setOnClickListener(clusterClick);
   				fl.addView(hall, l);
   				// remain counts the full groups, so remain + 1 is the first index no marker has
   				// used yet.
   				remain ++;
   			}
   			
   			if (clusters > 0)
   			{
   				FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
   	            View hall = inflator.inflate(R.layout.setpoints, null);
   	        	l.leftMargin = pxToDp(fl.getLeft() + clustersX[remain+1]);
   	        	l.topMargin = pxToDp(fl.getTop() + clustersY[remain+1]);
   				((TextView) hall).setText(clusters + "");
   				hall.setTag(remain+1);
   				hall.setOnClickListener(clusterClick);
   				fl.addView(hall, l);
   			}
   			
   		}
   		else
   		{
   			FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View hall = inflator.inflate(R.layout.setpoints, null);
        	// Here the sum is doubled before density scaling. Example: medium density with fl at
        	// 0,0 gives 160 left and 180 top.
        	l.leftMargin = pxToDp((fl.getLeft() + clustersX[0])*2);
        	l.topMargin = pxToDp((fl.getTop() + clustersY[0])*2);
			((TextView) hall).setText(clusterCount + "");
			hall.setTag(1);
			hall.setOnClickListener(clusterClick);
			fl.addView(hall, l);
   		}
         
         // img gets new WRAP_CONTENT params centered horizontally, replacing the explicit size the
         // hall clicks set.
         FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         l.gravity = Gravity.CENTER_HORIZONTAL;
         img.setLayoutParams(l);
         img.requestFocus();
    }

    /**
     * Shows hall 32's plan at full size. It highlights the tab, drops old markers, decodes the
     * plan into mapBitmap, sizes fl to the bitmap plus 150 wide and 200 tall and img to the
     * bitmap, records selectedHall and adds markers through getXY. Example: a 900 by 600 plan
     * gives a frame 1050 wide and 800 tall.
     */
    private void hall32Click() {
		   
		hall32();
		// Must come before getXY, or markers of the previous map would stay next to the new ones.
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   // Decodes the plan again on every call, and touches on the map call this again.
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_32);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		// selectedHall is what the touch, cluster and zoom-in handlers switch on to re-run this
		// method.
		selectedHall = 32;
		getXY("32");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}

    /**
     * Full-size view of hall 31, built in the same steps as hall32Click.
     */
    private void hall31Click() {
		   
		hall31();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_31);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		selectedHall = 31;
		getXY("31");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}

    /**
     * Full-size view of hall 29, built in the same steps as hall32Click.
     */
    private void hall29Click() {
		   
		hall29();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_29);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		selectedHall = 29;
		getXY("29");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    
    /**
     * Full-size view of hall 45. selectedHall is set before the resize and getXY runs between the
     * layout requests; the marker margins come from stored coordinates, so this order does not
     * move them.
     */
    private void hall45Click() {
    	
    	hall45();
		remove();
    	
        imgCluster.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_45);
        img.setImageBitmap(mapBitmap);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        selectedHall = 45;
 
         FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
         this.fl.setLayoutParams(lp);
         img.setScaleType(ImageView.ScaleType.FIT_XY);
 		img.getLayoutParams().height = mapBitmap.getHeight();
 		img.getLayoutParams().width = mapBitmap.getWidth();
 		
 		img.requestLayout();
 		getXY("45");
 		fl.requestLayout();
 		img.requestLayout();
 		
 		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
    }
    
/**
 * Full-size view of hall 44. The scale type is set once, before the resize.
 */
private void hall44Click() {
		   
		hall44();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_44);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	  
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		selectedHall = 44;
		getXY("44");
		fl.requestLayout();
		img.requestLayout();

		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
	  
	}

    /**
     * Full-size view of hall 36, with the same frame margins of plus 150 and plus 200.
     */
    private void hall36Click() {
		   
		hall36();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_36);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	  
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		selectedHall = 36;
		getXY("36");
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    /**
     * Full-size view of hall 33. getXY runs before the frame is resized; marker margins do not
     * depend on the frame size, so placement is the same.
     */
    private void hall33Click() {
		   
		hall33();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_33);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   selectedHall = 33;
		getXY("33");
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();

		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    
    /**
     * Full-size view of hall 30, with getXY before the resize as in hall33Click.
     */
    private void hall30Click() {
		   
		hall30();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_30);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   selectedHall = 30;
		getXY("30");
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();

		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    
    /**
     * Full-size view of hall 26. getXY uses hall 26's own loop, with the same offsets as the
     * general case.
     */
    private void hall26Click() {
    	
    	hall26();
		remove();
    	imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_26);
		img.setImageBitmap(mapBitmap);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
    	selectedHall = 26;
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		getXY("26");
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
	}

	/**
	 * Full-size view of hall 25, in the same steps as hall26Click.
	 */
	private void hall25Click() {

		hall25();
		remove();
    	imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_25);
		img.setImageBitmap(mapBitmap);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		selectedHall = 25;
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		img.requestLayout();
		getXY("25");
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

	}

	/**
	 * Full-size view of hall 22. The plan is set before the image views are swapped, and
	 * selectedHall and getXY come last.
	 */
	private void hall22Click() {

		hall22();
		remove();
		mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_22);
		img.setImageBitmap(mapBitmap);
		imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
		selectedHall = 22;
		getXY("22");
    
	}
	
	/**
	 * Full-size view of hall 21. Its entry markers get tag-specific offsets in placeClickToHall.
	 */
	private void hall21Click() {
		   
		hall21();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_21);
	   img.setImageBitmap(mapBitmap);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   selectedHall = 21;
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		getXY("21");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}

/**
 * Full-size view of hall 20, in the same steps as hall32Click.
 */
private void hall20Click() {
   
	hall20();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_20);
   img.setImageBitmap(mapBitmap);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = mapBitmap.getHeight();
	img.getLayoutParams().width = mapBitmap.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
	selectedHall = 20;
	getXY("20");
	zoom.setIsZoomOutEnabled(true);
	zoom.setIsZoomInEnabled(false);

}

/**
 * Full-size view of hall 19. getXY applies the name-specific offsets for this hall.
 */
private void hall19Click() {
   
	hall19();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_19);
   img.setImageBitmap(mapBitmap);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = mapBitmap.getHeight();
	img.getLayoutParams().width = mapBitmap.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
	selectedHall = 19;
	getXY("19");
zoom.setIsZoomOutEnabled(true);
zoom.setIsZoomInEnabled(false);

}
	            
/**
 * Full-size view of hall 18. zoomOut18 and zoomhall then halve this size twice.
 */
private void hall18Click() {
	   
	hall18();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_18);
   img.setImageBitmap(mapBitmap);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = mapBitmap.getHeight();
	img.getLayoutParams().width = mapBitmap.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
	selectedHall = 18;
	getXY("18");
zoom.setIsZoomOutEnabled(true);
zoom.setIsZoomInEnabled(false);

}
	            
/**
 * Full-size view of hall 16 from the hall_16 drawable, the same one the lbl16 branch puts into
 * imgCluster.
 */
private void hall16Click(){

		hall16();
		remove();
    	imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_16);
		img.setImageBitmap(mapBitmap);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = mapBitmap.getHeight();
		img.getLayoutParams().width = mapBitmap.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		selectedHall = 16;
		getXY("16");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);


}

/**
 * Full-size view of hall 15. zoomOut15 replaces this size with its fixed density-scaled size.
 */
private void hall15Click() {
   
	hall15();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_15);
   img.setImageBitmap(mapBitmap);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = mapBitmap.getHeight();
	img.getLayoutParams().width = mapBitmap.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
		selectedHall = 15;
		getXY("15");
		 zoom.setIsZoomOutEnabled(true);
		 zoom.setIsZoomInEnabled(false);
}

/**
 * Full-size view of hall 14. zoomOut14 saves this size in lastHeightX and lastWidthX before
 * applying its fixed size.
 */
private void hall14Click() {
   
	hall14();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_14);
   img.setImageBitmap(mapBitmap);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth()+150, mapBitmap.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = mapBitmap.getHeight();
	img.getLayoutParams().width = mapBitmap.getWidth();
	
	 img.requestLayout();
fl.requestLayout();
selectedHall = 14;
getXY("14");
zoom.setIsZoomOutEnabled(true);
zoom.setIsZoomInEnabled(false);
}
	
	
	

	/**
	 * Binds the bottom bar and wires its four cells. Each handler hides the keyboard for both
	 * search boxes, marks its own icon and label, and shows exactly one of the four panes.
	 */
	private void initialization() {

		
		imgList = findViewById(R.id.imgList);
		imgMap=findViewById(R.id.imglocation);
		imgFavorites=findViewById(R.id.imgFavorite);
		imgHelp=findViewById(R.id.imgabout);
		txtTitle = findViewById(R.id.txtTitle);
		Fonts.setTypeFaceNormal(txtTitle, this);
		sites = findViewById(R.id.sites);
		lnrSiteList=findViewById(R.id.lnrSiteList);
		lnrFavorites=findViewById(R.id.lnrFavorites);
		rlList=findViewById(R.id.rlList);
		rlLocation=findViewById(R.id.rlmap);
		rlFavorite=findViewById(R.id.rlFavorite);	
		rlInfo=findViewById(R.id.rlabout);


		rlList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				objCommon.HideKeyBoard(MainActivity.this, txtSearch);
				objCommon.HideKeyBoard(MainActivity.this, txtSearchFavorites);

				imgListImage.setImageDrawable(getResources().getDrawable(R.drawable.list_hover));
				imgmapImage.setImageDrawable(getResources().getDrawable(R.drawable.map_normal));
				imgfavoriteImage.setImageDrawable(getResources().getDrawable(R.drawable.favorite_normal));
				imgInfoImage.setImageDrawable(getResources().getDrawable(R.drawable.info_normal));

				lblList.setTextColor(getResources().getColor(R.color.Black));
				lblLocation.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblFavorite.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblInfo.setTextColor(getResources().getColor(R.color.WhiteSmoke));

				lnrSiteList.setVisibility(View.VISIBLE);
				sites.setVisibility(View.GONE);
				lnrFavorites.setVisibility(View.GONE);
				help.setVisibility(View.GONE);
			}
		});

		rlLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				heightX=300;
				widthX=275;
				objCommon.HideKeyBoard(MainActivity.this, txtSearch);
				objCommon.HideKeyBoard(MainActivity.this, txtSearchFavorites);
				imgListImage.setImageDrawable(getResources().getDrawable(R.drawable.list_normal));
				imgmapImage.setImageDrawable(getResources().getDrawable(R.drawable.map_hover));
				imgfavoriteImage.setImageDrawable(getResources().getDrawable(R.drawable.favorite_normal));
				imgInfoImage.setImageDrawable(getResources().getDrawable(R.drawable.info_normal));

				lnrSiteList.setVisibility(View.GONE);
				sites.setVisibility(View.VISIBLE);
				lnrFavorites.setVisibility(View.GONE);
				help.setVisibility(View.GONE);
				lblList.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblLocation.setTextColor(getResources().getColor(R.color.Black));
				lblFavorite.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblInfo.setTextColor(getResources().getColor(R.color.WhiteSmoke));

				// The same overview reset as the lblGeneral branch of onClick, so opening the map
				// pane always starts at the overview.
				general();
				remove();
				mapBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.general);
				img.setImageBitmap(mapBitmap);
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mapBitmap.getWidth(), mapBitmap.getHeight());
				fl.setLayoutParams(lp);	 	        		
				img.setScaleType(ImageView.ScaleType.FIT_XY);	       
				img.getLayoutParams().height=mapBitmap.getHeight();
				img.getLayoutParams().width=mapBitmap.getWidth();
				img.requestLayout();

				imgCluster.setVisibility(View.GONE);
				img.setVisibility(View.VISIBLE);
				createGeneralData();
				// selectedHall 0 stops touches and zoom in from re-running a hall click.
				selectedHall=0;
			}

		});

		rlFavorite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Favorites are reloaded in name order each time this pane opens, so an earlier
				// sort by hall is not kept.
				initFavorites();
				objCommon.HideKeyBoard(MainActivity.this, txtSearch);
				objCommon.HideKeyBoard(MainActivity.this, txtSearchFavorites);
				imgListImage.setImageDrawable(getResources().getDrawable(R.drawable.list_normal));
				imgmapImage.setImageDrawable(getResources().getDrawable(R.drawable.map_normal));
				imgfavoriteImage.setImageDrawable(getResources().getDrawable(R.drawable.favorite_hover));
				imgInfoImage.setImageDrawable(getResources().getDrawable(R.drawable.info_normal));

				lblList.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblLocation.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblFavorite.setTextColor(getResources().getColor(R.color.Black));
				lblInfo.setTextColor(getResources().getColor(R.color.WhiteSmoke));

				lnrSiteList.setVisibility(View.GONE);
				sites.setVisibility(View.GONE);
				lnrFavorites.setVisibility(View.VISIBLE);
				help.setVisibility(View.GONE);


			}
		});
		// Shows the help WebView, which initHelp loaded at start.
		rlInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				objCommon.HideKeyBoard(MainActivity.this, txtSearch);
				objCommon.HideKeyBoard(MainActivity.this, txtSearchFavorites);

				imgListImage.setImageDrawable(getResources().getDrawable(R.drawable.list_normal));
				imgmapImage.setImageDrawable(getResources().getDrawable(R.drawable.map_normal));
				imgfavoriteImage.setImageDrawable(getResources().getDrawable(R.drawable.favorite_normal));
				imgInfoImage.setImageDrawable(getResources().getDrawable(R.drawable.info_hover));

				lblList.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblLocation.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblFavorite.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblInfo.setTextColor(getResources().getColor(R.color.Black));

				lnrSiteList.setVisibility(View.GONE);
				sites.setVisibility(View.GONE);
				lnrFavorites.setVisibility(View.GONE);
				help.setVisibility(View.VISIBLE);
			}
		});
				
	}
	
	
	private void initHelp() {
		help = findViewById(R.id.help);
		// JavaScript is enabled before loadUrl, so scripts in the page run. Both branches load the
		// same asset.
		help.getSettings().setJavaScriptEnabled(true);
		if (cersaies.isTablet())
			help.loadUrl("file:///android_asset/about.html");
		else
			help.loadUrl("file:///android_asset/about.html");

	}
	

	/**
	 * Loads favorites in name order into a fresh adapter. It runs on create, on restart and
	 * whenever the favorites pane opens.
	 */
	private void initFavorites() {
		lstFavorites = findViewById(R.id.lstFavorites);

	    listSiteDetailsFavorites = new ArrayList<SiteDetails>();
		listSiteDetailsFavorites = mDatabase.getSiteDetailsFavorited();

		favoriteSiteadapter = new FavoriteSiteAdapter(this, listSiteDetailsFavorites);
		lstFavorites.setAdapter(favoriteSiteadapter);
		
	}

	/**
	 * Shown by the share button when there is nothing to export; the OK button only closes the
	 * dialog.
	 */
	private void show()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Information");
	    builder
	            .setMessage("No Favorite Companies to share")
	            .setNegativeButton("OK",new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog,int id) {
	            }
	        });
	    AlertDialog dialog = builder.create();
	    dialog.show();
	}

	/**
	 * Builds a new SimpleAdapter over the given list each time and stores it in sa, so the site
	 * search filters the newest list. Fast scroll stays off.
	 */
	private void initIndex(List<SiteDetails> listSite) {
		FastSearchListView listView = findViewById(R.id.lstSites);
		sa = new SimpleAdapter(listSite, this,mDatabase);
		
		listView.setAdapter(sa);
		listView.setFastScrollEnabled(false);
		sa.notifyDataSetInvalidated();

	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Attaches the site search watcher. Only afterTextChanged filters, and it passes the whole
	 * current text each time.
	 */
	private void sortData() {
		txtSearch.addTextChangedListener(new TextWatcher() {
			
		    @Override
		    public void onTextChanged(CharSequence cs, int start, int before, int count) {
		    	isSearchText=0;
		    }
		 
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    	isSearchText=0;
		    }
		 
		    @Override
		    public void afterTextChanged(Editable s) {
		    	isSearchText=1;
		    	// Empty text resets the flag, so clearing the box, as the category tabs do,
		    	// reports no active search.
		    	if(txtSearch.getText().toString().equals(""))
		    	{
		    		isSearchText=0;
		    	}
		    	// sa is null only before the first initIndex.
		    	if (sa!=null) {
		    		sa.getFilter().filter(s.toString());
				}
		    	
		    }

		});
		
		
	}
	
	/**
	 * Attaches the favorites search watcher. Each change filters with the full text, and empty
	 * text passes an empty filter.
	 */
	private void sortDataFavorite() {
		txtSearchFavorites.addTextChangedListener(new TextWatcher() {
			
		    @Override
		    public void onTextChanged(CharSequence cs, int start, int before, int count) {
		    }
		 
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }
		 
		    @Override
		    public void afterTextChanged(Editable s) {
		    	if (favoriteSiteadapter!=null) {
		    		favoriteSiteadapter.getFilter().filter(s.toString());
				}
		    	
		    }

		});
		
		
	}
    
	/**
	 * Called by GetUpdated when the sync ends, whether or not it failed. Closing the loading
	 * dialog can only log a failure. The site list and overview markers are then rebuilt from the
	 * database and the image download starts.
	 */
	@Override
	public void onUpdateComplete(Exception exception) {

		try {
			objCommon.DismissLoadingDialog();	
		} catch (Exception e) {
			e.printStackTrace();
		}			
		// An exception with a null message shows nothing, and the refresh below runs after a
		// failure too.
		if (exception!=null)
		{
			if (exception.getMessage()!=null) {
				Toast.makeText(MainActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
			}
					
		}		

		listSiteDetails = mDatabase.getSiteDetails();
		initIndex(listSiteDetails);
		// Clears all markers on fl and adds the overview markers, whatever map fl currently shows.
		remove();
		createGeneralData();
		// lstUrl must be set before execute, since doInBackground reads the field.
		lstUrl = mDatabase.getDownloadImage();
		// A new task object is created each time, as an AsyncTask instance can be executed only
		// once.
		new ImageLoader().execute();

	}

	/**
	 * Builds the request values: the time in seconds, a random value, and a SHA-1 key from both.
	 * The sync starts only when objCommon reports a connection; otherwise the local data stays as
	 * loaded and no callback arrives.
	 */
	private void init()  {

		long lTime  = Long.parseLong(generateTimeStamp());
		// The random int is turned into a string and parsed back for the key, so both carry the
		// same value. It may be negative, for example "-567890".
		String lUnique = String.valueOf(generaterandomnumber());
		String lKey = generateKeyWithTime(lTime,Integer.parseInt(lUnique));

		if (objCommon.isConnected()) {

			// A failure to show the dialog is only logged, and the task still starts.
			try {
				objCommon.ShowLoadingDialog();	
			} 
			catch (Exception e) {
				e.printStackTrace();
			}			
			objGetUpdated = new GetUpdated(this, lCode,lTime,lUnique,lKey,mDatabase);
			objGetUpdated.setOnGetUpdateListener(this);
			// The listener is set before execute, so the end of this task arrives in
			// onUpdateComplete.
			objGetUpdated.execute();
		}

	}
	
	 /**
	  * Java's % keeps the sign of the dividend, so the result lies between -999999 and 999999.
	  * Example: -1234567890 % 1000000 is -567890.
	  */
	 private int generaterandomnumber()
	 {
		 Random random = new Random();
		 return random.nextInt()%1000000;
	 }
	
	 private String generateTimeStamp() {
			Calendar calendar = Calendar.getInstance();			
			// Whole seconds since the epoch as decimal text, with the milliseconds truncated.
			// Example: 12345678 ms gives "12345".
			return String.valueOf(calendar.getTimeInMillis() / 1000);
		}

		/**
		 * Hashes lCode, lSecretKey, the time and the random value joined as plain text with no
		 * separators. If SHA-1 or the charset is unavailable, the exception is logged and the
		 * initial empty string is returned.
		 */
		private String generateKeyWithTime(long iTime, int lUniqueKey) {
			String encryption = "";
			String lSHA1Code = lCode + lSecretKey + iTime + lUniqueKey;
			try {
				encryption = SHA1(lSHA1Code);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return encryption;
		}
		
		 /**
		  * Writes two lowercase hex digits per byte, high nibble first. The do-while runs exactly
		  * twice per byte through two_halfs, so a 20-byte SHA-1 digest gives 40 characters.
		  */
		 private String convertToHex(byte[] data) {
		        StringBuilder buf = new StringBuilder();
		        for (byte b : data) {
		            // The byte is sign-extended to int before >>>, and the 0x0F mask keeps only
		            // the high nibble. Example: byte 0xAF (-81) gives 10, printed as 'a'; the low
		            // nibble 15 then prints 'f', giving "af".
		            int halfbyte = (b >>> 4) & 0x0F;
		            int two_halfs = 0;
		            do {
		                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
		                halfbyte = b & 0x0F;
		            } while (two_halfs++ < 1);
		        }
		        return buf.toString();
		    }
		
	    private String SHA1(String strKey) throws NoSuchAlgorithmException, UnsupportedEncodingException {
			 MessageDigest sha = MessageDigest.getInstance("SHA-1");
			    // ISO-8859-1 encodes each char as one byte, so strKey.length() equals the byte
			    // count. A char outside that set becomes one replacement byte.
			    sha.update(strKey.getBytes("iso-8859-1"), 0, strKey.length());
		        return convertToHex(sha.digest());
		}
	    
	    /**
	     * text must not be null, since it is trimmed. colspan 1 keeps one value per column. Empty
	     * text still gives a cell at least 10 points tall, so the row keeps a height.
	     */
	    private void insertCell(PdfPTable table, String text, int align, int colspan, Font font){
	 
	      //create a new cell with the specified Text and Font
	      PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
	      //set the cell alignment
	      cell.setHorizontalAlignment(align);
	      //set the cell column span in case you want to merge two or more cells
	      cell.setColspan(colspan);
	      //in case there is no text and you want to create an empty row
	      if(text.trim().equalsIgnoreCase("")){
	         cell.setMinimumHeight(10f);
	      }
	      //add the cell to the table
	      table.addCell(cell);
	     
	   }

	    /**
	     * Builds a four-column PDF table of Name, Type, Hall and Stand with one row per favorite.
	     * For a null or empty list it shows a toast and returns null.
	     */
	    private PdfPTable shareFavorite(List<SiteDetails> listSiteDetailsFavorites) {
	    	PdfPTable table = null;
	    	if (listSiteDetailsFavorites != null && listSiteDetailsFavorites.size() > 0) {
	    		// Alignment 1 is iText's centered alignment.
	    		Font bfBold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD, new BaseColor(0, 0, 0));
	    		Font bf12 = new Font(Font.FontFamily.TIMES_ROMAN, 12f);
	    		// Four equal relative widths, so each column gets a quarter of the 90 percent
	    		// table width.
	    		float[] columnWidths = {2f, 2f, 2f, 2f};
	    		table = new PdfPTable(columnWidths);
	    		table.setWidthPercentage(90f);

	    		insertCell(table, "Name", 1, 1, bfBold12);
	    		insertCell(table, "Type", 1, 1, bfBold12);
	    		insertCell(table, "Hall", 1, 1, bfBold12);
	    		insertCell(table, "Stand", 1, 1, bfBold12);
	    		// The first row is marked as a header, so iText repeats it at the top of each page
	    		// the table spans.
	    		table.setHeaderRows(1);

	    		for (int i = 0; i < listSiteDetailsFavorites.size(); i++) {
	    			// Prefixing "" turns a null getter result into the text "null" instead of
	    			// failing in insertCell.
	    			String companyName = "" + listSiteDetailsFavorites.get(i).getShortName();
	    			String companyHall = "" + listSiteDetailsFavorites.get(i).getHall();
	    			String companyStand = "" + listSiteDetailsFavorites.get(i).getStand();
	    			String companyType = "";
	    			// Type codes 1, 2 and 3 map to names; any other code leaves Type empty.
	    			// getCompany_type must not return null.
	    			if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("1")) {
	    				companyType = "Ceramic Tiles";
	    			} else if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("2")) {
	    				companyType = "Sanitaryware";
	    			} else if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("3")) {
	    				companyType = "Others";
	    			}
	    			insertCell(table, companyName, 1, 1, bf12);
	    			insertCell(table, companyType, 1, 1, bf12);
	    			insertCell(table, companyHall, 1, 1, bf12);
	    			insertCell(table, companyStand, 1, 1, bf12);
	    		}
	    	} else {
	    		Toast.makeText(this, "No Favorite Companies to share", Toast.LENGTH_LONG).show();
	    	}
	    	return table;
	    }

	    /**
	     * HTML form of the same four-column table. It returns an empty string, after a toast, for
	     * a null or empty list.
	     */
	    private String shareFavoriteHtml(List<SiteDetails> listSiteDetailsFavorites) {
	    	String strCompleteData = "";
	    	if (listSiteDetailsFavorites != null && listSiteDetailsFavorites.size() > 0) {
	    		strCompleteData = "<html><body><table border='2' align='center'><tr><th>Name </th><th>Type</th><th>Hall</th><th>Stand</th></tr>";
	    		for (int i = 0; i < listSiteDetailsFavorites.size(); i++) {
	    			strCompleteData = strCompleteData + "<tr><td>";
	    			String companyName = listSiteDetailsFavorites.get(i).getShortName() + "</td><td>";
	    			String companyHall = listSiteDetailsFavorites.get(i).getHall() + "</td><td>";
	    			String companyStand = listSiteDetailsFavorites.get(i).getStand() + "</td></tr>";
	    			// The default closes an empty Type cell, so rows keep four cells when the code
	    			// is unknown.
	    			String companyType = "</td><td>";
	    			if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("1")) {
	    				companyType = "Ceramic Tiles</td><td>";
	    			} else if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("2")) {
	    				companyType = "Sanitaryware</td><td>";
	    			} else if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("3")) {
	    				companyType = "Others</td><td>";
	    			}
	    			// Example row: name A, type 2, hall 19 and stand B3 give "<tr><td>A</td><td>
	    			// Sanitaryware</td><td> 19</td><td> B3</td></tr>", with a space before each
	    			// later value. Values are inserted as they are.
	    			strCompleteData = strCompleteData + companyName + " " + companyType + " " + companyHall + " " + companyStand;
	    		}
	    		strCompleteData = strCompleteData + "</table></body></html>";
	    	} else {
	    		Toast.makeText(this, "No Favorite Companies to share", Toast.LENGTH_LONG).show();
	    	}
	    	return strCompleteData;
	    }

	/**
	 * Downloads and decodes one image synchronously, so it must run off the main thread, as
	 * ImageLoader does. It returns null when the request or the buffering fails, or when the data
	 * cannot be decoded.
	 */
	private Bitmap generateBitmap(String imageUrl) {
		Bitmap image = null;
		// Double quotes and backslashes are stripped first, so a stored value like \"a\/b.jpg\"
		// becomes a/b.jpg. URI.create throws IllegalArgumentException for text that is still not a
		// valid URI, and nothing here catches it.
		HttpGet httpRequest = new HttpGet(URI.create(imageUrl.replace("\"", "")
				.replace("\\", "")));
		Log.d("test", "" + imageUrl.replace("\"", "").replace("\\", ""));
		HttpClient httpclient = new DefaultHttpClient();
		HttpResponse response = null;

		try {
			response = httpclient.execute(httpRequest);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
			return null;
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		HttpEntity entity = response.getEntity();
		BufferedHttpEntity bufHttpEntity = null;
		try {
			// Reads the whole body into memory, so decodeStream gets a complete stream.
			bufHttpEntity = new BufferedHttpEntity(entity);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		try {
			// decodeStream returns null for data it cannot decode, and that null is passed on to
			// the caller.
			image = BitmapFactory.decodeStream(bufHttpEntity.getContent());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Releases the connection; the body has already been buffered.
		httpRequest.abort();
		return image;
	}

	/**
	 * Overwrites any existing file at path with a JPEG at quality 100 and returns the path as a
	 * string. With no bitmap (a failed download) it writes nothing and throws IOException.
	 */
	String saveImage(Bitmap bitmap, File path)
			throws FileNotFoundException, IOException {
		String imagePath = path.toString();
		if (bitmap == null)
			throw new IOException("No image to save as " + imagePath);
		// FileOutputStream truncates any existing file at path.
		FileOutputStream filestream = new FileOutputStream(path);
		// Quality 100 is the highest JPEG setting.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, filestream);
		filestream.close();
		return imagePath;

	}

	/**
	 * Fixed folder and a single file name, so each share overwrites the previous PDF. mkdir
	 * creates only the last level of the path.
	 */
	File getPathPDF() {
		File path = new File("/mnt/sdcard/CersaiePDF");
		if (!(path.exists())) {
			path.mkdir();
		}

		return new File(path, "favorite.pdf");
	}

	/**
	 * Writes listSiteDetailsFavorites as a one-table PDF at path and returns the path. It returns
	 * null only when the output file cannot be opened.
	 */
	String savePDF(File path) {
		String pdfPath = path.toString();
		Document document = new Document();
		try {
			// The writer must be bound to the document before document.open.
			PdfWriter.getInstance(document, new FileOutputStream(path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (DocumentException e) {
			// A DocumentException here is only logged, and the method goes on to open and write.
			e.printStackTrace();
		}
		document.open();
		try {
			// An empty paragraph goes in before the table.
			document.add(new Paragraph(""));
			// shareFavorite returns null for an empty list; the share button calls this only when
			// the list has entries.
			document.add(shareFavorite(listSiteDetailsFavorites));
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		// close finishes the PDF and its stream. The file is incomplete until this runs.
		document.close();
		return pdfPath;
	}

	/**
	 * Path of a cached image: the folder is created on demand and the name is index plus ".jpeg".
	 * Example: record 42 with suffix "logo1" gives 42logo1.jpeg.
	 */
	File getPath(String index) {
		File path = new File("/mnt/sdcard/Cersaie");
		if (!(path.exists())) {
			path.mkdir();
		}

		return new File(path, index + ".jpeg");
	}

	/**
	 * Loads the sites of hall hl into halls and adds one labelled marker per site, then one marker
	 * per entry record, and shows the zoom controls on non-tablets. Callers run remove() first.
	 * Stored coordinates must be decimal strings, or Integer.parseInt throws.
	 */
	@SuppressWarnings("deprecation")
	private void getXY(String hl) {

		halls = mDatabase.getSiteDetailsHall(hl);
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Halls 19 and 26 have their own loops below; every other hall uses these offsets.
		if ((!hl.equalsIgnoreCase("19")) && (!hl.equalsIgnoreCase("26"))) {
			for (int i = 0; i < halls.size(); i++) {
				android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				View hall = inflator.inflate(R.layout.sethallpoints, null);
				TextView lblName = hall.findViewById(R.id.lblName);
				lblName.setText(halls.get(i).getShortName());
				// The stored coordinate is scaled by pxToDp and then moved left 52 and up 50.
				// Example: x "200" and y "150" on high density give 248 and 175.
				l.leftMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordX())) - 52;
				l.topMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordY())) - 50;
				Log.d("Alex", " name " + i + " ="
						+ halls.get(i).getShortName() + "x "
						+ (halls.get(i).getCoordX()) + "y "
						+ halls.get(i).getCoordY());
				// The index into halls is the tag that siteClick reads back.
				hall.setTag(i);
				hall.setOnClickListener(siteClick);
				fl.addView(hall, l);
			}
		}

		if (hl.equalsIgnoreCase("19")) {
			for (int i = 0; i < halls.size(); i++) {
				android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				View hall = inflator.inflate(R.layout.sethallpoints, null);
				TextView lblName = hall.findViewById(R.id.lblName);
				lblName.setText(halls.get(i).getShortName());

				// In hall 19, a few short names, matched exactly or by substring, get other
				// offsets; every other site uses -52 and -50.
				if (halls.get(i).getShortName()
						.equalsIgnoreCase("azuvi")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 52;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 90;
				} else if (halls.get(i).getShortName()
						.contains("BELLACASA")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 190;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 140;
				} else if (halls.get(i).getShortName()
						.contains("ONIX")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 52;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 90;
				} else if (halls.get(i).getShortName()
						.contains("PAMESA")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 120;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 50;
				} else {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 52;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 50;
				}
				hall.setTag(i);
				hall.setOnClickListener(siteClick);
				fl.addView(hall, l);
			}
		}
		// Hall 26 uses the same offsets as the general loop.
		if (hl.equalsIgnoreCase("26")) {
			for (int i = 0; i < halls.size(); i++) {
				android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				View hall = inflator.inflate(R.layout.sethallpoints, null);
				TextView lblName = hall.findViewById(R.id.lblName);
				lblName.setText(halls.get(i).getShortName());
				l.leftMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordX())) - 52;
				l.topMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordY())) - 50;
				hall.setTag(i);
				hall.setOnClickListener(siteClick);
				fl.addView(hall, l);
			}
		}

		// Entry markers carry a target hall number as their tag, which entryClick parses to open
		// that hall.
		entry = mDatabase.getEntry(hl);
		for (int i = 0; i < entry.size(); i++) {
			android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			View hall = inflator.inflate(R.layout.entry, null);
			// Fills the margins of l before the view is added.
			placeClickToHall(entry.get(i), l);
			hall.setTag(entry.get(i).getTag());
			hall.setPadding(9, 12, 9, 12);
			((TextView) hall).setText("--" + entry.get(i).getTag() + "---");
			// A click on an entry marker goes to entryClick, which opens the hall named in the
			// tag.
			hall.setOnClickListener(entryClick);
			fl.addView(hall, l);
		}
		// The zoom controls are shown for a hall map unless cersaies reports a tablet; the
		// overview in createGeneralData always hides them.
		if (cersaies.isTablet())
			zoom.setVisibility(View.GONE);
		else
			zoom.setVisibility(View.VISIBLE);
	}

	/**
	 * Computes entry marker margins: the entry's stored coordinates scaled by pxToDp, plus an
	 * offset chosen by the entry's hall. For halls 21, 44 and 45 the target hall tag also picks
	 * the offset. Halls or tags with no case keep 15 and -55.
	 */
	private void placeClickToHall(Entry entry,
			android.widget.FrameLayout.LayoutParams l) {
		int xCoord = 15, yCoored = -55;
		switch (Integer.parseInt(entry.getForHall())) {
		case 14:
			// getDimension returns pixels for the current density, and the cast drops the
			// fraction.
			xCoord = (int) getResources().getDimension(R.dimen.x_14);
			yCoored = (int) getResources().getDimension(R.dimen.y_14);
			break;
		case 15:
			xCoord = (int) getResources().getDimension(R.dimen.x_15);
			yCoored = (int) getResources().getDimension(R.dimen.y_15);
			break;
		case 18:
			xCoord = (int) getResources().getDimension(R.dimen.x_18);
			yCoored = (int) getResources().getDimension(R.dimen.y_18);
			break;
		case 19:
			xCoord = (int) getResources().getDimension(R.dimen.x_19);
			yCoored = (int) getResources().getDimension(R.dimen.y_19);
			break;
		case 20:
			xCoord = (int) getResources().getDimension(R.dimen.x_20);
			yCoored = (int) getResources().getDimension(R.dimen.y_20);
			break;
		case 21:
			// Within hall 21 only tags 16, 18 and 22 have offsets; any other tag keeps the
			// defaults.
			switch (Integer.parseInt(entry.getTag())) {
			case 16:
				xCoord = (int) getResources().getDimension(R.dimen.x_21_16);
				yCoored = (int) getResources().getDimension(R.dimen.y_21_16);
				break;
			case 18:
				xCoord = (int) getResources().getDimension(R.dimen.x_21_18);
				yCoored = (int) getResources().getDimension(R.dimen.y_21_18);
				break;
			case 22:
				xCoord = (int) getResources().getDimension(R.dimen.x_21_22);
				yCoored = (int) getResources().getDimension(R.dimen.y_21_22);
				break;
			}
			break;
		case 22:
			xCoord = (int) getResources().getDimension(R.dimen.x_22);
			yCoored = (int) getResources().getDimension(R.dimen.y_22);
			break;
		case 25:
			xCoord = (int) getResources().getDimension(R.dimen.x_25);
			yCoored = (int) getResources().getDimension(R.dimen.y_25);
			break;
		case 26:
			xCoord = (int) getResources().getDimension(R.dimen.x_26);
			yCoored = (int) getResources().getDimension(R.dimen.y_26);
			break;
		case 29:
			xCoord = (int) getResources().getDimension(R.dimen.x_29);
			yCoored = (int) getResources().getDimension(R.dimen.y_29);
			break;
		// Halls 32, 33 and 36 use fixed offsets of 160 and 85 with no density scaling.
		case 32:
			xCoord = 160;
			yCoored = 85;
			break;
		case 33:
			xCoord = 160;
			yCoored = 85;
			break;
		case 36:
			xCoord = 160;
			yCoored = 85;
			break;
		case 44:
			// Within hall 44 only tags 21, 26 and 29 have offsets.
			switch (Integer.parseInt(entry.getTag())) {
			case 21:
				xCoord = (int) getResources().getDimension(R.dimen.x_44_21);
				yCoored = (int) getResources().getDimension(R.dimen.y_44_21);
				break;
			case 26:
				xCoord = (int) getResources().getDimension(R.dimen.x_44_26);
				yCoored = (int) getResources().getDimension(R.dimen.y_44_26);
				break;
			case 29:
				xCoord = (int) getResources().getDimension(R.dimen.x_44_29);
				yCoored = (int) getResources().getDimension(R.dimen.y_44_29);
				break;
			}
			break;
		case 45:
			switch (Integer.parseInt(entry.getTag())) {
			case 26:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_26);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_26);
				break;
			case 29:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_29);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_29);
				break;
			case 30:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_30);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_30);
				break;
			case 36:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_36);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_36);
				break;

			}
			break;
		}
		// Example: cordX "100" and cordY "40" for hall 32 on medium density give 260 and 125.
		l.leftMargin = pxToDp(Integer.parseInt(entry.getCordX())) + xCoord;
		l.topMargin = pxToDp(Integer.parseInt(entry.getCordY())) + yCoored;
	}

	/**
	 * Adds one count marker per overview hall to fl and hides the zoom controls. It does not clear
	 * fl itself; the overview paths call remove() first.
	 */
	private void createGeneralData() {
		general = new ArrayList<General>();
		general = mDatabase.generalHall();

		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < general.size(); i++) {
			android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			View hall = inflator.inflate(R.layout.setpoints, null);
			TextView text = (TextView) hall;
			l.leftMargin = pxToDp(Integer.parseInt(general.get(i).getCordX()));
			l.topMargin = pxToDp(Integer.parseInt(general.get(i).getCordY()));
			// The marker text is the number of sites in that hall, queried once per hall.
			text.setText("" + mDatabase.getHallCount(general.get(i).getHall()));
			// The hall id string is the tag that the click listener parses.
			text.setTag(general.get(i).getHall());
			text.setOnClickListener(click);
			// Hall 16's marker is hidden but still added to fl.
			if(general.get(i).getHall().equals("16"))
				text.setVisibility(View.GONE);
			fl.addView(text, l);
		}
		// Zoom is hidden on the overview; getXY shows it again for hall maps on non-tablets.
		zoom.setVisibility(View.GONE);

	}

	/**
	 * Keeps child 0 of fl and removes every later child, which are the markers appended by
	 * addView.
	 */
	private void remove() {

		fl.removeViews(1, fl.getChildCount() - 1);

	}

	/**
	 * Returns px unchanged: dividing by 1 and rounding leave the int as it is.
	 */
	public int pxToDpX(int px) {
		getResources().getDisplayMetrics();
		return Math.round(px / 1);
	}

	/**
	 * Divides by ydpi / 160. Example: with ydpi 320 the value halves, so 100 becomes 50.
	 */
	public int pxToDpY(int px) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return Math.round(px / ((displayMetrics.ydpi / 160f)));
	}

	/**
	 * Multiplies by the scale of the density bucket, 0.75, 1, 1.5, 2 or 3, so the result grows
	 * with density. Example: 553 on extra-high density gives 1106.
	 */
	public int pxToDp(int px) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int dp = 0;
		switch (displayMetrics.densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			dp = (int) Math.round(px * 1.5);
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			dp = (int) Math.round(px * 1.0);
			break;
		case DisplayMetrics.DENSITY_LOW:
			dp = (int) Math.round(px * 0.75);
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			dp = (int) Math.round(px * 2.0);
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			dp = (int) Math.round(px * 3.0);
			break;
		// Densities without a case, such as xxxhigh, keep a factor of 1.0.
		default:
			dp = (int) Math.round(px * 1.0);
			break;
		}

		return dp;
	}

	/**
	 * Divides by densityDpi / 160. Example: densityDpi 480 gives a factor of 3, so 300 becomes
	 * 100.
	 */
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return px / (metrics.densityDpi / 160f);
	}

	/**
	 * Drags the map by hand for touch events that reach the activity. The distance between the
	 * last and the current position scrolls both scrollers, and every event is reported as
	 * consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {

			mx = event.getX();
			my = event.getY();
			break;
		}
		// Example: when the finger moves from x 300 to 280, both scrollers scroll by 20, so the
		// content follows the finger.
		case MotionEvent.ACTION_MOVE: {
			float curX = event.getX();
			float curY = event.getY();
			scrlHeight.scrollBy((int) (mx - curX), (int) (my - curY));
			scrlWidth.scrollBy((int) (mx - curX), (int) (my - curY));
			mx = curX;
			my = curY;
			break;
		}
		// Up applies the last step but leaves mx and my as they were; the next down event resets
		// them.
		case MotionEvent.ACTION_UP: {
			float curX = event.getX();
			float curY = event.getY();
			scrlHeight.scrollBy((int) (mx - curX), (int) (my - curY));
			scrlWidth.scrollBy((int) (mx - curX), (int) (my - curY));
			break;
		}
		}
		return true;
	}

	/**
	 * Downloads up to seven images per record of lstUrl on a background thread, stores each as a
	 * JPEG through getPath and saveImage, and records the paths with makeImageSuccess. A field
	 * that is null or does not start with "http" is skipped, and a skipped or failed image leaves
	 * its path empty.
	 */
	private class ImageLoader extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Records are handled one at a time, and each download waits for the one before it.
			for (int i = 0; i < lstUrl.size(); i++) {
				String logoUrl = "";
				String url1 = "";
				String url2 = "";
				String url3 = "";
				String url4 = "";
				String url5 = "";
				String url6 = "";
				if (lstUrl.get(i).getImageLogo() != null
						&& lstUrl.get(i).getImageLogo().startsWith("http")) {
					// generateBitmap may return null; saveImage then throws IOException, caught
					// below, and that path stays empty.
					Bitmap logoImage = generateBitmap(lstUrl.get(i)
							.getImageLogo());
					Log.d("test",
							"Logo"
									+ lstUrl.get(i).getImageLogo()
											.replace("\"", "")
											.replace("\\", ""));
					try {
						// File names are the id plus "logo1" for the logo and the id plus 1 to 6
						// for the others; for record 7 that gives 7logo1.jpeg and 73.jpeg.
						logoUrl = saveImage(logoImage,
								getPath(lstUrl.get(i).getId() + "logo1"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (lstUrl.get(i).getImage1() != null
						&& lstUrl.get(i).getImage1().startsWith("http")) {
					Bitmap bitmap1 = generateBitmap(lstUrl.get(i).getImage1());
					try {
						url1 = saveImage(bitmap1,
								getPath(lstUrl.get(i).getId() + "1"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (lstUrl.get(i).getImage2() != null
						&& lstUrl.get(i).getImage2().startsWith("http")) {
					Bitmap bitmap2 = generateBitmap(lstUrl.get(i).getImage2());
					try {
						url2 = saveImage(bitmap2,
								getPath(lstUrl.get(i).getId() + "2"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (lstUrl.get(i).getImage3() != null
						&& lstUrl.get(i).getImage3().startsWith("http")) {
					Bitmap bitmap3 = generateBitmap(lstUrl.get(i).getImage3());
					try {
						url3 = saveImage(bitmap3,
								getPath(lstUrl.get(i).getId() + "3"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (lstUrl.get(i).getImage1Full() != null
						&& lstUrl.get(i).getImage1Full().startsWith("http")) {
					Bitmap bitmap4 = generateBitmap(lstUrl.get(i)
							.getImage1Full());
					try {
						url4 = saveImage(bitmap4,
								getPath(lstUrl.get(i).getId() + "4"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (lstUrl.get(i).getImage2Full() != null
						&& lstUrl.get(i).getImage2Full().startsWith("http")) {
					Bitmap bitmap5 = generateBitmap(lstUrl.get(i)
							.getImage2Full());
					try {
						url5 = saveImage(bitmap5,
								getPath(lstUrl.get(i).getId() + "5"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (lstUrl.get(i).getImage3Full() != null
						&& lstUrl.get(i).getImage3Full().startsWith("http")) {
					Bitmap bitmap6 = generateBitmap(lstUrl.get(i)
							.getImage3Full());
					try {
						url6 = saveImage(bitmap6,
								getPath(lstUrl.get(i).getId() + "6"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Called for every record, even when all of its downloads failed, with whatever
				// paths were obtained.
				mDatabase.makeImageSuccess(
						String.valueOf(lstUrl.get(i).getId()), logoUrl, url1,
						url2, url3, url4, url5, url6);
			}
			// There is no onPostExecute, so nothing runs on the main thread when the downloads
			// end.
			return null;
		}
	}
}
