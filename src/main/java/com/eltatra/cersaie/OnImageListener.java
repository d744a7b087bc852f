/*
 * Callback invoked when image work finishes, reporting a status string.
 */
package com.eltatra.cersaie;

public interface OnImageListener {
	abstract public void onImageComplete(String status);
}
