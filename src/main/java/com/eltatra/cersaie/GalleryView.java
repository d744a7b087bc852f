package com.eltatra.cersaie;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import com.eltatra.cersaie.widgets.Cersaies;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.List;

/**
 * Shows the full-size photos that LocationDetails stored with Cersaies.setUrl. Each address is
 * shown the way LocationDetails.setData shows a photo: a path containing "mnt/sdcard" is decoded
 * from its file, an http address goes through the ImageLoader singleton. Back closes it.
 */
public class GalleryView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.galleryview);
		ImageView[] images = { findViewById(R.id.imgGallery1),
				findViewById(R.id.imgGallery2),
				findViewById(R.id.imgGallery3) };
		List<String> url = ((Cersaies) getApplicationContext()).getUrl();
		for (int i = 0; i < images.length && i < url.size(); i++) {
			String address = url.get(i);
			if (address == null)
				continue;
			if (address.contains("mnt/sdcard"))
				images[i].setImageBitmap(BitmapFactory.decodeFile(address));
			else if (address.contains("http"))
				ImageLoader.getInstance().displayImage(address, images[i]);
		}
	}
}
