/*
 * Launches the manifest's launcher activity against a local products API server and checks how
 * SplashScreen hands over to MainActivity. The splash shows a full-screen window, waits at least
 * 2.4 seconds, starts MainActivity once and then finishes, even when it is recreated during the
 * delay. It stays put when ProcessHandler reports a count of zero.
 */
package com.eltatra.cersaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;
import com.eltatra.cersaie.widgets.Cersaies;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import productsapi.ProductsApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private ProductsApiServer server;

	@Before
	public void setUp() throws Exception {
		server = Launch.server(null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void splashOpensMainActivityAndFinishes() throws Exception {
		long started = System.currentTimeMillis();
		Activity splash = Launch.launcher().get();
		assertTrue(splash instanceof SplashScreen);
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		Intent[] next = new Intent[1];
		// Polls until the splash records a started activity. The one-element array lets the lambda
		// pass the intent out.
		assertTrue(Launch.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
		assertTrue(System.currentTimeMillis() - started >= 2400);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The default screen qualifier is not a tablet.
		assertFalse(((Cersaies) splash.getApplication()).isTablet());
	}

	@Test
	public void splashRecreatedDuringTheDelayOpensMainActivityOnce() throws Exception {
		ActivityController<? extends Activity> controller = Launch.launcher();
		Activity splash = controller.get();
		// The splash is recreated while the delay is still running, and the wait is for the new
		// instance to finish.
		controller.recreate();
		assertTrue(Launch.until(() -> controller.get().isFinishing()));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// A second read finds nothing, so MainActivity was started once, not once per instance.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void splashStaysWhenProcessHandlerCountsNothing() throws Exception {
		SplashScreen splash = (SplashScreen) Launch.launcher().get();
		ProcessHandler handler = new ProcessHandler();
		handler.setOnProcessCompleteListener(splash);
		// A count of zero neither starts MainActivity nor finishes the splash.
		handler.onPostExecute(0);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}
}
