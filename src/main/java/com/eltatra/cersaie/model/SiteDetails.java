/*
 * Plain data holder for one exhibiting company in the site list, with a getter and setter pair for
 * every field and no other logic. Every value except the boolean favorite flag and the company id
 * is kept as a String, so coordinates, type codes and photo ids stay as text and any parsing is
 * left to the caller. Setters store whatever they are given without checks, so any String field
 * may be null or empty until it is set. The list adapter reads the short name, hall, stand,
 * company type, favorited flag and company id, and it rewrites the favorited flag in place after a
 * database change.
 */
package com.eltatra.cersaie.model;

/**
 * Instances are mutable and unsynchronized. The adapter hands the very object it lists to the
 * application object, so a change made through one reference is seen through the other.
 */
public class SiteDetails {

    private String siteName;

    private String siteType;

    private String hall;

    private String stand;

    /**
     * Boolean favorite flag kept apart from the favorited string. Nothing here links the two, and
     * the adapter's toggle reads and writes only favorited, so setting one leaves the other
     * unchanged.
     */
    private boolean isFavorite;

    /**
     * Numeric key that the adapter turns into text with String.valueOf before passing it to the
     * database favorite calls, so 42 is sent as "42".
     */
    private int company_id;

    private String fullName;

    /**
     * Drives the list: its first character picks the alphabet section and its lowercased prefix is
     * what the search filter matches. It must be non-null and non-empty for the section lookups,
     * which read character zero.
     */
    private String shortName;

    private String initial;

    private String addressSpain;

    private String codeSpain;

    private String citySpain;

    private String stateSpain;

    private String countrySpain;

    private String telephoneSpain;

    private String emailSpain;

    private String faxSpain;

    private String website;

    /**
     * Kept as text; nothing in this class checks that these hold numbers.
     */
    private String coordX;

    private String coordY;

    private String manager;

    private String companyItaly;

    private String personItaly;

    private String products;

    private String id_photo_1;

    private String id_photo_2;

    private String id_photo_3;

    private String logo_id;

    private String address_italy;

    private String city_italy;

    private String state_italy;

    private String country_italy;

    private String telephone_italy;

    private String email_italy;

    private String postal_code_italy;

    /**
     * Code read as text by the adapter. "1", "2" and "3" each map to a label, and any other value
     * shows an empty label. It must not be null, because the adapter calls equalsIgnoreCase on it.
     */
    private String company_type;

    /**
     * Latitude and longitude exist for both the main address set and the _italy set, all as
     * strings and separate from coordX and coordY.
     */
    private String latitude;

    private String longitude;

    /**
     * String flag where "0" means not a favorite and any other value is drawn as a favorite. The
     * adapter sets it to "1" or "0" only after the database reports at least one updated row.
     */
    private String favorited;

    private String latitude_italy;

    private String longitude_italy;

    private String category;

    /**
     * Each of the three photo slots comes in four string forms (id, full, url and full url), and
     * each form is set on its own with no link between them.
     */
    private String id_photo_1_full;

    private String id_photo_2_full;

    private String id_photo_3_full;

    private String id_photo_1_url;

    private String id_photo_2_url;

    private String id_photo_3_url;

    private String id_photo_1_full_url;

    private String id_photo_2_full_url;

    private String id_photo_3_full_url;

    /**
     * The accessors below return and assign fields directly, with no copying, defaults or
     * validation.
     */
    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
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

    /**
     * Following the JavaBeans boolean pattern, this getter and setFavorite expose a property named
     * favorite, not isFavorite.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Returns 0 when never set, since an int field defaults to zero.
     */
    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getAddressSpain() {
        return addressSpain;
    }

    public void setAddressSpain(String addressSpain) {
        this.addressSpain = addressSpain;
    }

    public String getCodeSpain() {
        return codeSpain;
    }

    public void setCodeSpain(String codeSpain) {
        this.codeSpain = codeSpain;
    }

    public String getCitySpain() {
        return citySpain;
    }

    public void setCitySpain(String citySpain) {
        this.citySpain = citySpain;
    }

    public String getStateSpain() {
        return stateSpain;
    }

    public void setStateSpain(String stateSpain) {
        this.stateSpain = stateSpain;
    }

    public String getCountrySpain() {
        return countrySpain;
    }

    public void setCountrySpain(String countrySpain) {
        this.countrySpain = countrySpain;
    }

    public String getTelephoneSpain() {
        return telephoneSpain;
    }

