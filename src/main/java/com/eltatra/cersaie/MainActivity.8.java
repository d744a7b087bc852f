package com.eltatra.cersaie;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.Entry;
import com.eltatra.cersaie.model.General;
import com.eltatra.cersaie.model.ImageDownload;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends FragmentActivity implements
		OnGetUpdateListener {

	private FrameLayout fl;
	private HorizontalScrollView scrlWidth;
	private ScrollView scrlHeight;
	private float mx, my;
	private float curX, curY;
	private TextView lblName;
	private MyDatabase mDatabase;
	private List<SiteDetails> halls = null;
	private List<General> general;
	private List<Entry> entry;
	private List<SiteDetails> listSiteDetailsFavorites;
	private List<ImageDownload> lstUrl;
	private ZoomControls zoom;
	private Cersaies cersaies;

	private Bitmap generateBitmap(String img) {
		Bitmap image = null;
		HttpGet httpRequest = new HttpGet(URI.create(img.replace("\"", "")
				.replace("\\", "")));
		Log.d("test", "" + img.replace("\"", "").replace("\\", ""));
		HttpClient httpclient = new DefaultHttpClient();
		HttpResponse response = null;

		try {
			response = httpclient.execute(httpRequest);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		HttpEntity entity = response.getEntity();
		BufferedHttpEntity bufHttpEntity = null;
		try {
			// Buffering reads the whole body into memory, so the content can still be decoded here
			// before the request is aborted below.
			bufHttpEntity = new BufferedHttpEntity(entity);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			image = BitmapFactory.decodeStream(bufHttpEntity.getContent());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The body is already buffered, so aborting only releases the connection.
		httpRequest.abort();
		return image;
	}

	/**
	 * Overwrites any existing file at path with a JPEG at quality 100 and returns the path as a
	 * string.
	 */
	String saveImage(Bitmap destination, File path)
			throws FileNotFoundException, IOException {
		String imagePath = path.toString();
		FileOutputStream filestream = new FileOutputStream(path);
		destination.compress(Bitmap.CompressFormat.JPEG, 100, filestream);
		filestream.close();
		return imagePath;

	}

	/**
	 * The file name is fixed, so each export replaces the previous favorite.pdf. mkdir creates
	 * only the last directory level.
	 */
	File getPathPDF() {
		File path = new File("/mnt/sdcard/CersaiePDF");
		if (!(path.exists())) {
			path.mkdir();
		}

		File filePath = new File(path, "favorite.pdf");

		return filePath;
	}

	String savePDF(File path) {
		String imagepath = path.toString();
		Document document = new Document();
		try {
			// The writer must be attached before document.open() so the content reaches the file.
			PdfWriter.getInstance(document, new FileOutputStream(path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		document.open();
		try {
			document.add(new Paragraph(""));
			document.add(shareFavorite(listSiteDetailsFavorites));
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		document.close();
		return imagepath;
	}

	/**
	 * The name is the index plus ".jpeg", e.g. record id 7 with "logo1" gives 7logo1.jpeg.
	 */
	File getPath(String index) {
		File path = new File("/mnt/sdcard/Cersaie");
		if (!(path.exists())) {
			path.mkdir();
		}

		File filePath = new File(path, index + ".jpeg");

		return filePath;
	}

	@SuppressWarnings("deprecation")
	private void getXY(String hl) {

		halls = mDatabase.getSiteDetailsHall(hl);
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Halls 19 and 26 each have their own loop below; every other hall uses the fixed -52/-50
		// offset.
		if ((!hl.equalsIgnoreCase("19")) && (!hl.equalsIgnoreCase("26"))) {
			for (int i = 0; i < halls.size(); i++) {
				android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				View hall = inflator.inflate(R.layout.sethallpoints, null);
				TextView lblName = (TextView) hall.findViewById(R.id.lblName);
				lblName.setText(halls.get(i).getShortName());
				// The fixed offsets are subtracted after scaling, so they are not
				// density-adjusted: coordX 100 on DENSITY_HIGH gives 150 - 52 = 98. Coordinates
				// are strings, and Integer.parseInt throws NumberFormatException on anything
				// non-numeric.
				l.leftMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordX())) - 52;
				l.topMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordY())) - 50;
				Log.d("Alex", " name " + i + " ="
						+ halls.get(i).getShortName() + "x "
						+ (halls.get(i).getCoordX()) + "y "
						+ halls.get(i).getCoordY());
				// The tag is the position in halls, which this call has just reassigned, so it
				// indexes this hall's list only until getXY runs again.
				hall.setTag(i);
				hall.setOnClickListener(siteClick);
				fl.addView(hall, l);
			}
		}

		if (hl.equalsIgnoreCase("19")) {
			for (int i = 0; i < halls.size(); i++) {
				android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				View hall = inflator.inflate(R.layout.sethallpoints, null);
				TextView lblName = (TextView) hall.findViewById(R.id.lblName);
				lblName.setText(halls.get(i).getShortName());

				// The first matching name wins. "azuvi" is matched case-insensitively and in full,
				// while the other names are case-sensitive substring matches.
				if (halls.get(i).getShortName()
						.equalsIgnoreCase("azuvi")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 52;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 90;
				} else if (halls.get(i).getShortName()
						.contains("BELLACASA")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 190;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 140;
				} else if (halls.get(i).getShortName()
						.contains("ONIX")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 52;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 90;
				} else if (halls.get(i).getShortName()
						.contains("PAMESA")) {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 120;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 50;
				} else {
					l.leftMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordX())) - 52;
					l.topMargin = pxToDp(Integer.parseInt(halls.get(i)
							.getCoordY())) - 50;
				}
				hall.setTag(i);
				hall.setOnClickListener(siteClick);
				fl.addView(hall, l);
			}
		}
		if (hl.equalsIgnoreCase("26")) {
			for (int i = 0; i < halls.size(); i++) {
				android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				View hall = inflator.inflate(R.layout.sethallpoints, null);
				TextView lblName = (TextView) hall.findViewById(R.id.lblName);
				lblName.setText(halls.get(i).getShortName());
				l.leftMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordX())) - 52;
				l.topMargin = pxToDp(Integer.parseInt(halls.get(i).getCoordY())) - 50;
				hall.setTag(i);
				hall.setOnClickListener(siteClick);
				fl.addView(hall, l);
			}
		}

		// Entry markers are placed for every hall, including 19 and 26, and are offset per hall by
		// placeClickToHall.
		entry = mDatabase.getEntry(hl);
		for (int i = 0; i < entry.size(); i++) {
			android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			View hall = inflator.inflate(R.layout.entry, null);
			placeClickToHall(entry.get(i), l);
			hall.setTag(entry.get(i).getTag());
			hall.setPadding(9, 12, 9, 12);
			((TextView) hall).setText("--" + entry.get(i).getTag() + "---");
			hall.setOnClickListener(entryClick);
			fl.addView(hall, l);
		}
		// The zoom controls are shown for a hall map unless cersaies reports a small screen; the
		// overview in createGeneralData always hides them.
		if (cersaies.isSmall())
			zoom.setVisibility(View.GONE);
		else
			zoom.setVisibility(View.VISIBLE);
	}

	private void placeClickToHall(Entry entry,
			android.widget.FrameLayout.LayoutParams l) {
		// Defaults used for any hall not listed, and for any tag not listed under halls 21, 44 and
		// 45.
		int xCoord = 15, yCoored = -55;
		switch (Integer.parseInt(entry.getForHall())) {
		case 14:
			xCoord = (int) getResources().getDimension(R.dimen.x_14);
			yCoored = (int) getResources().getDimension(R.dimen.y_14);
			break;
		case 15:
			xCoord = (int) getResources().getDimension(R.dimen.x_15);
			yCoored = (int) getResources().getDimension(R.dimen.y_15);
			break;
		case 18:
			xCoord = (int) getResources().getDimension(R.dimen.x_18);
			yCoored = (int) getResources().getDimension(R.dimen.y_18);
			break;
		case 19:
			xCoord = (int) getResources().getDimension(R.dimen.x_19);
			yCoored = (int) getResources().getDimension(R.dimen.y_19);
			break;
		case 20:
			xCoord = (int) getResources().getDimension(R.dimen.x_20);
			yCoored = (int) getResources().getDimension(R.dimen.y_20);
			break;
		case 21:
			switch (Integer.parseInt(entry.getTag())) {
			case 16:
				xCoord = (int) getResources().getDimension(R.dimen.x_21_16);
				yCoored = (int) getResources().getDimension(R.dimen.y_21_16);
				break;
			case 18:
				xCoord = (int) getResources().getDimension(R.dimen.x_21_18);
				yCoored = (int) getResources().getDimension(R.dimen.y_21_18);
				break;
			case 22:
				xCoord = (int) getResources().getDimension(R.dimen.x_21_22);
				yCoored = (int) getResources().getDimension(R.dimen.y_21_22);
				break;
			}
			break;
		case 22:
			xCoord = (int) getResources().getDimension(R.dimen.x_22);
			yCoored = (int) getResources().getDimension(R.dimen.y_22);
			break;
		case 25:
			xCoord = (int) getResources().getDimension(R.dimen.x_25);
			yCoored = (int) getResources().getDimension(R.dimen.y_25);
			break;
		case 26:
			xCoord = (int) getResources().getDimension(R.dimen.x_26);
			yCoored = (int) getResources().getDimension(R.dimen.y_26);
			break;
		case 29:
			xCoord = (int) getResources().getDimension(R.dimen.x_29);
			yCoored = (int) getResources().getDimension(R.dimen.y_29);
			break;
		// Halls 32, 33 and 36 use fixed offsets, which are not read from dimension resources and
		// so do not vary with the device's resource set.
		case 32:
			xCoord = 160;
			yCoored = 85;
			break;
		case 33:
			xCoord = 160;
			yCoored = 85;
			break;
		case 36:
			xCoord = 160;
			yCoored = 85;
			break;
		case 44:
			switch (Integer.parseInt(entry.getTag())) {
			case 21:
				xCoord = (int) getResources().getDimension(R.dimen.x_44_21);
				yCoored = (int) getResources().getDimension(R.dimen.y_44_21);
				break;
			case 26:
				xCoord = (int) getResources().getDimension(R.dimen.x_44_26);
				yCoored = (int) getResources().getDimension(R.dimen.y_44_26);
				break;
			case 29:
				xCoord = (int) getResources().getDimension(R.dimen.x_44_29);
				yCoored = (int) getResources().getDimension(R.dimen.y_44_29);
				break;
			}
			break;
		case 45:
			switch (Integer.parseInt(entry.getTag())) {
			case 26:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_26);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_26);
				break;
			case 29:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_29);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_29);
				break;
			case 30:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_30);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_30);
				break;
			case 36:
				xCoord = (int) getResources().getDimension(R.dimen.x_45_36);
				yCoored = (int) getResources().getDimension(R.dimen.y_45_36);
				break;

			}
			break;
		}
		// The hall-specific offset is added after scaling the stored coordinate; the dimension
		// values are already in pixels and are truncated by the int cast.
		l.leftMargin = pxToDp(Integer.parseInt(entry.getCordX())) + xCoord;
		l.topMargin = pxToDp(Integer.parseInt(entry.getCordY())) + yCoored;
	}

	private void createGeneralData() {
		general = new ArrayList<General>();
		general = mDatabase.generalHall();

		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < general.size(); i++) {
			android.widget.FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			View hall = inflator.inflate(R.layout.setpoints, null);
			TextView text = (TextView) hall;
			l.leftMargin = pxToDp(Integer.parseInt(general.get(i).getCordX()));
			l.topMargin = pxToDp(Integer.parseInt(general.get(i).getCordY()));
			// The marker shows how many entries the database reports for that hall.
			text.setText("" + mDatabase.getHallCount(general.get(i).getHall()));
			text.setTag(general.get(i).getHall());
			text.setOnClickListener(click);
			// 8 is View.GONE. Hall 16's marker is hidden but still added to fl.
			if(general.get(i).getHall().equals("16"))
				text.setVisibility(8);
			fl.addView(text, l);
		}
		zoom.setVisibility(View.GONE);

	}

	private void remove() {

		// Keeps the child at index 0 and removes every view added after it, so hall and entry
		// markers are cleared while the first child of fl stays.
		fl.removeViews(1, fl.getChildCount() - 1);

	}

	/**
	 * Integer division by 1 leaves px unchanged, so this returns its input.
	 */
	public int pxToDpX(int px) {
		getResources().getDisplayMetrics();
		int dp = Math.round(px / 1);
		return dp;
	}

	/**
	 * Divides by the vertical dpi relative to 160, e.g. ydpi 240 gives a factor of 1.5, so 150
	 * becomes 100.
	 */
	public int pxToDpY(int px) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int dp = Math.round(px / ((displayMetrics.ydpi / 160f)));
		return dp;
	}

	/**
	 * Scales by the density bucket, e.g. 100 on DENSITY_HIGH gives 150 and on DENSITY_XXHIGH gives
	 * 300; buckets not listed fall back to a factor of 1.0.
	 */
	public int pxToDp(int px) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int dp = 0;
		switch (displayMetrics.densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			dp = (int) Math.round(px * 1.5);
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			dp = (int) Math.round(px * 1.0);
			break;
		case DisplayMetrics.DENSITY_LOW:
			dp = (int) Math.round(px * 0.75);
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			dp = (int) Math.round(px * 2.0);
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			dp = (int) Math.round(px * 3.0);
			break;
		default:
			dp = (int) Math.round(px * 1.0);
			break;
		}

		return dp;
	}

	/**
	 * E.g. 300 px at densityDpi 320 gives 300 / 2 = 150.
	 */
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every event, which keeps MOVE and UP coming to this activity
		// after DOWN. Each drag step is passed to both scroll views.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {

			mx = event.getX();
			my = event.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float curX = event.getX();
			float curY = event.getY();
			scrlHeight.scrollBy((int) (mx - curX), (int) (my - curY));
			scrlWidth.scrollBy((int) (mx - curX), (int) (my - curY));
			// Store this event's position so the next MOVE scrolls by the step since this event,
			// not since ACTION_DOWN; otherwise each move would repeat the distance already
			// scrolled.
			mx = curX;
			my = curY;
			break;
		}
		case MotionEvent.ACTION_UP: {
			float curX = event.getX();
			float curY = event.getY();
			scrlHeight.scrollBy((int) (mx - curX), (int) (my - curY));
			scrlWidth.scrollBy((int) (mx - curX), (int) (my - curY));
			break;
		}
		}
		return true;
	}

	private class ImageLoader extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// For each record, every image field starting with "http" is downloaded and saved.
			// Suffix "logo1" is used for the logo, 1 to 3 for image1 to image3, and 4 to 6 for
			// their Full variants. Fields that are skipped or fail to save keep "" as their path.
			for (int i = 0; i < lstUrl.size(); i++) {
				String logoUrl = "";
				String url1 = "";
				String url2 = "";
				String url3 = "";
				String url4 = "";
				String url5 = "";
				String url6 = "";
				if (lstUrl.get(i).getImageLogo() != null
						&& lstUrl.get(i).getImageLogo().startsWith("http")) {
					Bitmap logoImage = generateBitmap(lstUrl.get(i)
							.getImageLogo());
					Log.d("test",
							"Logo"
									+ lstUrl.get(i).getImageLogo()
											.replace("\"", "")
											.replace("\\", ""));
					try {
						logoUrl = saveImage(logoImage,
								getPath(lstUrl.get(i).getId() + "logo1"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (lstUrl.get(i).getImage1() != null
						&& lstUrl.get(i).getImage1().startsWith("http")) {
					Bitmap bitmap1 = generateBitmap(lstUrl.get(i).getImage1());
					try {
						url1 = saveImage(bitmap1,
								getPath(lstUrl.get(i).getId() + "1"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (lstUrl.get(i).getImage2() != null
						&& lstUrl.get(i).getImage2().startsWith("http")) {
					Bitmap bitmap2 = generateBitmap(lstUrl.get(i).getImage2());
					try {
						url2 = saveImage(bitmap2,
								getPath(lstUrl.get(i).getId() + "2"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (lstUrl.get(i).getImage3() != null
						&& lstUrl.get(i).getImage3().startsWith("http")) {
					Bitmap bitmap3 = generateBitmap(lstUrl.get(i).getImage3());
					try {
						url3 = saveImage(bitmap3,
								getPath(lstUrl.get(i).getId() + "3"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (lstUrl.get(i).getImage1Full() != null
						&& lstUrl.get(i).getImage1Full().startsWith("http")) {
					Bitmap bitmap4 = generateBitmap(lstUrl.get(i)
							.getImage1Full());
					try {
						url4 = saveImage(bitmap4,
								getPath(lstUrl.get(i).getId() + "4"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (lstUrl.get(i).getImage2Full() != null
						&& lstUrl.get(i).getImage2Full().startsWith("http")) {
					Bitmap bitmap5 = generateBitmap(lstUrl.get(i)
							.getImage2Full());
					try {
						url5 = saveImage(bitmap5,
								getPath(lstUrl.get(i).getId() + "5"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (lstUrl.get(i).getImage3Full() != null
						&& lstUrl.get(i).getImage3Full().startsWith("http")) {
					Bitmap bitmap6 = generateBitmap(lstUrl.get(i)
							.getImage3Full());
					try {
						url6 = saveImage(bitmap6,
								getPath(lstUrl.get(i).getId() + "6"));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Called for every record, even when no image was saved, with "" for each missing
				// path.
				mDatabase.makeImageSuccess(
						String.valueOf(lstUrl.get(i).getId()), logoUrl, url1,
						url2, url3, url4, url5, url6);
			}
			return null;
		}
	}
}
