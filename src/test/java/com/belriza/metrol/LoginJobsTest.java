/*
 * Drives the login screen and the screens it leads to under Robolectric, and checks each sign-in
 * path end to end against the test backend. The paths are email and password with and without the
 * save box, the remembered session on a later launch, Google and Facebook accounts, guest entry,
 * registration and the forgot-password code flow. Each test launches a screen, types or clicks,
 * then calls settle() so queued work and server replies run. It then follows the activity that was
 * started, or reads the latest toast, dialog, view text or UserPrefs value. The Google and
 * Facebook accounts are set through static setters before a button is tapped and are cleared after
 * every test.
 */
package com.belriza.metrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.network.RetrofitProvider;
import app.prefs.UserPrefs;
import com.belriza.metrol.activity.ChangePasswordActivity;
import com.belriza.metrol.activity.ForgotPasswordActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.LoginActivity;
import com.belriza.metrol.activity.OtpScreenActivity;
import com.belriza.metrol.activity.RegistrationActivity;

/**
 * Jobs J1-J9 (issue 10): log in, the remembered login, Google and Facebook through the sign-in
 * stand-ins, guest, registration and the forgotten password, each driven on the app's screens
 * against the backend from stubs/.
 */
public class LoginJobsTest extends AppTestBase {

    /**
     * Runs after each test and clears the account that both sign-in APIs hand out. The setters are
     * static, so an account left over from one test would otherwise answer the next test's Google
     * or Facebook tap, including the tap in the cancel test, which expects no account.
     */
    @After
    public void cancelSignIns() {
        GoogleSignInApi.setAccount(null, null, null, null);
        LoginManager.setAccount(null, null, null, null);
    }

    @Test
    public void j1_logInWithEmailAndPasswordAndSaveBox() throws Exception {
        // newUser returns the email of a fresh backend user. Every test in this class then logs
        // that user in with secret12 as the password.
        String email = newUser("Lena Login");
        LoginActivity login = tryLogin(email, "secret12", true);
        // follow yields the HomeActivity that the login screen started. The drawer header must
        // show the name that was given to newUser.
        HomeActivity home = follow(login, HomeActivity.class);

        assertEquals("Lena Login", home.tvNavName.getText().toString());
        UserPrefs prefs = new UserPrefs(app());
        // The stored user id must equal the u_id of the backend row. The login type 'normal' is
        // the value for an email login; the social tests below expect 'google' or 'facebook' in
        // the same slot.
        assertEquals(backend.userByEmail(email).s("u_id"), prefs.getUId());
        assertEquals("normal", prefs.getTypeLogin());
        // The false default means a missing key fails the check as well as an unticked box.
        assertTrue(prefs.sessionPrefs.getBoolean("is_checked_save_pass", false));
    }

    @Test
    public void j2_savedLoginFillsFormAndLogsInOnNextStart() throws Exception {
        String email = newUser("Remy Remember");
        follow(tryLogin(email, "secret12", true), HomeActivity.class);

        // A second launch of the login screen must refill the email, password and box from the
        // saved login. Because the session is still open, it also moves on to home by itself,
        // which the next follow relies on.
        LoginActivity next = launch(LoginActivity.class, new Intent());
        assertEquals(email, next.edtemail.getText().toString());
        assertEquals("secret12", next.edtpass.getText().toString());
        assertTrue(next.chSave.isChecked());
        HomeActivity home = follow(next, HomeActivity.class);
        assertEquals("Remy Remember", home.tvNavName.getText().toString());

        // A logout ends the session, and the saved login still fills the form.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Lets the logout and the screen change it triggers finish before follow reads the started
        // activity.
        settle();
        LoginActivity afterLogout = follow(home, LoginActivity.class);
        assertEquals(email, afterLogout.edtemail.getText().toString());
        assertEquals("secret12", afterLogout.edtpass.getText().toString());
        // After logout the form is still filled, but with no session this launch must not start
        // home.
        assertFalse(startedHome(afterLogout));
    }

