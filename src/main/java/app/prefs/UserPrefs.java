/*
 * Stores the signed-in user's profile as key-value pairs in private SharedPreferences. The Google
 * and Facebook save methods write the same string keys, then set the login flag and login type.
 * Getters read these back with defaults for missing keys, and clearSession empties the profile
 * file. Every write goes through one editor made in the constructor and is committed synchronously
 * before the method returns.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belriza.metrol.models.FbModel;
import com.belriza.metrol.models.GoogleModel;

/**
 * Wraps two private preference files: profile fields go in "metrol" and the "metrol_login" file is
 * opened here and keeps the saved login across logouts.
 */
public class UserPrefs {

    /**
     * File names are read only in the constructor, so changing these fields afterwards does not
     * switch files.
     */
    public String prefsName = "metrol";
    public String sessionPrefsName = "metrol_login";

    public SharedPreferences prefs;
    /**
     * This single editor is reused by every save method, and each method ends with commit() so its
     * puts are written at once.
     */
    public SharedPreferences.Editor prefsEditor;

    public SharedPreferences sessionPrefs;
    public SharedPreferences.Editor sessionEditor;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        sessionPrefs = context.getSharedPreferences(sessionPrefsName, Context.MODE_PRIVATE);
        sessionEditor = sessionPrefs.edit();
    }

    /**
     * Values wrapped in String.valueOf are stored as text. A getter returning a null object is
     * stored as the string "null". The caller's type argument becomes type_login.
     */
    public void saveGoogleUser(GoogleModel googleModel, String type) {
        prefsEditor.putString("u_id", googleModel.getUId());
        prefsEditor.putString("u_username", googleModel.getUUsername());
        prefsEditor.putString("u_email", googleModel.getUEmail());
        prefsEditor.putString("u_phone", String.valueOf(googleModel.getUPhone()));
        prefsEditor.putString("u_password", googleModel.getUPassword());
        prefsEditor.putString("u_img", googleModel.getUAvatar());
        prefsEditor.putString("u_gender", String.valueOf(googleModel.getUGender()));
        prefsEditor.putString("u_city", String.valueOf(googleModel.getUCity()));
        prefsEditor.putString("u_age", String.valueOf(googleModel.getUAge()));
        prefsEditor.putString("u_status", googleModel.getUStatus());
        prefsEditor.putString("u_fb_id", String.valueOf(googleModel.getUFbId()));
        prefsEditor.putString("u_google_id", googleModel.getUGoogleId());
        prefsEditor.putString("u_fcm_token", googleModel.getUFcmToken());
        prefsEditor.putString("u_wallet_amount", googleModel.getUWalletAmount());
        prefsEditor.putBoolean("is_user_login", true);
        prefsEditor.putString("type_login", type);
        prefsEditor.commit();
    }

    public String getTypeLogin() {
        // Returns "" until a save method has stored a login type, or after clearSession.
        return prefs.getString("type_login", "");
    }

    public String getUId() {
        return prefs.getString("u_id", "");
    }

    public String getUUsername() {
        return prefs.getString("u_username", "");
    }

    public String getUImg() {
        return prefs.getString("u_img", "");
    }

    /**
     * The default is false, so a fresh install or a cleared session reads as logged out.
     */
    public Boolean isUserLogin() {
        return prefs.getBoolean("is_user_login", false);
    }

    /**
     * Writes the same keys as saveGoogleUser, except type_login is fixed to "facebook" and the
     * Google id also goes through String.valueOf.
     */
    public void saveFacebookUser(FbModel fbModel) {
        prefsEditor.putString("u_id", fbModel.getUId());
        prefsEditor.putString("u_username", fbModel.getUUsername());
        prefsEditor.putString("u_email", fbModel.getUEmail());
        prefsEditor.putString("u_phone", String.valueOf(fbModel.getUPhone()));
        prefsEditor.putString("u_password", fbModel.getUPassword());
        prefsEditor.putString("u_img", fbModel.getUAvatar());
        prefsEditor.putString("u_gender", String.valueOf(fbModel.getUGender()));
        prefsEditor.putString("u_city", String.valueOf(fbModel.getUCity()));
        prefsEditor.putString("u_age", String.valueOf(fbModel.getUAge()));
        prefsEditor.putString("u_status", fbModel.getUStatus());
        prefsEditor.putString("u_fb_id", String.valueOf(fbModel.getUFbId()));
        prefsEditor.putString("u_google_id", String.valueOf(fbModel.getUGoogleId()));
        prefsEditor.putString("u_fcm_token", fbModel.getUFcmToken());
        prefsEditor.putString("u_wallet_amount", fbModel.getUWalletAmount());
        prefsEditor.putString("type_login", "facebook");
        prefsEditor.putBoolean("is_user_login", true);
        prefsEditor.commit();
    }

    public void savePassword(String password) {
        // Overwrites only u_password and leaves every other profile key as it was.
        prefsEditor.putString("u_password", password);
        prefsEditor.commit();
    }

    public void saveId(int id) {
        // Stored as an int under "id", a different key from the string "u_id" returned by
        // getUId().
        prefsEditor.putInt("id", id);
        prefsEditor.commit();
    }

    // Keeps the avatar file name read by getUImg()
    public void setuImgId(String uImg) {
        // Only u_img changes; the rest of the saved profile is untouched.
        prefsEditor.putString("u_img", uImg);
        prefsEditor.commit();
    }

    /**
     * Empties the user file, so isUserLogin() returns false afterwards; the saved login stays
     * for the login screen's autofill.
     */
    public void clearSession() {
        // clear() marks every key of the "metrol" file for removal at commit, including type_login
        // and id; sessionPrefs is a different file.
        prefsEditor.clear();
        prefsEditor.commit();
    }

    public String getTitle() {
        // Unlike the other getters, this defaults to null, so callers must handle a missing title.
        return prefs.getString("title", null);
    }
}
