/*
 * Drives LocationDetails end to end against a local ProductsApiServer. Before each test the server
 * starts with its sample catalogue and the app runs from the launcher through the splash to
 * MainActivity. Each test opens the details screen by clicking a list row, then checks the shown
 * texts, the images loading first over http and later from downloaded files, and the favourite
 * toggle as stored in the database. It also checks the share intents with and without the apps
 * installed, the directions URL, the emailed PDF behind a permission request, and the gallery.
 */
package com.eltatra.cersaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.widgets.Cersaies;
import com.lowagie.text.pdf.PdfReader;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import productsapi.ProductsApiServer;

@RunWith(RobolectricTestRunner.class)
public class LocationDetailsTest {

	/** List rows, by name: DUNACOLOR, KILNEX, ORIOSA, QUIMERRA, RIUBRAVA, VELALUNA. */
	private static final int RIUBRAVA = 4, VELALUNA = 5;
	/**
	 * The tests append "origin&daddr=destination" to this prefix.
	 */
	private static final String MAPS = "http://maps.google.com/maps?saddr=";

	private ProductsApiServer server;
	private ActivityController<MainActivity> main;

	@Before
	public void setUp() throws Exception {
		// These are static fields, so they outlive activities. Each test sets them back to the
		// values it expects before the app starts.
		MainActivity.isfromlist = false;
		MainActivity.selectedHalls = 14;
		// A null catalogue makes the server use its sample catalogue.
		server = Launch.server(null);
		// Returns only after the loading dialog has closed and the database's image-download queue
		// is empty.
		main = Launch.main();
	}

	@After
	public void tearDown() {
		// Each test starts its own server, so it is stopped here.
		server.stop();
	}

	/** Clicks a list row's name and opens the details screen it starts. */
	private LocationDetails open(int row) throws Exception {
		// Builds the row straight from the adapter rather than taking a laid-out child, so no
		// layout pass is needed.
		ListView list = (ListView) main.get().findViewById(R.id.lstSites);
		list.getAdapter().getView(row, null, list).findViewById(R.id.lnrsite).performClick();
		// Consumes the intent the click recorded, so every call needs a fresh click.
		return (LocationDetails) Launch.start(shadowOf(main.get()).getNextStartedActivity()).get();
	}