    public void setTelephoneSpain(String telephoneSpain) {
        this.telephoneSpain = telephoneSpain;
    }

    public String getEmailSpain() {
        return emailSpain;
    }

    public void setEmailSpain(String emailSpain) {
        this.emailSpain = emailSpain;
    }

    public String getFaxSpain() {
        return faxSpain;
    }

    public void setFaxSpain(String faxSpain) {
        this.faxSpain = faxSpain;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCoordX() {
        return coordX;
    }

    public void setCoordX(String coordX) {
        this.coordX = coordX;
    }

    public String getCoordY() {
        return coordY;
    }

    public void setCoordY(String coordY) {
        this.coordY = coordY;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCompanyItaly() {
        return companyItaly;
    }

    public void setCompanyItaly(String companyItaly) {
        this.companyItaly = companyItaly;
    }

    public String getPersonItaly() {
        return personItaly;
    }

    public void setPersonItaly(String personItaly) {
        this.personItaly = personItaly;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getId_photo_1() {
        return id_photo_1;
    }

    public void setId_photo_1(String id_photo_1) {
        this.id_photo_1 = id_photo_1;
    }

    public String getId_photo_2() {
        return id_photo_2;
    }

    public void setId_photo_2(String id_photo_2) {
        this.id_photo_2 = id_photo_2;
    }

    public String getId_photo_3() {
        return id_photo_3;
    }

    public void setId_photo_3(String id_photo_3) {
        this.id_photo_3 = id_photo_3;
    }

    public String getLogo_id() {
        return logo_id;
    }

    public void setLogo_id(String logo_id) {
        this.logo_id = logo_id;
    }

    public String getAddress_italy() {
        return address_italy;
    }

    public void setAddress_italy(String address_italy) {
        this.address_italy = address_italy;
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

    public String getPostal_code_italy() {
        return postal_code_italy;
    }

    public void setPostal_code_italy(String postal_code_italy) {
        this.postal_code_italy = postal_code_italy;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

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

    /**
     * Returns null until set. The adapter's click handler skips a null value, but drawing a row
     * calls equalsIgnoreCase on it directly, so a row needs this set before it is shown.
     */
    public String getFavorited() {
        return favorited;
    }

    public void setFavorited(String favorited) {
        this.favorited = favorited;
    }

    public String getLatitude_italy() {
        return latitude_italy;
    }

    public void setLatitude_italy(String latitude_italy) {
        this.latitude_italy = latitude_italy;
    }

    public String getLongitude_italy() {
        return longitude_italy;
    }

    public void setLongitude_italy(String longitude_italy) {
        this.longitude_italy = longitude_italy;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId_photo_1_full() {
        return id_photo_1_full;
    }

    public void setId_photo_1_full(String id_photo_1_full) {
        this.id_photo_1_full = id_photo_1_full;
    }

    public String getId_photo_2_full() {
        return id_photo_2_full;
    }

    public void setId_photo_2_full(String id_photo_2_full) {
        this.id_photo_2_full = id_photo_2_full;
    }

    public String getId_photo_3_full() {
        return id_photo_3_full;
    }

    public void setId_photo_3_full(String id_photo_3_full) {
        this.id_photo_3_full = id_photo_3_full;
    }

    public String getId_photo_1_url() {
        return id_photo_1_url;
    }

    public void setId_photo_1_url(String id_photo_1_url) {
        this.id_photo_1_url = id_photo_1_url;
    }

    public String getId_photo_2_url() {
        return id_photo_2_url;
    }

    public void setId_photo_2_url(String id_photo_2_url) {
        this.id_photo_2_url = id_photo_2_url;
    }

    public String getId_photo_3_url() {
        return id_photo_3_url;
    }

    public void setId_photo_3_url(String id_photo_3_url) {
        this.id_photo_3_url = id_photo_3_url;
    }

    public String getId_photo_1_full_url() {
        return id_photo_1_full_url;
    }

    public void setId_photo_1_full_url(String id_photo_1_full_url) {
        this.id_photo_1_full_url = id_photo_1_full_url;
    }

    public String getId_photo_2_full_url() {
        return id_photo_2_full_url;
    }

    public void setId_photo_2_full_url(String id_photo_2_full_url) {
        this.id_photo_2_full_url = id_photo_2_full_url;
    }

    public String getId_photo_3_full_url() {
        return id_photo_3_full_url;
    }

    public void setId_photo_3_full_url(String id_photo_3_full_url) {
        this.id_photo_3_full_url = id_photo_3_full_url;
    }


}
