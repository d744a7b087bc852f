/*
 * Shows one exhibitor's details, read from the application-wide SiteDetails, and lets the user
 * mark it as a favorite, share it to Facebook, Twitter or Pinterest, get map directions, or email
 * the page as a PDF. onCreate binds the views, reads a cached location fix into lat/lng,
 * configures the image loader, and then fills the views through setData. Click listeners send each
 * action to its own method. For email, requestPermission leads to onRequestPermissionsResult on
 * API 23+ and then to attachMailPDF. That method renders the scroll content to a PNG, then wraps
 * the PNG in an A4 PDF. siteDetails, lat/lng, imageLoader and options are set in onCreate and read
 * by the later handlers.
 */
package com.eltatra.cersaie;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;
import com.eltatra.cersaie.widgets.Common;
import com.eltatra.cersaie.widgets.Fonts;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The OnImageListener callback is satisfied by an empty onImageComplete. Storage permission
 * results come back through onRequestPermissionsResult.
 */
public class LocationDetails extends Activity implements OnImageListener,
		OnRequestPermissionsResultCallback {

	/**
	 * Display options built in getOptionsConfig and passed to both image loads in setData.
	 */
	private DisplayImageOptions options;ImageUrl imageurl;
	private Common objCommon;

	private TextView lblSiteTitle, hall, stand, txtweb, lblproductdes,
			lblStandManager, lblStandManagerValue, lblofficeValue,
			lblofficeItaly, lblofficeValueItaly, lblmapItaly;

	private ImageView imgFavorites, imgImages, imgLogo;

	private ScrollView scrContent;

	private TextView lblProducts, lblContact, lblphone, lblfax, lblemail,
			lblweb, lblpmap, email, txtfax, txtphone, txtmap, emailItaly;

	private TextView txtphoneItaly, txtfaxItaly, txtwebItaly, txtmapItaly,
			lblphoneItaly, lblfaxItaly, lblEmailItaly, lblwebItaly;

	/**
	 * Used only by GetGeoCodes, so it must be assigned before that call in onCreate.
	 */
	private LocationManager lm;

	/**
	 * Both fields hold the same application object cast to Cersaies. cersaie receives the gallery
	 * URL list, and cersaies supplies siteDetails.
	 */
	private Cersaies cersaie,cersaies;
	/**
	 * The exhibitor being shown. Its favorited flag is changed in memory together with the
	 * database row, so the toggle stays consistent without reloading.
	 */
	private SiteDetails siteDetails;

	private MyDatabase mDatabase;

	/**
	 * Size of the scroll view's first child, so a capture covers the whole scrollable content
	 * rather than only the visible part. Refreshed in onWindowFocusChanged and again in
	 * attachMailPDF.
	 */
	private int height;
	private int width;

	/**
	 * Holds the HTML string assembled by setEmail.
	 */
	private String lShareHTML;

	/**
	 * Device position used as the start point of directions. It stays 0.0 when location permission
	 * is missing, and is reset to 0.0 when the lookup throws.
	 */
	double lng;
	double lat;

	private LinearLayout lnr, lnrphoneitaly, lnrfaxitaly, lnremailitaly,
			lnrwebitaly, lnrmapitaly;
	/**
	 * Kept so that attachMailPDF can pass the same bundle back into onCreate.
	 */
	Bundle savedInstanceState;


	/**
	 * Request code sent with the storage permission request and checked when the result arrives.
	 */
	private static final int REQUEST_WRITE_PERMISSION = 786;
	/**
	 * Views, location, database and image loader are set up in order. The order matters:
	 * GetGeoCodes needs lm, and setData needs imageLoader and options from getOptionsConfig plus
	 * siteDetails from the application object.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Window window = LocationDetails.this.getWindow();
		// The fullscreen flag is set before setContentView, so the window is created without the
		// status bar.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState;
		setContentView(R.layout.locationdetails);
		getActionBar().hide();

		cersaie = (Cersaies) LocationDetails.this.getApplicationContext();

		lblSiteTitle = findViewById(R.id.lblSiteTitle);
		lnr = findViewById(R.id.lnr);

		Fonts.setTypeFace(lblSiteTitle, this);

		scrContent = findViewById(R.id.scrContent);
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		GetGeoCodes();
		// Opens the local database by file name at schema version 1. It is used only by the
		// favorite toggle.
		mDatabase = new MyDatabase(getApplicationContext(), "CERSAIE.db", null, 1);

		lblStandManagerValue = findViewById(R.id.lblStandManagerValue);
		lblofficeValue = findViewById(R.id.lblofficeValue);
		lblStandManager = findViewById(R.id.lblStandManager);
		lblproductdes = findViewById(R.id.lblProductsDesc);
		txtweb = findViewById(R.id.txtweb);

		Fonts.setTypeFaceNormal(lblproductdes, this);
		Fonts.setTypeFaceNormal(lblStandManagerValue, this);
		Fonts.setTypeFaceNormal(lblofficeValue, this);

		Fonts.setTypeFace(lblStandManager, this);

		hall = findViewById(R.id.hall);
		Fonts.setTypeFace(hall, this);
		stand = findViewById(R.id.stand);
		Fonts.setTypeFace(stand, this);
		txtphone = findViewById(R.id.txtphone);
		Fonts.setTypeFace(txtphone, this);
		txtfax = findViewById(R.id.txtfax);
		Fonts.setTypeFace(txtfax, this);
		email = findViewById(R.id.email);
		Fonts.setTypeFace(email, this);
		txtmap = findViewById(R.id.txtmap);
		Fonts.setTypeFace(txtmap, this);
		Fonts.setTypeFace(txtweb, this);

		lblofficeItaly = findViewById(R.id.lblofficeItaly);
		lblofficeValueItaly = findViewById(R.id.lblofficeValueItaly);

		lblphoneItaly = findViewById(R.id.lblphoneItaly);
		lblfaxItaly = findViewById(R.id.lblfaxItaly);
		lblEmailItaly = findViewById(R.id.lblEmailItaly);
		lblwebItaly = findViewById(R.id.lblwebItaly);

		lblmapItaly = findViewById(R.id.lblmapItaly);

		txtphoneItaly = findViewById(R.id.txtphoneItaly);
		txtfaxItaly = findViewById(R.id.txtfaxItaly);
		emailItaly = findViewById(R.id.emailItaly);
		txtwebItaly = findViewById(R.id.txtwebItaly);
		txtmapItaly = findViewById(R.id.txtmapItaly);

		lnrphoneitaly = findViewById(R.id.lnrphoneitaly);
		lnrfaxitaly = findViewById(R.id.lnrfaxitaly);
		lnremailitaly = findViewById(R.id.lnremailitaly);
		lnrwebitaly = findViewById(R.id.lnrwebitaly);
		lnrmapitaly = findViewById(R.id.lnrmapitaly);

		lblProducts = findViewById(R.id.lblProducts);
		Fonts.setTypeFace(lblProducts, this);

		lblContact = findViewById(R.id.lblContact);
		Fonts.setTypeFace(lblContact, this);
		lblphone = findViewById(R.id.lblphone);
		lblfax = findViewById(R.id.lblfax);
		lblemail = findViewById(R.id.lblEmail);
		lblweb = findViewById(R.id.lblweb);
		lblpmap = findViewById(R.id.lblmap);
		Fonts.setTypeFace(lblphone, this);
		Fonts.setTypeFace(lblfax, this);
		Fonts.setTypeFace(lblemail, this);
		Fonts.setTypeFace(lblweb, this);
		Fonts.setTypeFace(lblpmap, this);
		
	

		imgFavorites = findViewById(R.id.imgFavorites);
		imgImages = findViewById(R.id.imgImages);
		imgLogo = findViewById(R.id.imgLogo);

		objCommon = new Common(LocationDetails.this);
		// Must run before setData, which calls imageLoader.displayImage with these options.
		getOptionsConfig();

		// Toggles the favorite state keyed by the company id as a string. A favorited value of "0"
		// means not a favorite, so the row is marked; any other value unmarks it. The icon and
		// in-memory flag change only when the database call returns a count above 0. If the call
		// throws, updated stays -1 and nothing on screen changes. Example: favorited "0" and
		// makeIsFavourite returning 1 leads to the favorite icon and favorited "1".
		imgFavorites.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// siteDetails is assigned later in onCreate, but the listener runs only on a
				// click, after onCreate has returned.
				if (siteDetails.getFavorited().equalsIgnoreCase("0")) {
					int updated = -1;
					try {

						updated = mDatabase.makeIsFavourite(String
								.valueOf(siteDetails.getCompany_id()));

					} catch (Exception exception) {
						exception.printStackTrace();
					}
					if (updated > 0) {
						imgFavorites.setImageDrawable(getResources()
								.getDrawable(R.drawable.favorite));
						siteDetails.setFavorited("1");
					}
				} else {
					int updated = -1;

					try {

						updated = mDatabase.makeIsUnFavourite(String
								.valueOf(siteDetails.getCompany_id()));

					} catch (Exception exception) {
						exception.printStackTrace();
					}
					if (updated > 0) {
						imgFavorites.setImageDrawable(getResources()
								.getDrawable(R.drawable.unfavorite));
						siteDetails.setFavorited("0");
					}

				}

			}
		});

		findViewById(R.id.imgFacebook).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						shareFacebook();

					}
				});

		findViewById(R.id.imgTwitter).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shareTwitter();

			}
		});

		findViewById(R.id.imgPinterest).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						sharePinterest();

					}
				});

		findViewById(R.id.txtmap).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				navigation();
			}
		});

		findViewById(R.id.txtmapItaly).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						navigationItaly();
					}
				});

		// Starts the email flow, which first needs write access to external storage on API 23+.
		findViewById(R.id.lnrSendEmail)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						requestPermission();
					}
				});

		this.cersaies = (Cersaies) getApplicationContext();
		// Reads the record chosen elsewhere in the app; setData then fills every view from it.
		siteDetails = this.cersaies.getSiteDetails();
		setData(siteDetails);
		
		
		findViewById(R.id.btnBack).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		

		// Collects the three full-size photo URLs, in order, on the application object before
		// GalleryView starts. The list is rebuilt on each click, so it always reflects the current
		// record.
		findViewById(R.id.imgImages).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listUrl = new ArrayList<String>();
				listUrl.add(siteDetails.getId_photo_1_full_url());
				listUrl.add(siteDetails.getId_photo_2_full_url());
				listUrl.add(siteDetails.getId_photo_3_full_url());

				cersaie.setUrl(listUrl);

				Intent imageIntent = new Intent(LocationDetails.this, GalleryView.class);
				startActivity(imageIntent);
			}
		});
	}

	/**
	 * The two checks are mutually exclusive. Below API 23 the permission is granted at install
	 * time, so the PDF is built at once. From API 23 the request is always made, and the system
	 * answers with a grant straight away if the permission was already given. The result arrives
	 * in onRequestPermissionsResult.
	 */
	private void requestPermission() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			attachMailPDF();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
		}
	}

	/**
	 * Continues only for this activity's request code, a non-empty result (an empty array means
	 * the request was interrupted), and a grant of the first permission. A denial does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			attachMailPDF();
		}
	}

	/**
	 * Captures the scroll content as a bitmap and saves it as email.png. It then embeds that file
	 * in email.pdf and offers the PDF through an ACTION_SEND chooser with the application/pdf
	 * type, an empty recipient list and a subject built from the short name. A file error is
	 * logged and no chooser opens. Afterwards onCreate runs again with the stored bundle, which
	 * re-inflates the layout and rebinds all views and listeners.
	 */
	private void attachMailPDF() {

		height = scrContent.getChildAt(0).getHeight();
		width = scrContent.getChildAt(0).getWidth();
		// Uses the child's size rather than the ScrollView's, so the bitmap holds the full
		// scrolled height. For example, a child of 1080×4000 px gives a 1080×4000 bitmap even when
		// only 1080×1800 is on screen.
		Bitmap email = loadBitmapFromView(scrContent, width, height);
		String imgUrl;
		try {
			imgUrl = saveImage(email, getPath());
			Uri uri = Uri.fromFile(new File(savePDF(imgUrl, getPathPDF())));
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {});
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "CERSAIE "
					+ siteDetails.getShortName() + " Company Details");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "");
			emailIntent.setType("application/pdf");
			emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(emailIntent, "Send email using:"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		onCreate(savedInstanceState);
	}

	
	/**
	 * Builds display options that show the same placeholder drawable while loading, for an empty
	 * URI and on failure. Images are cached on disk and decoded as RGB_565, which takes 2 bytes
	 * per pixel against 4 for ARGB_8888. The shared ImageLoader is then set up with a lower thread
	 * priority (NORM_PRIORITY 5 minus 2 = 3), one cached size per image in memory, MD5 file names
	 * and LIFO order, so the most recent request is served first.
	 */
	private void getOptionsConfig() {
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.empty).showImageForEmptyUri(R.drawable.empty)
				.showImageOnFail(R.drawable.empty).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// UIL
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this.getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	/**
	 * Copies the record into the views and wires the hall link. The favorited, photo and logo
	 * values are dereferenced directly, so a null in any of them, or a null node, ends in a
	 * NullPointerException for the caller.
	 */
	private void setData(final SiteDetails node) throws NullPointerException {

		lblSiteTitle.setText(node.getFullName());

		lblStandManagerValue.setText(node.getManager());

		// Joins the short name, a line break, the address, two spaces, the postal code, one space
		// and the country. For example: "Name\nAddress  Code Country".
		lblofficeValue.setText(node.getShortName()
				+ "\n"
				+ node.getAddressSpain()+ "  "+node.getCodeSpain()+" "
				+ node.getCountrySpain());

		// There are three branches: no Italy company, a "--" placeholder, or a real value. In all
		// three the Italy office views end up GONE. Only the real-value branch first fills their
		// texts, using the shared website and the Spain fax value for the web and fax fields.
		if (node.getCompanyItaly() != null) {
			if (!node.getCompanyItaly().equalsIgnoreCase("--")) {

				lblofficeValueItaly.setText(node.getCompanyItaly()
						+ "\n"
						+ node.getAddress_italy()
						+ "  " + node.getPostal_code_italy() + " "
								+ node.getCountry_italy());

				txtphoneItaly.setText(node.getTelephone_italy());
				txtwebItaly.setText(node.getWebsite());

				txtfaxItaly.setText(node.getFaxSpain());
				emailItaly.setText(node.getEmail_italy());

				lblofficeItaly.setVisibility(View.GONE);
				lblofficeValueItaly.setVisibility(View.GONE);
				lnrphoneitaly.setVisibility(View.GONE);
				lnrfaxitaly.setVisibility(View.GONE);
				lnremailitaly.setVisibility(View.GONE);
				lnrwebitaly.setVisibility(View.GONE);
				lnrmapitaly.setVisibility(View.GONE);

			} else {

				lblofficeItaly.setVisibility(View.GONE);
				lblofficeValueItaly.setVisibility(View.GONE);
				lnrphoneitaly.setVisibility(View.GONE);
				lnrfaxitaly.setVisibility(View.GONE);
				lnremailitaly.setVisibility(View.GONE);
				lnrwebitaly.setVisibility(View.GONE);
				lnrmapitaly.setVisibility(View.GONE);

			}

		} else {

			lblofficeItaly.setVisibility(View.GONE);
			lblofficeValueItaly.setVisibility(View.GONE);
			lnrphoneitaly.setVisibility(View.GONE);
			lnrfaxitaly.setVisibility(View.GONE);
			lnremailitaly.setVisibility(View.GONE);
			lnrwebitaly.setVisibility(View.GONE);
			lnrmapitaly.setVisibility(View.GONE);

		}

		hall.setText("Hall " + node.getHall());

		// Leaves this screen in one of two ways. With a "flag" extra, it finishes only when that
		// extra is true. Without the extra, it stores the hall number in MainActivity's static
		// fields before finishing, so that screen can select the hall. Integer.parseInt turns "21"
		// into 21 and throws NumberFormatException for a hall value that is not a whole number.
		hall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (getIntent().hasExtra("flag")) {
					if (getIntent().getExtras().getBoolean("flag")) {
						finish();
					}
				} else {
					MainActivity.isfromlist = true;
					MainActivity.selectedHalls = Integer.parseInt(node
							.getHall());
					finish();
				}

			}
		});

		// Shows the product text wrapped in literal double quotes.
		lblproductdes.setText("\"" + node.getProducts() + "\"");
		stand.setText("Stand " + node.getStand());

		txtphone.setText(node.getTelephoneSpain());
		txtweb.setText(node.getWebsite());
		txtfax.setText(node.getFaxSpain());
		email.setText(node.getEmailSpain());

		// Only "1", in any case, shows the favorite icon; every other value shows the unfavorite
		// icon.
		if (node.getFavorited().equalsIgnoreCase("1")) {
			Bitmap ibit = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.favorite);
			imgFavorites.setImageBitmap(ibit);
		} else {

			Bitmap ibit = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.unfavorite);
			imgFavorites.setImageBitmap(ibit);
		}

		// A value containing "mnt/sdcard" is decoded synchronously from that file. A value
		// containing "http" is loaded asynchronously, with the shared loading dialog shown on
		// start and dismissed on either failure or completion. Any other value leaves the
		// ImageView as the layout set it.
		if (node.getId_photo_1().contains("mnt/sdcard")) {
			File file = new File(node.getId_photo_1());
			imgImages.setImageBitmap(BitmapFactory.decodeFile(file
					.getAbsolutePath()));
		} else if (node.getId_photo_1().contains("http")) {

			imageLoader.displayImage(node.getId_photo_1(), imgImages, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							objCommon.ShowLoadingDialog();
						}

						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {
							objCommon.DismissLoadingDialog();
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							objCommon.DismissLoadingDialog();

						}
					});

		}
		// Follows the same local-versus-remote rule as the photo, but without a loading dialog.
		// The debug log records which source was taken.
		if (node.getLogo_id().contains("mnt/sdcard")) {
			File file = new File(node.getLogo_id());
			Log.d("test", "sdcardLogo" + node.getLogo_id());
			imgLogo.setImageBitmap(BitmapFactory.decodeFile(file
					.getAbsolutePath()));
		} else if (node.getLogo_id().contains("http")) {
			Log.d("test", "httpLogo" + node.getLogo_id());
			imageLoader.displayImage(node.getLogo_id(), imgLogo, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
						}
					});
		}
	}

	/**
	 * Decodes a bitmap from the app's assets. It returns null when the asset cannot be opened,
	 * because the IOException is swallowed, and also when the data is not a decodable image.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String filePath) {
		AssetManager assetManager = context.getAssets();

		Bitmap bitmap = null;
		try {
			InputStream istr = assetManager.open(filePath);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
		}

		return bitmap;
	}

	/**
	 * Saves the photo as a JPEG named after the short name and prepares an ACTION_SEND intent
	 * aimed at the Facebook app if one is installed. The intent finally started is always an
	 * ACTION_VIEW: the web sharer URL with the short name appended when the Facebook package is
	 * found, and a fixed profile URL when getPackageInfo throws.
	 */
	private void sharreFB() {
		String shortName = siteDetails.getShortName();
		// See if official Facebook app is found

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, shortName);
		Bitmap icon = null;
		// Prefers the record's local photo file when its path contains "sdcard", and otherwise
		// falls back to the bitmap currently in imgImages.
		if (siteDetails.getId_photo_1() != null)
			if (siteDetails.getId_photo_1().contains("sdcard"))
				icon = BitmapFactory.decodeFile(siteDetails.getId_photo_1());

		if (icon == null) {
			BitmapDrawable drawable = (BitmapDrawable) imgImages.getDrawable();
			if (drawable != null)
				icon = drawable.getBitmap();
		}
		if (icon != null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			// Writes the JPEG at quality 100 into the external storage root as "<short name>.jpg".
			// The same name is reused, so each share overwrites the previous file for that
			// exhibitor.
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + shortName + ".jpg");
			try {
				f.createNewFile();
				FileOutputStream fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/"
				+ shortName + ".jpg"));

		List<ResolveInfo> matches = getPackageManager()
				.queryIntentActivities(intent, 0);
		for (ResolveInfo info : matches) {
			if (info.activityInfo.packageName.toLowerCase().startsWith(
					"com.facebook.katana")) {
				intent.setPackage(info.activityInfo.packageName);
				break;
			}
		}
		try {
			String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
					+ shortName;

			getPackageManager().getPackageInfo("com.facebook.katana", 0);

			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));

		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
					"https://www.facebook.com/<user_name_here>"));
		}
		startActivity(intent);
	}

	/**
	 * Saves the current photo to external storage in the same way as the other share methods. It
	 * then initializes the Facebook SDK and shows the share dialog with link content whose URL is
	 * the record's logo value.
	 */
	public void shareFacebook() {
		Bitmap icon = null;
		if (siteDetails.getId_photo_1() != null)
			if (siteDetails.getId_photo_1().contains("sdcard"))
				icon = BitmapFactory.decodeFile(siteDetails.getId_photo_1());

		if (icon == null) {
			BitmapDrawable drawable = (BitmapDrawable) imgImages.getDrawable();
			if (drawable != null)
				icon = drawable.getBitmap();
		}
		if (icon != null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + siteDetails.getShortName() + ".jpg");
			try {
				f.createNewFile();
				FileOutputStream fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		SharePhoto photo = new SharePhoto.Builder().setBitmap(icon).build();
		SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(
				photo).build();
		String s = "file:///sdcard/" + siteDetails.getShortName().trim()
				+ ".jpg";
		ShareDialog shareDialog = new ShareDialog(LocationDetails.this);
		FacebookSdk.sdkInitialize(LocationDetails.this);
		ShareLinkContent content1 = new ShareLinkContent.Builder().setContentUrl(
                Uri.parse(siteDetails.getLogo_id())).build();
		shareDialog.show(content1);

	}

	/**
	 * Sends the short name as text with an image type to the Twitter app, resolved with
	 * MATCH_DEFAULT_ONLY and targeted by explicit class name. If that app is not found, it opens
	 * the web tweet-intent URL instead. URLEncoder turns "Acme Tiles" into "Acme+Tiles" there.
	 */
	private void shareTwitter() {

		// Create the text message with a string
		Intent tweetIntent = new Intent(Intent.ACTION_SEND);
		tweetIntent.putExtra(Intent.EXTRA_TEXT, siteDetails.getShortName());
		tweetIntent.setType("image/*");

		// Expects imgImages to hold a BitmapDrawable. Unlike the Facebook and Pinterest paths,
		// there is no lookup of a local file first.
		Bitmap icon = ((BitmapDrawable) imgImages.getDrawable()).getBitmap();
		if (icon != null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + siteDetails.getShortName() + ".jpg");
			try {
				f.createNewFile();
				FileOutputStream fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The attached stream is the logo value parsed as a Uri, not the JPEG written just above.
		Uri uri = Uri.parse(siteDetails.getLogo_id());
		tweetIntent.putExtra(Intent.EXTRA_STREAM, uri);

		PackageManager pm = getPackageManager();
		List<ResolveInfo> resolvedInfoList = pm.queryIntentActivities(
				tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

		boolean resolved = false;
		for (ResolveInfo resolveInfo : resolvedInfoList) {
			if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
				tweetIntent.setClassName(
						resolveInfo.activityInfo.packageName,
						resolveInfo.activityInfo.name);
				resolved = true;
				break;
			}
		}
		if (resolved) {
			startActivity(tweetIntent);
		} else {
			Intent i = new Intent();
			i.putExtra(Intent.EXTRA_TEXT, "");
			i.setAction(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://twitter.com/intent/tweet?text=" + URLEncoder.encode(siteDetails.getShortName())));
			startActivity(i);
		}
	}

	/**
	 * Shares the short name as a Pinterest description. The saved JPEG is attached only when a
	 * bitmap was available. Any installed package whose name contains "com.pinterest" is accepted
	 * as the target.
	 */
	private void sharePinterest() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra("com.pinterest.EXTRA_DESCRIPTION",
				siteDetails.getShortName());

		Bitmap icon = null;
		if (siteDetails.getId_photo_1() != null)
			if (siteDetails.getId_photo_1().contains("sdcard"))
				icon = BitmapFactory.decodeFile(siteDetails.getId_photo_1());

		if (icon == null) {
			icon = ((BitmapDrawable) imgImages.getDrawable()).getBitmap();

		}
		if (icon != null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + siteDetails.getShortName() + ".jpg");
			try {
				f.createNewFile();
				FileOutputStream fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		}
		boolean pinterestAppFound = false;
		List<ResolveInfo> matches = getPackageManager()
				.queryIntentActivities(intent, 0);

		for (ResolveInfo info : matches) {
			if (info.activityInfo.packageName.toLowerCase().contains(
					"com.pinterest")) {
				intent.setPackage(info.activityInfo.packageName);
				pinterestAppFound = true;
				break;
			}
		}

		if (!pinterestAppFound) {
			String mediaUrl = siteDetails.getLogo_id();
			String description = "" + siteDetails.getShortName();
			String url = String
					.format("https://www.pinterest.com/pin/create/button/?media=%s&description=%s",
							URLEncoder.encode(mediaUrl), description);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}

		startActivity(intent);
	}

	/**
	 * Fills lat/lng from cached fixes only. It tries GPS first, then the best enabled provider,
	 * then the network provider. The listener registered for updates is removed in finally as soon
	 * as the method ends, so no new fix is awaited. If every cached fix is null, the dereference
	 * throws and the catch sets both values to 0.0. The same happens when the GPS provider cannot
	 * be registered. Without fine or coarse permission nothing runs, and the fields keep their
	 * previous values.
	 */
	private void GetGeoCodes() {
		Location location;
		MyLocationListener locationListener = new MyLocationListener();
		try {
			if (ActivityCompat.checkSelfPermission(this,
					android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
					android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				Criteria locationCritera = new Criteria();
				String providerName = lm.getBestProvider(locationCritera, true);
				if (providerName != null && location == null) {
					location = lm.getLastKnownLocation(providerName);
				}
				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
						locationListener);
				if (location == null) {
					location = lm
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}

				lng = location.getLongitude();
				lat = location.getLatitude();

				if (lat == 0.0 && lng == 0.0) {
					lng = location.getLongitude();
					lat = location.getLatitude();
				}
			}

		} catch (Exception e) {
			lng = 0.0;
			lat = 0.0;
			e.printStackTrace();
		} finally {
			lm.removeUpdates(locationListener);
		}
	}

	/**
	 * Opens Google Maps with the device position as start and the stand's coordinates as
	 * destination. For example, lat 44.5 and lng 11.3 give "saddr=44.5,11.3". After a failed
	 * lookup the start is "0.0,0.0".
	 */
	private void navigation() {
		String daddr = siteDetails.getLatitude() + ","
				+ siteDetails.getLongitude();
		String saddr = lat + "," + lng;
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri
				.parse("http://maps.google.com/maps?saddr=" + saddr + "&daddr="
						+ daddr));
		startActivity(intent);
	}

	/**
	 * Same as navigation, but the destination is the Italy office coordinates.
	 */
	private void navigationItaly() {
		String daddr = siteDetails.getLatitude_italy() + ","
				+ siteDetails.getLongitude_italy();
		String saddr = lat + "," + lng;
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri
				.parse("http://maps.google.com/maps?saddr=" + saddr + "&daddr="
						+ daddr));
		startActivity(intent);
	}

	/**
	 * Assembles an HTML summary of the record into lShareHTML and returns it. The summary has a
	 * title row, hall, stand and logo, the manager, the products, up to three photo cells and the
	 * main-office contact rows. An Italy contact block is added under the condition below.
	 */
	private String setEmail() {
		String logoURL = "http://cdn.example/CMP401/";
		String productURL = "http://cdn.example/CMP401/";
		lShareHTML = "<div>";
		lShareHTML += "<table width='100%'>";
		lShareHTML += "<tr>";
		lShareHTML += "<td style='height:30px;background-color:#000;color:#ffffff;font-size:14px;padding-left:4%%' colspan='4'>%@</td>"
				+ siteDetails.getShortName();
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td colspan='2' style='width:15%%'><span style='border:1px solid #cccccc'>Hall"
				+ siteDetails.getHall() + "</span></td>";
		lShareHTML += "<td><b>Stand:" + siteDetails.getStand() + "</b></td>";
		lShareHTML += "<td style='width:18%%'><img src='" + logoURL
				+ siteDetails.getLogo_id() + "' style='width:150px;'></td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td style='font-size:14px;height:30px' colspan='4'><b>Stand Manager</b></td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td colspan='4'>" + siteDetails.getManager() + "</td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td style='font-size:18px;height:30px' colspan='4'><b>Product</b></td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td colspan='4'></td>"
				+ siteDetails.getProducts();
		lShareHTML += "</tr>";
		lShareHTML += "</table>";
		lShareHTML += "<table width='100%%' cellspacing='5' cellpadding='0' border='0'>";
		lShareHTML += "<td><a target='_blank' href='"
				+ productURL
				+ siteDetails.getId_photo_2_full_url()
				+ "'><img src='%@%@' style='width:150px;min-height:100px'/></a></td>"
				+ productURL + siteDetails.getId_photo_2_full_url()
				+ productURL + siteDetails.getId_photo_2_full_url();
		String tempString = siteDetails.getId_photo_2();
		// The second photo cell is skipped when the photo value is empty or exactly 6 characters
		// long. A null value throws here.
		if (tempString.length() == 6 || tempString.length() == 0) {
		} else {
			lShareHTML += "<td><a target='_blank' href='" + productURL
					+ siteDetails.getId_photo_2_url() + "'><img src='"
					+ productURL + siteDetails.getId_photo_2_full()
					+ "' style='width:150px;min-height:100px'/></a></td>";
		}
		// The third photo cell uses the same length rule, applied to the photo 3 URL value.
		tempString = siteDetails.getId_photo_3_url();
		if (tempString.length() == 6 || tempString.length() == 0) {
		} else {
			lShareHTML += "<td><a target='_blank' href='" + productURL
					+ siteDetails.getId_photo_3_url() + "'><img src='"
					+ productURL + siteDetails.getId_photo_3_full_url()
					+ "'style='width:150px;min-height:100px'/></a></td>";
		}
		lShareHTML += "</table>";
		lShareHTML += "<table width = '100%%' cellspacing='5' cellpadding='0' border='0' style='font-family:Arial,Helvetica,sans-serif;font-size:12px'>";
		lShareHTML += "<tr>";
		lShareHTML += "<td colspan='2' style='height:30px;background-color:#000;color:#ffffff;font-size:14px;padding-left:4%%'>CONTACT</td>";
		lShareHTML += "</tr>";
		lShareHTML += "</br>";
		lShareHTML += "</br>";
		lShareHTML += "<tr>";
		lShareHTML += "<td colspan='2' style='font-size:22px;height:30px'><b>Main Office</b></td>";
		lShareHTML += "</tr>";
		lShareHTML += "</br>";
		lShareHTML += "</br>";
		lShareHTML += "<tr>";
		lShareHTML += "<td colspan='2'>" + siteDetails.getAddressSpain()
				+ siteDetails.getCodeSpain() + siteDetails.getCitySpain()
				+ "(" + siteDetails.getCountrySpain() + ")</td>";
		lShareHTML += "</tr>";
		lShareHTML += "</br>";
		lShareHTML += "</br>";
		lShareHTML += "<tr>";
		lShareHTML += "<td width ='7%'><img src='http://assets.example/cersaie/images/icons/phone-icon.png'/></td>";
		lShareHTML += "<td ><span style='font-size:14px;'><b>Phone: </b><span><a target='_blank' href='tel:'"
				+ siteDetails.getTelephoneSpain()
				+ ">"
				+ siteDetails.getTelephoneSpain()
				+ "</a></span></span></td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td width ='7%%'><img src='http://assets.example/cersaie/images/icons/fax-icon.png'/></td>";
		lShareHTML += "<td ><span style='font-size:14px;'><b>Fax: </b><span><a target='_blank' href='tel:'>"
				+ siteDetails.getFaxSpain() + "</a></span></span></td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td width ='7%%'><img src='http://assets.example/cersaie/images/icons/mail-icon.png'/></td>";
		lShareHTML += "<td ><span style='font-size:14px;'><b>Email: </b><span><a target='_blank' href='mailto:'"
				+ siteDetails.getEmailSpain()
				+ ">"
				+ siteDetails.getEmailSpain() + "</a></span></span></td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td width ='7%%'><img src='http://assets.example/cersaie/images/icons/web-icon.png'/></td>";
		lShareHTML += "<td ><span style='font-size:14px;'><b>Web: </b><span><a target='_blank' href='%@'>%@</a></span></span></td>";
		lShareHTML += "</tr>";
		lShareHTML += "<tr>";
		lShareHTML += "<td width ='7%'><img src='http://assets.example/cersaie/images/icons/googlemap-icon.png'/></td>";
		lShareHTML += "<td ><span style='font-size:14px;'><b>Map: </b><span><a target='_blank' href='%@'>Get directions in google map</a></span></span></td>";
		lShareHTML += "</tr>";
		// The Italy block needs a non-null address longer than 3 characters. "Via" (3 characters)
		// is skipped and "Via Roma" is included.
		if (siteDetails.getAddress_italy() != null && siteDetails.getAddress_italy().length() > 3) {
			lShareHTML += "<tr>";
			lShareHTML += "<td colspan='2' style='font-size:22px;height:30px'><b>Contact in Italy</b></td>";
			lShareHTML += "</tr>";
			lShareHTML += "</br>";
			lShareHTML += "</br>";
			lShareHTML += "<tr>";
			lShareHTML += "<td colspan='2'>%@, %@, %@, (%@)</td>";
			lShareHTML += "</tr>";
			lShareHTML += "</br>";
			lShareHTML += "</br>";
			lShareHTML += "<tr>";
			lShareHTML += "<td width ='7%%'><img src='http://assets.example/cersaie/images/icons/phone-icon.png'/></td>";
			lShareHTML += "<td ><span style='font-size:14px;'><b>Phone: </b><span><a target='_blank' href='tel:%@'>%@</a></span></span></td>";
			lShareHTML += "</tr>";
			lShareHTML += "<tr>";
			lShareHTML += "<td width ='7%%'><img src='http://assets.example/cersaie/images/icons/mail-icon.png'/></td>";
			lShareHTML += "<td ><span style='font-size:14px;'><b>Email: </b><span><a target='_blank' href='mailto:%@'>%@</a></span></span></td>";
			lShareHTML += "</tr>";
			lShareHTML += "<tr>";
			lShareHTML += "<td width ='7%%'><img src='http://assets.example/cersaie/images/icons/web-icon.png'/></td>";
			lShareHTML += "<td ><span style='font-size:14px;'><b>Web: </b><span><a target='_blank' href='%@'>%@</a></span></span></td>";
			lShareHTML += "</tr>";
		}
		lShareHTML += "</table>";
		lShareHTML += "</div>";

		return lShareHTML;
	}

	/**
	 * Measures with UNSPECIFIED specs, so the view takes its natural size, lays it out at that
	 * size, and copies the drawing cache. The copy is needed because the cache bitmap is released
	 * once caching is turned off.
	 */
	public Bitmap load(View v) {
		v.setDrawingCacheEnabled(true);
		v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		v.buildDrawingCache(true);
		Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		return b;
	}

	/**
	 * Hides the navigation view inside v first so that it does not appear in the capture. It then
	 * draws v onto a white-filled ARGB_8888 bitmap, so transparent areas come out white in the
	 * PNG. Memory is width × height × 4 bytes: for example, 1080×5000 needs about 21.6 MB.
	 */
	public Bitmap loadBitmapFromView(View v, int width, int height) {
		v.findViewById(R.id.navigation).setVisibility(View.GONE);

		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		v.setDrawingCacheEnabled(true);
		Canvas c = new Canvas(b);
		c.drawColor(Color.WHITE);
		v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);

		v.draw(c);
		v.setDrawingCacheEnabled(false);
		return b;
	}

	/**
	 * Copies the ScrollView's drawing cache, which covers only the view's own bounds, meaning the
	 * visible viewport rather than the full content.
	 */
	public Bitmap getBitmapFromScrollView(ScrollView scrollView) {

		scrollView.setDrawingCacheEnabled(true);
		scrollView.buildDrawingCache(true);
		Bitmap bitmap = Bitmap.createBitmap(scrollView.getDrawingCache());
		scrollView.setDrawingCacheEnabled(false);
		return bitmap;

	}

	/**
	 * Writes the bitmap as PNG, which is lossless, so the quality value 100 has no effect. Returns
	 * the path string that savePDF later reads back.
	 */
	String saveImage(Bitmap bitmap, File path)
			throws FileNotFoundException, IOException {
		String imagePath = path.toString();
		FileOutputStream filestream = new FileOutputStream(path);
		bitmap.compress(CompressFormat.PNG, 100, filestream);
		filestream.close();
		return imagePath;

	}

	/**
	 * Creates an A4 document with 100-point side margins and no top or bottom margin, and attaches
	 * the writer before open. The PNG is stretched to the full A4 size (595×842 points) at
	 * absolute position 0,0, which places it independently of the margins. Returns the PDF path
	 * for the email attachment.
	 */
	String savePDF(String png, File path) throws IOException {
		String pdfPath = path.toString();
		Document document = new Document(PageSize.A4, 100, 100, 0, 0);
		try {
			PdfWriter.getInstance(document, new FileOutputStream(path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		document.open();

		Image image = null;
		try {
			image = Image.getInstance(png);
			image.scaleAbsolute(PageSize.A4);
			image.setAbsolutePosition(0, 0f);
		} catch (BadElementException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		Paragraph parah = null;

		try {
			parah = new Paragraph("");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A file that cannot be written or read has been thrown above, so no broken PDF is sent;
		// the steps below log their exception and continue.
		try {
			document.add(parah);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		try {
			document.add(image);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		// Closing the document writes the PDF trailer and flushes the file; the file is incomplete
		// until this runs.
		document.close();
		return pdfPath;
	}

	/**
	 * Creates only the last folder level with mkdir, so the parent directory must already exist.
	 * Returns the same email.png file each time, overwriting the previous capture.
	 */
	File getPath() {
		File path = new File("/mnt/sdcard/CersaieEmail");
		if (!path.exists())
			path.mkdir();
		return new File(path, "email.png");

	}

	/**
	 * Same pattern for the PDF: one fixed email.pdf that each send overwrites.
	 */
	File getPathPDF() {
		File path = new File("/mnt/sdcard/CersaiePDF");
		if (!path.exists())
			path.mkdir();
		return new File(path, "email.pdf");

	}

	/**
	 * Layout has finished by the time focus arrives, so the child's size is real here; read
	 * earlier, it would be 0.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		height = scrContent.getChildAt(0).getHeight();
		width = scrContent.getChildAt(0).getWidth();
	}

	/**
	 * Photo URLs for the gallery, rebuilt on each gallery click.
	 */
	private List<String> listUrl;

	/**
	 * The process-wide ImageLoader singleton, assigned and initialized in getOptionsConfig.
	 */
	protected ImageLoader imageLoader;

	/**
	 * Required by OnImageListener; no action is taken when an image finishes.
	 */
	@Override
	public void onImageComplete(String url) {
	}
}
