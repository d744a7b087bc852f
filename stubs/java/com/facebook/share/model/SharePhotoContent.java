// Stand-in for the Facebook share SDK's com.facebook.share.model.SharePhotoContent: photos to
// share, built with its Builder.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent {
	private final List<SharePhoto> photos;

	private SharePhotoContent(Builder builder) {
		photos = builder.photos;
	}

	public static final class Builder {
		private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

		public Builder addPhoto(SharePhoto photo) {
			photos.add(photo);
			return this;
		}

		public SharePhotoContent build() {
			return new SharePhotoContent(this);
		}
	}
}
