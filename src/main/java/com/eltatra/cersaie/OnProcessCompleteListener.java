/*
 * Callback through which ProcessHandler hands its sleep count to SplashScreen.
 */
package com.eltatra.cersaie;

public interface OnProcessCompleteListener {
	abstract public void onProcessComplete(int result);
}
