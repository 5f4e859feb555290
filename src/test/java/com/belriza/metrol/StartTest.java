/*
 * Robolectric tests of MainActivity's start-up against the stub backend. Each test first shapes
 * the backend: maintenance on, a newer version with or without a forced update, no categories, or
 * an API URL nobody answers. It then launches MainActivity and checks which dialog, toast or next
 * activity follows. Flags are reset after every test, and the tests that change the category list
 * or the URL restore them in finally blocks.
 */
package com.belriza.metrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belriza.metrol.activity.LoginActivity;
import com.belriza.metrol.activity.MainActivity;
import com.belriza.metrol.database.MetrolDatabase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.network.RetrofitProvider;
import stubs.backend.MetrolBackend;

/** The start (issue 9): MainActivity's cache, its dialogs and the retry path (the deep link: AdDetailJobsTest j28). */
public class StartTest extends AppTestBase {

    /**
     * Runs after every test, so maintenance, forced update or version "2" set by one test never
     * reaches the next, whatever order they run in.
     */
    @After
    public void resetFlags() {
        backend.setMaintenanceMode(false);
        backend.setAppUpdate(false);
        backend.setAppVersion("1");
    }

    private MetrolDatabase database() {
        return MetrolDatabase.getInstance(app());
    }

    /** Room refuses the main thread, so the test reads the cache as the app does: off it. */
    private int cachedCount(boolean sliders) throws Exception {
        // Each call runs the query on a fresh single-thread executor, and get() blocks until it
        // ends. true counts every slider row; false counts only "book" categories.
        return Executors.newSingleThreadExecutor().submit(() -> sliders
                ? database().getSliderDao().getSliders().size()
                : database().getCategoryDao().getCategoriesByType("book").size()).get();
    }

    @Test
    public void startFillsTheCacheAndGoesToLogin() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // The start is asynchronous, so the test polls. peek leaves the intent queued for the get
        // on the next line.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Also polls, because the cache can fill after the login screen is queued: exactly 2
        // sliders and at least one book category. A query failure becomes an AssertionError and
        // fails the test.
        waitFor(() -> {
            try {
                return cachedCount(true) == 2 && cachedCount(false) > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void maintenanceBlocksTheApp() {
        backend.setMaintenanceMode(true);
        MainActivity main = launch(MainActivity.class, new Intent());
        // The cast assumes the latest dialog is an androidx AlertDialog; any other dialog fails
        // the test with ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the maintenance dialog shows, no activity may be started.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's pending work run before checking that the activity is closing.
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedUpdateOffersOnlyTheStore() {
        backend.setAppVersion("2");
        backend.setAppUpdate(true);
        MainActivity main = launch(MainActivity.class, new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A forced update hides the negative button, leaving only the positive one that opens the
        // store.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.belriza.metrol"));
    }

    @Test
    public void optionalUpdateLaterGoesOn() {
        // A newer version without setAppUpdate(true) is optional, so the dialog keeps its negative
        // button, which continues to the login screen.
        backend.setAppVersion("2");
        MainActivity main = launch(MainActivity.class, new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noCategoriesShowsNoDataAndStays() {
        // Copied before clearing, so the finally block can put the rows back even when an
        // assertion fails.
        List<MetrolBackend.Row> categories = new ArrayList<>(backend.categories);
        backend.categories.clear();
        try {
            MainActivity main = launch(MainActivity.class, new Intent());
            assertEquals("No Data", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            backend.categories.addAll(categories);
        }
    }

    @Test
    public void failedConnectionOffersRetry() {
        String url = System.getProperty("metrol.api.url");
        // A loopback port where no server is expected to listen, so the start's request fails and
        // the retry dialog shows.
        System.setProperty("metrol.api.url", "http://127.0.0.1:1/API/");
        // Cleared so the launch does not reuse a Retrofit built with the old URL.
        RetrofitProvider.retrofit = null;
        try {
            MainActivity main = launch(MainActivity.class, new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            System.setProperty("metrol.api.url", url);
            // Cleared again so later tests build from the restored URL.
            RetrofitProvider.retrofit = null;
        }
    }
}
