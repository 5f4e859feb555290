package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for firebase-auth's PhoneAuthCredential: a verification id with the code typed for it.
 */
public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super("phone", null);
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /** The number's user, when the code is the one sent for this verification id. */
    @Override
    FirebaseUser user() throws FirebaseException {
        String[] numberAndCode = PhoneAuthProvider.sent.get(verificationId);
        if (numberAndCode == null || !numberAndCode[1].equals(smsCode)) {
            throw new FirebaseException("The SMS verification code used to create the phone auth credential is invalid.");
        }
        // Unlike Firebase's opaque uids, this one contains the phone number.
        return new FirebaseUser("phone:" + numberAndCode[0], null, null);
    }
}
