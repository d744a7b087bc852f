/*
 * Helpers bound to one Context: a loading dialog, keyboard hiding, a network check that warns with
 * a toast, and simple input validators. The dialog is kept in a field, so DismissLoadingDialog
 * closes the one most recently shown by this instance.
 */
package com.eltatra.cersaie.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.eltatra.cersaie.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Common {
    public static final String NAME_DB = "CERSAIE.db";

    private ProgressDialog progressDialog;
    private Context context;

    public Common(Context context) {
        this.context = context;
    }

    /**
     * Shows an indeterminate dialog the user cannot cancel, then replaces its content with the
     * custom progress layout. Any exception is printed and swallowed.
     */
    public void ShowLoadingDialog() {
        try {
            progressDialog = ProgressDialog.show(context, null, "Please wait...", true, false);
            progressDialog.setContentView(R.layout.lay_progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given field.
     */
    public void HideKeyBoard(Context mContext, EditText txt) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
    }

    public void DismissLoadingDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Returns true when either the Wi-Fi or the mobile network info reports connected; a missing
     * info object counts as not connected. When neither is connected it also shows a long toast,
     * so callers get the warning without raising one themselves.
     */
    public boolean isConnected() {
        boolean isConnectedToInternet = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfoWiFi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfoGSM = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isWifiConn = false;
        if (networkInfoWiFi != null)
            isWifiConn = networkInfoWiFi.isConnected();
        boolean isMobileConn = false;
        if (networkInfoGSM != null)
            isMobileConn = networkInfoGSM.isConnected();
        if (isWifiConn)
            isConnectedToInternet = true;
        else if (isMobileConn)
            isConnectedToInternet = true;
        else
            isConnectedToInternet = false;

        if (!isConnectedToInternet)
            Toast.makeText(
                    context,
                    "There is no internet connection, Please check your internet settings.",
                    Toast.LENGTH_LONG).show();

        return isConnectedToInternet;
    }

    public boolean isEmailValid(String email) {
        boolean isValid = false;
        if (email.length() > 100) {

        } else {

            String expression = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)"
                    + "|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
            CharSequence inputStr = email;
            Pattern pattern = Pattern.compile(expression,
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }

        }
        return isValid;
    }

    /**
     * A looser test that only needs non-empty text containing "@" and "."; even "@." passes.
     */
    public boolean isEmail(String email) {
        boolean is = false;
        if (!email.isEmpty() && email.contains("@") && email.contains(".")) {
            is = true;
        }
        return is;
    }

    /*
     * Validating phone number
     */
    public boolean validatePhoneNumber(String phoneNr) {
        // Only the trimmed length is checked, 8 to 11 inclusive, so "abcdefgh" passes.
        phoneNr = phoneNr.trim();
        if (phoneNr.length() < 8 || phoneNr.length() > 11)
            return false;
        else
            return true;

    }

    /**
     * Length is counted before matching and without trimming. "Anne-Marie" passes and "J0hn"
     * fails.
     */
    public boolean validate_First_Last_Name(String first_last_name) {
        boolean isValid = false;
        if (first_last_name.length() >= 1 && first_last_name.length() <= 50) {
            String expression = "^[a-zA-Z \\s\\-\u00E6\u00C6\u00F8\u00D8\u00E5\u00C5\u00E9\u00C9\u00F6\u00D6\u00E4\u00C4\u00FC" +
                    "\u00DC-\u00F1\u00D1\u00F5\u00D5\u00E9\u00C9\u00E1\u00C1\u00F3\u00D3\u00F4\u00D4]*$";
            CharSequence inputStr = first_last_name;
            Pattern pattern = Pattern.compile(expression,
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;

            } else {
                isValid = false;

            }
        }
        return isValid;

    }

}
