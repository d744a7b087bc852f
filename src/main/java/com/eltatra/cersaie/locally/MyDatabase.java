/*
 * Reads and writes a local SQLite database of exhibitor records through SQLiteAssetHelper, and
 * turns rows of the companies, entryexit and general tables into SiteDetails, Entry, General and
 * ImageDownload objects. The five SiteDetails readers map each row the same way and differ only in
 * their filter and sort order. The writers flip the favorited and isImage flags, or add, rewrite
 * and remove whole company rows. Two keys are in use: makeIsFavourite, makeIsUnFavourite and
 * makeImageSuccess match on company_id, while isExist, updateCompany and deleteCompany match on
 * id. Rows written by insertCompany or updateCompany start with isImage 0, which keeps them in
 * getDownloadImage's list until makeImageSuccess sets it to 1.
 */
package com.eltatra.cersaie.locally;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.eltatra.cersaie.model.Entry;
import com.eltatra.cersaie.model.General;
import com.eltatra.cersaie.model.ImageDownload;
import com.eltatra.cersaie.model.Services;
import com.eltatra.cersaie.model.SiteDetails;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields of its own. Every method fetches the database from the helper on each call, so
 * once the helper is built the methods can be called in any order, and none depends on state left
 * by another except through the rows they share.
 */
public class MyDatabase extends SQLiteAssetHelper {
	/**
	 * No method in this class creates a table, so companies, entryexit and general, with every
	 * column read below, must already exist in the database the helper opens under name at version
	 * newVersion.
	 */
	public MyDatabase(Context context, String name,
			SQLiteDatabase.CursorFactory cursorFactory, int newVersion) {
		super(context, name, cursorFactory,newVersion);
		
	}
	
