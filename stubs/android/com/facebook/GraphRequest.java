/*
 * Answers a "me" request without any network call, unlike the Facebook SDK, which asks the Graph
 * API. Fields come from the token decoded as URL-safe Base64 JSON, and a bad token gives a null
 * object.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Facebook's GraphRequest, "me" only: answers on the main thread with the fields
 * asked (default "id,name") of the token's account; an unreadable token answers no object.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = readMe();
            callback.onCompleted(me, new GraphResponse());
        });
    }

    private JSONObject readMe() {
        try {
            JSONObject profile = new JSONObject(new String(Base64.decode(accessToken.getToken(), Base64.URL_SAFE), StandardCharsets.UTF_8));
            String name = profile.optString("name");
            int space = name.indexOf(' ');
            profile.put("first_name", space < 0 ? name : name.substring(0, space));
            profile.put("last_name", space < 0 ? "" : name.substring(space + 1));
            JSONObject me = new JSONObject();
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                if (profile.has(field.trim())) {
                    me.put(field.trim(), profile.get(field.trim()));
                }
            }
            return me;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
