package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's FirebaseUser: the signed-in user, from the claims of the ID token
 * it signed in with.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    // A Firebase user's own provider id is always "firebase".
    public String getProviderId() {
        return "firebase";
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
