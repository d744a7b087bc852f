// Stand-in for the Facebook share SDK's com.facebook.share.widget.ShareDialog. The real dialog
// needs the Facebook app or a login; this one hands the link on as a plain-text ACTION_SEND
// intent through a chooser, started from the activity.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public void show(ShareLinkContent content) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()));
		activity.startActivity(Intent.createChooser(send, "Share"));
	}
}
