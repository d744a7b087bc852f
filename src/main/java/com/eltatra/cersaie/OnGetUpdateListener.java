/*
 * Callback invoked when an update finishes, passing an Exception value.
 */
package com.eltatra.cersaie;

public interface OnGetUpdateListener {
	abstract public void onUpdateComplete(Exception error);
}
