package com.eltatra.cersaie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.SiteDetails;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import productsapi.ProductsApiServer;

/**
 * Test helpers that start the app as the program itself does: the products API stand-in on this
 * machine, the manifest's launcher activity, and SplashScreen's hand-over to MainActivity.
 */
final class Launch {

	private Launch() {
	}

	/** Starts the products API stand-in (null: its sample catalogue) and points cersaie.api at it. */
	static ProductsApiServer server(Path catalogue) throws Exception {
		ProductsApiServer server = new ProductsApiServer(0, catalogue);
		server.start();
		System.setProperty("cersaie.api", server.baseUrl());
		new File("/mnt/sdcard").mkdirs();
		return server;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static boolean until(BooleanSupplier condition) {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return false;
	}

	/** The launcher activity that the manifest names, built and resumed. */
	static ActivityController<? extends Activity> launcher() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(intent);
	}

	/** Builds and resumes the activity that the intent names. */
	static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup();
	}

	/** From the launcher through the splash: MainActivity, once its catalogue update (if any) and image download are done. */
	static ActivityController<MainActivity> main() throws Exception {
		Activity splash = launcher().get();
		Intent[] next = new Intent[1];
		until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		@SuppressWarnings("unchecked")
		ActivityController<MainActivity> main = (ActivityController<MainActivity>) start(next[0]);
		Dialog loading = ShadowDialog.getLatestDialog();
		MyDatabase database = new MyDatabase(RuntimeEnvironment.getApplication(), "CERSAIE.db", null, 1);
		until(() -> (loading == null || !loading.isShowing()) && database.getDownloadImage().isEmpty());
		return main;
	}

	/** The exhibitors' short names in the adapter's order. */
	static List<String> names(ListAdapter adapter) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			names.add(((SiteDetails) adapter.getItem(i)).getShortName());
		return names;
	}
}
