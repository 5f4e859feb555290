package com.belriza.metrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.belriza.metrol.models.GoogleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {

    /** J2: a saved Google user is still logged in for the next start's fresh UserPrefs. */
    @Test
    public void savedGoogleUserIsRememberedOnNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(new UserPrefs(context).isUserLogin());

        GoogleModel user = new GoogleModel();
        user.setUId("7");
        user.setUEmail("ann@example.org");
        new UserPrefs(context).saveGoogleUser(user, "google");

        UserPrefs next = new UserPrefs(context);
        assertTrue(next.isUserLogin());
        assertEquals("7", next.getUId());
        assertEquals("google", next.getTypeLogin());
    }
}