	/**
	 * Arguments come in pairs of view id and expected text, so an odd-length array throws an
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void assertTexts(Activity activity, Object... idsAndTexts) {
		for (int i = 0; i < idsAndTexts.length; i += 2)
			assertEquals(idsAndTexts[i + 1], ((TextView) activity.findViewById((Integer) idsAndTexts[i])).getText().toString());
	}

	/**
	 * Returns null when the view holds no drawable or a drawable that is not a BitmapDrawable.
	 */
	private static Bitmap bitmap(Activity activity, int id) {
		Object drawable = ((ImageView) activity.findViewById(id)).getDrawable();
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	/**
	 * Reads the resource id behind the drawable itself. After a click the star is set from a
	 * resource, whereas on first display it is a bitmap, which bitmap() reads.
	 */
	private static int icon(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Pops the next started intent from the shadow's queue, or returns null when none is waiting.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void detailsShowTheExhibitor() throws Exception {
		// RIUBRAVA is row 4 because rows are sorted by short name.
		LocationDetails details = open(RIUBRAVA);
		assertTexts(details, R.id.lblSiteTitle, "Baldosas Riubrava, S.L.", R.id.lblStandManagerValue, "Vicent Gimeno Roig",
				R.id.lblofficeValue, "RIUBRAVA\nAvda. del Mediterráneo, 112  12200 Spain", R.id.hall, "Hall 21",
				R.id.stand, "Stand A10", R.id.lblProductsDesc, "\"Floor tiles, outdoor porcelain, technical stoneware\"",
				R.id.txtphone, "+34 964 601 224", R.id.txtfax, "+34 964 601 225", R.id.email, "comercial@riubrava.example",
				R.id.txtweb, "www.riubrava.example");
		// The star starts unfavourited on a newly opened screen.
		assertEquals(R.drawable.unfavorite, shadowOf(bitmap(details, R.id.imgFavorites)).getCreatedFromResId());
		// The Italy office's texts are filled in, but setData hides the Italy block in every branch.
		assertTexts(details, R.id.lblofficeValueItaly, "Riubrava Italia S.r.l.\nVia dei Ceramisti, 18  41049 Italy",
				R.id.txtphoneItaly, "+39 0536 804 117", R.id.emailItaly, "italia@riubrava.example");
		// Every view of the Italy block, checked hidden for both exhibitors.
		int[] italy = { R.id.lblofficeItaly, R.id.lblofficeValueItaly, R.id.lnrphoneitaly, R.id.lnrfaxitaly,
				R.id.lnremailitaly, R.id.lnrwebitaly, R.id.lnrmapitaly };
		for (int id : italy)
			assertEquals(View.GONE, details.findViewById(id).getVisibility());
		// The list was read before the image download: photo (320x240) and logo come over http.
		assertTrue(Launch.until(() -> bitmap(details, R.id.imgImages).getWidth() == 320
				&& bitmap(details, R.id.imgLogo) != null && bitmap(details, R.id.imgLogo).getWidth() == 120));
		// The loading dialog is no longer showing once the http images have arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The "all" tab reloads the list with the downloaded files; no Italy office here.
		main.get().findViewById(R.id.txtTitle).performClick();
		// The reload after the tab click is what gives these rows the /mnt/sdcard paths.
		LocationDetails velaluna = open(VELALUNA);
		assertTexts(velaluna, R.id.lblSiteTitle, "Cerámicas Velaluna, S.A.");
		// The bitmaps are now decoded from files, so the shadow records their paths instead of
		// URLs.
		assertEquals("/mnt/sdcard/Cersaie/11.jpeg", shadowOf(bitmap(velaluna, R.id.imgImages)).getCreatedFromPath());
		assertEquals("/mnt/sdcard/Cersaie/1logo1.jpeg", shadowOf(bitmap(velaluna, R.id.imgLogo)).getCreatedFromPath());
		for (int id : italy)
			assertEquals(View.GONE, velaluna.findViewById(id).getVisibility());
	}

	/**
	 * Checks that a toggle on the details screen is written to the database, appears in the main
	 * list and the favourites tab, and can be undone.
	 */
	@Test
	public void favouriteToggleReachesListAndFavourites() throws Exception {
		// Opens the same database file the app uses, so the test reads what the activity wrote.
		MyDatabase database = new MyDatabase(RuntimeEnvironment.getApplication(), "CERSAIE.db", null, 1);
		LocationDetails details = open(RIUBRAVA);
		details.findViewById(R.id.imgFavorites).performClick();
		assertEquals(R.drawable.favorite, icon(details, R.id.imgFavorites));
		// The favourited row is stored under its short name.
		assertEquals("RIUBRAVA", database.getSiteDetailsFavorited().get(0).getShortName());
		details.findViewById(R.id.btnBack).performClick();
		assertTrue(details.isFinishing());
		// Cycles MainActivity through a restart. The row built after it shows the stored
		// favourite.
		main.pause().stop().restart().resume();
		ListView list = (ListView) main.get().findViewById(R.id.lstSites);
		ImageView star = (ImageView) list.getAdapter().getView(RIUBRAVA, null, list).findViewById(R.id.imgFavorites);
		assertEquals(R.drawable.favorite, shadowOf(star.getDrawable()).getCreatedFromResId());
		// Switches to the favourites tab.
		main.get().findViewById(R.id.rlFavorite).performClick();
		ListView favourites = (ListView) main.get().findViewById(R.id.lstFavorites);
		assertEquals(1, favourites.getAdapter().getCount());
		assertEquals("RIUBRAVA", ((TextView) favourites.getAdapter().getView(0, null, favourites)
				.findViewById(R.id.lblSiteName)).getText().toString());
		// A reopened screen reads the favourite state back and shows it as a bitmap star.
		details = open(RIUBRAVA);
		assertEquals(R.drawable.favorite, shadowOf(bitmap(details, R.id.imgFavorites)).getCreatedFromResId());
		details.findViewById(R.id.imgFavorites).performClick();
		assertEquals(R.drawable.unfavorite, icon(details, R.id.imgFavorites));
		// Unfavouriting removes the only stored row.
		assertTrue(database.getSiteDetailsFavorited().isEmpty());
	}

	private static void installApp(ComponentName activity) throws Exception {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(packageManager).addActivityIfNotPresent(activity);
		shadowOf(packageManager).addIntentFilterForActivity(activity, filter);
	}

	/**
	 * Without the apps installed, Facebook goes through a chooser, and Twitter and Pinterest
	 * through web URLs. Once the apps are registered, both of those target the apps directly.
	 */
	@Test
	public void shareGoesToFacebookTwitterAndPinterest() throws Exception {
		LocationDetails details = open(RIUBRAVA);
		// Waits for the http photo before any share click.
		assertTrue(Launch.until(() -> bitmap(details, R.id.imgImages).getWidth() == 320));
		// The logo URL is the text Facebook sends and the media Pinterest receives.
		String logo = server.baseUrl() + "img/riubrava_logo.png";
		details.findViewById(R.id.imgFacebook).performClick();
		// The recorded intent is the chooser. The send intent is wrapped inside it.
		Intent send = next(details).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(logo, send.getStringExtra(Intent.EXTRA_TEXT));
		details.findViewById(R.id.imgTwitter).performClick();
		// The web fallback tweets the short name.
		assertEquals("https://twitter.com/intent/tweet?text=RIUBRAVA", next(details).getDataString());
		details.findViewById(R.id.imgPinterest).performClick();
		// The media URL is encoded with URLEncoder.
		assertEquals("https://www.pinterest.com/pin/create/button/?media=" + URLEncoder.encode(logo, "UTF-8")
				+ "&description=RIUBRAVA", next(details).getDataString());
		// With the apps installed, straight to them.
		ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity");
		installApp(twitter);
		installApp(new ComponentName("com.pinterest", "com.pinterest.activity.create.PinItActivity"));
		// The same click as before now resolves to the registered Twitter activity.
		details.findViewById(R.id.imgTwitter).performClick();
		Intent tweet = next(details);
		assertEquals(twitter, tweet.getComponent());
		assertEquals("RIUBRAVA", tweet.getStringExtra(Intent.EXTRA_TEXT));
		// The stream is the logo URL itself, not a local file.
		assertEquals(Uri.parse(logo), tweet.getParcelableExtra(Intent.EXTRA_STREAM));
		details.findViewById(R.id.imgPinterest).performClick();
		Intent pin = next(details);
		// Pinterest is addressed by package rather than by component.
		assertEquals("com.pinterest", pin.getPackage());
		assertEquals("RIUBRAVA", pin.getStringExtra("com.pinterest.EXTRA_DESCRIPTION"));
		File jpeg = new File(Environment.getExternalStorageDirectory(), "RIUBRAVA.jpg");
		// This stream is a JPEG written to the external storage root and named after the short
		// name, and it must not be empty.
		assertEquals(Uri.fromFile(jpeg), pin.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(jpeg.length() > 0);
	}

	/**
	 * Directions use the last known GPS fix as the origin and the exhibitor's coordinates as the
	 * destination.
	 */
	@Test
	public void directionsStartFromTheLastKnownLocation() throws Exception {
		LocationDetails details = open(RIUBRAVA);
		details.findViewById(R.id.txtmap).performClick();
		// Before any fix or permission exists, the origin is 0.0,0.0.
		assertEquals(MAPS + "0.0,0.0&daddr=39.9634,-0.2587", next(details).getDataString());
		// The fix needs both the permission and a last known GPS location.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(44.5);
		here.setLongitude(11.3);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// A newly opened details screen picks up the fix, giving origin 44.5,11.3.
		details = open(RIUBRAVA);
		details.findViewById(R.id.txtmap).performClick();
		assertEquals(MAPS + "44.5,11.3&daddr=39.9634,-0.2587", next(details).getDataString());
		// The API sends no Italy coordinates; the database stores the main office's for Italy.
		details.findViewById(R.id.txtmapItaly).performClick();
		assertEquals(MAPS + "44.5,11.3&daddr=39.9634,-0.2587", next(details).getDataString());
	}

	/**
	 * Sending email first asks for the write permission. Only a granted result with the matching
	 * request code captures the content as a PNG and wraps it in a one-page A4 PDF inside an email
	 * chooser.
	 */
	@Test
	public void emailSendsTheDetailsAsAnA4Pdf() throws Exception {
		// The old outputs are deleted so that the existence and size checks reflect this run
		// alone.
		File png = new File("/mnt/sdcard/CersaieEmail/email.png"), pdf = new File("/mnt/sdcard/CersaiePDF/email.pdf");
		png.delete();
		pdf.delete();
		LocationDetails details = open(RIUBRAVA);
		details.findViewById(R.id.lnrSendEmail).performClick();
		// Robolectric records the permission request as a started intent.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(details).getAction());
		PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
		// Results must carry this request code to be acted on.
		assertEquals(786, request.requestCode);
		assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
		// A denial with the right code, then a grant with a wrong code, must both be ignored.
		details.onRequestPermissionsResult(786, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		details.onRequestPermissionsResult(1, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		assertNull(next(details));
		assertFalse(pdf.exists());
		// The scroll view's only child, whose measured size the PNG must match.
		View content = ((ScrollView) details.findViewById(R.id.scrContent)).getChildAt(0);
		// Only this call starts the chooser and writes both files.
		details.onRequestPermissionsResult(786, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		Intent chooser = next(details);
		assertEquals("Send email using:", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", send.getType());
		assertEquals("CERSAIE RIUBRAVA Company Details", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));
		BufferedImage capture = ImageIO.read(png);
		// Compared as one "widthxheight" string so a mismatch shows both sides.
		assertEquals(content.getWidth() + "x" + content.getHeight(), capture.getWidth() + "x" + capture.getHeight());
		PdfReader reader = new PdfReader(pdf.getPath());
		assertEquals(1, reader.getNumberOfPages());
		// 595 by 842 points is an A4 page.
		assertEquals("595.0x842.0", reader.getPageSize(1).getWidth() + "x" + reader.getPageSize(1).getHeight());
		reader.close();
		// The capture hid the navigation bar; the rebuilt screen shows it again.
		assertEquals(View.VISIBLE, details.findViewById(R.id.navigation).getVisibility());
	}

	/**
	 * Clicking the photo stores three full-size addresses in Cersaies and starts GalleryView. The
	 * addresses are http URLs at first and /mnt/sdcard files after the reload.
	 */
	@Test
	public void photoOpensGalleryWithTheThreeFullSizePhotos() throws Exception {
		// The three image views GalleryView fills.
		int[] gallery = { R.id.imgGallery1, R.id.imgGallery2, R.id.imgGallery3 };
		LocationDetails details = open(RIUBRAVA);
		details.findViewById(R.id.imgImages).performClick();
		Intent intent = next(details);
		assertEquals(GalleryView.class.getName(), intent.getComponent().getClassName());
		String photo = server.baseUrl() + "img/riubrava_";
		// These are the server's "_l_full" images, numbered 1 to 3.
		assertEquals(List.of(photo + "1_l_full.png", photo + "2_l_full.png", photo + "3_l_full.png"),
				((Cersaies) details.getApplication()).getUrl());
		Activity view = Launch.start(intent).get();
		// GalleryView hands http addresses to ImageLoader, so the bitmaps arrive asynchronously.
		assertTrue(Launch.until(() -> bitmap(view, gallery[0]) != null && bitmap(view, gallery[1]) != null
				&& bitmap(view, gallery[2]) != null));
		// After the download, the full-size files: company 1's are 14, 15 and 16.jpeg.
		main.get().findViewById(R.id.txtTitle).performClick();
		details = open(VELALUNA);
		details.findViewById(R.id.imgImages).performClick();
		// File paths are decoded synchronously in onCreate, so no wait is needed here.
		Activity files = Launch.start(next(details)).get();
		for (int i = 0; i < 3; i++)
			assertEquals("/mnt/sdcard/Cersaie/1" + (i + 4) + ".jpeg", shadowOf(bitmap(files, gallery[i])).getCreatedFromPath());
	}
}
