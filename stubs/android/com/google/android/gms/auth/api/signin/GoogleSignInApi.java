package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Stand-in for play-services-auth's GoogleSignInApi (a sign-in service, not rebuilt). A sign-in is
 * cancelled unless a test or a try has called setAccount(id, name, email, photoUrl): the sign-ins
 * after it return that Google account (setAccount(null, ...) cancels again). The account's ID
 * token is an unsigned JWT with the claims sub, name, email and picture.
 */
public class GoogleSignInApi {
    private static String[] account;

    public static void setAccount(String id, String displayName, String email, String photoUrl) {
        account = id == null ? null : new String[]{id, displayName, email, photoUrl};
    }

    /**
     * Opens the stand-in sign-in screen, which answers at once with the account set, if any.
     */
    public Intent getSignInIntent(GoogleApiClient client) {
        Intent intent = new Intent(client.getContext(), SignInHubActivity.class);
        if (account != null) {
            intent.putExtra("id", account[0]).putExtra("name", account[1]).putExtra("email", account[2]).putExtra("photo", account[3]);
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return new GoogleSignInResult(null, Status.RESULT_CANCELED);
        }
        String id = data.getStringExtra("id");
        String name = data.getStringExtra("name");
        String email = data.getStringExtra("email");
        String photo = data.getStringExtra("photo");
        String idToken;
        try {
            JSONObject claims = new JSONObject().put("sub", id).putOpt("name", name).putOpt("email", email).putOpt("picture", photo);
            // The third part is empty, with no signature. Google's own ID tokens are signed, so
            // any verifier of them would reject this one.
            idToken = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        long expiresSecs = System.currentTimeMillis() / 1000 + 3600;
        // The constructor is package-private in play-services-base; this class shares its package.
        GoogleSignInAccount signInAccount = new GoogleSignInAccount(3, id, idToken, email, name,
                photo == null ? null : Uri.parse(photo), null, expiresSecs, id, new ArrayList<>(), null, null);
        return new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
