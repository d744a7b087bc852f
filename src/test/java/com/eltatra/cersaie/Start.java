package com.eltatra.cersaie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import productsapi.ProductsApiServer;

/**
 * The start: Robolectric is the app's host here, so this class does the host's part and no more.
 * It starts the products API stand-in with its sample catalogue, points cersaie.api at it, creates
 * the host's storage path /mnt/sdcard, launches the manifest's launcher activity, lets SplashScreen
 * hand over to MainActivity and the catalogue update finish, saves target/main-screen.png and
 * prints the screen reached and the number of exhibitors listed. Run it with the README's start
 * command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ProductsApiServer server = new ProductsApiServer(0, null);
		server.start();
		System.setProperty("cersaie.api", server.baseUrl());
		new File("/mnt/sdcard").mkdirs();
		try {
			Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity screen = Robolectric.buildActivity(
					Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class),
					launcher).setup().get();
			for (int i = 0; i < 600 && !(screen instanceof MainActivity); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Intent next = shadowOf(screen).getNextStartedActivity();
				if (next != null)
					screen = Robolectric.buildActivity(
							Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
							next).setup().get();
				Thread.sleep(10);
			}
			ListView list = (ListView) screen.findViewById(R.id.lstSites);
			for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			View root = screen.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen: " + screen.getClass().getSimpleName());
			System.out.println("Exhibitors listed: " + list.getAdapter().getCount());
			System.out.println("Picture: target/main-screen.png");
		} finally {
			server.stop();
		}
	}
}
