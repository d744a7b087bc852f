/*
 * Mutable holder of String properties, each with a getter and setter pair. No value is validated,
 * converted or derived from another, so each getter returns exactly what was last set, or null if
 * nothing was set. Several fields are declared after the accessors that use them; since none has
 * an initializer, where a field is declared does not change behaviour.
 */
package com.eltatra.cersaie.model;

public class Services {

	/**
	 * Kept as a String, unlike ImageDownload's int id, so matching the two needs a conversion such
	 * as String.valueOf(7) giving "7".
	 */
	private String id;

	/**
	 * Accessor names keep the underscore form of each field, as in getFull_name.
	 */
	private String full_name;

	private String initial;

	private String company_type;

	/**
	 * The _spain fields form one set of contact details; the _italy fields below form a second,
	 * and the two sets are not the same shape (company_italy and person_italy have no Spain
	 * counterpart, and fax only Spain).
	 */
	private String address_spain;

	/**
	 * Stored as text, so leading zeros in a postal code are preserved.
	 */
	private String code_spain;

	private String city_spain;

	private String state_spain;

	private String country_spain;

	/**
	 * Phone and fax numbers are plain text; no format is checked here.
	 */
	private String telephone_spain;

	private String email_spain;

	private String fax_spain;

	private String website;

	/**
	 * Hall and stand are free text with no numeric range enforced.
	 */
	private String hall;

	private String stand;

	private String manager;

	private String company_italy;

	private String person_italy;

	private String address_italy;

	/**
	 * Named postal_code_italy, while the matching Spain field is code_spain.
	 */
	private String postal_code_italy;

	private String city_italy;

	private String state_italy;

	private String country_italy;

	private String telephone_italy;

	private String email_italy;

	private String product_name;

	private String product_description;
	
	/**
	 * Any string is accepted; no fixed set of status values is enforced here.
	 */
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Reads id_catalogue, which is declared further down the class.
	 */
	public String getId_catalogue() {
		return id_catalogue;
	}

	public void setId_catalogue(String id_catalogue) {
		this.id_catalogue = id_catalogue;
	}

	public String getProduct_reference() {
		return product_reference;
	}