    @Test
    public void uncheckedSaveBoxKeepsNoPasswordButTheSession() throws Exception {
        String email = newUser("Una Unsaved");
        // The first login ticks the save box, so the next login screen opens with the box already
        // ticked.
        HomeActivity home = follow(tryLogin(email, "secret12", true), HomeActivity.class);
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        settle();
        LoginActivity login = follow(home, LoginActivity.class);
        // performClick toggles the box, and it starts ticked from the saved login, so this click
        // unticks it.
        login.chSave.performClick();
        login.btnlogin.performClick();
        settle();
        home = follow(login, HomeActivity.class);
        // With the box unticked no password key is kept, even though the login above succeeded.
        assertNull(new UserPrefs(app()).sessionPrefs.getString("password", null));

        // The session still lasts to the next start, and a logout leaves no password behind.
        LoginActivity next = launch(LoginActivity.class, new Intent());
        // The session does not depend on a saved password: a fresh launch still goes straight
        // home.
        assertEquals("Una Unsaved", follow(next, HomeActivity.class).tvNavName.getText().toString());
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        settle();
        // Because nothing was saved, the password field comes back empty after logout.
        assertEquals("", follow(home, LoginActivity.class).edtpass.getText().toString());
    }

    @Test
    public void j2_googleAndFacebookUsersAreCheckedAgainOnNextStart() throws Exception {
        String[] types = {"google", "facebook"};
        for (String type : types) {
            // Clears the Google pass's session, so the Facebook pass starts logged out and must
            // sign in on its own.
            new UserPrefs(app()).clearSession();
            // nanoTime keeps the social id, and the email built from it, unique, so no earlier
            // backend user matches.
            String id = type + System.nanoTime();
            follow(socialLogin(type, id, "Sam Social", id + "@example.org"), HomeActivity.class);

            // On this later launch the saved social login is checked against the backend again
            // before home opens.
            LoginActivity next = launch(LoginActivity.class, new Intent());
            assertEquals("Sam Social", follow(next, HomeActivity.class).tvNavName.getText().toString());
            assertEquals(type, new UserPrefs(app()).getTypeLogin());
        }
    }

    @Test
    public void j3_logInWithGoogleRegistersUserFirstTime() throws Exception {
        String id = "g" + System.nanoTime();
        LoginActivity login = socialLogin("google", id, "Gita Google", id + "@example.org");

        assertEquals("Gita Google", follow(login, HomeActivity.class).tvNavName.getText().toString());
        assertTrue(ShadowToast.showedToast("Login Successfully"));
        // The first Google login creates the backend user and stores the Google id in u_google_id.
        // The row is looked up by the email from the account.
        assertEquals(id, backend.userByEmail(id + "@example.org").s("u_google_id"));
        assertEquals("google", new UserPrefs(app()).getTypeLogin());
    }

    @Test
    public void j4_logInWithFacebookRegistersUserFirstTime() throws Exception {
        String id = "f" + System.nanoTime();
        LoginActivity login = socialLogin("facebook", id, "Farah Face", id + "@example.org");

        assertEquals("Farah Face", follow(login, HomeActivity.class).tvNavName.getText().toString());
        // As with Google, the first Facebook login creates the user, this time with the id in
        // u_fb_id.
        assertEquals(id, backend.userByEmail(id + "@example.org").s("u_fb_id"));
        assertEquals("facebook", new UserPrefs(app()).getTypeLogin());
    }

    @Test
    public void j5_skipToHomeAsGuest() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The skip link has no field on the activity, so it is found by its view id.
        login.findViewById(R.id.tvSkip).performClick();
        settle();

