/*
 * Background service that, on each start, reads a list of image records from MyDatabase and copies
 * their remote images into app-private storage. onStart stores the list in a field, and the
 * ImageLoader task copies that reference when it is built, then walks the list off the UI thread.
 * For every record it checks seven URL slots, fetches each http or https value through
 * generateBitmap, writes it with saveToInternalSorage, and reports the seven resulting paths to
 * makeImageSuccess. onCreate must run before onStart because the task uses the database opened
 * there.
 */
package com.eltatra.cersaie;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.IBinder;

import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.ImageDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageDownloader extends Service {

	private MyDatabase database;
	private List<ImageDownload> lstUrl;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service runs only when started with an Intent.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Same file name and version that SplashScreen opens, so both work on one database.
		database = new MyDatabase(getApplicationContext(), "CERSAIE.db", null, 1);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// The list is re-read on every start, so each start downloads whatever getDownloadImage
		// returns at that moment.
		lstUrl = database.getDownloadImage();
		new ImageLoader().execute();
	}

	private class ImageLoader extends AsyncTask<Void, Void, Void> {

		/**
		 * Captured when the task is built, so a later onStart that replaces the outer field leaves
		 * a running task on its own list.
		 */
		private final List<ImageDownload> lstUrl = ImageDownloader.this.lstUrl;

		@Override
		protected Void doInBackground(Void... params) {
			// Slots are checked in a fixed order; a null value or one not starting with http (for
			// example a path already stored locally) is skipped, and its path stays empty.
			for (int i = 0; i < lstUrl.size(); i++) {
				String logoUrl = "";
				if (lstUrl.get(i).getImageLogo() != null && lstUrl.get(i).getImageLogo().startsWith("http")) {
					Bitmap logo = generateBitmap(lstUrl.get(i).getImageLogo());
					// The file name is the id plus a slot suffix: id 7 gives 7logo1.png here, and
					// 71.png through 76.png below.
					logoUrl = saveToInternalSorage(logo, "" + lstUrl.get(i).getId() + "logo1");
				}
				String url1 = "";
				if (lstUrl.get(i).getImage1() != null && lstUrl.get(i).getImage1().startsWith("http")) {
					Bitmap image1 = generateBitmap(lstUrl.get(i).getImage1());
					url1 = saveToInternalSorage(image1, "" + lstUrl.get(i).getId() + "1");
				}
				String url2 = "";
				if (lstUrl.get(i).getImage2() != null && lstUrl.get(i).getImage2().startsWith("http")) {
					Bitmap image2 = generateBitmap(lstUrl.get(i).getImage2());

					url2 = saveToInternalSorage(image2, "" + lstUrl.get(i).getId() + "2");
				}
				String url3 = "";
				if (lstUrl.get(i).getImage3() != null && lstUrl.get(i).getImage3().startsWith("http")) {
					Bitmap image3 = generateBitmap(lstUrl.get(i).getImage3());
					url3 = saveToInternalSorage(image3, "" + lstUrl.get(i).getId() + "3");
				}
				String url4 = "";
				if (lstUrl.get(i).getImage1Full() != null && lstUrl.get(i).getImage1Full().startsWith("http")) {
					Bitmap image4 = generateBitmap(lstUrl.get(i).getImage1Full());
					url4 = saveToInternalSorage(image4, "" + lstUrl.get(i).getId() + "4");
				}
				String url5 = "";
				if (lstUrl.get(i).getImage2Full() != null && lstUrl.get(i).getImage2Full().startsWith("http")) {
					Bitmap image5 = generateBitmap(lstUrl.get(i).getImage2Full());
					url5 = saveToInternalSorage(image5, "" + lstUrl.get(i).getId() + "5");
				}
				String url6 = "";
				if (lstUrl.get(i).getImage3Full() != null && lstUrl.get(i).getImage3Full().startsWith("http")) {
					Bitmap image6 = generateBitmap(lstUrl.get(i).getImage3Full());
					url6 = saveToInternalSorage(image6, "" + lstUrl.get(i).getId() + "6");
				}
				// Called once per record, even when every slot was skipped. The paths go in the
				// order logo, 1, 2, 3, then the three Full images, matching suffixes 1 to 6.
				database.makeImageSuccess(String.valueOf(lstUrl.get(i).getId()), logoUrl, url1, url2, url3, url4, url5,
						url6);
			}
			return null;
		}
	}

	/**
	 * Returns "" when there is no image or writing fails, as for a slot that is not fetched. The
	 * quality value 100 is ignored for PNG, which is lossless.
	 */
	private String saveToInternalSorage(Bitmap bitmapImage, String idIndex) {
		if (bitmapImage == null)
			return "";
		// getDir creates the directory on first use; Android keeps it as app_Cersaie in the app's
		// own data folder.
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File directory = cw.getDir("Cersaie", Context.MODE_PRIVATE);
		File mypath = new File(directory, "" + idIndex + ".png");

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(mypath);
			bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// Same location as mypath, built as a string; this string is what makeImageSuccess
		// receives.
		return directory.getAbsolutePath() + "/" + idIndex + ".png";
	}

	/**
	 * Blocking GET, so it must run off the UI thread. Returns null when the request fails or the
	 * body does not decode as an image.
	 */
	private Bitmap generateBitmap(String imageUrl) {

		Bitmap image = null;
		HttpGet httpRequest = null;
		HttpResponse response = null;
		HttpClient httpclient;

		httpRequest = new HttpGet(URI.create(imageUrl.replace("\"", "").replace("\\", "")));
		httpclient = new DefaultHttpClient();
		try {
			// Any status code is accepted; an error page still reaches decodeStream, which yields
			// null for a body that is not an image, and the slot then saves as an empty path.
			response = (HttpResponse) httpclient.execute(httpRequest);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
			return null;
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}

		HttpEntity entity = response.getEntity();
		BufferedHttpEntity bufHttpEntity = null;
		try {
			// Reads the whole body into memory before decoding.
			bufHttpEntity = new BufferedHttpEntity(entity);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		try {
			image = BitmapFactory.decodeStream(bufHttpEntity.getContent());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Releases the connection once the body has been consumed.
		httpRequest.abort();

		return image;
	}

}
