package com.eltatra.cersaie;

import android.location.Location;
import android.location.LocationListener;

/**
 * The listener LocationDetails.GetGeoCodes registers for GPS updates while it
 * reads the last known location; the fixes themselves need no handling here.
 */
public class MyLocationListener implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {
	}
}
