/*
 * Drives the account screens reached from the home drawer (profile, email and phone verification,
 * profile editing, password change, wallet, contact, about, privacy, logout) and the push-message
 * service under Robolectric. Each test checks what the screens show and also the rows the
 * in-memory backend holds afterwards. Most tests create a fresh user, sign in, open a screen with
 * open, act through click, and then read the latest toast or a backend row. Network failure is
 * simulated by offline(true), which rewrites the API URL system property and clears the cached
 * RetrofitProvider.retrofit. retry then goes back online and presses the shown dialog's Retry
 * button. The system property, the cached Retrofit and the static backend are shared by every
 * test, so backOnline resets the URL after each one.
 */
package com.belriza.metrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belriza.metrol.activity.ChangePasswordActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.LoginActivity;
import com.belriza.metrol.activity.MainActivity;
import com.belriza.metrol.activity.MobileActivity;
import com.belriza.metrol.activity.NotificationActivity;
import com.belriza.metrol.activity.OtpScreenActivity;
import com.belriza.metrol.activity.PrivacyPolicyActivity;
import com.belriza.metrol.activity.ProfileSucessActivity;
import com.belriza.metrol.activity.RegistrationActivity;
import com.belriza.metrol.activity.UpdateProfileActivity;
import com.belriza.metrol.activity.ui.Privacy.PrivacyFragment;
import com.belriza.metrol.activity.ui.aboutus.AboutUsFragment;
import com.belriza.metrol.activity.ui.contactUs.ContactUsFragment;
import com.belriza.metrol.activity.ui.home.HomeFragment;
import com.belriza.metrol.activity.ui.profile.ProfileFragment;
import com.belriza.metrol.activity.ui.wallet.WalletFragment;
import com.belriza.metrol.utils.MyFirebaseMessagingService;
import com.fxn.pix.Pix;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;
import stubs.backend.MetrolBackend.Row;

/** Issue 16: the drawer's account screens (J56-J66) and the push messages (jobs.md section 4). */
public class ProfileJobsTest extends AppTestBase {

    /**
     * JUnit runs this after every test, including one that fails halfway while offline, so the
     * next test starts against the real backend URL.
     */
    @After
    public void backOnline() {
        offline(false);
    }

    /** Points the app at a closed port (or back at the backend) for the next calls. */
    private static void offline(boolean off) {
        System.setProperty("metrol.api.url", off ? "http://127.0.0.1:1/API/" : backend.baseUrl());
        // Retrofit fixes its base URL when an instance is built, so the cached instance is cleared
        // together with the property change.
        RetrofitProvider.retrofit = null;
    }

    /** The shown "No connection" dialog: back online, then Retry. */
    private static void retry() {
        // The URL goes back to the backend before the click, so the repeated request succeeds
        // instead of failing again.
        offline(false);
        AlertDialog dialog = null;
        // The loop keeps overwriting dialog, so it ends with the last AlertDialog in the shown
        // list that is still open. Dialogs from earlier failures that were already dismissed are
        // skipped.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        assertNotNull("no dialog", dialog);
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The label check makes sure the positive button being pressed belongs to the connection
        // dialog and not to some other alert.
        assertEquals("Retry", button.getText().toString());
        button.performClick();
        // settle follows the click so the repeated call's reply is handled before the caller
        // asserts on screen or backend state.
        settle();
    }

    private static void click(View view) {
        // Every click in these tests goes through here, so the reply to any request the click
        // sends is handled before the next line runs.
        view.performClick();
        settle();
    }

