/*
 * Robolectric tests for two pieces of behaviour. The first pins the input checks in Common with
 * boundary cases. The second checks that SiteAdapter binds an exhibitor's name, type, hall and
 * stand into a row, and re-binds them when the row is reused.
 */
package com.eltatra.cersaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.eltatra.carsaie.adapter.SiteAdapter;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Common;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	/**
	 * Common is built on Robolectric's application context, so no activity is needed.
	 */
	private final Common common = new Common(RuntimeEnvironment.getApplication());

	@Test
	public void checksFollowTheirRules() {
		assertTrue(common.isEmailValid("info@velaluna.es"));
		assertFalse(common.isEmailValid("info@velaluna"));
		// A 101-character address with an otherwise valid shape is rejected.
		assertFalse(common.isEmailValid("a".repeat(93) + "@mail.es"));
		// isEmail accepts this short string but rejects "info@velaluna" two lines down, so its
		// rule is not simply a looser form of isEmailValid.
		assertTrue(common.isEmail("a.@"));
		assertFalse(common.isEmail(""));
		assertFalse(common.isEmail("info@velaluna"));
		// Surrounding spaces are accepted with eight digits. Seven digits, or a leading plus, are
		// rejected.
		assertTrue(common.validatePhoneNumber(" 12345678 "));
		assertFalse(common.validatePhoneNumber("1234567"));
		assertFalse(common.validatePhoneNumber("+34964520318"));
		assertFalse(common.validate_First_Last_Name(""));
		// Fifty-one characters is over the limit. Digits are refused, while accented letters and
		// spaces pass.
		assertFalse(common.validate_First_Last_Name("a".repeat(51)));
		assertFalse(common.validate_First_Last_Name("Laura 2"));
		assertTrue(common.validate_First_Last_Name("José Muñoz Sáez"));
	}

	/**
	 * Sets only the four fields a site row displays.
	 */
	private static SiteDetails site(String name, String type, String hall, String stand) {
		SiteDetails site = new SiteDetails();
		site.setSiteName(name);
		site.setSiteType(type);
		site.setHall(hall);
		site.setStand(stand);
		return site;
	}

	private static void assertRow(View row, String... texts) {
		// The expected texts are given in this id order: name, type, hall, stand.
		int[] ids = { R.id.lblSiteName, R.id.lblSiteType, R.id.lblHall, R.id.lblStand };
		for (int i = 0; i < ids.length; i++)
			assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
	}

	@Test
	public void siteAdapterRowsShowNameTypeHallAndStand() {
		SiteAdapter adapter = new SiteAdapter(RuntimeEnvironment.getApplication(), List.of(
				site("Baldosas Riubrava, S.L.", "1", "21", "A10"), site("Esmaltes Dunacolor, S.L.", "3", "36", "E02")));
		ListView parent = new ListView(RuntimeEnvironment.getApplication());
		// A null convertView makes the adapter inflate a fresh row.
		View row = adapter.getView(0, null, parent);
		assertRow(row, "Baldosas Riubrava, S.L.", "1", "21", "A10");
		// A recycled row shows its new exhibitor.
		assertSame(row, adapter.getView(1, row, parent));
		// The old texts must be replaced, not appended to.
		assertRow(row, "Esmaltes Dunacolor, S.L.", "3", "36", "E02");
	}
}
