package com.facebook;

import java.util.Date;

/**
 * Stand-in for Facebook's AccessToken: the token of the last login, valid for 60 days. Its string
 * is the account's profile as Base64 JSON, which the stand-in Graph "me" request reads back.
 */
public class AccessToken {
    private static final long LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;
    private static AccessToken currentAccessToken;

    private final String token;
    private final Date expires;

    public AccessToken(String token) {
        this.token = token;
        this.expires = new Date(System.currentTimeMillis() + LIFETIME_MS);
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Only stored here. Facebook's also caches and broadcasts the change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
