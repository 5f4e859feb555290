package app.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Builds the HTTP Basic value of the Authorization header sent with every API call. The
 * credential is the app's, not the user's: it comes from the system properties
 * metrol.api.user and metrol.api.password.
 */
public class BasicAuth {

    /**
     * Returns "Basic " followed by base64 of "user:password".
     */
    public static String buildAuthHeader() {
        // Each property falls back to a built-in default when it is unset, so both parts are
        // always present.
        String user = System.getProperty("metrol.api.user", "metrol");
        String password = System.getProperty("metrol.api.password", "metrol");
        String credentials = user + ":" + password;
        // NO_WRAP keeps the base64 on one line; a line break inside a header value would break the
        // header.
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
