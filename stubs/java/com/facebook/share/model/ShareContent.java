// Stand-in for the Facebook share SDK's content base class: what ShareDialog.show takes. Each kind
// of content says what text the stand-in dialog sends.
package com.facebook.share.model;

public abstract class ShareContent {

	ShareContent() {
	}

	/** The text the stand-in ShareDialog sends for this content. */
	public abstract String getSharedText();
}
