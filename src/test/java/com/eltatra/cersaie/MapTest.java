/*
 * Drives MainActivity's map tab under Robolectric, with a products API server started before each
 * test and stopped after it. Each test opens the main activity through Launch and taps the map tab
 * or a list row. It then clicks hall labels, markers and zoom buttons and checks the heading,
 * which hall label is white, the marker texts and the layout size of the fl frame. The helpers
 * count fl's children after the first as markers, so every marker count is the child count less
 * one. setUp sets the static MainActivity fields to the values the tests expect whenever no jump
 * from the details screen is pending.
 */
package com.eltatra.cersaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.eltatra.cersaie.widgets.Cersaies;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import productsapi.ProductsApiServer;

/**
 * The map tab. On a tablet (xlarge: Cersaies.isTablet() true) a hall shows its exhibitor and entry
 * markers at once and the zoom controls are hidden; on a phone (the default screen) a hall first
 * shows its half-size overview image, and zooming in or touching the map brings the markers.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private ProductsApiServer server;
	/**
	 * Set by openMap or by the list test. Every helper reads through it, so it must be set before
	 * any of them is called.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// A fresh server for each test, started before the activity so its first update has
		// something to reach.
		server = Launch.server(null);
		// A later assertion expects false and 14 again once the activity has consumed a jump from
		// the details screen.
		MainActivity.isfromlist = false;
		MainActivity.selectedHalls = 14;
	}

	@After
	public void tearDown() {
		// Stopped so the next test can start its own server.
		server.stop();
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void hallMarkersLabelsAndEntriesSwitchTheMap() throws Exception {
		// On an xlarge screen the general map comes up with its hall markers at once.
		openMap();
		assertEquals("Hall General", text(R.id.lblHallGeneral));
		// Hall markers show the number of exhibitors in that hall: one in 21, none in 20 and one
		// in 44.
		assertEquals(List.of("1", "0", "1"), List.of(text(marker("21")), text(marker("20")), text(marker("44"))));
		// A view tagged 16 exists on the general map but stays hidden. On hall 21's map it is an
		// entry marker, which is clicked below.
		assertEquals(View.GONE, marker("16").getVisibility());

		// A hall marker opens that hall. Its exhibitor marker comes first, followed by entry
		// markers labelled with the halls they lead to.
		marker("21").performClick();
		assertHall(R.id.lbl21, "Hall 21", "RIUBRAVA", "--16---", "--18---", "--22---");
		// Tablets do not show the zoom controls.
		assertEquals(View.GONE, main.findViewById(R.id.zoom).getVisibility());
		// Clicking an entry marker moves straight to the hall it names.
		marker("16").performClick();
		assertHall(R.id.lbl16, "Hall 16", "QUIMERRA");

		// Hall labels switch halls the same way markers do.
		main.findViewById(R.id.lbl44).performClick();
		assertHall(R.id.lbl44, "Hall 44", "KILNEX", "--21---", "--26---", "--29---");

		main.findViewById(R.id.lblGeneral).performClick();
		assertEquals("Hall General", text(R.id.lblHallGeneral));
		assertEquals(white(), ((TextView) main.findViewById(R.id.lblGeneral)).getCurrentTextColor());
		// Back on the general map, fl again holds child 0 plus 18 hall markers.
		assertEquals(18, fl().getChildCount() - 1);
		assertEquals("1", text(marker("26")));
	}

	@Test
	public void zoomTouchAndDragOnAPhoneHallMap() throws Exception {
		openMap();
		ViewGroup zoom = (ViewGroup) main.findViewById(R.id.zoom);
		// The zoom group's first child is zoom out and its second is zoom in. The general map's
		// starting size is kept so it can be compared after zooming back in.
		View zoomOut = zoom.getChildAt(0), zoomIn = zoom.getChildAt(1);
		int width = fl().getLayoutParams().width, height = fl().getLayoutParams().height;
		long t = SystemClock.uptimeMillis();
		// On the general map a touch (to scroll) keeps the zoom state, so zoom in brings the full size back.
		zoomOut.performClick();
		main.findViewById(R.id.scrlWidth).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(zoomIn.isEnabled());
		zoomIn.performClick();
		assertEquals(List.of(width, height), List.of(fl().getLayoutParams().width, fl().getLayoutParams().height));

		// On a phone a hall first shows its overview at 675x550 with no markers.
		main.findViewById(R.id.lbl18).performClick();
		assertSize(675, 550, 0);

		main.findViewById(R.id.lbl16).performClick();
		assertEquals("Hall 16", text(R.id.lblHallGeneral));
		// Hall 16's first view is 890x434, with the cluster image and the zoom controls shown and
		// zoom out disabled.
		assertSize(890, 434, 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.imgCluster).getVisibility());
		assertEquals(View.VISIBLE, zoom.getVisibility());
		assertFalse(zoomOut.isEnabled());

		// Zoom in doubles the 675x550 overview to 1350x1100, hides the cluster image and adds hall
		// 16's one marker. There is no further level, so zoom in is disabled.
		zoomIn.performClick();
		assertSize(1350, 1100, 1);
		assertEquals(View.GONE, main.findViewById(R.id.imgCluster).getVisibility());
		assertTrue(zoomOut.isEnabled());
		assertFalse(zoomIn.isEnabled());

		// Zoom out halves the map back to 675x550 and drops the marker.
		zoomOut.performClick();
		assertSize(675, 550, 0);
		assertFalse(zoomOut.isEnabled());
		assertTrue(zoomIn.isEnabled());

		// On a zoomed-out hall map a touch zooms in, unlike the general-map touch above, and the
		// hall stays 16.
		main.findViewById(R.id.scrlWidth).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertSize(1350, 1100, 1);
		assertTrue(zoomOut.isEnabled());
		assertFalse(zoomIn.isEnabled());
		assertEquals("Hall 16", text(R.id.lblHallGeneral));

		// Runs the tasks queued on the main looper before the drag is measured.
		shadowOf(Looper.getMainLooper()).idle();
		// The finger moves from (200,300) to (120,230), which is 80 left and 70 up, so the map
		// scrolls 80 right and 70 down. The scroll matches the total distance from down to up, not
		// just the last move.
		main.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
		main.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 260, 0));
		main.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 120, 230, 0));
		assertEquals(70, main.findViewById(R.id.scrlHeight).getScrollY());
		assertEquals(80, main.findViewById(R.id.scrlWidth).getScrollX());
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void exhibitorMarkerOpensDetailsWhoseHallLabelJustCloses() throws Exception {
		openMap();
		main.findViewById(R.id.lbl44).performClick();
		// On hall 44 the first marker is its one exhibitor, which carries an lblName child.
		View kilnex = markers().get(0);
		assertEquals("KILNEX", text(kilnex.findViewById(R.id.lblName)));
		// Clicking an exhibitor starts LocationDetails with flag set to true and stores that
		// exhibitor in the application as the current site.
		kilnex.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LocationDetails.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("flag", false));
		assertEquals("KILNEX", ((Cersaies) main.getApplication()).getSiteDetails().getShortName());

		Activity details = Launch.start(intent).get();
		TextView hall = (TextView) details.findViewById(R.id.hall);
		assertEquals("Hall 44", hall.getText().toString());
		// Opened from the map, the hall label only finishes the details screen and leaves the
		// static jump fields at false and 14.
		hall.performClick();
		assertTrue(details.isFinishing());
		assertFalse(MainActivity.isfromlist);
		assertEquals(14, MainActivity.selectedHalls);
	}

	@Test
	public void detailsFromTheListGoBackOrReturnToTheMapAtTheirHall() throws Exception {
		// The controller is kept so the activity can be cycled later.
		ActivityController<MainActivity> controller = Launch.main();
		main = controller.get();
		Activity details = fromList(4, "RIUBRAVA");
		// Back finishes the screen without recording a jump.
		details.findViewById(R.id.btnBack).performClick();
		assertTrue(details.isFinishing());
		assertFalse(MainActivity.isfromlist);

		details = fromList(1, "KILNEX");
		TextView hall = (TextView) details.findViewById(R.id.hall);
		assertEquals("Hall 44", hall.getText().toString());
		// Opened from the list, the hall label finishes the details screen and records a jump:
		// isfromlist becomes true and selectedHalls 44.
		hall.performClick();
		assertTrue(details.isFinishing());
		assertTrue(MainActivity.isfromlist);
		assertEquals(44, MainActivity.selectedHalls);

		// Cycling the activity back to resumed makes it act on the jump. The map is shown, the
		// list hidden, and hall 44 selected at overview size with no markers. Both fields are then
		// reset, so the jump happens once.
		controller.pause().stop().restart().resume();
		assertEquals(View.VISIBLE, main.findViewById(R.id.sites).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.lnrSiteList).getVisibility());
		assertEquals("Hall 44", text(R.id.lblHallGeneral));
		assertEquals(white(), ((TextView) main.findViewById(R.id.lbl44)).getCurrentTextColor());
		assertSize(675, 550, 0);
		assertFalse(MainActivity.isfromlist);
		assertEquals(14, MainActivity.selectedHalls);
	}

	private Activity fromList(int row, String name) throws Exception {
		ListView list = (ListView) main.findViewById(R.id.lstSites);
		// The row is built straight from the adapter with no recycled view, so the test does not
		// depend on which rows the list has laid out.
		View view = list.getAdapter().getView(row, null, list);
		assertEquals(name, ((TextView) view.findViewById(R.id.lblSiteName)).getText().toString());
		view.findViewById(R.id.lnrsite).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// List rows start the details screen without the flag extra that map markers set to true.
		assertFalse(intent.hasExtra("flag"));
		return Launch.start(intent).get();
	}

	private void openMap() throws Exception {
		main = Launch.main().get();
		// rlmap switches the main screen to the map tab.
		main.findViewById(R.id.rlmap).performClick();
	}

	private FrameLayout fl() {
		return (FrameLayout) main.findViewById(R.id.fl);
	}

	/** The markers on the map: fl's children after the map images. */
	private List<View> markers() {
		// Child 0 of fl is skipped, and every later child counts as a marker.
		List<View> markers = new ArrayList<>();
		for (int i = 1; i < fl().getChildCount(); i++)
			markers.add(fl().getChildAt(i));
		return markers;
	}

	/** The general map's hall marker or the hall map's entry marker tagged with this hall. */
	private View marker(String hall) {
		// Tags are compared as strings. Views with an lblName child are exhibitor markers and are
		// passed over, and the first match wins.
		for (View v : markers())
			if (hall.equals(String.valueOf(v.getTag())) && v.findViewById(R.id.lblName) == null)
				return v;
		// A missing marker fails the test with the hall named in the message.
		throw new AssertionError("no marker for hall " + hall);
	}

	private void assertHall(int label, String heading, String... markerTexts) {
		// Exhibitor markers contribute their lblName text and any other marker its own text, all
		// in child order.
		assertEquals(heading, text(R.id.lblHallGeneral));
		assertEquals(white(), ((TextView) main.findViewById(label)).getCurrentTextColor());
		assertFalse(white() == ((TextView) main.findViewById(R.id.lblGeneral)).getCurrentTextColor());
		List<String> texts = new ArrayList<>();
		for (View v : markers())
			texts.add(v.findViewById(R.id.lblName) != null ? text((TextView) v.findViewById(R.id.lblName)) : text(v));
		assertEquals(List.of(markerTexts), texts);
	}

	private void assertSize(int width, int height, int markers) {
		assertEquals(width, fl().getLayoutParams().width);
		assertEquals(height, fl().getLayoutParams().height);
		// The marker count is fl's child count less child 0.
		assertEquals(markers, fl().getChildCount() - 1);
	}

	private int white() {
		// The colour resource as an int, compared directly with getCurrentTextColor.
		return main.getResources().getColor(R.color.White);
	}

	private String text(int id) {
		return text(main.findViewById(id));
	}

	private static String text(View view) {
		// Throws ClassCastException if the view is not a TextView.
		return ((TextView) view).getText().toString();
	}
}
