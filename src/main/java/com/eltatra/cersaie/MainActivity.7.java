package com.eltatra.cersaie;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.eltatra.carsaie.adapter.FavoriteSiteAdapter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.General;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;
import com.eltatra.cersaie.widgets.Common;
import com.eltatra.cersaie.widgets.FastSearchListView;
import com.eltatra.cersaie.widgets.Fonts;
import com.eltatra.cersaie.widgets.SimpleAdapter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Main screen with four tabs (list, map, favorites, info). Each tab handler hides the keyboard for
 * both search boxes, highlights its own icon and label, dims the other three, and shows only its
 * own panel. It also receives the result of the background update through OnGetUpdateListener.
 */
public class MainActivity extends FragmentActivity implements OnGetUpdateListener {

	private int selectedHall,heightX=0,widthX=0;
	private Bitmap he;
	private Common objCommon;
	private Cersaies cersaies;
	private ListView lstFavorites;
	private LinearLayout  lnrSiteList,lnrFavorites;
	private WebView help;
	private RelativeLayout sites, rlList,rlFavorite,rlLocation,rlInfo ;
	private FrameLayout fl;
	private ImageView img,imgInfoImage,imgfavoriteImage,imgmapImage,imgListImage,imgCluster;
	private TextView lblList,lblLocation,lblFavorite,lblInfo;
	private List<SiteDetails> listSiteDetails;
	private ImageView imgList, imgMap, imgFavorites,imgHelp;
	public static int  isSearchText = 0;
	private EditText txtSearch,txtSearchFavorites;
	private TextView txtTitle;
	private List<General> general;
	private GetUpdated objGetUpdated;
	private MyDatabase mDatabase;
	private String lCode = "YOUR_APP_CODE";
	private String lSecretKey = "YOUR_SECRET_KEY";
	private SimpleAdapter sa;
	private FavoriteSiteAdapter favoriteSiteadapter;
	private List<SiteDetails> listSiteDetailsFavorites;
	

