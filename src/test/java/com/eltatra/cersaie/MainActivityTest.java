/*
 * Tests MainActivity against the local catalogue server. Coverage includes list contents, fonts,
 * hall marker counts on the map, category tabs, prefix search, the section index strip, favourite
 * toggling, opening details from several places, favourites sorting and search, the
 * empty-favourites share dialog, and the about page. List contents change only after a looper
 * pass, so the helpers wait with Launch.until before reading rows.
 */
package com.eltatra.cersaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.eltatra.carsaie.adapter.FavoriteSiteAdapter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;
import com.eltatra.cersaie.widgets.FastSearchListView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import productsapi.ProductsApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * All six exhibitors, alphabetical by short name, which is the order of the full list.
	 */
	private static final List<String> ALL = Arrays.asList("DUNACOLOR", "KILNEX", "ORIOSA", "QUIMERRA", "RIUBRAVA", "VELALUNA");

	private ProductsApiServer server;
	private MainActivity main;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		server = Launch.server(null);
		// Starts from the launcher through the splash, as a user would.
		main = Launch.main().get();
		list = (ListView) main.findViewById(R.id.lstSites);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void mainScreenShowsListFontsMarkersFavouritesAndAbout() throws Exception {
		// The adapter order must match the alphabetical ALL list.
		assertEquals(ALL, Launch.names(list.getAdapter()));
		View row = row(list, 0);
		assertEquals("DUNACOLOR", text(row, R.id.lblSiteName));
		// The row shows the category as a word, while hall and stand get text prefixes.
		assertEquals("Others", text(row, R.id.lblSiteType));
		assertEquals("Hall 36", text(row, R.id.lblHall));
		assertEquals("Stand E02", text(row, R.id.lblStand));
		// Fonts are identified by the family name recorded on the shadow typeface.
		assertEquals("fonts/DIN-Bold.ttf", font(main.findViewById(R.id.lblList)));
		assertEquals("fonts/DIN-Regular.ttf", font(main.findViewById(R.id.txtTitle)));
		assertEquals("fonts/DIN-Regular.ttf", font(main.findViewById(R.id.name)));
		FrameLayout fl = (FrameLayout) main.findViewById(R.id.fl);
		List<String> markers = new ArrayList<>();
		// Child 0 is skipped because it is not a marker.
		for (int i = 1; i < fl.getChildCount(); i++) {
			TextView marker = (TextView) fl.getChildAt(i);
			// Each marker is encoded as "tag=text", with " gone" added when the marker is hidden.
			markers.add(marker.getTag() + "=" + marker.getText() + (marker.getVisibility() == View.GONE ? " gone" : ""));
		}
		assertEquals(Arrays.asList("14=0", "15=0", "16=1 gone", "18=0", "19=1", "20=0", "21=1", "22=0", "25=0", "26=1",
				"29=0", "30=0", "31=0", "32=0", "33=0", "36=1", "44=1", "45=0"), markers);
		ListAdapter favourites = ((ListView) main.findViewById(R.id.lstFavorites)).getAdapter();
		assertTrue(favourites instanceof FavoriteSiteAdapter);
		assertEquals(0, favourites.getCount());
		// The about page is loaded at startup, before its tab is chosen.
		assertEquals("file:///android_asset/about.html", shadowOf((WebView) main.findViewById(R.id.help)).getLastLoadedUrl());
	}

	@Test
	public void categoryTabsReloadTheListAndHighlightTheChosenTab() {
		EditText search = (EditText) main.findViewById(R.id.txtSearch);
		// Text typed before a tab click is cleared by that click.
		search.setText("V");
		assertTab(R.id.txtCeramic, "RIUBRAVA", "VELALUNA");
		assertEquals("", search.getText().toString());
		assertTab(R.id.txtCarnival, "ORIOSA", "QUIMERRA");
		assertTab(R.id.txtOthers, "DUNACOLOR", "KILNEX");
		// The title tab restores the full list.
		assertTab(R.id.txtTitle, ALL.toArray(new String[0]));
	}

	@Test
	public void searchFiltersByNamePrefixWithinTheCategoryAndEmptyRestores() {
		EditText search = (EditText) main.findViewById(R.id.txtSearch);
		// Matching is case-insensitive. "UBRA" on the next line occurs inside RIUBRAVA but matches
		// nothing, so only prefixes count.
		assertSearch(search, list, "ri", "RIUBRAVA");
		assertSearch(search, list, "UBRA");
		assertSearch(search, list, "", ALL.toArray(new String[0]));
		main.findViewById(R.id.txtCarnival).performClick();
		assertSearch(search, list, "o", "ORIOSA");
		// DUNACOLOR lies outside the Carnival tab, so "d" finds nothing there.
		assertSearch(search, list, "d");
		// An empty search restores the current tab's list, not all six.
		assertSearch(search, list, "", "ORIOSA", "QUIMERRA");
	}

	@Test
	public void indexLetterSelectsFirstExhibitorWithThatInitial() {
		FastSearchListView index = (FastSearchListView) list;
		// Lays the list out at 320×400 when Robolectric has not done so, because the touch
		// coordinates depend on its size.
		if (index.getWidth() == 0) {
			index.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
			index.layout(0, 0, 320, 400);
		}
		touchLetter(index, 'O');
		// ORIOSA, at position 2, is the first exhibitor starting with O.
		assertEquals(2, index.getSelectedItemPosition());
		touchLetter(index, 'A');
		// No exhibitor starts with A, and the selection lands on 0.
		assertEquals(0, index.getSelectedItemPosition());
	}

	@Test
	public void listStarFavouritesAndUnfavourites() {
		ImageView dunacolor = (ImageView) row(list, 0).findViewById(R.id.imgFavorites);
		ImageView oriosa = (ImageView) row(list, 2).findViewById(R.id.imgFavorites);
		assertEquals(R.drawable.unfavorite, shadowOf(dunacolor.getDrawable()).getCreatedFromResId());
		dunacolor.performClick();
		oriosa.performClick();
		// The database returns favourites in name order.
		assertEquals(Arrays.asList("DUNACOLOR", "ORIOSA"), names(database().getSiteDetailsFavorited()));
		assertEquals(R.drawable.favorite, shadowOf(dunacolor.getDrawable()).getCreatedFromResId());
		dunacolor.performClick();
		assertEquals(Arrays.asList("ORIOSA"), names(database().getSiteDetailsFavorited()));
		assertEquals(R.drawable.unfavorite, shadowOf(dunacolor.getDrawable()).getCreatedFromResId());
		// Reloading the list through the title tab keeps ORIOSA's star from the database.
		main.findViewById(R.id.txtTitle).performClick();
		assertEquals(R.drawable.favorite,
				shadowOf(((ImageView) row(list, 2).findViewById(R.id.imgFavorites)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void listRowNameAndHallAndFavouritesRowOpenDetails() throws Exception {
		// The name area, the hall area and a favourites row each open the details.
		row(list, 1).findViewById(R.id.lnrsite).performClick();
		assertDetails("KILNEX");
		row(list, 2).findViewById(R.id.lnrhall).performClick();
		assertDetails("ORIOSA");
		row(list, 0).findViewById(R.id.imgFavorites).performClick();
		main.findViewById(R.id.rlFavorite).performClick();
		row((ListView) main.findViewById(R.id.lstFavorites), 0).performClick();
		assertDetails("DUNACOLOR");
	}

	@Test
	public void favouritesSortByNameOrHallAndSearchByPrefix() {
		// Favourites the first three rows: DUNACOLOR, KILNEX and ORIOSA.
		for (int i = 0; i < 3; i++)
			row(list, i).findViewById(R.id.imgFavorites).performClick();
		main.findViewById(R.id.rlFavorite).performClick();
		ListView favourites = (ListView) main.findViewById(R.id.lstFavorites);
		assertEquals(View.VISIBLE, main.findViewById(R.id.lnrFavorites).getVisibility());
		assertEquals(Arrays.asList("DUNACOLOR", "KILNEX", "ORIOSA"), Launch.names(favourites.getAdapter()));
		main.findViewById(R.id.hall).performClick();
		// Hall order puts ORIOSA first.
		assertEquals(Arrays.asList("ORIOSA", "DUNACOLOR", "KILNEX"), Launch.names(favourites.getAdapter()));
		// The chosen sort label turns White and the other WhiteSmoke.
		assertEquals(color(R.color.White), ((TextView) main.findViewById(R.id.hall)).getCurrentTextColor());
		assertEquals(color(R.color.WhiteSmoke), ((TextView) main.findViewById(R.id.name)).getCurrentTextColor());
		main.findViewById(R.id.name).performClick();
		assertEquals(Arrays.asList("DUNACOLOR", "KILNEX", "ORIOSA"), Launch.names(favourites.getAdapter()));
		EditText search = (EditText) main.findViewById(R.id.txtSearchFavorites);
		assertSearch(search, favourites, "k", "KILNEX");
		assertSearch(search, favourites, "", "DUNACOLOR", "KILNEX", "ORIOSA");
	}

	@Test
	public void shareWithoutFavouritesShowsTheDialog() {
		// The favourites tab is opened with nothing favourited, so share has nothing to send.
		main.findViewById(R.id.rlFavorite).performClick();
		main.findViewById(R.id.share).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Information", shadowOf(dialog).getTitle().toString());
		assertEquals("No Favorite Companies to share", shadowOf(dialog).getMessage().toString());
		// Only the dialog appears; no activity starts.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void infoTabShowsAboutPage() throws Exception {
		main.findViewById(R.id.rlabout).performClick();
		WebView help = (WebView) main.findViewById(R.id.help);
		assertEquals(View.VISIBLE, help.getVisibility());
		// The about page replaces the site list.
		assertEquals(View.GONE, main.findViewById(R.id.lnrSiteList).getVisibility());
	}

	private void assertTab(int tab, String... expected) {
		main.findViewById(tab).performClick();
		assertEquals(Arrays.asList(expected), Launch.names(list.getAdapter()));
		// Exactly one tab, the clicked one, is White.
		for (int id : new int[] { R.id.txtTitle, R.id.txtCeramic, R.id.txtCarnival, R.id.txtOthers })
			assertEquals(color(id == tab ? R.color.White : R.color.WhiteSmoke), ((TextView) main.findViewById(id)).getCurrentTextColor());
	}

	private static void assertSearch(EditText box, ListView target, String text, String... expected) {
		box.setText(text);
		List<String> want = Arrays.asList(expected);
		// The result of until is ignored. If the wait times out, the assertEquals after it reports
		// the mismatch.
		Launch.until(() -> want.equals(Launch.names(target.getAdapter())));
		assertEquals(want, Launch.names(target.getAdapter()));
	}

	private void assertDetails(String name) {
		// Each click stores the chosen exhibitor in Cersaies and starts LocationDetails.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LocationDetails.class.getName(), intent.getComponent().getClassName());
		assertEquals(name, ((Cersaies) main.getApplication()).getSiteDetails().getShortName());
	}

	/** Touches the middle of the letter where FastSearchListView draws it. */
	private static void touchLetter(FastSearchListView index, char letter) {
		// 12 dp from the right edge is the middle of FastSearchListView's 24 dp strip.
		float x = index.getWidth() - 12 * index.getResources().getDisplayMetrics().density;
		// Assumes 26 sections, A to Z. For 'O' at height 400, (14 + 0.5) × 400 / 26 ≈ 223.1, which
		// the view maps back to section 14.
		float y = ((letter - 'A') + 0.5f) * index.getHeight() / 26;
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN is enough, because the view acts on any event inside the strip.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		index.dispatchTouchEvent(down);
		down.recycle();
		// Waits for the layout pass that setSelection requests.
		Launch.until(() -> !index.isLayoutRequested());
	}

	private static View row(ListView listView, int position) {
		Launch.until(() -> listView.getChildCount() > position && !listView.isLayoutRequested());
		// Subtracting the first visible position turns an adapter position into a child index.
		return listView.getChildAt(position - listView.getFirstVisiblePosition());
	}

	private static List<String> names(List<SiteDetails> sites) {
		List<String> names = new ArrayList<>();
		for (SiteDetails site : sites)
			names.add(site.getShortName());
		return names;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String font(View view) {
		return shadowOf(((TextView) view).getTypeface()).getFontDescription().getFamilyName();
	}

	private int color(int id) {
		return main.getResources().getColor(id);
	}

	private MyDatabase database() {
		// Each call opens a new helper on the file the app writes.
		return new MyDatabase(main, "CERSAIE.db", null, 1);
	}
}
