package com.google.firebase.auth;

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
}
