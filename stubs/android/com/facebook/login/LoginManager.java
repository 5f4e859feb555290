package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Stand-in for Facebook's LoginManager (a sign-in service, not rebuilt). A login is cancelled
 * unless a test or a try has called setAccount(id, name, email, photoUrl): the logins after it
 * return that Facebook account (setAccount(null, ...) cancels again). The login opens the
 * stand-in FacebookActivity for a result, which the activity hands to its CallbackManager.
 */
public class LoginManager {
    // Facebook's request code for login results.
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static LoginManager instance;
    private static String[] account;

    public static void setAccount(String id, String name, String email, String photoUrl) {
        account = id == null ? null : new String[]{id, name, email, photoUrl};
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        if (account != null) {
            intent.putExtra("id", account[0]).putExtra("name", account[1]).putExtra("email", account[2]).putExtra("photo", account[3]);
        }
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /**
     * A returned account becomes the current AccessToken and the callback's success; anything
     * else is a cancel.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            // Facebook's reports failures through onError. Here every result without an account
            // cancels.
            if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("id") == null) {
                callback.onCancel();
                return true;
            }
            String profile;
            try {
                profile = new JSONObject().put("id", data.getStringExtra("id")).putOpt("name", data.getStringExtra("name"))
                        .putOpt("email", data.getStringExtra("email")).putOpt("picture", data.getStringExtra("photo")).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            AccessToken token = new AccessToken(Base64.encodeToString(profile.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
            AccessToken.setCurrentAccessToken(token);
            // Every asked permission counts as granted here. Facebook grants only what the user
            // accepts.
            callback.onSuccess(new LoginResult(token, new HashSet<>(data.getStringArrayListExtra("permissions"))));
            return true;
        });
    }
}
