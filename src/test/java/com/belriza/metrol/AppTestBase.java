package com.belriza.metrol;

import static android.os.Looper.getMainLooper;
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

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.network.RetrofitProvider;
import stubs.backend.MetrolBackend;

/**
 * Runs the app under Robolectric against the replacement backend from stubs/ on loopback: one
 * backend per sandbox, found by the app through its metrol.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static MetrolBackend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new MetrolBackend();
            System.setProperty("metrol.api.url", backend.start());
        }
        installProviders();
    }

    /** The host's part at a process start: create the manifest's content providers. */
    @SuppressWarnings("unchecked")
    private void installProviders() throws Exception {
        PackageInfo info = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while OkHttp and the backend work on. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no call is in flight and nothing is left to run. */
    protected static void settle() {
        waitFor(() -> {
            shadowOf(getMainLooper()).idle();
            return RetrofitProvider.httpClient.dispatcher().runningCallsCount() == 0
                    && shadowOf(getMainLooper()).isIdle();
        });
        shadowOf(getMainLooper()).idle();
    }

    /** Starts an activity as Android would and lets its first calls finish. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Follows the activity that the given one started last, as Android would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        Class<?> type = Class.forName(next.getComponent().getClassName());
        assertTrue("started " + type.getSimpleName(), expected == type);
        return launch((Class<T>) type, next);
    }
}
