package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for firebase-auth's PhoneAuthProvider (phone sign-in is a sign-in service, not
 * rebuilt): no SMS is sent. A verification fails unless a test or a try has set the code that the
 * SMS would carry (setSmsCode); then the code counts as sent, and only that code signs in through
 * FirebaseAuth.signInWithCredential.
 */
public class PhoneAuthProvider {
    private static PhoneAuthProvider instance;
    private static String smsCode;

    // Each verification id with the number and the code it was sent for.
    static final Map<String, String[]> sent = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized PhoneAuthProvider getInstance() {
        if (instance == null) {
            instance = new PhoneAuthProvider();
        }
        return instance;
    }

    /** The code that the next SMS carries; null (the default) sends none. Tests and tries only. */
    public static void setSmsCode(String code) {
        smsCode = code;
    }

    /** Tells the callbacks on the main thread that the code was sent, or that it could not be. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        // timeout and activity are ignored. onVerificationCompleted, which firebase-auth calls on
        // instant or auto-retrieved verification, never comes here; only onCodeSent or
        // onVerificationFailed does.
        String code = smsCode;
        mainHandler.post(() -> {
            if (code == null) {
                callbacks.onVerificationFailed(new FirebaseException("No SMS could be sent to " + phoneNumber + "."));
            } else {
                String verificationId = UUID.randomUUID().toString();
                sent.put(verificationId, new String[]{phoneNumber, code});
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
