package com.eltatra.cersaie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
		ProductsApiServer server = Launch.server(null);
		try {
			Activity screen = Launch.main().get();
			View root = screen.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen: " + screen.getClass().getSimpleName());
			System.out.println("Exhibitors listed: " + ((ListView) screen.findViewById(R.id.lstSites)).getAdapter().getCount());
			System.out.println("Picture: target/main-screen.png");
		} finally {
			server.stop();
		}
	}
}