	/**
	 * Returns every companies row as a SiteDetails. When no rows exist the list comes back empty:
	 * moveToFirst fails, and isAfterLast is already true for a zero-row cursor, so the loop body
	 * never runs.
	 */
	public List<SiteDetails> getSiteDetails() {

		List<SiteDetails> siteDetails = new ArrayList<SiteDetails>();
		SQLiteDatabase db = getReadableDatabase();
		
Cursor cursor = null;

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// short_name sorts ascending, because ORDER BY with no direction defaults to ascending.
		// Companies with equal short names come back in no set order relative to each other.
		String orderBy = "short_name";
		qb.setTables("companies");
		// The nulls after db select all columns, with no WHERE, no bound arguments, no GROUP BY
		// and no HAVING. The getColumnIndex lookups below need the full column set that the null
		// projection brings.
		cursor = qb.query(db, null, null, null, null, null, orderBy);
		// moveToFirst puts the cursor on row 0. Each pass then reads one row and steps forward
		// with moveToNext until isAfterLast turns true.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Columns are found by name with getColumnIndex, which gives -1 for a name the table
			// lacks, so every name read in this block has to be a real column of companies.
			SiteDetails siteDetailsNode = new SiteDetails();

			siteDetailsNode.setAddress_italy(cursor.getString(cursor
					.getColumnIndex("address_italy")));
			siteDetailsNode.setAddressSpain(cursor.getString(cursor
					.getColumnIndex("address_spain")));
			siteDetailsNode.setCategory(cursor.getString(cursor
					.getColumnIndex("category")));
			siteDetailsNode.setCity_italy(cursor.getString(cursor
					.getColumnIndex("city_italy")));
			siteDetailsNode.setCitySpain(cursor.getString(cursor
					.getColumnIndex("city_spain")));
			// company_id is read as an int. It is the key that makeIsFavourite, makeIsUnFavourite
			// and makeImageSuccess match on, and it is separate from the id column that isExist
			// and deleteCompany use.
			siteDetailsNode.setCompany_id(cursor.getInt(cursor
					.getColumnIndex("company_id")));
			siteDetailsNode.setCompany_type(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setCompanyItaly(cursor.getString(cursor
					.getColumnIndex("company_italy")));
			siteDetailsNode.setCoordX(cursor.getString(cursor
					.getColumnIndex("coord_x")));
			siteDetailsNode.setCoordY(cursor.getString(cursor
					.getColumnIndex("coord_y")));
			siteDetailsNode.setCountry_italy(cursor.getString(cursor
					.getColumnIndex("country_italy")));
			siteDetailsNode.setCountrySpain(cursor.getString(cursor
					.getColumnIndex("country_spain")));
			siteDetailsNode.setEmail_italy(cursor.getString(cursor
					.getColumnIndex("email_italy")));
			siteDetailsNode.setEmailSpain(cursor.getString(cursor
					.getColumnIndex("email_spain")));
			siteDetailsNode.setCodeSpain(cursor.getString(cursor
					.getColumnIndex("code_spain")));
			// favorited holds 1 for a favourite (makeIsFavourite) and 0 otherwise. setFavorited
			// keeps the raw column text.
			siteDetailsNode.setFavorite("1".equals(cursor
					.getString(cursor.getColumnIndex("favorited"))));
			siteDetailsNode.setFavorited(cursor.getString(cursor
					.getColumnIndex("favorited")));
			siteDetailsNode.setFaxSpain(cursor.getString(cursor
					.getColumnIndex("fax_spain")));
			siteDetailsNode.setFullName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setHall(cursor.getString(cursor
					.getColumnIndex("hall")));
			// Each photo slot has four columns. insertCompany, updateCompany and makeImageSuccess
			// write the same value into id_photo_N and id_photo_N_url, and the same value into
			// id_photo_N_full and id_photo_N_full_url.
			siteDetailsNode.setId_photo_1(cursor.getString(cursor
					.getColumnIndex("id_photo_1")));
			siteDetailsNode.setId_photo_2(cursor.getString(cursor
					.getColumnIndex("id_photo_2")));
			siteDetailsNode.setId_photo_3(cursor.getString(cursor
					.getColumnIndex("id_photo_3")));
			siteDetailsNode.setId_photo_1_full(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full")));
			siteDetailsNode.setId_photo_2_full(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full")));
			siteDetailsNode.setId_photo_3_full(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full")));
			siteDetailsNode.setId_photo_1_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full_url")));
			siteDetailsNode.setId_photo_2_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full_url")));
			siteDetailsNode.setId_photo_3_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full_url")));
			siteDetailsNode.setId_photo_1_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_url")));
			siteDetailsNode.setId_photo_2_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_url")));
			siteDetailsNode.setId_photo_3_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_url")));
			siteDetailsNode.setInitial(cursor.getString(cursor
					.getColumnIndex("initial")));
			// latitude and longitude are kept as text. insertCompany and updateCompany copy the
			// same values into latitude_italy and longitude_italy.
			siteDetailsNode.setLatitude(cursor.getString(cursor
					.getColumnIndex("latitude")));
			siteDetailsNode.setLongitude(cursor.getString(cursor
					.getColumnIndex("longitude")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLogo_id(cursor.getString(cursor
					.getColumnIndex("logo_id")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLongitude_italy(cursor.getString(cursor
					.getColumnIndex("longitude_italy")));
			siteDetailsNode.setManager(cursor.getString(cursor
					.getColumnIndex("manager")));
			siteDetailsNode.setPersonItaly(cursor.getString(cursor
					.getColumnIndex("person_italy")));
			siteDetailsNode.setPostal_code_italy(cursor.getString(cursor
					.getColumnIndex("postal_code_italy")));
			siteDetailsNode.setProducts(cursor.getString(cursor
					.getColumnIndex("products")));
			siteDetailsNode.setShortName(cursor.getString(cursor
					.getColumnIndex("short_name")));
			// full_name feeds both setFullName and setSiteName, and company_type feeds both
			// setCompany_type and setSiteType, so each pair ends up holding the same text.
			siteDetailsNode.setSiteName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setSiteType(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setStand(cursor.getString(cursor
					.getColumnIndex("stand")));
			siteDetailsNode.setState_italy(cursor.getString(cursor
					.getColumnIndex("state_italy")));
			siteDetailsNode.setStateSpain(cursor.getString(cursor
					.getColumnIndex("state_spain")));
			siteDetailsNode.setTelephone_italy(cursor.getString(cursor
					.getColumnIndex("telephone_italy")));
			siteDetailsNode.setTelephoneSpain(cursor.getString(cursor
					.getColumnIndex("telephone_spain")));
			siteDetailsNode.setWebsite(cursor.getString(cursor
					.getColumnIndex("website")));

			siteDetails.add(siteDetailsNode);
			// moveToNext has to run on every pass. Without it the cursor never reaches isAfterLast
			// and the loop would not end.
			cursor.moveToNext();

		}
		if (cursor != null) {
			cursor.close();
		}

		// A new list is built on every call. Nothing is cached between calls, so a change made by
		// makeIsFavourite or updateCompany shows up the next time this method runs.
		return siteDetails;

	}

	/**
	 * Returns the entryexit rows whose forhall equals the argument with surrounding spaces
	 * trimmed, for example " 3 " is bound as "3". forhall must not be null, because trim is called
	 * on it, and a value matching no row gives an empty list.
	 */
	public List<Entry> getEntry(String forhall) {
		List<Entry> entry = new ArrayList<Entry>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		String selection = "";
		String[] selectionArgs = null;
		// The value is bound through the ? placeholder and not joined into the SQL text, so quotes
		// or other SQL characters in it are compared as plain characters.
		selection = "forhall=?";
		selectionArgs = new String[] { forhall.trim() };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("entryexit");
		// No orderBy is passed, so the entries come in whatever order SQLite returns them.
		cursor = qb.query(db, null, selection, selectionArgs, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Entry entrynode = new Entry();
			// Only cordx, cordy, forhall and tag are read, all as strings. Any other entryexit
			// column is ignored.
			entrynode.setCordX(cursor.getString(cursor.getColumnIndex("cordx")));
			entrynode.setCordY(cursor.getString(cursor.getColumnIndex("cordy")));
			entrynode.setForHall(cursor.getString(cursor
					.getColumnIndex("forhall")));
			entrynode.setTag(cursor.getString(cursor.getColumnIndex("tag")));
			entry.add(entrynode);
			cursor.moveToNext();
		}
		// The Entry objects already hold the strings read from each row, so closing the cursor
		// before returning leaves them usable.
		cursor.close();

		return entry;
	}
	/**
	 * Counts the companies rows whose hall equals the trimmed argument. It runs the same filtered
	 * query as getSiteDetailsHall but takes getCount and reads no rows, so for unchanged data it
	 * equals the size of that method's list. A hall with no companies gives 0, and a null hall
	 * throws at trim.
	 */
	public int getHallCount(String hall){
		int count=0;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		String selection = "";
		String[] selectionArgs = null;
		selection = "hall=?";
		selectionArgs = new String[] { hall.trim() };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
	
		qb.setTables("companies");
		cursor = qb.query(db, null, selection, selectionArgs, null, null, null);
		// count keeps its initial 0 when no cursor comes back.
		if (cursor != null) {
			count=cursor.getCount();
			cursor.close();
		}
		return count;
	}
	/**
	 * Returns the companies in one hall, mapped column by column exactly as in getSiteDetails().
	 * Unlike the other SiteDetails readers it passes no orderBy, so the list is not sorted by
	 * short_name and keeps SQLite's return order.
	 */
	public List<SiteDetails> getSiteDetailsHall(String hall) {

		List<SiteDetails> siteDetails = new ArrayList<SiteDetails>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		String selection = "";
		String[] selectionArgs = null;
		// hall is trimmed before binding, just as in getHallCount, so both methods agree on which
		// rows belong to a hall: " 5" and "5" select the same companies.
		selection = "hall=?";
		selectionArgs = new String[] { hall.trim() };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
	
		qb.setTables("companies");
		cursor = qb.query(db, null, selection, selectionArgs, null, null, null);
		

		// An unknown hall gives an empty cursor, and this method then returns an empty list.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SiteDetails siteDetailsNode = new SiteDetails();

			siteDetailsNode.setAddress_italy(cursor.getString(cursor
					.getColumnIndex("address_italy")));
			siteDetailsNode.setAddressSpain(cursor.getString(cursor
					.getColumnIndex("address_spain")));
			siteDetailsNode.setCategory(cursor.getString(cursor
					.getColumnIndex("category")));
			siteDetailsNode.setCity_italy(cursor.getString(cursor
					.getColumnIndex("city_italy")));
			siteDetailsNode.setCitySpain(cursor.getString(cursor
					.getColumnIndex("city_spain")));
			siteDetailsNode.setCompany_id(cursor.getInt(cursor
					.getColumnIndex("company_id")));
			siteDetailsNode.setCompany_type(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setCompanyItaly(cursor.getString(cursor
					.getColumnIndex("company_italy")));
			siteDetailsNode.setCoordX(cursor.getString(cursor
					.getColumnIndex("coord_x")));
			siteDetailsNode.setCoordY(cursor.getString(cursor
					.getColumnIndex("coord_y")));
			siteDetailsNode.setCountry_italy(cursor.getString(cursor
					.getColumnIndex("country_italy")));
			siteDetailsNode.setCountrySpain(cursor.getString(cursor
					.getColumnIndex("country_spain")));
			siteDetailsNode.setEmail_italy(cursor.getString(cursor
					.getColumnIndex("email_italy")));
			siteDetailsNode.setEmailSpain(cursor.getString(cursor
					.getColumnIndex("email_spain")));
			siteDetailsNode.setCodeSpain(cursor.getString(cursor
					.getColumnIndex("code_spain")));
			// Only a favorited value whose text is exactly "1" gives true. NULL, "0" or any other
			// text gives false, and calling equals on the constant keeps a NULL column from
			// throwing.
			siteDetailsNode.setFavorite("1".equals(cursor
					.getString(cursor.getColumnIndex("favorited"))));
			siteDetailsNode.setFavorited(cursor.getString(cursor
					.getColumnIndex("favorited")));
			siteDetailsNode.setFaxSpain(cursor.getString(cursor
					.getColumnIndex("fax_spain")));
			siteDetailsNode.setFullName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setHall(cursor.getString(cursor
					.getColumnIndex("hall")));
			siteDetailsNode.setId_photo_1(cursor.getString(cursor
					.getColumnIndex("id_photo_1")));
			siteDetailsNode.setId_photo_2(cursor.getString(cursor
					.getColumnIndex("id_photo_2")));
			siteDetailsNode.setId_photo_3(cursor.getString(cursor
					.getColumnIndex("id_photo_3")));
			siteDetailsNode.setId_photo_1_full(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full")));
			siteDetailsNode.setId_photo_2_full(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full")));
			siteDetailsNode.setId_photo_3_full(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full")));
			siteDetailsNode.setId_photo_1_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full_url")));
			siteDetailsNode.setId_photo_2_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full_url")));
			siteDetailsNode.setId_photo_3_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full_url")));
			siteDetailsNode.setId_photo_1_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_url")));
			siteDetailsNode.setId_photo_2_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_url")));
			siteDetailsNode.setId_photo_3_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_url")));
			siteDetailsNode.setInitial(cursor.getString(cursor
					.getColumnIndex("initial")));
			siteDetailsNode.setLatitude(cursor.getString(cursor
					.getColumnIndex("latitude")));
			siteDetailsNode.setLongitude(cursor.getString(cursor
					.getColumnIndex("longitude")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLogo_id(cursor.getString(cursor
					.getColumnIndex("logo_id")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLongitude_italy(cursor.getString(cursor
					.getColumnIndex("longitude_italy")));
			siteDetailsNode.setManager(cursor.getString(cursor
					.getColumnIndex("manager")));
			siteDetailsNode.setPersonItaly(cursor.getString(cursor
					.getColumnIndex("person_italy")));
			siteDetailsNode.setPostal_code_italy(cursor.getString(cursor
					.getColumnIndex("postal_code_italy")));
			siteDetailsNode.setProducts(cursor.getString(cursor
					.getColumnIndex("products")));
			siteDetailsNode.setShortName(cursor.getString(cursor
					.getColumnIndex("short_name")));
			siteDetailsNode.setSiteName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setSiteType(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setStand(cursor.getString(cursor
					.getColumnIndex("stand")));
			siteDetailsNode.setState_italy(cursor.getString(cursor
					.getColumnIndex("state_italy")));
			siteDetailsNode.setStateSpain(cursor.getString(cursor
					.getColumnIndex("state_spain")));
			siteDetailsNode.setTelephone_italy(cursor.getString(cursor
					.getColumnIndex("telephone_italy")));
			siteDetailsNode.setTelephoneSpain(cursor.getString(cursor
					.getColumnIndex("telephone_spain")));
			siteDetailsNode.setWebsite(cursor.getString(cursor
					.getColumnIndex("website")));

			// Rows are added in cursor order, so the list mirrors the query's row order one to
			// one.
			siteDetails.add(siteDetailsNode);
			cursor.moveToNext();

		}
		if (cursor != null) {
			cursor.close();
		}

		return siteDetails;

	}
	/**
	 * Returns the companies whose company_type equals the trimmed companyType, sorted by
	 * short_name. A null companyType throws at trim, and a type that no row carries gives an empty
	 * list.
	 */
	public List<SiteDetails> getSiteDetails(String companyType) {

		List<SiteDetails> siteDetails = new ArrayList<SiteDetails>();
		SQLiteDatabase db = getReadableDatabase();
		String selection = "";
		Cursor cursor = null;

		String[] selectionArgs = null;

		selection = "company_type=?";
		selectionArgs = new String[] { companyType.trim() };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String orderBy = "short_name";
		qb.setTables("companies");
		// Apart from this filter and sort the method matches getSiteDetails(): it uses the same
		// projection of all columns and the same mapping loop below.
		cursor = qb.query(db, null, selection, selectionArgs, null, null,
				orderBy);

		// The cursor starts before the first row, so this move is needed before the first read. On
		// an empty result it leaves the cursor where isAfterLast is already true.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SiteDetails siteDetailsNode = new SiteDetails();

			siteDetailsNode.setAddress_italy(cursor.getString(cursor
					.getColumnIndex("address_italy")));
			siteDetailsNode.setAddressSpain(cursor.getString(cursor
					.getColumnIndex("address_spain")));
			siteDetailsNode.setCategory(cursor.getString(cursor
					.getColumnIndex("category")));
			siteDetailsNode.setCity_italy(cursor.getString(cursor
					.getColumnIndex("city_italy")));
			siteDetailsNode.setCitySpain(cursor.getString(cursor
					.getColumnIndex("city_spain")));
			siteDetailsNode.setCompany_id(cursor.getInt(cursor
					.getColumnIndex("company_id")));
			siteDetailsNode.setCompany_type(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setCompanyItaly(cursor.getString(cursor
					.getColumnIndex("company_italy")));
			siteDetailsNode.setCoordX(cursor.getString(cursor
					.getColumnIndex("coord_x")));
			siteDetailsNode.setCoordY(cursor.getString(cursor
					.getColumnIndex("coord_y")));
			siteDetailsNode.setCountry_italy(cursor.getString(cursor
					.getColumnIndex("country_italy")));
			siteDetailsNode.setCountrySpain(cursor.getString(cursor
					.getColumnIndex("country_spain")));
			siteDetailsNode.setEmail_italy(cursor.getString(cursor
					.getColumnIndex("email_italy")));
			siteDetailsNode.setEmailSpain(cursor.getString(cursor
					.getColumnIndex("email_spain")));
			siteDetailsNode.setCodeSpain(cursor.getString(cursor
					.getColumnIndex("code_spain")));
			siteDetailsNode.setFavorite("1".equals(cursor
					.getString(cursor.getColumnIndex("favorited"))));
			siteDetailsNode.setFavorited(cursor.getString(cursor
					.getColumnIndex("favorited")));
			siteDetailsNode.setFaxSpain(cursor.getString(cursor
					.getColumnIndex("fax_spain")));
			siteDetailsNode.setFullName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setHall(cursor.getString(cursor
					.getColumnIndex("hall")));
			siteDetailsNode.setId_photo_1(cursor.getString(cursor
					.getColumnIndex("id_photo_1")));
			siteDetailsNode.setId_photo_2(cursor.getString(cursor
					.getColumnIndex("id_photo_2")));
			siteDetailsNode.setId_photo_3(cursor.getString(cursor
					.getColumnIndex("id_photo_3")));
			siteDetailsNode.setId_photo_1_full(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full")));
			siteDetailsNode.setId_photo_2_full(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full")));
			siteDetailsNode.setId_photo_3_full(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full")));
			siteDetailsNode.setId_photo_1_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full_url")));
			siteDetailsNode.setId_photo_2_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full_url")));
			siteDetailsNode.setId_photo_3_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full_url")));
			siteDetailsNode.setId_photo_1_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_url")));
			siteDetailsNode.setId_photo_2_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_url")));
			siteDetailsNode.setId_photo_3_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_url")));
			siteDetailsNode.setInitial(cursor.getString(cursor
					.getColumnIndex("initial")));
			siteDetailsNode.setLatitude(cursor.getString(cursor
					.getColumnIndex("latitude")));
			siteDetailsNode.setLongitude(cursor.getString(cursor
					.getColumnIndex("longitude")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLogo_id(cursor.getString(cursor
					.getColumnIndex("logo_id")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLongitude_italy(cursor.getString(cursor
					.getColumnIndex("longitude_italy")));
			siteDetailsNode.setManager(cursor.getString(cursor
					.getColumnIndex("manager")));
			siteDetailsNode.setPersonItaly(cursor.getString(cursor
					.getColumnIndex("person_italy")));
			siteDetailsNode.setPostal_code_italy(cursor.getString(cursor
					.getColumnIndex("postal_code_italy")));
			siteDetailsNode.setProducts(cursor.getString(cursor
					.getColumnIndex("products")));
			siteDetailsNode.setShortName(cursor.getString(cursor
					.getColumnIndex("short_name")));
			siteDetailsNode.setSiteName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setSiteType(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setStand(cursor.getString(cursor
					.getColumnIndex("stand")));
			siteDetailsNode.setState_italy(cursor.getString(cursor
					.getColumnIndex("state_italy")));
			siteDetailsNode.setStateSpain(cursor.getString(cursor
					.getColumnIndex("state_spain")));
			siteDetailsNode.setTelephone_italy(cursor.getString(cursor
					.getColumnIndex("telephone_italy")));
			siteDetailsNode.setTelephoneSpain(cursor.getString(cursor
					.getColumnIndex("telephone_spain")));
			siteDetailsNode.setWebsite(cursor.getString(cursor
					.getColumnIndex("website")));

			siteDetails.add(siteDetailsNode);
			cursor.moveToNext();

		}

		if (cursor != null) {
			cursor.close();
		}

		return siteDetails;

	}
	
	
	
	/**
	 * Returns the companies whose favorited value equals the bound "1", sorted by short_name. A
	 * company drops out of this list after makeIsUnFavourite writes 0 to it, and insertCompany
	 * always adds rows with 0.
	 */
	public List<SiteDetails> getSiteDetailsFavorited() {

		List<SiteDetails> siteDetails = new ArrayList<SiteDetails>();
		SQLiteDatabase db = getReadableDatabase();
		String selection = "";
		Cursor cursor = null;

		String[] selectionArgs = null;

		selection = "favorited=?";
		// The argument is fixed here, so this query takes no input from the caller and repeated
		// calls differ only when the table changes.
		selectionArgs = new String[] { "1" };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String orderBy = "short_name";
		qb.setTables("companies");
		cursor = qb.query(db, null, selection, selectionArgs, null, null,
				orderBy);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SiteDetails siteDetailsNode = new SiteDetails();

			siteDetailsNode.setAddress_italy(cursor.getString(cursor
					.getColumnIndex("address_italy")));
			siteDetailsNode.setAddressSpain(cursor.getString(cursor
					.getColumnIndex("address_spain")));
			siteDetailsNode.setCategory(cursor.getString(cursor
					.getColumnIndex("category")));
			siteDetailsNode.setCity_italy(cursor.getString(cursor
					.getColumnIndex("city_italy")));
			siteDetailsNode.setCitySpain(cursor.getString(cursor
					.getColumnIndex("city_spain")));
			siteDetailsNode.setCompany_id(cursor.getInt(cursor
					.getColumnIndex("company_id")));
			siteDetailsNode.setCompany_type(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setCompanyItaly(cursor.getString(cursor
					.getColumnIndex("company_italy")));
			siteDetailsNode.setCoordX(cursor.getString(cursor
					.getColumnIndex("coord_x")));
			siteDetailsNode.setCoordY(cursor.getString(cursor
					.getColumnIndex("coord_y")));
			siteDetailsNode.setCountry_italy(cursor.getString(cursor
					.getColumnIndex("country_italy")));
			siteDetailsNode.setCountrySpain(cursor.getString(cursor
					.getColumnIndex("country_spain")));
			siteDetailsNode.setEmail_italy(cursor.getString(cursor
					.getColumnIndex("email_italy")));
			siteDetailsNode.setEmailSpain(cursor.getString(cursor
					.getColumnIndex("email_spain")));
			siteDetailsNode.setCodeSpain(cursor.getString(cursor
					.getColumnIndex("code_spain")));
			// Every row here passed the favorited filter, yet the flag is still worked out from
			// the column text, the same way as in the unfiltered readers.
			siteDetailsNode.setFavorite("1".equals(cursor
					.getString(cursor.getColumnIndex("favorited"))));
			siteDetailsNode.setFavorited(cursor.getString(cursor
					.getColumnIndex("favorited")));
			siteDetailsNode.setFaxSpain(cursor.getString(cursor
					.getColumnIndex("fax_spain")));
			siteDetailsNode.setFullName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setHall(cursor.getString(cursor
					.getColumnIndex("hall")));
			siteDetailsNode.setId_photo_1(cursor.getString(cursor
					.getColumnIndex("id_photo_1")));
			siteDetailsNode.setId_photo_2(cursor.getString(cursor
					.getColumnIndex("id_photo_2")));
			siteDetailsNode.setId_photo_3(cursor.getString(cursor
					.getColumnIndex("id_photo_3")));
			siteDetailsNode.setId_photo_1_full(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full")));
			siteDetailsNode.setId_photo_2_full(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full")));
			siteDetailsNode.setId_photo_3_full(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full")));
			siteDetailsNode.setId_photo_1_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full_url")));
			siteDetailsNode.setId_photo_2_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full_url")));
			siteDetailsNode.setId_photo_3_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full_url")));
			siteDetailsNode.setId_photo_1_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_url")));
			siteDetailsNode.setId_photo_2_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_url")));
			siteDetailsNode.setId_photo_3_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_url")));
			siteDetailsNode.setInitial(cursor.getString(cursor
					.getColumnIndex("initial")));
			siteDetailsNode.setLatitude(cursor.getString(cursor
					.getColumnIndex("latitude")));
			siteDetailsNode.setLongitude(cursor.getString(cursor
					.getColumnIndex("longitude")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLogo_id(cursor.getString(cursor
					.getColumnIndex("logo_id")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLongitude_italy(cursor.getString(cursor
					.getColumnIndex("longitude_italy")));
			siteDetailsNode.setManager(cursor.getString(cursor
					.getColumnIndex("manager")));
			siteDetailsNode.setPersonItaly(cursor.getString(cursor
					.getColumnIndex("person_italy")));
			siteDetailsNode.setPostal_code_italy(cursor.getString(cursor
					.getColumnIndex("postal_code_italy")));
			siteDetailsNode.setProducts(cursor.getString(cursor
					.getColumnIndex("products")));
			siteDetailsNode.setShortName(cursor.getString(cursor
					.getColumnIndex("short_name")));
			siteDetailsNode.setSiteName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setSiteType(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setStand(cursor.getString(cursor
					.getColumnIndex("stand")));
			siteDetailsNode.setState_italy(cursor.getString(cursor
					.getColumnIndex("state_italy")));
			siteDetailsNode.setStateSpain(cursor.getString(cursor
					.getColumnIndex("state_spain")));
			siteDetailsNode.setTelephone_italy(cursor.getString(cursor
					.getColumnIndex("telephone_italy")));
			siteDetailsNode.setTelephoneSpain(cursor.getString(cursor
					.getColumnIndex("telephone_spain")));
			siteDetailsNode.setWebsite(cursor.getString(cursor
					.getColumnIndex("website")));

			siteDetails.add(siteDetailsNode);
			cursor.moveToNext();

		}
		if (cursor != null) {
			cursor.close();
		}

		return siteDetails;

	}
	
	
	/**
	 * Returns the same favourites as getSiteDetailsFavorited, but sorted by hall so favourites
	 * from one hall sit together. short_name is not a secondary key, so within a hall the order is
	 * not set. If hall is stored as text, "10" sorts before "2".
	 */
	public List<SiteDetails> getSiteDetailsFavoritedByHall() {

		List<SiteDetails> siteDetails = new ArrayList<SiteDetails>();
		SQLiteDatabase db = getReadableDatabase();
		String selection = "";
		Cursor cursor = null;

		String[] selectionArgs = null;

		selection = "favorited=?";
		selectionArgs = new String[] { "1" };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// This sort key is the only difference from getSiteDetailsFavorited. The filter, the bound
		// "1" and the mapping are the same.
		String orderBy = "hall";
		qb.setTables("companies");
		cursor = qb.query(db, null, selection, selectionArgs, null, null,
				orderBy);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SiteDetails siteDetailsNode = new SiteDetails();

			siteDetailsNode.setAddress_italy(cursor.getString(cursor
					.getColumnIndex("address_italy")));
			siteDetailsNode.setAddressSpain(cursor.getString(cursor
					.getColumnIndex("address_spain")));
			siteDetailsNode.setCategory(cursor.getString(cursor
					.getColumnIndex("category")));
			siteDetailsNode.setCity_italy(cursor.getString(cursor
					.getColumnIndex("city_italy")));
			siteDetailsNode.setCitySpain(cursor.getString(cursor
					.getColumnIndex("city_spain")));
			siteDetailsNode.setCompany_id(cursor.getInt(cursor
					.getColumnIndex("company_id")));
			siteDetailsNode.setCompany_type(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setCompanyItaly(cursor.getString(cursor
					.getColumnIndex("company_italy")));
			siteDetailsNode.setCoordX(cursor.getString(cursor
					.getColumnIndex("coord_x")));
			siteDetailsNode.setCoordY(cursor.getString(cursor
					.getColumnIndex("coord_y")));
			siteDetailsNode.setCountry_italy(cursor.getString(cursor
					.getColumnIndex("country_italy")));
			siteDetailsNode.setCountrySpain(cursor.getString(cursor
					.getColumnIndex("country_spain")));
			siteDetailsNode.setEmail_italy(cursor.getString(cursor
					.getColumnIndex("email_italy")));
			siteDetailsNode.setEmailSpain(cursor.getString(cursor
					.getColumnIndex("email_spain")));
			siteDetailsNode.setCodeSpain(cursor.getString(cursor
					.getColumnIndex("code_spain")));
			siteDetailsNode.setFavorite("1".equals(cursor
					.getString(cursor.getColumnIndex("favorited"))));
			siteDetailsNode.setFavorited(cursor.getString(cursor
					.getColumnIndex("favorited")));
			siteDetailsNode.setFaxSpain(cursor.getString(cursor
					.getColumnIndex("fax_spain")));
			siteDetailsNode.setFullName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setHall(cursor.getString(cursor
					.getColumnIndex("hall")));
			siteDetailsNode.setId_photo_1(cursor.getString(cursor
					.getColumnIndex("id_photo_1")));
			siteDetailsNode.setId_photo_2(cursor.getString(cursor
					.getColumnIndex("id_photo_2")));
			siteDetailsNode.setId_photo_3(cursor.getString(cursor
					.getColumnIndex("id_photo_3")));
			siteDetailsNode.setId_photo_1_full(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full")));
			siteDetailsNode.setId_photo_2_full(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full")));
			siteDetailsNode.setId_photo_3_full(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full")));
			siteDetailsNode.setId_photo_1_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full_url")));
			siteDetailsNode.setId_photo_2_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full_url")));
			siteDetailsNode.setId_photo_3_full_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full_url")));
			siteDetailsNode.setId_photo_1_url(cursor.getString(cursor
					.getColumnIndex("id_photo_1_url")));
			siteDetailsNode.setId_photo_2_url(cursor.getString(cursor
					.getColumnIndex("id_photo_2_url")));
			siteDetailsNode.setId_photo_3_url(cursor.getString(cursor
					.getColumnIndex("id_photo_3_url")));
			siteDetailsNode.setInitial(cursor.getString(cursor
					.getColumnIndex("initial")));
			siteDetailsNode.setLatitude(cursor.getString(cursor
					.getColumnIndex("latitude")));
			siteDetailsNode.setLongitude(cursor.getString(cursor
					.getColumnIndex("longitude")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLogo_id(cursor.getString(cursor
					.getColumnIndex("logo_id")));
			siteDetailsNode.setLatitude_italy(cursor.getString(cursor
					.getColumnIndex("latitude_italy")));
			siteDetailsNode.setLongitude_italy(cursor.getString(cursor
					.getColumnIndex("longitude_italy")));
			siteDetailsNode.setManager(cursor.getString(cursor
					.getColumnIndex("manager")));
			siteDetailsNode.setPersonItaly(cursor.getString(cursor
					.getColumnIndex("person_italy")));
			siteDetailsNode.setPostal_code_italy(cursor.getString(cursor
					.getColumnIndex("postal_code_italy")));
			siteDetailsNode.setProducts(cursor.getString(cursor
					.getColumnIndex("products")));
			siteDetailsNode.setShortName(cursor.getString(cursor
					.getColumnIndex("short_name")));
			siteDetailsNode.setSiteName(cursor.getString(cursor
					.getColumnIndex("full_name")));
			siteDetailsNode.setSiteType(cursor.getString(cursor
					.getColumnIndex("company_type")));
			siteDetailsNode.setStand(cursor.getString(cursor
					.getColumnIndex("stand")));
			siteDetailsNode.setState_italy(cursor.getString(cursor
					.getColumnIndex("state_italy")));
			siteDetailsNode.setStateSpain(cursor.getString(cursor
					.getColumnIndex("state_spain")));
			siteDetailsNode.setTelephone_italy(cursor.getString(cursor
					.getColumnIndex("telephone_italy")));
			siteDetailsNode.setTelephoneSpain(cursor.getString(cursor
					.getColumnIndex("telephone_spain")));
			siteDetailsNode.setWebsite(cursor.getString(cursor
					.getColumnIndex("website")));

			siteDetails.add(siteDetailsNode);
			cursor.moveToNext();

		}
		if (cursor != null) {
			cursor.close();
		}

		return siteDetails;

	}

	/**
	 * Sets favorited to 1 on the companies rows whose company_id equals id, and returns how many
	 * rows were updated, so 0 means no company has that company_id. A second call leaves the flag
	 * at 1 and still counts the row. The id is bound as given, with no trim.
	 */
	public int makeIsFavourite(String id) {
		SQLiteDatabase db = getWritableDatabase();
		int rowEffected = 0;
		// company_id is the key here, not the id column. The caller must pass the company_id value
		// the readers put into SiteDetails through setCompany_id.
		String where = "company_id=?";
		String whereArgs[] = { id };

		ContentValues _contentValues = new ContentValues();
		// The integer 1 is the value that the readers' "1".equals test turns into true and that
		// getSiteDetailsFavorited filters on.
		_contentValues.put("favorited", 1);

		rowEffected = db.update("companies", _contentValues, where, whereArgs);
		return rowEffected;
	}

	/**
	 * Stores image references for one company, matched on company_id, and sets isImage to 1.
	 * Because getDownloadImage lists only rows with isImage 0, the company drops out of that list.
	 * Returns the number of rows updated, and 0 means no row has that company_id.
	 */
	public int makeImageSuccess(String id, String logo, String url1, String url2, String url3,String urlFull1,String urlFull2,String urlFull3) {
		SQLiteDatabase db = getWritableDatabase();
		int rowEffected = 0;
		String where = "company_id=?";
		String whereArgs[] = { id };

		ContentValues _contentValues = new ContentValues();
		// isImage 1 stays until insertCompany or updateCompany writes 0 to this row again.
		_contentValues.put("isImage", 1);
		_contentValues.put("id_photo_1_full", urlFull1);
		_contentValues.put("id_photo_2_full", urlFull2);
		_contentValues.put("id_photo_3_full", urlFull3);
		// url1 to url3 go into both id_photo_N_url and id_photo_N, and urlFull1 to urlFull3 go
		// into both id_photo_N_full and id_photo_N_full_url. After this call each pair holds the
		// same value, the same pairing insertCompany uses.
		_contentValues.put("id_photo_1_url", url1);
		_contentValues.put("id_photo_2_url", url2);
		_contentValues.put("id_photo_3_url", url3);
		_contentValues.put("id_photo_1", url1);
		_contentValues.put("id_photo_2", url2);
		_contentValues.put("id_photo_3", url3);
		_contentValues.put("id_photo_1_full_url", urlFull1);
		_contentValues.put("id_photo_2_full_url", urlFull2);
		_contentValues.put("id_photo_3_full_url", urlFull3);
		// logo_id is overwritten with logo whatever its value. ContentValues stores a null String
		// as SQL NULL, so a null logo clears the column.
		_contentValues.put("logo_id", logo);

		rowEffected = db.update("companies", _contentValues, where, whereArgs);
		return rowEffected;
	}
	
	/**
	 * The opposite of makeIsFavourite: it writes 0 to favorited on rows with that company_id, so
	 * they leave both favourite lists. Returns the updated-row count, which is 0 when nothing
	 * matched.
	 */
	public int makeIsUnFavourite(String id) {
		SQLiteDatabase db = getWritableDatabase();
		int rowEffected = 0;
		String where = "company_id=?";
		String whereArgs[] = { id };

		ContentValues _contentValues = new ContentValues();
		_contentValues.put("favorited", 0);

		rowEffected = db.update("companies", _contentValues, where, whereArgs);

		

		return rowEffected;
	}
	
	/**
	 * Adds one companies row built from cd and returns the new rowid. It returns -1 when cd is
	 * null, and SQLiteDatabase.insert also returns -1 when the insert fails. It does not look for
	 * a row that already has the same id; isExist reports whether one does.
	 */
	public long insertCompany(Services cd) {
		long i = -1;
		if (cd != null) {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues _contentValues = new ContentValues();
			// Null text fields are replaced with "NA" through cd's own setters, so the caller's
			// Services object changes as well as the stored row. For example, a null website is
			// written as "NA" and is also set on cd.
			if(cd.getProduct_description()==null){
				cd.setProduct_description("NA");
			}
			_contentValues.put("full_name", cd.getProduct_description());
			_contentValues.put("short_name", cd.getProduct_name());
			if(cd.getInitial()==null){
				cd.setInitial("NA");
			}
			_contentValues.put("initial", cd.getInitial());
			if(cd.getFull_name()==null){
				cd.setFull_name("NA");
			}
			_contentValues.put("full_name", cd.getFull_name());
			if(cd.getAddress_spain()==null){
				cd.setAddress_spain("NA");
			}
			_contentValues.put("address_spain", cd.getAddress_spain());
			if(cd.getCode_spain()==null){
				cd.setCode_spain("NA");
			}
			_contentValues.put("code_spain", cd.getCode_spain());
			if(cd.getCity_spain()==null){
				cd.setCity_spain("NA");
			}
			_contentValues.put("city_spain", cd.getCity_spain());
			if(cd.getState_spain()==null){
				cd.setState_spain("NA");
			}
			_contentValues.put("state_spain", cd.getState_spain());
			if(cd.getCountry_spain()==null){
				cd.setCountry_spain("NA");
			}
			_contentValues.put("country_spain", cd.getCountry_spain());
			if(cd.getTelephone_spain()==null){
				cd.setTelephone_spain("NA");
			}
			_contentValues.put("telephone_spain", cd.getTelephone_spain());
			if(cd.getEmail_spain()==null){
				cd.setEmail_spain("NA");
			}
			_contentValues.put("email_spain", cd.getEmail_spain());
			if(cd.getFax_spain()==null){
				cd.setFax_spain("NA");
			}
			_contentValues.put("fax_spain", cd.getFax_spain());
			if(cd.getWebsite()==null){
				cd.setWebsite("NA");
			}
			_contentValues.put("website", cd.getWebsite());
			// From hall onward, fields are written as they come, with no "NA" default, so a null
			// here becomes SQL NULL in the row.
			_contentValues.put("hall", cd.getHall());
			_contentValues.put("stand", cd.getStand());
			_contentValues.put("coord_x", cd.getCoord_x());
			_contentValues.put("coord_y", cd.getCoord_y());
			_contentValues.put("manager", cd.getManager());
			_contentValues.put("company_italy", cd.getCompany_italy());
			_contentValues.put("person_italy", cd.getPerson_italy());
			_contentValues.put("products", cd.getProducts());
			
			// getImageLarge1 to 3 fill id_photo_1 to 3 here and the matching id_photo_N_url
			// columns below. getImageFullLarge1 to 3 fill both id_photo_N_full and
			// id_photo_N_full_url.
			_contentValues.put("id_photo_1" , cd.getImageLarge1());
			_contentValues.put("id_photo_2" , cd.getImageLarge2());
			_contentValues.put("id_photo_3" , cd.getImageLarge3());
			_contentValues.put("logo_id" , cd.getImageLogo());
			
			_contentValues.put("address_italy", cd.getAddress_italy());
			_contentValues.put("city_italy", cd.getCity_italy());
			_contentValues.put("state_italy", cd.getState_italy());
			_contentValues.put("country_italy", cd.getCountry_italy());
			_contentValues.put("telephone_italy", cd.getTelephone_italy());
			_contentValues.put("email_italy", cd.getEmail_italy());
			_contentValues.put("postal_code_italy", cd.getPostal_code_italy());
			_contentValues.put("company_type", cd.getCompany_type());
			_contentValues.put("latitude", cd.getLatitude());
			_contentValues.put("longitude", cd.getLongitude());
			// Every new row starts as a non-favourite, whatever cd holds.
			_contentValues.put("favorited", 0);
			// latitude_italy and longitude_italy get the same getLatitude and getLongitude values
			// as latitude and longitude.
			_contentValues.put("latitude_italy", cd.getLatitude());
			_contentValues.put("longitude_italy", cd.getLongitude());
			// category is always "NA" for rows written by this method and by
			// updateCompany.
			_contentValues.put("category", "NA");

			_contentValues.put("id_photo_1_full" , cd.getImageFullLarge1());
			_contentValues.put("id_photo_2_full" , cd.getImageFullLarge2());
			_contentValues.put("id_photo_3_full" , cd.getImageFullLarge3());
			
			_contentValues.put("id_photo_1_url" , cd.getImageLarge1());
			_contentValues.put("id_photo_2_url" , cd.getImageLarge2());
			_contentValues.put("id_photo_3_url" , cd.getImageLarge3());
			
			_contentValues.put("id_photo_1_full_url" , cd.getImageFullLarge1());
			_contentValues.put("id_photo_2_full_url" , cd.getImageFullLarge2());
			_contentValues.put("id_photo_3_full_url" , cd.getImageFullLarge3());
			
			// isImage 0 puts the new row in getDownloadImage's results until makeImageSuccess sets
			// it to 1 for this row's company_id.
			_contentValues.put("isImage" , 0);
			// The id column is the key that isExist, deleteCompany and updateCompany look up.
			_contentValues.put("id" , cd.getId());
			// The null second argument is the nullColumnHack, which SQLiteDatabase.insert uses
			// only when the values are empty, and they never are here.
			i = db.insert("companies", null, _contentValues);
		}

		return i;
	}
	
	/**
	 * Rewrites an existing companies row matched on the id column, the same key isExist and deleteCompany
	 * use, not on company_id. It returns the count from update, so 0 means no row has that id; -1
	 * comes back only when cd is null.
	 */
	public long updateCompany(Services cd,String id) {
		// -1 stays only when cd is null. Otherwise the update count replaces it.
		long i = -1;
		// id is bound without the trim that isExist and deleteCompany apply. For example,
		// isExist(" 7") looks for "7", but updateCompany(cd, " 7") looks for " 7" and matches only
		// a stored id with that leading space.
		String where = "id=?";
		String whereArgs[] = { id };
		if (cd != null) {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues _contentValues = new ContentValues();
			// The same "NA" defaults as insertCompany are written back into cd before the values
			// are built, so cd is changed here too.
			if(cd.getProduct_description()==null){
				cd.setProduct_description("NA");
			}
			_contentValues.put("full_name", cd.getProduct_description());
			_contentValues.put("short_name", cd.getProduct_name());
			if(cd.getInitial()==null){
				cd.setInitial("NA");
			}
			_contentValues.put("initial", cd.getInitial());
			if(cd.getFull_name()==null){
				cd.setFull_name("NA");
			}
			_contentValues.put("full_name", cd.getFull_name());
			if(cd.getAddress_spain()==null){
				cd.setAddress_spain("NA");
			}
			_contentValues.put("address_spain", cd.getAddress_spain());
			if(cd.getCode_spain()==null){
				cd.setCode_spain("NA");
			}
			_contentValues.put("code_spain", cd.getCode_spain());
			if(cd.getCity_spain()==null){
				cd.setCity_spain("NA");
			}
			_contentValues.put("city_spain", cd.getCity_spain());
			if(cd.getState_spain()==null){
				cd.setState_spain("NA");
			}
			_contentValues.put("state_spain", cd.getState_spain());
			if(cd.getCountry_spain()==null){
				cd.setCountry_spain("NA");
			}
			_contentValues.put("country_spain", cd.getCountry_spain());
			if(cd.getTelephone_spain()==null){
				cd.setTelephone_spain("NA");
			}
			_contentValues.put("telephone_spain", cd.getTelephone_spain());
			if(cd.getEmail_spain()==null){
				cd.setEmail_spain("NA");
			}
			_contentValues.put("email_spain", cd.getEmail_spain());
			if(cd.getFax_spain()==null){
				cd.setFax_spain("NA");
			}
			_contentValues.put("fax_spain", cd.getFax_spain());
			if(cd.getWebsite()==null){
				cd.setWebsite("NA");
			}
			_contentValues.put("website", cd.getWebsite());
			_contentValues.put("hall", cd.getHall());
			_contentValues.put("stand", cd.getStand());
			_contentValues.put("coord_x", cd.getCoord_x());
			_contentValues.put("coord_y", cd.getCoord_y());
			_contentValues.put("manager", cd.getManager());
			_contentValues.put("company_italy", cd.getCompany_italy());
			_contentValues.put("person_italy", cd.getPerson_italy());
			_contentValues.put("products", cd.getProducts());
			
			// The photo columns are paired just as in insertCompany: large images go into
			// id_photo_N and id_photo_N_url, and full images into id_photo_N_full and
			// id_photo_N_full_url.
			_contentValues.put("id_photo_1" , cd.getImageLarge1());
			_contentValues.put("id_photo_2" , cd.getImageLarge2());
			_contentValues.put("id_photo_3" , cd.getImageLarge3());
			_contentValues.put("logo_id" , cd.getImageLogo());
			
			_contentValues.put("address_italy", cd.getAddress_italy());
			_contentValues.put("city_italy", cd.getCity_italy());
			_contentValues.put("state_italy", cd.getState_italy());
			_contentValues.put("country_italy", cd.getCountry_italy());
			_contentValues.put("telephone_italy", cd.getTelephone_italy());
			_contentValues.put("email_italy", cd.getEmail_italy());
			_contentValues.put("postal_code_italy", cd.getPostal_code_italy());
			_contentValues.put("company_type", cd.getCompany_type());
			_contentValues.put("latitude", cd.getLatitude());
			_contentValues.put("longitude", cd.getLongitude());
			// favorited is left as it is, so a company the user had marked stays a favourite.
			_contentValues.put("latitude_italy", cd.getLatitude());
			_contentValues.put("longitude_italy", cd.getLongitude());
			_contentValues.put("category", "NA");

			_contentValues.put("id_photo_1_full" , cd.getImageFullLarge1());
			_contentValues.put("id_photo_2_full" , cd.getImageFullLarge2());
			_contentValues.put("id_photo_3_full" , cd.getImageFullLarge3());
			
			_contentValues.put("id_photo_1_url" , cd.getImageLarge1());
			_contentValues.put("id_photo_2_url" , cd.getImageLarge2());
			_contentValues.put("id_photo_3_url" , cd.getImageLarge3());
			
			_contentValues.put("id_photo_1_full_url" , cd.getImageFullLarge1());
			_contentValues.put("id_photo_2_full_url" , cd.getImageFullLarge2());
			_contentValues.put("id_photo_3_full_url" , cd.getImageFullLarge3());
			
			
			
			// isImage returns to 0 even for a row makeImageSuccess had marked 1, so an updated
			// company shows up in getDownloadImage again.
			_contentValues.put("isImage" , 0);
			// The id column is absent from these values, so the row keeps the key it was matched
			// on. The int count from update widens to long in i.
			i = db.update("companies", _contentValues, where, whereArgs);
		}

		return i;
	}
	
	public void setLogoId(){
		
	}
	/**
	 * Lists companies rows whose isImage equals the bound "0", such as rows written by
	 * insertCompany or updateCompany and not yet passed to makeImageSuccess, in no set order. An
	 * empty result gives an empty list.
	 */
	public List<ImageDownload> getDownloadImage(){
		List<ImageDownload> lstUrl = new ArrayList<ImageDownload>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		String selection = "";
		String[] selectionArgs = null;

		selection = "isImage=?";
		selectionArgs = new String[] { "0" };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("companies");
		cursor = qb.query(db, null, selection, selectionArgs, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ImageDownload node = new ImageDownload();
			
			// company_id, not id, becomes the ImageDownload id, which is the key makeImageSuccess
			// matches on when the results are stored.
			node.setId(cursor.getInt(cursor.getColumnIndex("company_id")));
			// Only id_photo_N_full, id_photo_N and logo_id are read. The _url copies are left out
			// of the ImageDownload.
			node.setImage1Full(cursor.getString(cursor
					.getColumnIndex("id_photo_1_full")));
			node.setImage2Full(cursor.getString(cursor
					.getColumnIndex("id_photo_2_full")));
			node.setImage3Full(cursor.getString(cursor
					.getColumnIndex("id_photo_3_full")));
			

			node.setImage1(cursor.getString(cursor
					.getColumnIndex("id_photo_1")));
			node.setImage2(cursor.getString(cursor
					.getColumnIndex("id_photo_2")));
			node.setImage3(cursor.getString(cursor
					.getColumnIndex("id_photo_3")));
			node.setImageLogo(cursor.getString(cursor
					.getColumnIndex("logo_id")));
			
			lstUrl.add(node);
			cursor.moveToNext();

		}
		// The cursor is closed once every row has been copied into lstUrl.
		cursor.close();
		return lstUrl;
	}
	
	/**
	 * Reports whether any companies row has the given id after trimming, for example " 42 " is
	 * bound as "42". A null id throws at trim. The id column is the one insertCompany fills from
	 * cd.getId().
	 */
	public boolean isExist(String id) {
		boolean isExist = false;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String selection;
		String[] selectionArgs = null;
		selection = "id=?";
		selectionArgs = new String[] { id.trim() };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("companies");
		cursor = qb.query(db, null, selection, selectionArgs, null, null, null);
		if (cursor != null) {
			// Any count above zero gives true, so several rows sharing one id still give a plain
			// true.
			isExist = cursor.getCount() > 0 ? true : false;
			cursor.close();
		}
		return isExist;
	}
	/**
	 * Deletes every companies row whose id equals the trimmed argument, and returns how many were
	 * removed, 0 when none matched. Favourite and isImage state on those rows goes with them, and
	 * a later insertCompany starts them again at 0.
	 */
	public long deleteCompany(String id) {
		SQLiteDatabase db = getWritableDatabase();
		String selection;
		String[] selectionArgs = null;
		selection = "id=?";
		selectionArgs = new String[] { id.trim() };
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("companies");
		return db.delete("companies", selection,
				selectionArgs);
	}
	
	/**
	 * Returns every row of the general table as a General holding cordx, cordy and hall as
	 * strings, in no set order. An empty table gives an empty list, since the loop never runs.
	 */
	public List<General> generalHall() {
		List<General> general = new ArrayList<General>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("general");

		cursor = qb.query(db, null, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			General node = new General();
			node.setCordX(cursor.getString(cursor.getColumnIndex("cordx")));
			node.setCordY(cursor.getString(cursor.getColumnIndex("cordy")));
			node.setHall(cursor.getString(cursor.getColumnIndex("hall")));
			general.add(node);
			cursor.moveToNext();
		}
		if (cursor != null) {
			cursor.close();
		}
		return general;
	}
	
	/**
	 * Removes all rows from companies by passing a null where clause, including favourite marks
	 * and image state. Afterwards every companies reader returns an empty list, and getHallCount
	 * returns 0, until insertCompany adds rows again. entryexit and general are left as they are.
	 */
	public int deletecompn() {
		SQLiteDatabase db = getWritableDatabase();
		return db.delete("companies", null, null);
	}
	
	
	
}
