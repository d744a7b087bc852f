package com.eltatra.cersaie;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;
import com.eltatra.carsaie.adapter.FavoriteSiteAdapter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.General;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;
import com.eltatra.cersaie.widgets.Common;
import com.eltatra.cersaie.widgets.Fonts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements OnGetUpdateListener {
	private Cersaies cersaies;
    private List<General> general;
    private MyDatabase mDatabase;
    private List<SiteDetails> listSiteDetails;
    private List<SiteDetails> listSiteDetailsFavorites;
    TextView carnival;
    private TextView lblShare;
    TextView txtother;
	private ImageView img;
	private TextView Ceeramic;
	private ImageView imgCluster;
    private TextView txtTitle;
    private Common objCommon;
    private FavoriteSiteAdapter favoriteSiteadapter;
    private ListView lstFavorites;
    private ImageView imgList;
    private ImageView imgfavoriteImage;
    private ImageView imgListImage;
    private ImageView imgInfoImage;
    private ImageView imgmapImage;

    private TextView lblList;
    private TextView lblLocation;
    private TextView lblFavorite;
    private TextView lblInfo;

    private TextView lbl14;
    private TextView lbl15;
    private TextView lbl16;
    private TextView lbl18;
    private TextView lbl19;
    private TextView lbl20;
    private TextView lbl21;
    private TextView lbl22;
    private TextView lbl25;
    private TextView lbl26;
    private TextView lbl29;
    private TextView lbl30;
    private TextView lbl31;
    private TextView lbl32;
    private TextView lbl33;
    private TextView lbl36;
    private TextView lbl44;
    private TextView lbl45;
    private TextView lblGeneral;
    private TextView lblHallGeneral;

    private EditText txtSearch;
	private EditText txtSearchFavorites;
    private TextView lblName;
    private TextView lblHall;
    private FrameLayout fl;
	private Bitmap he;
	private ZoomControls zoom;

	private ScrollView scrlHeight;
	private HorizontalScrollView scrlWidth;

	/**
	 * Hall whose handler is re-run when the map is touched or zoomed back in. Any value without a
	 * case in those switches, including the initial 0, does nothing.
	 */
	private int selectedHall;
	private String url = "http://api.saleslayer.co/";
	private int heightX = 0;
	private int widthX = 0;
	/**
	 * Full map size saved by zoom out and restored by zoom in. It stays 0 until the first zoom
	 * out.
	 */
	private int lastHeightX = 0;
	private int lastWidthX = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView, so the window is fullscreen before the
		// layout is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_main);
		// The database must exist before any of the listeners or the initial getSiteDetails call
		// below can query it.
		mDatabase = new MyDatabase(getApplicationContext(), "CERSAIE.db", null, 1);
		txtSearch = (EditText) findViewById(R.id.txtSearch);
		txtSearchFavorites = (EditText) findViewById(R.id.txtSearchFavorites);

        imgfavoriteImage = (ImageView) findViewById(R.id.imgFavorite);
        imgInfoImage = (ImageView) findViewById(R.id.imgabout);
        imgListImage = (ImageView) findViewById(R.id.imgList);
        imgmapImage = (ImageView) findViewById(R.id.imglocation);

        lblList = (TextView) findViewById(R.id.lblList);
        lblLocation = (TextView) findViewById(R.id.lblLocation);
        lblFavorite = (TextView) findViewById(R.id.lblFavorite);
        lblInfo = (TextView) findViewById(R.id.lblInfo);
		cersaies=(Cersaies)getApplicationContext();

		lblHallGeneral=(TextView)findViewById(R.id.lblHallGeneral);
		imgCluster=(ImageView)findViewById(R.id.imgCluster);

		Ceeramic = (TextView) findViewById(R.id.txtCeramic);
        carnival = (TextView) findViewById(R.id.txtCarnival);
        txtother = (TextView) findViewById(R.id.txtOthers);

		scrlHeight=(ScrollView) findViewById(R.id.scrlHeight);
		scrlWidth=(HorizontalScrollView) findViewById(R.id.scrlWidth);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Ceeramic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				// The search box is reset before each category reload. The selected tab turns
				// White and the other three WhiteSmoke, so exactly one tab is highlighted.
				txtSearch.setText("");
				hideKeyboard(Ceeramic);
                txtTitle.setTextColor(getResources().getColor(R.color.WhiteSmoke));
                Ceeramic.setTextColor(getResources().getColor(R.color.White));
				carnival.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
                // The category key is passed as a string; each tab uses its own fixed key.
                listSiteDetails=mDatabase.getSiteDetails("1");
                initIndex(listSiteDetails);

            }
        });

		carnival.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				txtSearch.setText("");
				hideKeyboard(carnival);
				txtTitle.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				Ceeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				carnival.setTextColor(getResources().getColor(R.color.White));
				txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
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
				Ceeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				carnival.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				txtother.setTextColor(getResources().getColor(R.color.White));
				listSiteDetails=mDatabase.getSiteDetails("3");
				initIndex(listSiteDetails);

			}
		});
        lblShare = (TextView) findViewById(R.id.share);
		lblHall = (TextView) findViewById(R.id.hall);
		lblName = (TextView) findViewById(R.id.name);


		Fonts.setTypeFaceNormal(lblShare, this);
        Fonts.setTypeFaceNormal(lblHall, this);
		Fonts.setTypeFaceNormal(lblName, this);
        Fonts.setTypeFace(lblList, this);
        Fonts.setTypeFace(lblLocation, this);
        Fonts.setTypeFace(lblFavorite, this);
        Fonts.setTypeFace(lblInfo, this);
        Fonts.setTypeFaceNormal(Ceeramic, this);
        Fonts.setTypeFaceNormal(carnival, this);
        Fonts.setTypeFaceNormal(txtother, this);


		initHall();

		objCommon = new Common(this);
		// Unfiltered list used for the first index; initIndex below shows it.
		listSiteDetails = mDatabase.getSiteDetails();


		findViewById(R.id.share).setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				lblName.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblShare.setTextColor(getResources().getColor(R.color.White));
				lblHall.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				// Sharing needs at least one favorite. A null list, before the hall or name tab
				// loads it, or an empty list goes to show() instead.
				if (listSiteDetailsFavorites != null && listSiteDetailsFavorites.size()>0) {

					// Share the favorites as a PDF attachment
					String url =savePDF(getPathPDF());
					// The PDF goes out as a file Uri in EXTRA_STREAM. The empty recipient array
					// and empty subject and body leave those fields for the user to fill in.
					Uri uri = Uri.fromFile(new File(url));
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                    // content message
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
					emailIntent.setType("application/pdf");
					emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

					// The chooser lets the user pick which app sends the message.
					startActivity(Intent.createChooser(emailIntent, "Send email using:"));
				} else
					show();
			}

		});
		findViewById(R.id.hall).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listSiteDetailsFavorites = new ArrayList<SiteDetails>();
				// Favorites grouped by hall. A new adapter replaces the old one, so the list shows
				// only this query's result.
				listSiteDetailsFavorites = mDatabase.getSiteDetailsFavoritedByHall();
				favoriteSiteadapter = new FavoriteSiteAdapter(MainActivity.this, listSiteDetailsFavorites);
				lstFavorites.setAdapter(favoriteSiteadapter);
				lblName.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblHall.setTextColor(getResources().getColor(R.color.White));
				lblShare.setTextColor(getResources().getColor(R.color.WhiteSmoke));

			}

		});
		findViewById(R.id.name).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listSiteDetailsFavorites = new ArrayList<SiteDetails>();
				// Favorites ordered by name, with the same adapter replacement as the hall tab.
				listSiteDetailsFavorites = mDatabase.getSiteDetailsFavorited();
				favoriteSiteadapter = new FavoriteSiteAdapter(MainActivity.this, listSiteDetailsFavorites);
				lstFavorites.setAdapter(favoriteSiteadapter);
				lblHall.setTextColor(getResources().getColor(R.color.WhiteSmoke));
				lblName.setTextColor(getResources().getColor(R.color.White));
				lblShare.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			}

		});
		// The order matters: listSiteDetails is loaded above and the hall labels are bound by
		// initHall before these run.
		initIndex(listSiteDetails);
		initFavorites();
		initHelp();
		initialization();
        sortData();
        sortDataFavorite();
		init();


		fl = (FrameLayout) findViewById(R.id.fl);

		// Touching the map re-selects the current hall
		scrlWidth.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Cases must match the hall list in the zoom-in switch below. Adding a hall means
				// adding it to both.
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
				// The listener reads zoom when a touch arrives, not when it is registered. zoom is
				// assigned further down in onCreate, and touches only arrive after onCreate
				// returns.
				zoom.setIsZoomOutEnabled(true);
				zoom.setIsZoomInEnabled(false);
				// Returning false leaves the event unconsumed, so the scroll view still scrolls.
				return false;
			}
		});
		  he= BitmapFactory.decodeResource(getResources(),
				  R.drawable.general);
		  img = (ImageView) findViewById(R.id.image);

		  // The frame starts at the decoded bitmap's pixel size. Zoom out halves from this size.
		  LayoutParams lp = new LayoutParams(
				  he.getWidth(), 
				  he.getHeight());

		  fl.setLayoutParams(lp);
		  img.setImageBitmap(he);

		  zoom = (ZoomControls)findViewById(R.id.zoom);
		  zoom.setIsZoomInEnabled(false);

		  // Zoom in restores the size saved by the last zoom out
		  zoom.setOnZoomInClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Applies the size saved by the last zoom out. Zoom in starts disabled, so the
				// zero initial values of lastHeightX and lastWidthX are never applied here.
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

				// Re-runs the selected hall's handler once the full-size map is visible again.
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
				
			}
		});
		  // Zoom out halves the map and shows the cluster overview
		  zoom.setOnZoomOutClickListener(new OnClickListener() {
			  
			  @Override
			  public void onClick(View v) {
				  // Save the current full size before halving it, so zoom in can return to it
				  // exactly. Integer halving loses the odd pixel, for example 1201 x 801 becomes
				  // 600 x 400, and the saved values bring back 1201 x 801 rather than 1200 x 800.
				  lastHeightX=fl.getLayoutParams().height;
				  lastWidthX=fl.getLayoutParams().width;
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

				  imgCluster.setVisibility(View.VISIBLE);
				  img.setVisibility(View.GONE);
				  // Only one zoom level exists: after one zoom out, only zoom in is enabled. So
				  // lastHeightX and lastWidthX always hold the full size, not a half size.
				  zoom.setIsZoomOutEnabled(false);
				  zoom.setIsZoomInEnabled(true);

			  }
		  });

		createGeneralData();

	// txtTitle is dereferenced here, so it must be assigned by the calls above.
	txtTitle.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			txtSearch.setText("");
			txtTitle.setTextColor(getResources().getColor(R.color.White));
			Ceeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			carnival.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
			// The title tab reloads every site with no category key, as at startup.
			listSiteDetails = mDatabase.getSiteDetails();
			initIndex(listSiteDetails);
		}
	});

	// Initial state: the title tab and the name tab are highlighted, matching the full list loaded
	// at startup.
	txtTitle.setTextColor(getResources().getColor(R.color.White));
	Ceeramic.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	carnival.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	txtother.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	lblHall.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	lblName.setTextColor(getResources().getColor(R.color.White));
	lblShare.setTextColor(getResources().getColor(R.color.WhiteSmoke));
	}

	/**
	 * Any view attached to this window supplies a usable token. Flag 0 means no extra conditions
	 * are placed on hiding the keyboard.
	 */
	public void hideKeyboard(TextView txt) {
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
	}



	/**
	 * Binds the hall labels and highlights only the general label. Every numbered hall starts as
	 * WhiteSmoke.
	 */
	private void initHall() throws Resources.NotFoundException {
		lblGeneral = (TextView) findViewById(R.id.lblGeneral);
		lbl14 = (TextView) findViewById(R.id.lbl14);
		lbl15 = (TextView) findViewById(R.id.lbl15);
		lbl16 = (TextView) findViewById(R.id.lbl16);
		lbl18 = (TextView) findViewById(R.id.lbl18);
		lbl19 = (TextView) findViewById(R.id.lbl19);
		lbl20 = (TextView) findViewById(R.id.lbl20);
		lbl21 = (TextView) findViewById(R.id.lbl21);
		lbl22 = (TextView) findViewById(R.id.lbl22);
		lbl25 = (TextView) findViewById(R.id.lbl25);
		lbl26 = (TextView) findViewById(R.id.lbl26);
		lbl30 = (TextView) findViewById(R.id.lbl30);
		lbl33 = (TextView) findViewById(R.id.lbl33);
		lbl29 = (TextView) findViewById(R.id.lbl29);
		lbl31 = (TextView) findViewById(R.id.lbl31);
		lbl32 = (TextView) findViewById(R.id.lbl32);
		lbl36 = (TextView) findViewById(R.id.lbl36);
		lbl44 = (TextView) findViewById(R.id.lbl44);
		lbl45 = (TextView) findViewById(R.id.lbl45);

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
}