    /** The app screens started and not yet followed; permission requests are no screens. */
    private static String screenStarted(Activity activity) {
        // Each call to getNextStartedActivity removes one intent from Robolectric's queue. Intents
        // without a component are skipped, and the first explicit screen's class name is returned.
        // null means the queue emptied without any screen being started. Because intents are
        // consumed, a later call only sees intents started after this one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    private static String toast() {
        // Only the most recent toast is returned, so loops over several cases assert right after
        // each click; an older message is lost once a newer one appears.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the drawer entry as a user would and returns the screen it shows. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(HomeActivity home, int item) {
        // performIdentifierAction runs the menu item's handler as a tap would. After settle, the
        // fragment in home_container is the one that item put there. The unchecked cast means a
        // wrong expected type fails at the caller's assignment with a ClassCastException.
        home.navigationView.getMenu().performIdentifierAction(item, 0);
        settle();
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static Row user(String email) {
        return backend.userByEmail(email);
    }

    private static String text(View root, int id) {
        // The view must be a TextView; any other view fails here with a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row at position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out, so exact 1080
        // by 1920 specs force that to happen. findViewHolderForAdapterPosition returns null for a
        // row outside the laid-out area, and the itemView access would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A fresh user with a balance, signed in, on the wallet screen. */
    private WalletFragment walletWith(String email, String balance) throws Exception {
        // The balance is written to the backend row before signing in, so the wallet's first load
        // already reads it.
        user(email).put("u_wallet_amount", balance);
        return open(signIn(email, "secret12"), R.id.nav_wallet);
    }

    private static void send(WalletFragment wallet, String phone, String amount) {
        // The wallet's money view opens the send dialog. It must be showing before the phone and
        // amount are typed, and payButton submits them. The dialog is reopened on every call, so
        // callers can loop over cases.
        click(wallet.tvmoney);
        assertTrue(wallet.sendMoneyDialog.isShowing());
        wallet.mobileNumberInput.setText(phone);
        wallet.sendAmountInput.setText(amount);
        click(wallet.payButton);
    }

    // ---- J56-J58: profile and verification ----

    @Test
    public void j56_myProfileShowsMyDetails() throws Exception {
        // The new user has no age or city yet, so both fields show the "-" placeholder, and the
        // verify button is visible because the email is not yet verified.
        String email = newUser("Pia Profile");
        ProfileFragment profile = open(signIn(email, "secret12"), R.id.nav_profile);
        assertEquals("Pia Profile", profile.tvUserName.getText().toString());
        assertEquals(email, profile.tvEmail.getText().toString());
        assertEquals(user(email).s("u_phone"), profile.tvPhone.getText().toString());
        assertEquals("-", profile.tvAge.getText().toString());
        assertEquals("-", profile.tvCity.getText().toString());
        assertEquals(View.VISIBLE, profile.btnVerify.getVisibility());

        // Left before the profile's reply arrives: the reply is dropped.
        profile.loadProfile();
        // commitNow detaches the fragment at once, so the settle below delivers the profile reply
        // to a fragment that has already left; the test only needs that handling to pass without
        // an exception.
        profile.getFragmentManager().beginTransaction().remove(profile).commitNow();
        settle();
    }

    @Test
    public void profileCepRowsShowAfterNamelessOnes() throws Exception {
        String email = newUser("Nia Nameless");
        String uId = user(email).s("u_id");
        // These CEP rows carry only an id and a status. They are added to the shared backend list
        // and removed again in finally, so later tests never see them.
        List<Row> nameless = Arrays.asList(new Row().with("cep_id", "n2a", "cep_status", "active"),
                new Row().with("cep_id", "n2b", "cep_status", "active"));
        backend.ceps.addAll(nameless);
        try {
            backend.userCeps.add(new Row().with("uc_u_id", uId, "uc_cep_id", "n2a"));
            backend.userCeps.add(new Row().with("uc_u_id", uId, "uc_cep_id", "n2b"));
            ProfileFragment profile = open(signIn(email, "secret12"), R.id.nav_profile);
            // With only nameless CEPs the first row is hidden.
            assertEquals(View.GONE, row(profile.recyclerView, 0).getVisibility());
            // The rows that were hidden show the named CEPs chosen since.
            backend.userCeps.removeIf(uc -> uc.is("uc_u_id", uId));
            // The user's links are switched to CEP ids 1 and 2 and the profile is reloaded, so the
            // same view holders are bound again with named data.
            backend.userCeps.add(new Row().with("uc_u_id", uId, "uc_cep_id", "1"));
            backend.userCeps.add(new Row().with("uc_u_id", uId, "uc_cep_id", "2"));
            profile.loadProfile();
            settle();
            // Each row is checked for both visibility and a height above zero. A reused holder
            // that was hidden must be reset in both respects; visible alone would still pass for a
            // row squashed to nothing.
            for (int i = 0; i < 2; i++) {
                assertEquals(View.VISIBLE, row(profile.recyclerView, i).getVisibility());
                assertTrue(row(profile.recyclerView, i).getHeight() > 0);
            }
        } finally {
            backend.ceps.removeAll(nameless);
        }
    }

    @Test
    public void j57_verifyMyEmailWithTheCode() throws Exception {
        String email = newUser("Vera Verify");
        HomeActivity home = signIn(email, "secret12");
        ProfileFragment profile = open(home, R.id.nav_profile);
        click(profile.btnVerify);
        // The Intent the verify button started is kept and launched by hand, because Robolectric
        // does not start activities on its own. Passing the same object to receiveResult later
        // lets the result be paired with that request.
        Intent sent = shadowOf(home).getNextStartedActivity();
        OtpScreenActivity otp = launch(OtpScreenActivity.class, sent);
        // backend.otps holds, per email, the code the backend issued when verification was
        // requested.
        otp.edtOtp.setText(backend.otps.get(email));
        click(otp.btnVerify);
        assertTrue(otp.isFinishing());
        assertEquals("1", user(email).s("u_email_verified"));

        // The OTP screen's result code is handed back to home as its finish would deliver it. The
        // profile then shows the verified icon and hides the button.
        shadowOf(home).receiveResult(sent, shadowOf(otp).getResultCode(), null);
        settle();
        assertEquals(View.VISIBLE, profile.iv_Verify.getVisibility());
        assertEquals(View.GONE, profile.btnVerify.getVisibility());
    }

    @Test
    public void j58_verifyMyMobileNumber() throws Exception {
        String email = newUser("Milo Mobile");
        HomeActivity home = signIn(email, "secret12");
        ProfileFragment profile = open(home, R.id.nav_profile);
        click(profile.getView().findViewById(R.id.linearPhone));
        MobileActivity mobile = follow(home, MobileActivity.class);
        // The user's id travels to the mobile screen through the intent built by the profile's
        // phone row.
        assertEquals(user(email).s("u_id"), mobile.userId);
        mobile.edtmobile.setText("9876543210");
        // This sets the code the phone sign-in flow will accept. finally resets it to null so the
        // code does not carry over into later tests.
        PhoneAuthProvider.setSmsCode("123456");
        try {
            click(mobile.btnOtp);
            OtpScreenActivity otp = follow(mobile, OtpScreenActivity.class);
            // The info text ends with the typed number, which shows that the number was passed on
            // to the OTP screen.
            assertTrue(otp.tvOtpInfo.getText().toString().endsWith("9876543210"));
            // A wrong code is tried first: it must give a toast and leave u_phone_verified at "0".
            // Then the right code finishes the screen and sets the flag to "1".
            otp.edtOtp.setText("654321");
            click(otp.btnVerify);
            assertEquals("Invalid OTP", toast());
            assertEquals("0", user(email).s("u_phone_verified"));
            otp.edtOtp.setText("123456");
            click(otp.btnVerify);
            assertTrue(otp.isFinishing());
            assertEquals("1", user(email).s("u_phone_verified"));
        } finally {
            PhoneAuthProvider.setSmsCode(null);
        }
    }

    @Test
    public void verificationCodesAreChecked() throws Exception {
        // The screen is launched directly with uId "1" and no number typed. The refusal must come
        // before any screen is started.
        MobileActivity mobile = launch(MobileActivity.class, new Intent().putExtra("uId", "1"));
        click(mobile.btnOtp);
        assertEquals("Enter mobile number", toast());
        assertNull(screenStarted(mobile));

        String email = newUser("Otto Otp");
        HomeActivity home = signIn(email, "secret12");
        click(((ProfileFragment) open(home, R.id.nav_profile)).btnVerify);
        OtpScreenActivity otp = follow(home, OtpScreenActivity.class);
        click(otp.btnVerify);
        assertEquals("Enter OTP", toast());
        // The prefix gives a code that contains the issued one without equalling it, so only an
        // exact comparison rejects it. The screen must stay open and the flag stay at "0".
        otp.edtOtp.setText("0000" + backend.otps.get(email));
        click(otp.btnVerify);
        assertEquals("Invalid OTP", toast());
        assertFalse(otp.isFinishing());
        assertEquals("0", user(email).s("u_email_verified"));
    }

    @Test
    public void verifyingAnEmailAlreadyVerifiedIsRefused() throws Exception {
        String email = newUser("Ada Already");
        HomeActivity home = signIn(email, "secret12");
        ProfileFragment profile = open(home, R.id.nav_profile);
        // The backend row is marked verified after the profile has already loaded as unverified.
        // The refusal therefore has to come from a fresh check, not from the state the screen
        // shows.
        user(email).put("u_email_verified", "1");
        click(profile.btnVerify);
        assertEquals("Email already verified", toast());
        assertNull(screenStarted(home));
    }

    @Test
    public void verifyingOfflineOffersRetry() throws Exception {
        String email = newUser("Olga Offline");
        HomeActivity home = signIn(email, "secret12");
        click(((ProfileFragment) open(home, R.id.nav_profile)).btnVerify);
        OtpScreenActivity otp = follow(home, OtpScreenActivity.class);
        otp.edtOtp.setText(backend.otps.get(email));
        // The connection is cut only after the OTP screen loaded and the code was typed, so only
        // the verify request fails and is then repeated.
        offline(true);
        click(otp.btnVerify);
        retry();
        assertTrue(otp.isFinishing());
        assertEquals("1", user(email).s("u_email_verified"));
    }

    @Test
    public void profileOfflineOffersRetry() throws Exception {
        HomeActivity home = signIn(newUser("Rita Retry"), "secret12");
        // Going offline before the drawer item is picked makes the profile's first load fail; the
        // name appears only after Retry.
        offline(true);
        ProfileFragment profile = open(home, R.id.nav_profile);
        retry();
        assertEquals("Rita Retry", profile.tvUserName.getText().toString());
    }

    // ---- J59-J60: edit profile, change password ----

    @Test
    public void j59_editMyProfileWithANewPicture() throws Exception {
        String email = newUser("Eddie Edit");
        HomeActivity home = signIn(email, "secret12");
        ProfileFragment profile = open(home, R.id.nav_profile);
        click(profile.btnEdit);
        Intent editIntent = shadowOf(home).getNextStartedActivity();
        // The edit screen is started from the profile's intent, so it is prefilled with the user's
        // current name.
        UpdateProfileActivity edit = launch(UpdateProfileActivity.class, editIntent);
        assertEquals("Eddie Edit", edit.edtUsername.getText().toString());

        // An 8 by 8 JPEG is written into the app's external pictures folder. Its bytes are later
        // compared with the upload, so the picker's first item is expected to be this file.
        File picture = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // All three permissions are granted up front, so the image click goes straight to the
        // picker; the next test leaves out CAMERA.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(edit.editImage);
        Intent pickIntent = shadowOf(edit).getNextStartedActivity();
        Pix pix = launch(Pix.class, pickIntent);
        // Pix's views are reached by child position under the content view: child 1 of its root is
        // the image list and child 2 confirms the selection. Any change to that layout order
        // breaks these lookups.
        ViewGroup screen = (ViewGroup) ((ViewGroup) pix.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) screen.getChildAt(1);
        images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
        click(screen.getChildAt(2));
        // The picker's result code and intent are passed back to the edit screen the way Android
        // would on finish.
        shadowOf(edit).receiveResult(pickIntent, shadowOf(pix).getResultCode(), shadowOf(pix).getResultIntent());
        settle();

        edit.edtUsername.setText("Edwina Edit");
        edit.edtAge.setText("23");
        edit.edtCity.setText("Pune");
        click(edit.findViewById(R.id.btn_Update));
        assertEquals("Successfully Update", toast());
        Row row = user(email);
        assertEquals("Edwina Edit", row.s("u_username"));
        assertEquals("23", row.s("u_age"));
        assertEquals("Pune", row.s("u_city"));
        // The backend stores uploads under "users/" plus the avatar name, and those bytes must
        // equal the file on disk exactly.
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()),
                backend.files.get("users/" + row.s("u_avatar"))));

