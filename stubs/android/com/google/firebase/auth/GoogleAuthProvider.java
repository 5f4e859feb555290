package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's GoogleAuthProvider: turns a Google ID token into a credential.
 */
public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // accessToken is ignored, unlike firebase-auth, which can sign in with an access token
        // alone.
        return new AuthCredential("google.com", idToken);
    }
}
