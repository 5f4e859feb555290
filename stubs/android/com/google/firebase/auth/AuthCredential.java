package com.google.firebase.auth;

import android.util.Base64;

import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for firebase-auth's AuthCredential: the provider and the ID token it hands to
 * FirebaseAuth.signInWithCredential.
 */
public class AuthCredential {
    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    /**
     * The user whose ID token claims sub/name/email this credential carries (as the Google sign-in
     * stand-in issues them); a token that cannot be read fails, as an expired or malformed one would.
     */
    FirebaseUser user() throws FirebaseException {
        try {
            // Neither the signature nor the expiry is checked, unlike Firebase's server.
            String payload = idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8));
            return new FirebaseUser(provider + ":" + claims.getString("sub"), claims.optString("name", null), claims.optString("email", null));
        } catch (Exception e) {
            throw new FirebaseException("The supplied auth credential is malformed or has expired.");
        }
    }
}
