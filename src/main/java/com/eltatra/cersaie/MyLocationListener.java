package com.eltatra.cersaie;

import android.location.Location;
import android.location.LocationListener;

/**
 * The listener LocationDetails.GetGeoCodes registers for GPS updates. Keeping the updates
 * requested lets the provider hold a fresh fix, which GetGeoCodes reads back with
 * getLastKnownLocation; the fixes themselves need no handling here.
 */
public class MyLocationListener implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {
	}
}