	public void setProduct_reference(String product_reference) {
		this.product_reference = product_reference;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getSection_reference() {
		return section_reference;
	}

	public void setSection_reference(String section_reference) {
		this.section_reference = section_reference;
	}

	public String getProduct_description() {
		return product_description;
	}

	public void setProduct_description(String product_description) {
		this.product_description = product_description;
	}

	/**
	 * Declared mid-class next to product_reference and section_reference; their accessors appear
	 * earlier.
	 */
	private String id_catalogue;
	private String product_reference;

	private String section_reference;

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public String getCompany_type() {
		return company_type;
	}

	public void setCompany_type(String company_type) {
		this.company_type = company_type;
	}

	public String getAddress_spain() {
		return address_spain;
	}

	public void setAddress_spain(String address_spain) {
		this.address_spain = address_spain;
	}

	public String getCode_spain() {
		return code_spain;
	}

	public void setCode_spain(String code_spain) {
		this.code_spain = code_spain;
	}

	public String getCity_spain() {
		return city_spain;
	}

	public void setCity_spain(String city_spain) {
		this.city_spain = city_spain;
	}

	public String getState_spain() {
		return state_spain;
	}

	public void setState_spain(String state_spain) {
		this.state_spain = state_spain;
	}

	public String getCountry_spain() {
		return country_spain;
	}

	public void setCountry_spain(String country_spain) {
		this.country_spain = country_spain;
	}

	public String getTelephone_spain() {
		return telephone_spain;
	}

	public void setTelephone_spain(String telephone_spain) {
		this.telephone_spain = telephone_spain;
	}

	public String getEmail_spain() {
		return email_spain;
	}

	public void setEmail_spain(String email_spain) {
		this.email_spain = email_spain;
	}

	public String getFax_spain() {
		return fax_spain;
	}

	public void setFax_spain(String fax_spain) {
		this.fax_spain = fax_spain;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * Stored as text; a caller must parse with Double.parseDouble before numeric use, and a null
	 * or non-numeric value throws there.
	 */
	private String latitude;
	private String longitude;

	/**
	 * A single String, not a collection; any splitting into separate products happens outside this
	 * class.
	 */
	private String products;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getProducts() {
		return products;
	}

	public void setProducts(String products) {
		this.products = products;
	}

	public String getHall() {
		return hall;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public String getStand() {
		return stand;
	}

	public void setStand(String stand) {
		this.stand = stand;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getCompany_italy() {
		return company_italy;
	}

	public void setCompany_italy(String company_italy) {
		this.company_italy = company_italy;
	}

	public String getPerson_italy() {
		return person_italy;
	}

	public void setPerson_italy(String person_italy) {
		this.person_italy = person_italy;
	}

	public String getAddress_italy() {
		return address_italy;
	}

	public void setAddress_italy(String address_italy) {
		this.address_italy = address_italy;
	}

	public String getPostal_code_italy() {
		return postal_code_italy;
	}

	public void setPostal_code_italy(String postal_code_italy) {
		this.postal_code_italy = postal_code_italy;
	}

	public String getCity_italy() {
		return city_italy;
	}

	public void setCity_italy(String city_italy) {
		this.city_italy = city_italy;
	}

	public String getState_italy() {
		return state_italy;
	}

	public void setState_italy(String state_italy) {
		this.state_italy = state_italy;
	}

	public String getCountry_italy() {
		return country_italy;
	}

	public void setCountry_italy(String country_italy) {
		this.country_italy = country_italy;
	}

	public String getTelephone_italy() {
		return telephone_italy;
	}

	public void setTelephone_italy(String telephone_italy) {
		this.telephone_italy = telephone_italy;
	}

	public String getEmail_italy() {
		return email_italy;
	}

	public void setEmail_italy(String email_italy) {
		this.email_italy = email_italy;
	}

	/**
	 * A String rather than a boolean, so whatever marks a favourite is decided by the code that
	 * sets it.
	 */
	private String favorited;

	public String getFavorited() {
		return favorited;
	}

	public void setFavorited(String favorited) {
		this.favorited = favorited;
	}

	/**
	 * Separate from latitude and longitude and also stored as text; nothing here links the two
	 * coordinate pairs.
	 */
	private String coord_x;

	private String coord_y;

	public String getCoord_x() {
		return coord_x;
	}

	public void setCoord_x(String coord_x) {
		this.coord_x = coord_x;
	}

	public String getCoord_y() {
		return coord_y;
	}

	public void setCoord_y(String coord_y) {
		this.coord_y = coord_y;
	}

	/**
	 * Image fields use Large and FullLarge names rather than ImageDownload's Image and Full names;
	 * this class does no mapping between the two.
	 */
	private String imageLogo;
	private String imageLarge1;
	private String imageLarge2;

	public String getImageLogo() {
		return imageLogo;
	}

	public void setImageLogo(String imageLogo) {
		this.imageLogo = imageLogo;
	}

	public String getImageLarge1() {
		return imageLarge1;
	}

	public void setImageLarge1(String imageLarge1) {
		this.imageLarge1 = imageLarge1;
	}

	public String getImageLarge2() {
		return imageLarge2;
	}

	public void setImageLarge2(String imageLarge2) {
		this.imageLarge2 = imageLarge2;
	}

	public String getImageLarge3() {
		return imageLarge3;
	}

	public void setImageLarge3(String imageLarge3) {
		this.imageLarge3 = imageLarge3;
	}

	public String getImageFullLarge1() {
		return imageFullLarge1;
	}

	public void setImageFullLarge1(String imageFullLarge1) {
		this.imageFullLarge1 = imageFullLarge1;
	}

	public String getImageFullLarge2() {
		return imageFullLarge2;
	}

	public void setImageFullLarge2(String imageFullLarge2) {
		this.imageFullLarge2 = imageFullLarge2;
	}

	public String getImageFullLarge3() {
		return imageFullLarge3;
	}

	public void setImageFullLarge3(String imageFullLarge3) {
		this.imageFullLarge3 = imageFullLarge3;
	}

	/**
	 * Declared after its accessors, together with the three FullLarge fields.
	 */
	private String imageLarge3;

	private String imageFullLarge1;
	private String imageFullLarge2;
	private String imageFullLarge3;
}
