/*
 * Runs in the background to fetch changed company records over HTTP, apply them to the local
 * database, copy the database file into app storage and report the outcome. doInBackground takes
 * the last-update value from preferences, or on the first run a fixed start value after clearing
 * the stored companies, builds the query URL, reads the whole body and passes it to process.
 * process parses data.products, maps each product's columns by position onto a Services object,
 * then deletes, updates or inserts each record by id and saves the current time as the next
 * last-update value. Errors go into the exception field instead of being thrown. onPostExecute
 * passes that field to the listener.
 */
package com.eltatra.cersaie;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.Services;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdated extends AsyncTask<Void, Void, List<SiteDetails>> {
	String lCode;
	long lTime;
	String lUnique;
	String lKey;
	Cersaies cersaie;
	InputStream is;
	private String response;
	private Exception exception = null;
	private Context context;

	public static final String DATABASE_PATH = Environment
			.getExternalStorageDirectory() + "/";

	/**
	 * onPostExecute calls this without a null check, so it must be set through
	 * setOnGetUpdateListener before the task runs.
	 */
	public OnGetUpdateListener onGetUpdateListener;
	private MyDatabase mDatabase;

	public GetUpdated(Context context, String lCode, long lTime,
			String lUnique, String lKey, MyDatabase mDatabase) {
		this.context = context;
		this.lCode = lCode;
		this.lTime = lTime;
		this.lUnique = lUnique;
		this.lKey = lKey;
		this.mDatabase = mDatabase;
		cersaie = (Cersaies) context.getApplicationContext();
		// The "cersaie" preferences must be opened here, before doInBackground reads "index" and
		// "str".
		cersaie.initPrefences("cersaie");
	}

	@SuppressWarnings("resource")
	@Override
	protected List<SiteDetails> doInBackground(Void... voids) {

		String strLong = "";
		// An "index" of "3" marks that a first sync has already run; any other value takes the
		// first-run branch.
		if (cersaie.getStringValue("index").equalsIgnoreCase("3")) {
			strLong = cersaie.getStringValue("str");
		} else {
			// first run: start from a fixed timestamp and clear stored companies
			strLong = "1409333436";
			mDatabase.deletecompn();

			cersaie.setStringValue("index", "3");

		}

		// A "cersaie.api" system property can override the base address. The parameter values are
		// appended as given, without URL encoding, e.g. code=abc&time=42&… .
		String url = System.getProperty("cersaie.api", "http://api.saleslayer.co/") + "?code=" + lCode + "&time="
				+ lTime + "&unique=" + lUnique + "&key=" + lKey + "&ver="
				+ "1.13.42" + "&last_update=" + strLong;

		HttpGet getrequest = new HttpGet(url);
		DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			// If the request fails, the error is stored and is stays null.
			HttpEntity entity = httpclient.execute(getrequest).getEntity();
			is = entity.getContent();
		} catch (ClientProtocolException e) {
			exception = e;
			e.printStackTrace();
		} catch (IOException e) {
			exception = e;
		} catch (Exception ee) {
		}
		// When is is null, building the reader throws; the outer catch takes it and response stays
		// null, so process does nothing.
		try {
			// The body is decoded as ISO-8859-1, and each line gets "\n" appended, so response
			// ends with a newline.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "iso-8859-1"), 8);

			StringBuilder sBuild = new StringBuilder();
			String line = "";
			try {
				while ((line = reader.readLine()) != null) {
					sBuild.append(line + "\n");
				}
			} catch (IOException io) {
				io.printStackTrace();
			} catch (Exception ee) {
			}
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception ee) {
			}

			response = sBuild.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// process returns null on every path, so the outcome reaches the listener only through
			// exception.
			return process(response);
		} catch (JSONException e) {
			exception = e;
			e.printStackTrace();
		}
		return null;

	}

	private List<SiteDetails> process(String response) throws JSONException {
		// A null response skips parsing, the database writes and the file copy.
		if (response != null) {
			// This is only a substring check; a body without "products" records "Internal server
			// error." but still reaches the copy below.
			if (response.contains("products")) {

				Calendar mCal = Calendar.getInstance();

				List<Services> service = new ArrayList<Services>();
				JSONObject json = null;
				try {
					json = new JSONObject(response);

				} catch (JSONException e1) {

					e1.printStackTrace();
					// Rethrown so that doInBackground stores it in exception.
					throw e1;
				}

				JSONObject jdata = json.getJSONObject("data");
				JSONArray j = jdata.getJSONArray("products");

				for (int i = 0; i < j.length(); i++) {

					// each product is an array of column values mapped by position
					JSONArray jz = new JSONArray(j.getString(i));

					Services services = new Services();
					for (int k = 0; k < jz.length(); k++) {
						// Switching on k + 1 makes the cases 1-based columns: index 0 is the
						// status, index 1 the id, index 4 the product name; columns 3, 4, 6, 7 and
						// any above 39 are ignored.
						switch (k + 1) {
						case 1:
							services.setStatus(jz.getString(k));
							break;
						case 2:
							services.setId(jz.getString(k));
							break;
						case 5:
							services.setProduct_name(jz.getString(k));
							break;
						case 8:
							services.setFull_name(jz.getString(k));
							break;
						case 9:
							services.setInitial(jz.getString(k));
							break;
						case 10:
							services.setCompany_type(jz.getString(k));
							break;
						case 11:
							services.setAddress_spain(jz.getString(k));
							break;
						case 12:
							services.setCode_spain(jz.getString(k));
							break;
						case 13:
							services.setCity_spain(jz.getString(k));
							break;
						case 14:
							services.setState_spain(jz.getString(k));
							break;
						case 15:
							services.setCountry_spain(jz.getString(k));
							break;
						case 16:
							services.setTelephone_spain(jz.getString(k));
							break;
						case 17:
							services.setEmail_spain(jz.getString(k));
							break;
						case 18:
							services.setFax_spain(jz.getString(k));
							break;
						case 19:
							services.setWebsite(jz.getString(k));
							break;
						case 20:
							services.setLatitude(jz.getString(k));
							break;
						case 21:
							services.setLongitude(jz.getString(k));
							break;
						case 22:
							services.setProducts(jz.getString(k));
							break;
						case 23:
							services.setHall(jz.getString(k));
							break;
						case 24:
							services.setStand(jz.getString(k));
							break;
						case 25:
							services.setManager(jz.getString(k));
							break;
						case 26:
							services.setCompany_italy(jz.getString(k));
							break;
						case 27:
							services.setPerson_italy(jz.getString(k));
							break;
						case 28:
							services.setAddress_italy(jz.getString(k));
							break;
						case 29:
							services.setPostal_code_italy(jz.getString(k));
							break;
						case 30:
							services.setCity_italy(jz.getString(k));
							break;
						case 31:
							services.setState_italy(jz.getString(k));
							break;
						case 32:
							services.setCountry_italy(jz.getString(k));
							break;
						case 33:
							services.setTelephone_italy(jz.getString(k));
							break;
						case 34:
							services.setEmail_italy(jz.getString(k));
							break;
						case 35:
							services.setFavorited(jz.getString(k));
							break;
						case 36:
							// An empty coordinate becomes "0", e.g. "" gives "0" while "12.5" is
							// kept as it is.
							services.setCoord_x(jz.getString(k)
									.equalsIgnoreCase("") ? "0" : jz
									.getString(k));
							break;
						case 37:
							services.setCoord_y(jz.getString(k)
									.equalsIgnoreCase("") ? "0" : jz
									.getString(k));
							break;
						case 38:
							// The logo is parsed only when the text contains "M" or "U", otherwise
							// it is "NA". The outer [[ ]] are removed, the rest is split on
							// commas, and the third piece, without quotes and backslashes, becomes
							// the logo, so at least three pieces are needed.
							if (jz.getString(k).contains("M")
									|| jz.getString(k).contains("U")) {

								String[] strLogo = jz.getString(k)
										.replace("[[", "").replace("]]", "")
										.split("\\,");
								Log.d("test", "Url" + jz.getString(k));

								String s = strLogo[1];

								services.setImageLogo(strLogo[2].replace("\"", "")
										.replace("\\", ""));
							} else {
								services.setImageLogo("NA");
							}
							break;
						case 39:

							if (jz.getString(k).contains("M")
									|| jz.getString(k).contains("U")) {

								// The same column is read here as an array, and only its first
								// three entries are used. Tablets take pieces 3 and 2, phones
								// pieces 5 and 4, for the large and full-size image; quotes,
								// backslashes and brackets are removed.
								JSONArray images = jz.getJSONArray(k);
								for (int l = 0; l < images.length(); l++) {

									String[] strImages = images.getString(l)
											.replace("[[", "").replace("]]", "")
											.split("\\,");

									switch (l) {
									case 0:
										if (cersaie.isTablet()) {

											services.setImageLarge1(strImages[3]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
											services.setImageFullLarge1(strImages[2]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
										} else {
											services.setImageLarge1(strImages[5]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
											services.setImageFullLarge1(strImages[4]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
										}
										break;
									case 1:

										if (cersaie.isTablet()) {

											services.setImageLarge2(strImages[3]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
											services.setImageFullLarge2(strImages[2]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
										} else {
											services.setImageLarge2(strImages[5]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
											services.setImageFullLarge2(strImages[4]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
										}
										break;
									case 2:
										if (cersaie.isTablet()) {

											services.setImageLarge3(strImages[3]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
											services.setImageFullLarge3(strImages[2]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
										} else {
											services.setImageLarge3(strImages[5]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
											services.setImageFullLarge3(strImages[4]
													.replace("\"", "")
													.replace("\\", "")
													.replace("[", "")
													.replace("]", ""));
										}
										break;

									}

								}
							} else {
								// Without "M" or "U", all six image fields get "NA".
								services.setImageLarge1("NA");
								services.setImageLarge2("NA");
								services.setImageLarge3("NA");

								services.setImageFullLarge1("NA");
								services.setImageFullLarge2("NA");
								services.setImageFullLarge3("NA");
							}
							break;

						default:
							break;
						}

					}
					service.add(services);

				}
				// Records are written only after every product has parsed, so a JSONException in
				// any product leaves this batch unwritten.
				for (int i = 0; i < service.size(); i++) {
					// A status containing "D" deletes by trimmed id; otherwise an existing id is
					// updated and a new one inserted.
					if (service.get(i).getStatus().contains("D")) {
						mDatabase.deleteCompany(service.get(i).getId().trim());
					} else if (mDatabase.isExist(service.get(i).getId().trim())) {
						mDatabase.updateCompany(service.get(i),
								service.get(i).getId());
					} else {
						mDatabase.insertCompany(service.get(i));
					}
				}

				// DATE in SECOND, stored once every product is, from the time of the reply
				cersaie.setStringValue("str",
						String.valueOf(mCal.getTimeInMillis() / 1000));
				// The commit persists "str", which the next run sends as last_update.
				cersaie.commitPreferences();

			} else {

				exception = new Exception("Internal server error.");
			}

			// The copy runs for every non-null response, including the error branch; an
			// IOException is only logged, so the listener is not told of it.
			try {
				copyFile(mDatabase.getWritableDatabase().getPath(),
						context.getFilesDir() + "/CERSAIE.db");
			} catch (IOException e) {
				Log.d("ERRORALEX", " pathof " + e.getMessage());
			}

			Log.d("ALEX", " pathof " + mDatabase.getWritableDatabase().getPath());

		}
		return null;
	}

	@SuppressWarnings("resource")
	private void copyFile(String filePathFrom, String filePathTo)
			throws IOException {
		// The whole source file is transferred from position 0; FileOutputStream creates or
		// truncates the target.
		FileChannel inChannel = new FileInputStream(filePathFrom).getChannel();
		FileChannel outChannel = null;
		try {
			outChannel = new FileOutputStream(filePathTo).getChannel();
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			// Both channels are closed in finally, so they close even when the transfer throws.
			if (inChannel != null)
				inChannel.close();
			if (outChannel != null)
				outChannel.close();
		}
	}

	@Override
	protected void onPostExecute(List<SiteDetails> response) {

		super.onPostExecute(response);

		// The listener gets null when no error was recorded; the result list is not passed on.
		onGetUpdateListener.onUpdateComplete(exception);
	}

	public void setOnGetUpdateListener(
			OnGetUpdateListener onGetUpdateListener) {
		this.onGetUpdateListener = onGetUpdateListener;
	}

}