        follow(login, HomeActivity.class);
        // Guest entry reaches home without marking any user as logged in.
        assertFalse(new UserPrefs(app()).isUserLogin());
    }

    @Test
    public void j6j8_registerFromLoginScreenThenLogIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.tvsignup.performClick();
        settle();
        RegistrationActivity registration = follow(login, RegistrationActivity.class);
        // nanoTime in the address keeps each run's registration clear of the taken-email check.
        String email = "nina.new" + System.nanoTime() + "@example.org";
        fillRegistration(registration, "Nina New", email);
        registration.btnRegister.performClick();
        settle();

        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        // On success the registration screen finishes itself.
        assertTrue(registration.isFinishing());
        // signIn uses newpass1, the password that fillRegistration typed into the form.
        assertEquals("Nina New", signIn(email, "newpass1").tvNavName.getText().toString());
    }

    @Test
    public void j7j9_resetForgottenPasswordThenLogIn() throws Exception {
        String email = newUser("Fern Forgot");
        // Built through a controller rather than launch, so the same login screen can be paused,
        // stopped and restarted the way a return from another screen does it.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        LoginActivity login = controller.get();
        login.tvForgot.performClick();
        settle();
        // Back from the forgot screen, a second tap opens it again.
        follow(login, ForgotPasswordActivity.class);
        // Brings the original login screen back to the foreground. The link must be enabled at
        // this point, or the second tap would do nothing.
        controller.pause().stop().restart().resume();
        assertTrue(login.tvForgot.isEnabled());
        login.tvForgot.performClick();
        settle();
        OtpScreenActivity otp = requestCode(follow(login, ForgotPasswordActivity.class), email);
        // backend.otps holds the code the backend issued for this email, so the test types the
        // real code.
        otp.edtOtp.setText(backend.otps.get(email));
        otp.btnVerify.performClick();
        settle();
        ChangePasswordActivity change = follow(otp, ChangePasswordActivity.class);
        // Reached through the code flow, the change screen must hide linearLayout.
        assertEquals(View.GONE, change.linearLayout.getVisibility());
        change.edtnewpass.setText("fresh123");
        change.edtconfpass.setText("fresh123");
        change.btnchangePass.performClick();
        settle();

        assertEquals("successfully changed", ShadowToast.getTextOfLatestToast());
        // After a successful change the app returns to the login screen.
        follow(change, LoginActivity.class);
        assertEquals("Fern Forgot", signIn(email, "fresh123").tvNavName.getText().toString());
    }

    @Test
    public void loginFormChecksEmailAndPasswordBeforeCalling() {
        // Each case holds an email, a password and the expected message. The second address has no
        // dot after the @, and the expected result is the format error rather than the empty-field
        // error.
        String[][] cases = {{"", "secret12", "Enter Email Address"}, {"ann@example", "secret12", "Enter Valid Email Address"},
                {"ann@example.org", "", "Enter Password"}};
        for (String[] c : cases) {
            LoginActivity login = tryLogin(c[0], c[1], false);
            // The message is searched for in the whole view tree rather than among toasts, and the
            // expected text doubles as the assertion label, so a failure names the case.
            assertTrue(c[2], texts(login.getWindow().getDecorView()).contains(c[2]));
            // A form error must stop the login before any call is made, so home never starts.
            assertFalse(startedHome(login));
        }
    }

    @Test
    public void addressWithSubdomainDigitsHyphenAndCapitalsRegistersAndLogsIn() throws Exception {
        RegistrationActivity registration = launch(RegistrationActivity.class, new Intent());
        // A mixed-case local part plus a subdomain with a hyphen and a digit. The same string must
        // pass registration and later work for login.
        String email = "Pat.Sub" + System.nanoTime() + "@mail-2.Uni.example.org";
        fillRegistration(registration, "Pat Sub", email);
        registration.btnRegister.performClick();
        settle();
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Pat Sub", signIn(email, "newpass1").tvNavName.getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = tryLogin(newUser("Walt Wrong"), "nottheone", false);

        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(startedHome(login));
        // A rejected password must leave no logged-in state in the prefs.
        assertFalse(new UserPrefs(app()).isUserLogin());
    }

    @Test
    public void inactiveUserIsKeptOut() throws Exception {
        String email = newUser("Ivy Inactive");
        // Marking the row inactive in the backend puts all three paths below against the same user
        // state.
        backend.userByEmail(email).put("u_status", "inactive");

        LoginActivity login = tryLogin(email, "secret12", false);
        assertEquals("Could not access", ShadowToast.getTextOfLatestToast());
        assertFalse(startedHome(login));

        // A Google login with the inactive user's email but a new Google id must meet the inactive
        // check, and gets its own message.
        login = socialLogin("google", "g" + System.nanoTime(), "Ivy Inactive", email);
        assertEquals("Your registration being process try to login after sometime", ShadowToast.getTextOfLatestToast());
        assertFalse(startedHome(login));

        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, new Intent());
        forgot.edtEmail.setText(email);
        forgot.btnForgot.performClick();
        settle();
        assertEquals("User is Temporary InActive", ShadowToast.getTextOfLatestToast());
        // After the inactive message the forgot screen sends the user back to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deactivatedSocialUserIsNotLoggedInOnNextStart() throws Exception {
        String id = "g" + System.nanoTime();
        follow(socialLogin("google", id, "Dora Deact", id + "@example.org"), HomeActivity.class);
        // Deactivating the user after the first social login means only the recheck on the next
        // launch can notice it.
        backend.userByEmail(id + "@example.org").put("u_status", "inactive");

        LoginActivity next = launch(LoginActivity.class, new Intent());
        // The trailing space is part of the text the server sends.
        assertEquals("User Not Exits or DeActive ", ShadowToast.getTextOfLatestToast());
        assertFalse(startedHome(next));
    }

    @Test
    public void cancelledSocialSignInsStayOnLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // No account was set for either API in this test. The expected outcome is a Cancel toast
        // and no login.
        login.btngoogle.performClick();
        settle();
        answerSignIn(login);
        login.btnfacebook.performClick();
        settle();
        answerSignIn(login);

        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
        assertFalse(startedHome(login));
        assertFalse(new UserPrefs(app()).isUserLogin());
    }

    @Test
    public void noConnectionOffersRetryThatLogsIn() throws Exception {
        String email = newUser("Nico Noconn");
        // The backend URL is saved so the finally block can restore it.
        String url = System.getProperty("metrol.api.url");
        LoginActivity login;
        try {
            System.setProperty("metrol.api.url", "http://127.0.0.1:1/API/");
            // Retrofit is cached in a static field. Clearing it makes the next call build a client
            // with the new URL.
            RetrofitProvider.retrofit = null;
            login = tryLogin(email, "secret12", false);
        } finally {
            // Restored in finally, so later tests reach the backend even if the login throws.
            System.setProperty("metrol.api.url", url);
            RetrofitProvider.retrofit = null;
        }
        // The failed call leaves a retry dialog. The real URL is back before Retry is tapped, so
        // the retried login reaches the backend.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("No connection"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("Nico Noconn", follow(login, HomeActivity.class).tvNavName.getText().toString());
    }

    @Test
    public void registrationChecksFormAndRejectsTakenEmail() throws Exception {
        RegistrationActivity registration = launch(RegistrationActivity.class, new Intent());
        // An address without a dot after the @ must be stopped by the form itself.
        fillRegistration(registration, "Tia Taken", "tia@example");
        registration.btnRegister.performClick();
        settle();
        assertTrue(texts(registration.getWindow().getDecorView()).contains("Enter Valid Email Address"));

        registration = launch(RegistrationActivity.class, new Intent());
        // The second form uses the email of an existing user, so the server must reject it as
        // taken.
        fillRegistration(registration, "Tia Taken", newUser("Tia Taken"));
        registration.btnRegister.performClick();
        settle();
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the rejection, so the user can correct the email.
        assertFalse(registration.isFinishing());
    }

    @Test
    public void forgotPasswordChecksEmailCodeAndNewPassword() throws Exception {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, new Intent());
        // With the email field empty, the first tap must be refused by the form.
        forgot.btnForgot.performClick();
        settle();
        assertEquals("Enter your email address", ShadowToast.getTextOfLatestToast());
        forgot.edtEmail.setText("nobody" + System.nanoTime() + "@example.org");
        forgot.btnForgot.performClick();
        settle();
        assertEquals("No account with this email", ShadowToast.getTextOfLatestToast());
        // The progress dialog must be closed after an error reply, not left spinning.
        assertFalse(forgot.progressDialog.dialog.isShowing());

        String email = newUser("Otto Otp");
        OtpScreenActivity otp = requestCode(launch(ForgotPasswordActivity.class, new Intent()), email);
        // A code the backend rejects. The real code is typed next on the same screen.
        otp.edtOtp.setText("0000");
        otp.btnVerify.performClick();
        settle();
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        otp.edtOtp.setText(backend.otps.get(email));
        otp.btnVerify.performClick();
        settle();
        ChangePasswordActivity change = follow(otp, ChangePasswordActivity.class);
        change.edtnewpass.setText("fresh123");
        change.edtconfpass.setText("fresh124");
        change.btnchangePass.performClick();
        settle();
        assertEquals("New Password and Confirm Password did not match!", ShadowToast.getTextOfLatestToast());
        // A mismatch must not open any screen.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    // ---- Helpers ----

    /** Types into the login form, optionally ticks "save password", and taps login. */
    private LoginActivity tryLogin(String email, String password, boolean save) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.edtemail.setText(email);
        login.edtpass.setText(password);
        if (save) {
            // performClick toggles the box, so save=true ticks it only on a form that starts
            // unticked, as it does when no login is saved.
            login.chSave.performClick();
        }
        login.btnlogin.performClick();
        // Lets the login reply arrive before the caller checks toasts or the started activity.
        settle();
        return login;
    }

    /** Picks the account in the Google or Facebook sign-in stand-in and taps its button. */
    private LoginActivity socialLogin(String type, String id, String name, String email) {
        if (type.equals("google")) {
            // Google gets a photo URL and Facebook none. Each account is what its sign-in screen
            // will return.
            GoogleSignInApi.setAccount(id, name, email, "https://example.org/" + id + ".png");
        } else {
            LoginManager.setAccount(id, name, email, null);
        }
        LoginActivity login = launch(LoginActivity.class, new Intent());
        (type.equals("google") ? login.btngoogle : login.btnfacebook).performClick();
        settle();
        // Completes the sign-in round trip that the button started.
        answerSignIn(login);
        return login;
    }

    /** Runs the sign-in screen the login screen opened and hands its result back, as Android does. */
    @SuppressWarnings("unchecked")
    private void answerSignIn(LoginActivity login) {
        // The login screen starts the sign-in screen for a result. This takes that request off the
        // queue of started activities.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        try {
            // Loads whichever activity class the intent names, so one helper serves both APIs.
            Class<Activity> type = (Class<Activity>) Class.forName(request.getComponent().getClassName());
            // The activity is only created. Its result code and intent are read right after, so
            // the sign-in screen must have set them by then.
            Activity signIn = Robolectric.buildActivity(type, request).create().get();
            // Delivers the result to the login screen as Android would.
            shadowOf(login).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        } catch (ClassNotFoundException e) {
            // A class that is not found fails the test as an assertion error instead of a checked
            // exception.
            throw new AssertionError(e);
        }
        // Lets the login screen act on the result, for example by calling the backend.
        settle();
    }

    /** Whether the screen went on to the home screen (it may also have asked for a permission). */
    private static boolean startedHome(Activity activity) {
        // peek leaves the intent queued, so a later follow can still take it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // A permission request or another intent without a component counts as not home.
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(HomeActivity.class.getName());
    }

    /** Asks ForgotPasswordActivity for a code and returns the code screen it opens. */
    private OtpScreenActivity requestCode(ForgotPasswordActivity forgot, String email) throws Exception {
        forgot.edtEmail.setText(email);
        forgot.btnForgot.performClick();
        settle();
        // The code screen opens only after the backend accepts the email and sends a code.
        return follow(forgot, OtpScreenActivity.class);
    }

    private static void fillRegistration(RegistrationActivity registration, String name, String email) {
        registration.edtname.setText(name);
        registration.edtemails.setText(email);
        // Builds a 10-digit phone starting with 7. nanoTime mod 1e9 plus 1e9 gives ten digits
        // starting with 1, and substring(1) keeps the last nine with their zeros, e.g. 42 becomes
        // 1000000042, then 000000042, then 7000000042.
        registration.edtphone.setText("7" + String.valueOf(System.nanoTime() % 1000000000L + 1000000000L).substring(1));
        registration.edtpwd.setText("newpass1");
        registration.checkBox.setChecked(true);
    }

    /** Every text in a view tree, shown or about to be (a Snackbar's text before it slides in). */
    private static List<String> texts(View view) {
        // Depth-first: a view's own text comes before its children's.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