        assertTrue(edit.isFinishing());
        // The edit screen's result goes back to home, which makes the open profile reload and show
        // the new name and city.
        shadowOf(home).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        settle();
        assertEquals("Edwina Edit", profile.tvUserName.getText().toString());
        assertEquals("Pune", profile.tvCity.getText().toString());
    }

    @Test
    public void pictureWithoutCameraGrantAsksForTheCameraToo() throws Exception {
        signIn(newUser("Cam Asker"), "secret12");
        UpdateProfileActivity edit = launch(UpdateProfileActivity.class, new Intent());
        // Storage is granted but the camera is not, so the click must ask for the camera
        // permission alone and still start Pix for a result.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit.editImage);
        assertEquals(List.of(Manifest.permission.CAMERA), grantAsked(edit));
        assertEquals(Pix.class.getName(), shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void editProfileRefusesEachEmptyField() throws Exception {
        String email = newUser("Fay Fields");
        signIn(email, "secret12");
        UpdateProfileActivity edit = launch(UpdateProfileActivity.class, new Intent());
        // fields and messages are paired by index. Each pass empties one field, expects that
        // field's message, and then restores it, so each check is reached with every other field
        // filled.
        TextView[] fields = {edit.edtUsername, edit.edtEmail, edit.edtPhone, edit.edtAge, edit.edtCity};
        String[] messages = {"Enter Username", "Enter Email", "Enter Phone number", "Enter Age", "Enter City"};
        for (int i = 0; i < fields.length; i++) {
            // toString makes a String copy, so the kept value is not affected when the field is
            // cleared.
            CharSequence kept = fields[i].getText().toString();
            fields[i].setText("");
            click(edit.findViewById(R.id.btn_Update));
            assertEquals(messages[i], toast());
            fields[i].setText(kept);
        }
        // After all five refusals the backend name is unchanged and the screen is still open.
        assertEquals("Fay Fields", user(email).s("u_username"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editProfileOfflineOffersRetry() throws Exception {
        signIn(newUser("Otis Edit"), "secret12");
        offline(true);
        // The edit screen loads the user as it starts, so launching it offline makes that load
        // fail; after Retry the name field is filled.
        UpdateProfileActivity edit = launch(UpdateProfileActivity.class, new Intent());
        retry();
        assertEquals("Otis Edit", edit.edtUsername.getText().toString());
    }

    @Test
    public void j60_changeMyPasswordThenLogInWithIt() throws Exception {
        String email = newUser("Cora Change");
        signIn(email, "secret12");
        UpdateProfileActivity edit = launch(UpdateProfileActivity.class, new Intent());
        click(edit.tvchangepassword);
        ChangePasswordActivity change = follow(edit, ChangePasswordActivity.class);
        change.edtcurrentpass.setText("secret12");
        change.edtnewpass.setText("newpass34");
        change.edtconfpass.setText("newpass34");
        click(change.btnchangePass);
        assertEquals("successfully changed", toast());
        follow(change, ProfileSucessActivity.class);

        // The session is cleared so that signIn has to log in again, this time with the new
        // password the backend now holds.
        new UserPrefs(app()).clearSession();
        HomeActivity home = signIn(email, "newpass34");
        assertEquals("Cora Change", home.tvNavName.getText().toString());
    }

    @Test
    public void changePasswordChecksItsFields() throws Exception {
        String email = newUser("Wes Wrong");
        signIn(email, "secret12");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
        // Each row holds the current, new and confirm fields and the toast expected for them.
        // Exactly one problem is set up per row.
        String[][] cases = {
                {"", "a", "a", "Enter Current Password"},
                {"wrong", "a", "a", "Current password is wrong"},
                {"secret12", "", "a", "Enter New Password"},
                {"secret12", "a", "", "Enter Confirm Password"},
                {"secret12", "a", "b", "New Password and Confirm Password did not match!"}};
        for (String[] c : cases) {
            change.edtcurrentpass.setText(c[0]);
            change.edtnewpass.setText(c[1]);
            change.edtconfpass.setText(c[2]);
            click(change.btnchangePass);
            assertEquals(c[3], toast());
        }
        // None of the refused attempts started a screen, and the backend still holds the first
        // password under the user's id.
        assertNull(screenStarted(change));
        assertEquals("secret12", backend.passwords.get(user(email).s("u_id")));
    }

    @Test
    public void changePasswordOfflineOffersRetry() throws Exception {
        String email = newUser("Nils Net");
        signIn(email, "secret12");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
        change.edtcurrentpass.setText("secret12");
        change.edtnewpass.setText("other567");
        change.edtconfpass.setText("other567");
        // The connection is cut only after the three fields are filled, so the change request is
        // the call that fails and is repeated.
        offline(true);
        click(change.btnchangePass);
        retry();
        follow(change, ProfileSucessActivity.class);
        assertEquals("other567", backend.passwords.get(user(email).s("u_id")));
    }

    // ---- J61-J62: wallet ----

    @Test
    public void j61_walletShowsBalanceAndHistory() throws Exception {
        String payer = newUser("Paul Payer"), email = newUser("Wanda Wallet");
        user(payer).put("u_wallet_amount", "500");
        // The payment is made through the API directly, from payer to the user's phone, so the
        // wallet opens with one credit of 120 from the payer.
        RetrofitProvider.getRetrofit().create(ApiService.class).sendAmountByPhone(BasicAuth.buildAuthHeader(),
                "120", user(payer).s("u_id"), user(email).s("u_phone"), "Paul Payer").execute();
        WalletFragment wallet = open(signIn(email, "secret12"), R.id.nav_wallet);
        assertEquals("₹ 120", wallet.tvamount.getText().toString());
        assertEquals(1, wallet.recyclerView.getAdapter().getItemCount());
        View row = row(wallet.recyclerView, 0);
        assertEquals("Paul Payer", text(row, R.id.tvUserWallet));
        assertEquals("₹ 120", text(row, R.id.tvAmountWallet));
        assertEquals("credit", text(row, R.id.tvTypeWallet));

        // The next page of the history loads when the list is scrolled to its end.
        for (int i = 0; i < 11; i++) {
            RetrofitProvider.getRetrofit().create(ApiService.class).sendAmountByPhone(BasicAuth.buildAuthHeader(),
                    "1", user(payer).s("u_id"), user(email).s("u_phone"), "Paul Payer").execute();
        }
        wallet.onRefresh();
        settle();
        assertEquals(10, wallet.recyclerView.getAdapter().getItemCount());
        // Scrolling to row 9 and then far past it reaches the list's end, which loads the next
        // page and brings the count to 10 + 2 = 12.
        wallet.recyclerView.scrollToPosition(9);
        wallet.recyclerView.scrollBy(0, 10000);
        settle();
        assertEquals(12, wallet.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void j62_sendMoneyToAPhoneNumber() throws Exception {
        String email = newUser("Sam Sender"), receiver = newUser("Rhea Receiver");
        WalletFragment wallet = walletWith(email, "500");
        // Sending 200 from a balance of 500 must close the dialog, leave 300, and add one debit
        // row.
        send(wallet, user(receiver).s("u_phone"), "200");
        assertEquals("Amount sent successfully", toast());
        assertFalse(wallet.sendMoneyDialog.isShowing());
        assertEquals("₹ 300", wallet.tvamount.getText().toString());
        assertEquals(1, wallet.recyclerView.getAdapter().getItemCount());
        assertEquals("debit", text(row(wallet.recyclerView, 0), R.id.tvTypeWallet));

        // The receiver's backend balance was 0 before, so it becomes 200; their own wallet shows
        // the credit under the sender's name.
        assertEquals("200", user(receiver).s("u_wallet_amount"));
        WalletFragment theirs = open(signIn(receiver, "secret12"), R.id.nav_wallet);
        assertEquals("₹ 200", theirs.tvamount.getText().toString());
        assertEquals("Sam Sender", text(row(theirs.recyclerView, 0), R.id.tvUserWallet));
    }

    @Test
    public void sendMoneyChecksItsFieldsAndTheBackendsRefusals() throws Exception {
        String email = newUser("Cal Checks"), receiver = newUser("Rob Refused");
        WalletFragment wallet = walletWith(email, "50");
        // Each row holds the phone, the amount and the expected toast. "98765" has too few digits.
        // "1234512345" is well formed but belongs to nobody. An amount of 80 exceeds the balance
        // of 50.
        String[][] cases = {
                {"", "10", "Enter Number"},
                {"98765", "10", "Enter Valid Number"},
                {user(receiver).s("u_phone"), "", "Enter Amount"},
                {"1234512345", "10", "No user with this mobile number"},
                {user(receiver).s("u_phone"), "80", "Insufficient balance"}};
        for (String[] c : cases) {
            send(wallet, c[0], c[1]);
            assertEquals(c[2], toast());
        }
        // No case moved money or added history, and linearLayout is still visible.
        assertEquals("50", user(email).s("u_wallet_amount"));
        assertEquals("0", user(receiver).s("u_wallet_amount"));
        assertEquals(0, wallet.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, wallet.linearLayout.getVisibility());
    }

    @Test
    public void sendMoneyOfflineOffersRetry() throws Exception {
        String email = newUser("Ola Offline"), receiver = newUser("Rex Retry");
        WalletFragment wallet = walletWith(email, "100");
        // The connection is cut after the wallet loaded, so only the send fails; after Retry the
        // balance is 100 - 40 = 60.
        offline(true);
        send(wallet, user(receiver).s("u_phone"), "40");
        retry();
        assertEquals("₹ 60", wallet.tvamount.getText().toString());
        assertEquals("40", user(receiver).s("u_wallet_amount"));
    }

    @Test
    public void walletOfflineOffersRetry() throws Exception {
        HomeActivity home = signIn(newUser("Liv Load"), "secret12");
        offline(true);
        WalletFragment wallet = open(home, R.id.nav_wallet);
        // After the first Retry another Retry dialog is still showing, so two presses are needed
        // before the balance of 0 appears.
        retry();
        retry();
        assertEquals("₹ 0", wallet.tvamount.getText().toString());
    }

    // ---- J63-J65: contact, about, privacy ----

    @Test
    public void j63_contactUsReachesTheBackend() throws Exception {
        String email = newUser("Cleo Contact");
        ContactUsFragment contact = open(signIn(email, "secret12"), R.id.nav_contactus);
        // A mixed-case address with hyphens and digits in the domain must pass the email check.
        contact.edtEmail.setText("Cleo.C@mail-2.Example.org");
        contact.edtsubject.setText("Lost book j63");
        contact.edtMessage.setText("Where is my book?");
        click(contact.btnsave);
        assertEquals("Sent Successfully", toast());
        assertEquals("", contact.edtsubject.getText().toString());
        // The newest contact row must carry the subject, the message and the signed-in user's id;
        // the subject field is cleared on success.
        Row sent = backend.contacts.get(backend.contacts.size() - 1);
        assertEquals("Lost book j63", sent.s("co_subject"));
        assertEquals(user(email).s("u_id"), sent.s("co_u_id"));
        assertEquals("Where is my book?", sent.s("co_message"));

        // Left before the reply arrives: the message is sent and nothing is shown.
        contact.edtEmail.setText("cleo@example.org");
        contact.edtsubject.setText("Left early j63");
        contact.edtMessage.setText("Sent as I leave");
        // performClick is used without settle, so the fragment is removed with commitNow before
        // the reply is handled. The message must still reach the backend.
        contact.btnsave.performClick();
        contact.getFragmentManager().beginTransaction().remove(contact).commitNow();
        settle();
        assertEquals("Left early j63", backend.contacts.get(backend.contacts.size() - 1).s("co_subject"));
    }

    @Test
    public void contactUsChecksItsFieldsAndTheBackendsRefusal() throws Exception {
        ContactUsFragment contact = open(signIn(newUser("Vic Valid"), "secret12"), R.id.nav_contactus);
        int stored = backend.contacts.size();
        // Each row holds email, subject, message and the expected toast. A single-space subject
        // gets past the empty check but is still refused, and this is tried with two email forms.
        String[][] cases = {
                {"", "s", "m", "Enter a Email Address"},
                {"vic@example", "s", "m", "Enter a Valid Email Address"},
                {"vic@example.org", "", "m", "Enter a Subject"},
                {"vic@example.org", "s", "", "Enter a Message"},
                {"Vic.V@mail.Example-2.org", " ", "m", "Please enter subject and message"},
                {"vic@example.org", " ", "m", "Please enter subject and message"}};
        for (String[] c : cases) {
            contact.edtEmail.setText(c[0]);
            contact.edtsubject.setText(c[1]);
            contact.edtMessage.setText(c[2]);
            click(contact.btnsave);
            assertEquals(c[3], toast());
        }
        // No refused case stored a contact, and the email field keeps the last case's text instead
        // of being cleared.
        assertEquals(stored, backend.contacts.size());
        assertEquals("vic@example.org", contact.edtEmail.getText().toString());
    }

    @Test
    public void contactUsOfflineOffersRetry() throws Exception {
        ContactUsFragment contact = open(signIn(newUser("Rae Resend"), "secret12"), R.id.nav_contactus);
        contact.edtEmail.setText("rae@example.org");
        contact.edtsubject.setText("Retry subject");
        contact.edtMessage.setText("Sent after retry");
        offline(true);
        click(contact.btnsave);
        retry();
        assertEquals("Sent Successfully", toast());
        assertEquals("Retry subject", backend.contacts.get(backend.contacts.size() - 1).s("co_subject"));
    }

    @Test
    public void j64_aboutUsShowsTheText() throws Exception {
        AboutUsFragment about = open(signIn(newUser("Abe About"), "secret12"), R.id.nav_aboutus);
        // Robolectric's WebView shadow records the last loadData call, so the HTML must equal the
        // backend's about_us setting and be sent with a UTF-8 HTML mime type.
        assertEquals(backend.setting("about_us"), shadowOf(about.webView).getLastLoadData().data);
        assertEquals("text/html; charset=UTF-8", shadowOf(about.webView).getLastLoadData().mimeType);
        assertEquals("About Us", ((HomeActivity) about.getActivity()).getSupportActionBar().getTitle());
    }

    @Test
    public void aboutUsOfflineOffersRetry() throws Exception {
        HomeActivity home = signIn(newUser("Al Again"), "secret12");
        offline(true);
        AboutUsFragment about = open(home, R.id.nav_aboutus);
        // Offline, nothing is loaded into the WebView until Retry.
        assertNull(shadowOf(about.webView).getLastLoadData());
        retry();
        assertEquals(backend.setting("about_us"), shadowOf(about.webView).getLastLoadData().data);
    }

    @Test
    public void j65_privacyPolicyFromTheDrawer() throws Exception {
        PrivacyFragment privacy = open(signIn(newUser("Pru Privacy"), "secret12"), R.id.nav_privacy);
        assertEquals(backend.setting("privacy_policy"), shadowOf(privacy.webView).getLastLoadData().data);
        assertEquals("text/html; charset=UTF-8", shadowOf(privacy.webView).getLastLoadData().mimeType);
    }

    @Test
    public void j65_termsOnRegistrationOpenThePrivacyPolicy() throws Exception {
        RegistrationActivity registration = launch(RegistrationActivity.class, new Intent());
        click(registration.findViewById(R.id.tvAgreeTerms));
        PrivacyPolicyActivity policy = follow(registration, PrivacyPolicyActivity.class);
        // Opened from the registration terms link, the policy screen hosts PrivacyFragment under
        // the tag privacy_policy.
        PrivacyFragment privacy = (PrivacyFragment) policy.getSupportFragmentManager().findFragmentByTag("privacy_policy");
        assertEquals(backend.setting("privacy_policy"), shadowOf(privacy.webView).getLastLoadData().data);
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle());

        // Turned, the screen still shows the policy once.
        PrivacyPolicyActivity turned = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().recreate().get();
        settle();
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.privacyPolicyContainer)).getChildCount());
    }

    // ---- J66: log out ----

    @Test
    public void j66_logOutClearsTheSessionAndTheNextStartAsksToLogIn() throws Exception {
        HomeActivity home = signIn(newUser("Lou Logout"), "secret12");
        // Picking the logout item starts login with FLAG_ACTIVITY_CLEAR_TASK set, finishes home
        // and clears the stored login flag.
        open(home, R.id.nav_logout);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        assertFalse(new UserPrefs(app()).isUserLogin());

        MainActivity main = launch(MainActivity.class, new Intent());
        // The start screen moves on only after a delay, so waitFor polls. peekNextStartedActivity
        // leaves the intent queued for follow to take.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        LoginActivity login = follow(main, LoginActivity.class);
        // Login must start nothing further, and its email field must be empty.
        assertNull(screenStarted(login));
        assertEquals("", login.edtemail.getText().toString());
    }

    // ---- Push notifications ----

    private static RemoteMessage push(String type, String isLogin) {
        // Every push carries the same data keys; message is "You have a " plus the type, and the
        // assertions expect that text.
        return new RemoteMessage.Builder("metrol@fcm.googleapis.com").addData("title", "Metrol")
                .addData("message", "You have a " + type).addData("type", type)
                .addData("is_background", "false").addData("is_login", isLogin).build();
    }

    private MyFirebaseMessagingService service() {
        // create runs the service's onCreate without binding to it, which is enough to call its
        // message handlers directly.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** NotificationHelper counts the app as away when no process of it is in the foreground. */
    private void appAway() {
        // An empty process list means no process of the app is found in the foreground, so the
        // service posts notifications instead of using the in-app path.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification's tap, as Android would start it. */
    private HomeActivity tap(Notification notification) {
        // getSavedIntent returns the intent stored in the notification's PendingIntent, and home
        // is launched with it as a tap would.
        return launch(HomeActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
    }

    @Test
    public void pushWhileTheAppIsOpenReachesHomeAsABroadcast() throws Exception {
        // Signed in and with the process list untouched, a data push becomes an in-app toast.
        signIn(newUser("Bea Broadcast"), "secret12");
        service().onMessageReceived(push("chat", "true"));
        settle();
        assertEquals("Push notification: You have a chat", toast());

        // The gcm.n keys carry an FCM notification payload, so this message has a notification
        // title and no data fields. It still ends up as a toast, and nothing is posted to the
        // notification manager.
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "Sale today");
        service().onMessageReceived(new RemoteMessage(payload));
        settle();
        assertEquals("Push notification: Sale today", toast());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void pushChatNotificationOpensTheChats() throws Exception {
        signIn(newUser("Cat Chat"), "secret12");
        appAway();
        service().onMessageReceived(push("chat", "true"));
        Notification shown = notifications().get(0);
        assertEquals("You have a chat", shown.extras.getString(Notification.EXTRA_TEXT));
        HomeActivity home = tap(shown);
        // A chat push opens home with the tab fragment holding its chat child, found by the tag
        // chatfragment.
        HomeFragment tabs = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertNotNull(tabs.getChildFragmentManager().findFragmentByTag("chatfragment"));
    }

    @Test
    public void pushOtherNotificationOpensTheNotifications() throws Exception {
        signIn(newUser("Noa Notice"), "secret12");
        appAway();
        service().onMessageReceived(push("offer", "false"));
        HomeActivity home = tap(notifications().get(0));
        // A push of any other type opens home, which goes on to NotificationActivity.
        assertEquals(NotificationActivity.class.getName(), screenStarted(home));
    }

    @Test
    public void pushForLoggedInUsersIsDroppedWhenLoggedOutAndIncompleteOnesAreIgnored() {
        // Nobody is signed in, so the push meant for logged-in users is dropped. The second push
        // has no type and is ignored, and neither posts a notification.
        appAway();
        service().onMessageReceived(push("chat", "true"));
        service().onMessageReceived(new RemoteMessage.Builder("metrol@fcm.googleapis.com")
                .addData("title", "Metrol").addData("message", "no type").build());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void newTokenIsKept() {
        // A new token is stored in UserPrefs' preferences under store_token.
        service().onNewToken("token-16");
        assertEquals("token-16", new UserPrefs(app()).prefs.getString("store_token", null));
    }
}
