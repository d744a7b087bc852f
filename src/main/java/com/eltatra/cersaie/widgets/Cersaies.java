/*
 * Application subclass that serves as process-wide shared state: it holds the site picked in the
 * list, a list of URL strings, a tablet flag and a thin wrapper over one SharedPreferences file.
 * initPrefences must run before any preference method, because settings and editor stay null until
 * then. Writes made through setStringValue or setBooleanValue are only staged in the editor until
 * commitPreferences or clearPreferences commits them.
 */
package com.eltatra.cersaie.widgets;

import android.app.Application;
import android.content.SharedPreferences;

import com.eltatra.cersaie.model.SiteDetails;

import java.util.List;

public class Cersaies extends Application {
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    private List<String> url;
    private SiteDetails siteDetails;
    private boolean tablet;

    public SiteDetails getSiteDetails() {
        return siteDetails;
    }

    public void setSiteDetails(SiteDetails site) {
        siteDetails = site;
    }


    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public void initPrefences(String strPreferencesName) {
        settings = getSharedPreferences(strPreferencesName, MODE_PRIVATE);
        editor = settings.edit();
    }

    public void commitPreferences() {
        editor.commit();
    }

    public void clearPreferences() {
        editor.clear();
        editor.commit();
    }

    public void setStringValue(String key, String value) {
        editor.putString(key, value);
    }

    public void setBooleanValue(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public String getStringValue(String key) {
        // A missing key yields this fixed fallback string, not null.
        return settings.getString(key, "1409333436");
    }

    public boolean getBooleanValue(String key) {
        return settings.getBoolean(key, false);
    }

    public boolean isTablet() {
        return tablet;
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }


}
