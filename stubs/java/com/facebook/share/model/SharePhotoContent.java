// Stand-in for the Facebook share SDK's com.facebook.share.model.SharePhotoContent: photos to
// share, built with its Builder. It has no link, so the stand-in dialog sends the photo count.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SharePhotoContent extends ShareContent {
	private final List<SharePhoto> photos;

	private SharePhotoContent(Builder builder) {
		photos = Collections.unmodifiableList(new ArrayList<SharePhoto>(builder.photos));
	}

	public List<SharePhoto> getPhotos() {
		return photos;
	}

	@Override
	public String getSharedText() {
		return photos.size() == 1 ? "1 photo" : photos.size() + " photos";
	}

	public static final class Builder {
		private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

		public Builder addPhoto(SharePhoto photo) {
			if (photo != null) {
				photos.add(photo);
			}
			return this;
		}

		public SharePhotoContent build() {
			return new SharePhotoContent(this);
		}
	}
}
