package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthResult: what a successful sign-in task holds (the app reads
 * only the task's success; the user is FirebaseAuth.getCurrentUser()).
 */
public interface AuthResult {
}
