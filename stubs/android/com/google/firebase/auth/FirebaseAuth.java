package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for firebase-auth's FirebaseAuth (a sign-in service, not rebuilt): signs in with a
 * credential that names its user (a Google ID token's claims, or a phone code that was sent), keeps
 * the user until signOut, and tells the listeners on the main thread.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new ArrayList<>();
    /**
     * This is kept in memory only. Unlike firebase-auth, the signed-in user is lost when the
     * process ends.
     */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * A credential that does not name a user fails the task, as an expired or malformed one would.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        try {
            user = credential.user();
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult() {
        });
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    // As in firebase-auth, a new listener is told the current state at once.
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
