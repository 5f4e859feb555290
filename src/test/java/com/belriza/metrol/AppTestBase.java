package com.belriza.metrol;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.RetrofitProvider;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.LoginActivity;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.backend.MetrolBackend;

/**
 * Runs the app under Robolectric against the replacement backend from stubs/ on loopback: one
 * backend per sandbox, found by the app through its metrol.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so every test in the sandbox shares one backend and its data; tests keep apart by
     * each registering its own user.
     */
    protected static MetrolBackend backend;
    /**
     * Never reset, so e-mails and phone numbers stay unique for the whole run.
     */
    private static int users;

    @Before
    public void startBackend() throws Exception {
        // Started only once; the URL property is set with it. offline() in CepChatJobsTest swaps
        // the property and always puts it back.
        if (backend == null) {
            backend = new MetrolBackend();
            System.setProperty("metrol.api.url", backend.start());
        }
        // Runs before every test: each test gets a new Application, so its providers have to be
        // created again.
        installProviders();
    }

    /** The host's part at a process start: create the manifest's content providers. */
    @SuppressWarnings("unchecked")
    private void installProviders() throws Exception {
        PackageInfo info = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
        // PackageInfo.providers is null when the manifest declares no provider, so the manifest
        // must declare at least one.
        for (ProviderInfo provider : info.providers) {
            // Passing the manifest's ProviderInfo gives the provider the authority it is declared
            // with.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Registers a fresh user at the backend through the app's own ApiService, so a test that changes
     * a user's data does not disturb the others; returns the e-mail (password "secret12").
     */
    protected static String newUser(String name) throws Exception {
        String email = name.toLowerCase().replace(' ', '.') + (++users) + "@example.org";
        MediaType text = MediaType.parse("text/plain");
        // The arguments are positional in registerUser's order; null leaves an optional part out.
        RetrofitProvider.getRetrofit().create(ApiService.class).registerUser(BasicAuth.buildAuthHeader(),
                RequestBody.create(text, ""), RequestBody.create(text, name), RequestBody.create(text, email),
                RequestBody.create(text, "90000" + (10000 + users)), null, null,
                RequestBody.create(text, "secret12"), null, null, null, null, null).execute();
        return email;
    }

    /** Logs in on the real login screen, as a user would, and returns the home screen. */
    protected static HomeActivity signIn(String email, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.edtemail.setText(email);
        login.edtpass.setText(password);
        login.btnlogin.performClick();
        // The login call must finish before follow() looks for the started home screen.
        settle();
        return follow(login, HomeActivity.class);
    }

    /** Runs the main looper until the condition holds, while OkHttp and the backend work on. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15-second wall-clock limit, so a condition that never holds fails the test instead of
        // hanging it.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            // Replies from OkHttp threads are posted to the main looper; idling runs them, and the
            // short sleep lets more arrive.
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is reported as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no call is in flight and nothing is left to run. */
    protected static void settle() {
        waitFor(() -> {
            // Idling inside the check handles any reply delivered in between. Both parts must hold
            // at once, because a handled reply can start another call.
            shadowOf(getMainLooper()).idle();
            return RetrofitProvider.httpClient.dispatcher().runningCallsCount() == 0
                    && shadowOf(getMainLooper()).isIdle();
        });
        // Runs whatever was posted after the condition last held.
        shadowOf(getMainLooper()).idle();
    }

    /** Starts an activity as Android would and lets its first calls finish. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, as on a device.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Follows the activity that the given one started last, as Android would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // This consumes the intent, so a second follow() on the same activity gets the activity
        // started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        Class<?> type = Class.forName(next.getComponent().getClassName());
        // The class must match exactly; a subclass fails.
        assertTrue("started " + type.getSimpleName(), expected == type);
        return launch((Class<T>) type, next);
    }

    /** Answers the permission screen Dexter opened by granting what it asks; returns what it asked. */
    @SuppressWarnings("unchecked")
    protected static List<String> grantAsked(Activity from) throws Exception {
        Intent request = shadowOf(from).getNextStartedActivity();
        // Fails with a clear message when some screen other than Dexter's was started.
        assertEquals("com.karumi.dexter.DexterActivity", request.getComponent().getClassName());
        Activity dexter = Robolectric.buildActivity((Class<Activity>) Class.forName(request.getComponent().getClassName()), request)
                .setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // The application is granted the permissions too, so later permission checks agree with
        // the answer.
        shadowOf(dexter.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, and PERMISSION_GRANTED is 0, so every permission is reported as
        // granted.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
        return Arrays.asList(asked.requestedPermissions);
    }

    /** Runs the step while the backend answers calls ending in path with status (0: dropped), then settles. */
    protected static void failing(String path, int status, Step step) throws Exception {
        // The backend is shared, so the failure is set only around the step.
        backend.failPath = path;
        backend.failStatus = status;
        try {
            step.run();
            settle();
        } finally {
            // Restored in finally even when the step fails an assertion. 500 is the status used
            // when a test sets failPath on its own.
            backend.failPath = null;
            backend.failStatus = 500;
        }
    }

    /**
     * Unlike Runnable, a step may throw checked exceptions.
     */
    interface Step {
        void run() throws Exception;
    }
}
