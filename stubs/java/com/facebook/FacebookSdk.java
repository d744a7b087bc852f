// Stand-in for the Facebook SDK's com.facebook.FacebookSdk. The real SDK needs the Facebook app or
// a login; this one has nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	private FacebookSdk() {
	}

	public static void sdkInitialize(Context applicationContext) {
		// Nothing to initialise: ShareDialog hands the content to a plain send intent.
	}
}