	/**
	 * The fields used by the click handlers (imgListImage, lbl*, txtSearch, txtSearchFavorites,
	 * img, fl, imgCluster, objCommon) are not assigned here. Likewise, help is only set in
	 * initHelp, which must run before any tab is clicked.
	 */
	private void initialization() {

		
		imgList = (ImageView) findViewById(R.id.imgList);
		imgMap=(ImageView) findViewById(R.id.imglocation);
		imgFavorites=(ImageView) findViewById(R.id.imgFavorite);
		imgHelp=(ImageView) findViewById(R.id.imgabout);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		Fonts.setTypeFaceNormal(txtTitle, this);
		sites = (RelativeLayout) findViewById(R.id.sites);
		lnrSiteList=(LinearLayout) findViewById(R.id.lnrSiteList);
		lnrFavorites=(LinearLayout) findViewById(R.id.lnrFavorites);
		rlList=(RelativeLayout) findViewById(R.id.rlList);
		rlLocation=(RelativeLayout) findViewById(R.id.rlmap);
		rlFavorite=(RelativeLayout) findViewById(R.id.rlFavorite);	
		rlInfo=(RelativeLayout) findViewById(R.id.rlabout);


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

				// Must be set before the map is drawn below. These values are only assigned here.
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

				general();
				remove();
				he = BitmapFactory.decodeResource(getResources(), R.drawable.general);
				img.setImageBitmap(he);
				// Sizes the frame and image to the bitmap's own pixel size, so FIT_XY draws it
				// without stretching.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth(), he.getHeight());
				fl.setLayoutParams(lp);	 	        		
				img.setScaleType(ImageView.ScaleType.FIT_XY);	       
				img.getLayoutParams().height=he.getHeight();
				img.getLayoutParams().width=he.getWidth();
				img.requestLayout();

				imgCluster.setVisibility(View.GONE);
				img.setVisibility(View.VISIBLE);
				createGeneralData();
				// Clicking the map tab always resets the selection to 0.
				selectedHall=0;
			}

		});

		rlFavorite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloads favorites from the database on every click, so recent changes appear.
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
		help = (WebView) findViewById(R.id.help);
		help.getSettings().setJavaScriptEnabled(true);
		if (cersaies.isSmall())
			help.loadUrl("file:///android_asset/about.html");
		else
			help.loadUrl("file:///android_asset/about.html");

	}
	

	private void initFavorites() {
		lstFavorites = (ListView) findViewById(R.id.lstFavorites);

	    listSiteDetailsFavorites = new ArrayList<SiteDetails>();
		listSiteDetailsFavorites = mDatabase.getSiteDetailsFavorited();

		favoriteSiteadapter = new FavoriteSiteAdapter(this, listSiteDetailsFavorites);
		lstFavorites.setAdapter(favoriteSiteadapter);
		
	}

	private void show()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Information");
	    builder
	            .setMessage("No Favorite Companies to share")
	            .setNegativeButton("OK",new DialogInterface.OnClickListener() {
	            // The button only closes the dialog.
	            public void onClick(DialogInterface dialog,int id) {
	            }
	        });
	    AlertDialog dialog = builder.create();
	    dialog.show();
	}

	private void initIndex(List<SiteDetails> listSite) {
		FastSearchListView listView = (FastSearchListView) findViewById(R.id.lstSites);
		// A new adapter is built on each call, so every refresh replaces the previous filter
		// state.
		sa = new SimpleAdapter(listSite, this,mDatabase);
		
		listView.setAdapter(sa);
		listView.setFastScrollEnabled(false);
		sa.notifyDataSetInvalidated();

	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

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
		    	// isSearchText is 1 only after a change that leaves the box non-empty. Otherwise
		    	// it is 0.
		    	isSearchText=1;
		    	if(txtSearch.getText().toString().equals(""))
		    	{
		    		isSearchText=0;
		    	}
		    	// sa stays null until initIndex has run, and typing before that is ignored.
		    	if (sa!=null) {
		    		sa.getFilter().filter(s.toString());
				}
		    	
		    }

		});
		
		
	}
	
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
		    	// The favorites adapter is replaced on every favorites-tab click. Text already in
		    	// the box is not reapplied to the new adapter.
		    	if (favoriteSiteadapter!=null) {
		    		favoriteSiteadapter.getFilter().filter(s.toString());
				}
		    	
		    }

		});
		
		
	}
    
	@Override
	public void onUpdateComplete(Exception exception) {

		// A failure while dismissing is only logged, so the list still reloads below.
		try {
			objCommon.DismissLoadingDialog();	
		} catch (Exception e) {
			e.printStackTrace();
		}			
		if (exception!=null)
		{
			if (exception.getMessage()!=null) {
				Toast.makeText(MainActivity.this, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
			}
					
		}		

		// This runs even when the update failed, so the list shows whatever the local database
		// already holds.
		listSiteDetails = mDatabase.getSiteDetails();
		initIndex(listSiteDetails);
		createGeneralData();
		

	}

	private void init()  {

		long lTime  = Long.parseLong(generateTimeStamp());
		String lUnique = String.valueOf(generaterandomnumber());
		// The same time and unique values go both into the hash and to GetUpdated, so the two must
		// stay identical. Regenerating either one here would make them disagree.
		String lKey = generateKeyWithTime(lTime,Integer.parseInt(lUnique));

		// When offline, no update is started, so onUpdateComplete is not called from here.
		if (objCommon.isConnected()) {

			try {
				objCommon.ShowLoadingDialog();	
			} 
			catch (Exception e) {
				e.printStackTrace();
			}			
			objGetUpdated = new GetUpdated(this, lCode,lTime,lUnique,lKey,mDatabase);
			objGetUpdated.setOnGetUpdateListener(this);
			objGetUpdated.execute();
		}

	}
	
	 private int generaterandomnumber()
	 {
		 Random random = new Random();
		 // The remainder keeps the sign of nextInt(), so the result lies between -999999 and
		 // 999999 and may be negative. init() parses it back with Integer.parseInt, which accepts
		 // the minus sign.
		 return random.nextInt()%1000000;
	 }
	
	 private String generateTimeStamp() {
			Calendar calendar = Calendar.getInstance();			
			// Converts to whole seconds, for example 1234567890123 ms becomes "1234567890". The
			// result is digits only, so Long.parseLong in init() cannot fail on it.
			return String.valueOf(calendar.getTimeInMillis() / 1000);
		}

		private String generateKeyWithTime(long iTime, int lUniqueKey) {
			String encryption = "";
			// The concatenation order (code, secret, time, unique) is part of the key. Reordering
			// it yields a different SHA-1.
			String lSHA1Code = lCode + lSecretKey + iTime + lUniqueKey;
			try {
				encryption = SHA1(lSHA1Code);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// If SHA-1 or the charset is unavailable, the error is only logged and the initial
			// value is returned.
			return encryption;
		}
		
		 /**
		  * Emits two lowercase hex digits per byte, high nibble first, for example 0xAF gives
		  * "af". A 20-byte SHA-1 digest therefore gives 40 characters.
		  */
		 private String convertToHex(byte[] data) {
		        StringBuilder buf = new StringBuilder();
		        for (byte b : data) {
		            // The mask is needed because >>> works on the sign-extended int. For byte -1,
		            // (b >>> 4) is 0x0FFFFFFF, and & 0x0F brings it down to 15 ('f').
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
			    // ISO-8859-1 encodes every char as exactly one byte (unmappable ones become '?'),
			    // so the byte count equals strKey.length().
			    sha.update(strKey.getBytes("iso-8859-1"), 0, strKey.length());
		        byte[] shaHash = sha.digest();
		        return convertToHex(shaHash);
		}
	    
	    /**
	     * The text is trimmed before use. An empty or blank text yields a 10pt-high cell so the
	     * row still shows.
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
	     * Returns null and shows a toast when the list is null or empty. Callers must handle a
	     * null table.
	     */
	    private PdfPTable shareFavorite(List<SiteDetails> listSiteDetailsFavorites) {
	    	PdfPTable table = null;
	    	if (listSiteDetailsFavorites != null && listSiteDetailsFavorites.size() > 0) {
	    		// Style 1 is Font.BOLD and alignment 1 is iText's centered alignment.
	    		Font bfBold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12f, 1, new BaseColor(0, 0, 0));
	    		Font bf12 = new Font(Font.FontFamily.TIMES_ROMAN, 12f);
	    		// Four equal relative widths, so each column takes a quarter of the 90% table
	    		// width.
	    		float[] columnWidths = {2f, 2f, 2f, 2f};
	    		table = new PdfPTable(columnWidths);
	    		table.setWidthPercentage(90f);

	    		insertCell(table, "Name", 1, 1, bfBold12);
	    		insertCell(table, "Type", 1, 1, bfBold12);
	    		insertCell(table, "Hall", 1, 1, bfBold12);
	    		insertCell(table, "Stand", 1, 1, bfBold12);
	    		// The first row is the header and is repeated on each page the table spans.
	    		table.setHeaderRows(1);

	    		for (int i = 0; i < listSiteDetailsFavorites.size(); i++) {
	    			String companyName = "" + listSiteDetailsFavorites.get(i).getShortName();
	    			String companyHall = "" + listSiteDetailsFavorites.get(i).getHall();
	    			String companyStand = "" + listSiteDetailsFavorites.get(i).getStand();
	    			String companyType = "";
	    			// Only types "1", "2" and "3" are mapped. Any other value leaves the Type cell
	    			// empty.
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
	     * Builds the same favorites list as HTML, with the closing cell tags carried inside each
	     * value string. For an empty list it shows a toast and returns no markup.
	     */
	    private String shareFavoriteq(List<SiteDetails> listSiteDetailsFavorites) {
	    	String strCompleteData = "";
	    	if (listSiteDetailsFavorites != null && listSiteDetailsFavorites.size() > 0) {
	    		strCompleteData = "<html><body><table border='2' align='center'><tr><th>Name </th><th>Type</th><th>Hall</th><th>Stand</th></tr>";
	    		for (int i = 0; i < listSiteDetailsFavorites.size(); i++) {
	    			strCompleteData = strCompleteData + "<tr><td>";
	    			String companyName = listSiteDetailsFavorites.get(i).getShortName() + "</td><td>";
	    			String companyHall = listSiteDetailsFavorites.get(i).getHall() + "</td><td>";
	    			String companyStand = listSiteDetailsFavorites.get(i).getStand() + "</td><td>";
	    			String companyType = "";
	    			if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("1")) {
	    				companyType = "Ceramic Tiles</td><td>";
	    			} else if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("2")) {
	    				companyType = "Sanitaryware</td><td>";
	    			} else if (listSiteDetailsFavorites.get(i).getCompany_type().equalsIgnoreCase("3")) {
	    				companyType = "Others</td></tr>";
	    			}
	    			strCompleteData = strCompleteData + companyName + " " + companyType + " " + companyHall + " " + companyStand;
	    		}
	    		strCompleteData = strCompleteData + "</table></body></html>";
	    	} else {
	    		Toast.makeText(this, "No Favorite Companies to share", Toast.LENGTH_LONG).show();
	    	}
	    	return strCompleteData;
	    }
}
