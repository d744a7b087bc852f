/*
 * Runs the app's catalogue update and image downloads against a local products API server and
 * reads the results back through a MyDatabase opened on the same CERSAIE.db file. The first test
 * checks the signed request and the stored update time, then restarts with a changed catalogue to
 * see that only the changes come through. The second feeds the app a server error, a non-JSON
 * reply, no server and no network. Two tests follow the images, one through MainActivity onto
 * /mnt/sdcard and one through the ImageDownloader service into private storage, and the last
 * shares favourites as a PDF. Helpers swap the server for one serving an edited copy of its sample
 * catalogue.
 */
package com.eltatra.cersaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.SiteDetails;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import productsapi.ProductsApiServer;

/**
 * The catalogue update (GetUpdated through MainActivity), the image downloads that follow it
 * (MainActivity's ImageLoader, the ImageDownloader service) and the favourites PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * Replaced during a test by helpers that need another catalogue; tearDown stops whichever
	 * server is current.
	 */
	private ProductsApiServer server;
	private Context app;
	private MyDatabase database;

	@Before
	public void setUp() throws Exception {
		server = Launch.server(null);
		app = RuntimeEnvironment.getApplication();
		// Uses the same file name and version as the app, so these queries see the rows the app
		// wrote.
		database = new MyDatabase(app, "CERSAIE.db", null, 1);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void updateLoadsCatalogueThenBringsOnlyChangesSinceStoredTime() throws Exception {
		// In seconds, the unit of the time and last_update values the app sends and stores.
		long before = System.currentTimeMillis() / 1000;
		Launch.main();
		// By the time the launch returns, the update's progress dialog has been created and
		// dismissed.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertFalse(loading.isShowing());
		Map<String, String> query = server.lastQuery();
		assertEquals(ProductsApiServer.CODE, query.get("code"));
		// The key must equal what the server derives from the request's own code, time and unique
		// values.
		assertEquals(ProductsApiServer.expectedKey(query.get("code"), query.get("time"), query.get("unique")), query.get("key"));
		// The time sent is the device clock in seconds, within a minute.
		assertTrue(Math.abs(Long.parseLong(query.get("time")) - before) < 60);
		assertEquals("1.13.42", query.get("ver"));
		// A first start with no stored time sends this fixed initial value.
		assertEquals("1409333436", query.get("last_update"));
		// After a successful update the time is stored under str in seconds, no earlier than the
		// start of the test.
		String stored = prefs().getString("str", null);
		assertTrue(Long.parseLong(stored) >= before && Long.parseLong(stored) <= System.currentTimeMillis() / 1000);
		assertTrue(new File(app.getFilesDir(), "CERSAIE.db").exists());
		// The database lives in the app's files directory, not at GetUpdated's DATABASE_PATH.
		assertFalse(new File(GetUpdated.DATABASE_PATH, "CERSAIE.db").exists());

		// Second start: VELALUNA (a favourite) renamed, ORIOSA removed, both changed after the stored time.
		database.makeIsFavourite("1");
		server.stop();
		// The edit renames the favourite, moves two change times past the stored time and turns
		// product 1003's status from M to D. The regex group keeps the id and the key, so only the
		// status value changes. If a search text is absent, the sample is left unchanged without
		// notice.
		server = Launch.server(catalogue(sample -> sample.replace("\"VELALUNA\"", "\"VELALUNA NOVA\"")
				.replace("1409560000", "4102444800").replace("1409735000", "4102444800")
				.replaceFirst("(\"id\": \"1003\",\\s*\"status\": )\"M\"", "$1\"D\"")));
		MainActivity main = Launch.main().get();
		// This start sends the time stored by the first one.
		assertEquals(stored, server.lastQuery().get("last_update"));
		// The list, in name order, shows the rename and no longer has the deleted product.
		assertEquals(List.of("DUNACOLOR", "KILNEX", "QUIMERRA", "RIUBRAVA", "VELALUNA NOVA"), Launch.names(((ListView) main.findViewById(R.id.lstSites)).getAdapter()));
		// The renamed row is still a favourite.
		assertEquals("VELALUNA NOVA", database.getSiteDetailsFavorited().get(0).getShortName());
		// Hall 26 lost its only exhibitor, so its marker reads 0.
		assertEquals("0", marker(main, "26"));
		// The stored time moves forward, or stays the same, after the second update.
		assertTrue(Long.parseLong(prefs().getString("str", null)) >= Long.parseLong(stored));
	}

	@Test
	public void failedUpdateOrOfflineLeavesCatalogueAlone() throws Exception {
		server.stop();
		// A catalogue path that does not exist makes the server fail the request.
		server = Launch.server(Path.of("/nonexistent/catalogue.json"));
		Launch.main();
		// The app makes one request and does not retry.
		assertEquals(1, server.requestCount());
		assertEquals("Internal server error.", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A failed update stores no time, so the next start asks for everything again.
		assertFalse(prefs().contains("str"));

		// A reply that names products but is no JSON, then no server at all: each error is shown.
		HttpServer notJson = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		notJson.createContext("/", exchange -> {
			// The length 8 matches the eight ASCII bytes of the body.
			exchange.sendResponseHeaders(200, 8);
			exchange.getResponseBody().write("products".getBytes(StandardCharsets.US_ASCII));
			exchange.close();
		});
		notJson.start();
		// The app takes its API base URL from cersaie.api.
		System.setProperty("cersaie.api", "http://127.0.0.1:" + notJson.getAddress().getPort() + "/");
		// The first pass gets the non-JSON reply. The server is stopped after it, so the second
		// pass finds nothing listening.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			Launch.main();
			notJson.stop(0);
			assertNotNull(ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		assertFalse(prefs().contains("str"));

		ShadowToast.reset();
		ShadowDialog.reset();
		offline();
		Launch.main();
		assertEquals("There is no internet connection, Please check your internet settings.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.requestCount());
		// Offline, the app shows the toast and creates no progress dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void mainActivityKeepsImagesOnSdcard() throws Exception {
		// Two seconds of slack, so file times coarser than the clock still pass.
		long before = System.currentTimeMillis() - 2000;
		// Serves a catalogue in which two of one exhibitor's images cannot be fetched.
		velalunaImagesFail();
		Launch.main();
		// MainActivity leaves no pending image rows, failed ones included.
		assertTrue(database.getDownloadImage().isEmpty());
		assertVelalunaWithout("/mnt/sdcard/Cersaie/12.jpeg");
		// DUNACOLOR, first by name, was the fifth product inserted: company_id 5.
		SiteDetails dunacolor = database.getSiteDetails().get(0);
		assertEquals(5, dunacolor.getCompany_id());
		// Local names join the company id with logo1 or the photo number. Company 5 gives
		// 5logo1.jpeg, 51.jpeg and 53.jpeg under /mnt/sdcard/Cersaie.
		assertEquals("/mnt/sdcard/Cersaie/5logo1.jpeg", dunacolor.getLogo_id());
		assertEquals("/mnt/sdcard/Cersaie/51.jpeg", dunacolor.getId_photo_1());
		assertEquals("/mnt/sdcard/Cersaie/53.jpeg", dunacolor.getId_photo_3());
		// Each of the five files was written during this test, not left over from an earlier run.
		for (String name : new String[] { "5logo1", "51", "52", "53", "54" })
			assertTrue(name, new File("/mnt/sdcard/Cersaie/" + name + ".jpeg").lastModified() >= before);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imageDownloaderServiceStoresPendingImagesPrivately() throws Exception {
		// The service is declared, so an intent for it resolves.
		assertNotNull(app.getPackageManager().resolveService(new Intent(app, ImageDownloader.class), 0));
		// Pending rows as an update leaves them, without MainActivity downloading them.
		velalunaImagesFail();
		long time = System.currentTimeMillis() / 1000;
		// The update is built and run directly so the pending rows are left for the service. The
		// key is derived from the same code, time and unique value 4242 that the server checks.
		GetUpdated update = new GetUpdated(app, ProductsApiServer.CODE, time, "4242",
				ProductsApiServer.expectedKey(ProductsApiServer.CODE, "" + time, "4242"), database);
		boolean[] done = new boolean[1];
		// The listener is called when the update ends, whatever its error.
		update.setOnGetUpdateListener(error -> done[0] = true);
		update.execute();
		assertTrue(Launch.until(() -> done[0]));
		// The update leaves six image rows pending.
		assertEquals(6, database.getDownloadImage().size());

		// Starting the service is enough to clear the rows; the wait polls the database until they
		// are gone.
		Robolectric.buildService(ImageDownloader.class, new Intent(app, ImageDownloader.class)).create().startCommand(0, 1);
		assertTrue("rows still pending", Launch.until(() -> database.getDownloadImage().isEmpty()));
		// getDir gives the app's private Cersaie folder, where the service writes .png files.
		String dir = app.getDir("Cersaie", Context.MODE_PRIVATE).getAbsolutePath();
		List<SiteDetails> rows = database.getSiteDetails();
		SiteDetails dunacolor = rows.get(0), kilnex = rows.get(1);
		assertEquals(dir + "/5logo1.png", dunacolor.getLogo_id());
		assertEquals(dir + "/51.png", dunacolor.getId_photo_1());
		// Photo 4 is photo 1's full-size version, saved as 54.png.
		assertEquals(dir + "/54.png", dunacolor.getId_photo_1_full());
		// The sizes are read from the saved files: a 120x120 logo, a 320x240 photo and a 640x480
		// full-size photo.
		assertEquals("120x120", size(dunacolor.getLogo_id()));
		assertEquals("320x240", size(dunacolor.getId_photo_1()));
		assertEquals("640x480", size(dunacolor.getId_photo_1_full()));
		// KILNEX has a logo and no photos ("NA"): only the logo is fetched.
		assertEquals(dir + "/6logo1.png", kilnex.getLogo_id());
		assertEquals("", kilnex.getId_photo_1());
		assertFalse(new File(dir, "61.png").exists());
		assertVelalunaWithout(dir + "/12.png");
	}

	@Test
	public void shareFavouritesSendsPdfTable() throws Exception {
		File pdf = new File("/mnt/sdcard/CersaiePDF/favorite.pdf");
		// A PDF left from an earlier run is removed first so the checks see this test's file.
		pdf.delete();
		MainActivity main = Launch.main().get();
		ListView list = (ListView) main.findViewById(R.id.lstSites);
		// Marks the first and third list rows as favourites.
		list.getChildAt(0).findViewById(R.id.imgFavorites).performClick();
		list.getChildAt(2).findViewById(R.id.imgFavorites).performClick();
		main.findViewById(R.id.name).performClick();
		main.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/pdf", send.getType());
		assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));
		PdfReader reader = new PdfReader(pdf.getPath());
		// The extracted text with whitespace collapsed: the header row, then one row per favourite
		// with its type, hall and stand.
		assertEquals("Name Type Hall Stand DUNACOLOR Others 36 E02 ORIOSA Sanitaryware 26 C07",
				new PdfTextExtractor(reader).getTextFromPage(1).trim().replaceAll("\\s+", " "));
		reader.close();

		// favorite.pdf cannot be written (a folder stands in its place): nothing is sent.
		pdf.delete();
		// A folder at the PDF's path makes writing the file fail.
		pdf.mkdir();
		main.findViewById(R.id.share).performClick();
		// The folder is removed before the check so a failing assertion leaves nothing behind.
		pdf.delete();
		// No chooser is started when the PDF cannot be written.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The sample catalogue, changed, in a temporary file. */
	private static Path catalogue(UnaryOperator<String> change) throws Exception {
		String sample;
		// Reads the sample catalogue bundled with the server as UTF-8.
		try (InputStream in = ProductsApiServer.class.getResourceAsStream(ProductsApiServer.DEFAULT_CATALOGUE)) {
			sample = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Path catalogue = Files.createTempFile("catalogue", ".json");
		// The file is removed when the JVM exits.
		catalogue.toFile().deleteOnExit();
		Files.writeString(catalogue, change.apply(sample));
		return catalogue;
	}

	/** VELALUNA's logo on a closed port, its first photo where the server has no image. */
	private void velalunaImagesFail() throws Exception {
		int closed;
		// Binds a free loopback port and closes it at once, so connections to that port are
		// normally refused.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closed = socket.getLocalPort();
		}
		server.stop();
		// The logo gets an absolute URL on that port and the first photo a path under none/, which
		// the server has no image for. The second photo keeps its path.
		server = Launch.server(catalogue(sample -> sample.replace("\"img/velaluna_logo.png\"",
				"\"http://127.0.0.1:" + closed + "/img/velaluna_logo.png\"").replace("img/velaluna_1.png", "none/velaluna_1.png")));
	}

	/** VELALUNA, whose logo and first photo failed, keeps "" for them and has its second photo. */
	private void assertVelalunaWithout(String photo2) {
		// Index 5 is the sixth row in name order.
		SiteDetails velaluna = database.getSiteDetails().get(5);
		assertEquals(List.of("VELALUNA", "", "", photo2),
				List.of(velaluna.getShortName(), velaluna.getLogo_id(), velaluna.getId_photo_1(), velaluna.getId_photo_2()));
	}

	private static String size(String file) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Reads only the image header. A file that cannot be decoded gives -1x-1.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, bounds);
		return bounds.outWidth + "x" + bounds.outHeight;
	}

	private SharedPreferences prefs() {
		// The preferences file where the app stores the update time under str.
		return app.getSharedPreferences("cersaie", Context.MODE_PRIVATE);
	}

	/** Wi-Fi and mobile both disconnected. */
	private void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			// Both network types report disconnected, which the app shows as no internet
			// connection.
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
	}

	/** The text of the topmost general-map marker of the hall. */
	private static String marker(Activity main, String hall) {
		// The last matching child wins, which is the one drawn on top. Tags are compared with
		// equals, so only String tags match, and null is returned if none does.
		ViewGroup map = (ViewGroup) main.findViewById(R.id.fl);
		String text = null;
		for (int i = 0; i < map.getChildCount(); i++)
			if (hall.equals(map.getChildAt(i).getTag()))
				text = ((TextView) map.getChildAt(i)).getText().toString();
		return text;
	}
}
