/*
 * Robolectric tests drive the home screen and the screens it opens against an in-process backend
 * stub, whose rows (categories, ads, cities, notifications, sliders) the tests also read to work
 * out expected counts. Helpers start the app through MainActivity and the login screen, or skip
 * the login as a guest. They then reach the tab shown inside HomeFragment, tap bottom-bar items,
 * category tabs and list rows, and check the Intent of the next started activity. Tests that
 * change shared backend state (pageSize, failPath, failStatus, added categories, ad fields) reset
 * it in restoreBackend or in finally blocks. Offline cases swap the metrol.api.url system property
 * and null RetrofitProvider.retrofit, then restore both afterwards.
 */
package com.belriza.metrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belriza.metrol.activity.AddPostActivity;
import com.belriza.metrol.activity.CategoryListActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.LoginActivity;
import com.belriza.metrol.activity.MainActivity;
import com.belriza.metrol.activity.NotificationActivity;
import com.belriza.metrol.activity.PostDetailActivity;
import com.belriza.metrol.activity.ProductListActivity;
import com.belriza.metrol.activity.SearchActivity;
import com.belriza.metrol.activity.SearchAdsActivity;
import com.belriza.metrol.activity.SubCategoryActivity;
import com.belriza.metrol.activity.ui.home.HomeFragment;
import com.belriza.metrol.fragment.CEPFragment;
import com.belriza.metrol.fragment.ChatFragment;
import com.belriza.metrol.fragment.ExploreFragment;
import com.belriza.metrol.fragment.HomeContentFragment;
import com.belriza.metrol.fragment.MyAdsContentFragment;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.ProductModel;
import com.belriza.metrol.models.StatusModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.backend.MetrolBackend.Row;

/** Issue 11: the home screen, its tabs, categories, city, search and notifications (J10-J18). */
public class HomeJobsTest extends AppTestBase {

    /**
     * Category rows that addCategory put into the shared backend during the current test;
     * restoreBackend removes exactly these rows and no others.
     */
    private final List<Row> addedCategories = new ArrayList<>();

    /**
     * Runs after every test to undo backend changes. j13, j15 and j18 lower the page size, and j16
     * adds categories.
     */
    @After
    public void restoreBackend() throws Exception {
        // Set unconditionally, so a test that lowers pageSize needs no finally block of its own
        // for it.
        backend.pageSize = 10;
        // The app is restarted only when categories were added, so most tests skip the extra
        // launch.
        if (!addedCategories.isEmpty()) {
            backend.categories.removeAll(addedCategories);
            // Emptied before startApp, so the list is empty again once the cache has been
            // refilled.
            addedCategories.clear();
            // Starting the app again puts the Room cache back in step with the backend.
            startApp();
        }
    }

    // ---- Helpers ----

    /** The app's start: MainActivity fills the Room cache, then opens the login screen. */
    private LoginActivity startApp() throws Exception {
        // MainActivity gets a bare Intent. waitFor polls until it has started another activity,
        // because the cache fill comes before the login screen opens.
        MainActivity main = launch(MainActivity.class, new Intent());
        // peekNextStartedActivity leaves the Intent queued rather than taking it, so follow can
        // still read it on the next line.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, LoginActivity.class);
    }

    /** Starts the app and skips the login, as a guest does. */
    private HomeActivity guestHome() throws Exception {
        LoginActivity login = startApp();
        // The skip link is clicked and settle lets the click's work run before follow looks for
        // the started HomeActivity.
        login.findViewById(R.id.tvSkip).performClick();
        settle();
        return follow(login, HomeActivity.class);
    }

    private static HomeFragment tabs(HomeActivity home) {
        // Casts without a check, so it throws ClassCastException if another fragment sits in
        // home_container.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static Fragment shownTab(HomeActivity home) {
        // The visible tab lives in HomeFragment's child fragment manager under na_child; tests
        // compare its class to tell which tab is showing.
        return tabs(home).getChildFragmentManager().findFragmentById(R.id.na_child);
    }

    /** The home content with its four grids filled from the cache. */
    private static HomeContentFragment content(HomeActivity home) {
        // Casts without a check, so call this only while the home tab is the one shown.
        HomeContentFragment content = (HomeContentFragment) shownTab(home);
        // Waits until all four grids have rows, because they can still be empty just after the
        // fragment appears. Tests that index into the grids rely on this.
        waitFor(() -> content.bookAdapter.getItemCount() > 0 && content.noteAdapter.getItemCount() > 0
                && content.otherAdapter.getItemCount() > 0 && content.earnAdapter.getItemCount() > 0);
        return content;
    }

    /** Taps the bottom bar's item at index (0 home, 1 explore, 2 sell, 3 CEP, 4 chats). */
    private static void tapTab(HomeActivity home, int index) {
        // The bottom bar's first child is the group holding the item views. Index 2 is not tapped
        // here: j10 reaches the sell screen through viewCenter instead.
        ViewGroup items = (ViewGroup) tabs(home).bottomNavigationView.getChildAt(0);
        items.getChildAt(index).performClick();
        settle();
    }

    /** Taps the home content's category tab at index (0 books, 1 notes, 2 others, 3 earn). */
    private static void tapCategoryTab(HomeContentFragment content, int index) {
        // Clicks the tab's own view, the path a user's touch takes, rather than selecting the tab
        // in code.
        content.tabs.getTabAt(index).view.performClick();
        settle();
    }

    private static void tapRow(RecyclerView list, int position) {
        // RecyclerView binds holders only for laid-out positions. Without the scroll and settle,
        // findViewHolderForAdapterPosition returns null for an off-screen row and the click throws
        // NullPointerException.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static int indexOf(List<CategoryModel> categories, String name) {
        // Returns -1 when no category has the name, and tapRow would then fail. For example, with
        // bookCategories [School, Engineering], "Engineering" gives 1.
        return categories.stream().map(CategoryModel::getCatName).collect(Collectors.toList()).indexOf(name);
    }

    private static int indexOfAd(List<ProductModel> ads, String amId) {
        // Same lookup by ad id; j18 uses the -1 result to show that a sold ad has left the list.
        return ads.stream().map(ProductModel::getAmId).collect(Collectors.toList()).indexOf(amId);
    }

    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the Intent it returns. Repeated calls therefore check
        // started activities in order, one each, and a second call sees the one after.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Compares class names from the Intent's component, so an implicit Intent without a
        // component would throw here.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static long topLevelCategories(String type) {
        // The expected size of a home grid: rows of that cat_type whose parent is "0" (top level)
        // and whose status is active. Inactive rows and sub-categories are not counted.
        return backend.categories.stream().filter(c -> c.is("cat_type", type) && c.is("cat_parent_cat", "0")
                && c.is("cat_status", "active")).count();
    }

    private static long activeAdsIn(String catId) {
        // Counts only active ads of the category, so after j18 marks an ad sold the expected count
        // drops by one.
        return backend.ads.stream().filter(a -> a.is("am_cat_id", catId) && a.is("am_status", "active")).count();
    }

    private void addCategory(String id, String name, String type, String parent) {
        // A parent of "0" makes the row top-level; any other value makes it a sub-category of that
        // id. cat_request_assignment is "true" on every added row.
        Row row = new Row().with("cat_id", id, "cat_name", name, "cat_type", type, "cat_image", "", "cat_parent_cat",
                parent, "cat_status", "active", "cat_request_assignment", "true");
        // Recorded before the backend add, so restoreBackend can remove the row even if a later
        // step fails.
        addedCategories.add(row);
        backend.categories.add(row);
    }

    /** Posts an ad for the user through the app's ApiService, with the fields AddPostActivity sends. */
    private static String postAd(String email, String catId, String type, String title) throws Exception {
        // Builds 15 text parts in the order the positional parameters of updateAd take them,
        // passing null for the parameters that are not sent.
        MediaType plain = MediaType.parse("text/plain");
        String uId = backend.userByEmail(email).s("u_id");
        // Earn ads carry the title in the last part (topic name) and leave the title part empty;
        // other types do the reverse. For example, postAd(x, "10", "earn", "Bridge Model J18")
        // sends title "" and topic "Bridge Model J18".
        boolean earn = type.equals("earn");
        List<RequestBody> f = new ArrayList<>();
        for (String value : new String[]{catId, uId, earn ? "" : title, "120", type, "Clean copy", "A. Writer",
                "student", "good", "no", "100", "no", "ads", earn ? "true" : "false", earn ? title : ""}) {
            f.add(RequestBody.create(plain, value));
        }
        // execute() is synchronous, so the ad is in backend.ads before the lookup below runs.
        StatusModel answer = RetrofitProvider.getRetrofit().create(ApiService.class).updateAd(BasicAuth.buildAuthHeader(),
                f.get(0), f.get(1), f.get(2), f.get(3), f.get(4), f.get(5), f.get(6), f.get(7), f.get(8), f.get(9),
                f.get(10), f.get(11), null, f.get(12), null, f.get(13), f.get(14), null, null, null, null)
                .execute().body();
        // The server's message becomes the failure text when the status is false.
        assertTrue(answer.getMessage(), answer.getStatus());
        // Finds the new ad by the same field its title went into and takes the first match. Titles
        // must therefore be unique across the backend, which is why tests add suffixes like J12.
        // get() throws NoSuchElementException if nothing matches.
        return backend.ads.stream().filter(a -> title.equals(earn ? a.s("am_topic_name") : a.s("am_title")))
                .findFirst().get().s("am_id");
    }

    private static AlertDialog latestDialog() {
        // Takes the most recent dialog Robolectric has seen. It must still be showing, and the
        // cast fails if it is not an androidx AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /** Runs open (which starts a screen from `from`) while the server cannot be reached. */
    private static <T extends Activity> T openOffline(Activity from, Runnable open, Class<T> type) throws Exception {
        // The old URL is saved so the finally block can put it back. RetrofitProvider.retrofit is
        // nulled both when the URL is switched and when it is restored.
        String url = System.getProperty("metrol.api.url");
        System.setProperty("metrol.api.url", "http://127.0.0.1:1/API/");
        RetrofitProvider.retrofit = null;
        try {
            // open starts the screen, and settle lets the failing request return and the dialog
            // appear.
            open.run();
            settle();
            // follow runs inside the try, so the screen it returns makes its first request while
            // the URL still points nowhere.
            return follow(from, type);
        } finally {
            System.setProperty("metrol.api.url", url);
            RetrofitProvider.retrofit = null;
        }
    }

    /** The "No connection" dialog is showing: tap Retry, now with the server back. */
    private static void retry() {
        AlertDialog dialog = latestDialog();
        // Checking the label first makes the test fail on any other dialog instead of clicking its
        // button.
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the retried request finish and the list update before the caller asserts.
        settle();
    }

    // ---- J10 bottom navigation ----

    @Test
    public void j10_bottomTabsSwitchScreensAndBackAsksBeforeClosing() throws Exception {
        HomeActivity home = signIn(newUser("Tab User"), "secret12");
        assertTrue(shownTab(home) instanceof HomeContentFragment);
        tapTab(home, 1);
        assertTrue(shownTab(home) instanceof ExploreFragment);
        tapTab(home, 3);
        assertTrue(shownTab(home) instanceof CEPFragment);
        tapTab(home, 4);
        assertTrue(shownTab(home) instanceof ChatFragment);
        // viewCenter is the centre sell button; it puts MyAdsContentFragment in the tab slot.
        tabs(home).viewCenter.performClick();
        settle();
        assertTrue(shownTab(home) instanceof MyAdsContentFragment);
        // Each tab's screen takes the place of the last one.
        ViewGroup container = tabs(home).getView().findViewById(R.id.na_child);
        // A single child shows that each tab's fragment replaced the last one rather than being
        // stacked on it.
        assertEquals(1, container.getChildCount());

        // From another tab, back returns to the home tab without closing. Only back on the home
        // tab asks before closing.
        home.onBackPressed();
        settle();
        assertTrue(shownTab(home) instanceof HomeContentFragment);
        assertEquals(1, container.getChildCount());
        home.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertEquals("Do you want to close this application",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms, and the activity must then be finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void guestTabsThatNeedLoginOpenLogin() throws Exception {
        HomeActivity home = guestHome();
        // Tabs 1 to 4 each need a login for a guest. started takes one Intent per tap, so each
        // pass checks the Intent from its own tap, and the home tab stays shown.
        for (int tab = 1; tab <= 4; tab++) {
            tapTab(home, tab);
            started(home, LoginActivity.class);
            assertTrue(shownTab(home) instanceof HomeContentFragment);
        }
    }

    @Test
    public void notificationExtrasOpenChatsOrNotifications() throws Exception {
        // signIn comes first so the HomeActivity instances launched below run with a signed-in
        // user.
        signIn(newUser("Pushed User"), "secret12");
        // The "message" extra picks the first screen. "chat" shows the chat tab directly, while
        // "notification" starts NotificationActivity over the home tab.
        HomeActivity chat = launch(HomeActivity.class, new Intent().putExtra("message", "chat"));
        assertTrue(shownTab(chat) instanceof ChatFragment);
        HomeActivity other = launch(HomeActivity.class, new Intent().putExtra("message", "notification"));
        started(other, NotificationActivity.class);
        assertTrue(shownTab(other) instanceof HomeContentFragment);
    }

    // ---- J11 home content ----

    @Test
    public void j11_homeShowsSliderAndCachedCategoryGrids() throws Exception {
        HomeActivity home = guestHome();
        HomeContentFragment content = content(home);
        // Sliders may arrive after the grids, so this waits separately before counting them.
        waitFor(() -> content.sliderAdapter.getCount() > 0);
        // Only active slider rows are expected in the pager.
        assertEquals(backend.sliders.stream().filter(s -> s.is("m_status", "active")).count(),
                content.sliderAdapter.getCount());
        assertEquals(topLevelCategories("book"), content.bookAdapter.getItemCount());
        assertEquals(topLevelCategories("notes"), content.noteAdapter.getItemCount());
        assertEquals(topLevelCategories("other"), content.otherAdapter.getItemCount());
        assertEquals(topLevelCategories("earn"), content.earnAdapter.getItemCount());
        // No city has been chosen, so the title shows the fallback text.
        assertEquals("No city selected", HomeActivity.titleView.getText().toString());
        assertEquals(View.GONE, content.linearLayout.getVisibility());

        // A category with sub-categories opens them; one without opens its ads.
        tapRow(content.recyclerViewBookCategories, indexOf(content.bookCategories, "Engineering"));
        assertEquals("Engineering", ((CategoryModel) started(home, SubCategoryActivity.class)
                .getParcelableExtra("cat_data")).getCatName());
        tapRow(content.recyclerViewBookCategories, indexOf(content.bookCategories, "School"));
        started(home, ProductListActivity.class);

        // At first only the books grid is visible. Selecting tab 1 shows the notes grid and hides
        // the books one.
        assertEquals(View.GONE, content.recyclerViewNoteCategories.getVisibility());
        tapCategoryTab(content, 1);
        assertEquals(View.VISIBLE, content.recyclerViewNoteCategories.getVisibility());
        assertEquals(View.GONE, content.recyclerViewBookCategories.getVisibility());
    }

    // ---- J12 suggested ads ----

    @Test
    public void j12_suggestedAdsForLoggedInUserOpenTheAd() throws Exception {
        // Posts a books ad in category 4 as a different user, so it can be suggested to the buyer
        // signed in below.
        String amId = postAd(newUser("Suggest Seller"), "4", "books", "Suggested Atlas J12");
        backend.ad(amId).remove("am_assignment_request"); // a server may leave the flag out
        HomeActivity home = signIn(newUser("Suggest Buyer"), "secret12");
        HomeContentFragment content = (HomeContentFragment) shownTab(home);
        // The suggestion heading is visible for a signed-in user.
        assertEquals(View.VISIBLE, content.textSuggestion.getVisibility());
        // at >= 0 proves the new ad is among the suggestions before its row is read.
        int at = indexOfAd(content.suggestions, amId);
        assertTrue(at >= 0);
        content.recyclersugg.scrollToPosition(at);
        settle();
        View row = content.recyclersugg.findViewHolderForAdapterPosition(at).itemView;
        assertEquals("Suggested Atlas J12", ((TextView) row.findViewById(R.id.tvProductNameSuggest)).getText().toString());

        tapRow(content.recyclersugg, at);
        Intent detail = started(home, PostDetailActivity.class);
        assertEquals(amId, ((ProductModel) detail.getParcelableExtra("product_data")).getAmId());
        // The type extra carries the ad's am_type, here "books".
        assertEquals("books", detail.getStringExtra("type"));
    }

    @Test
    public void leavingHomeBeforeSuggestionsFailKeepsTheApp() throws Exception {
        HomeActivity home = signIn(newUser("Suggest Leaver"), "secret12");
        tapTab(home, 1);
        ViewGroup items = (ViewGroup) tabs(home).bottomNavigationView.getChildAt(0);
        // Tapping home then explore at once leaves before the suggested-ads reply comes back. The
        // final check is that the app is still on the explore tab after that failed reply arrives.
        failing("suggested-ads", 0, () -> {
            // Home starts asking for suggestions, and the user moves on before the reply.
            items.getChildAt(0).performClick();
            items.getChildAt(1).performClick();
        });
        assertTrue(shownTab(home) instanceof ExploreFragment);
    }

    // ---- J13 choose the city ----

    @Test
    public void j13_chooseCityShowsItInTitleAndKeepsIt() throws Exception {
        // With two cities per page, the list must load more than one page to hold every active
        // city.
        backend.pageSize = 2;
        HomeActivity home = signIn(newUser("City User"), "secret12");
        HomeActivity.titleView.performClick();
        SearchActivity search = follow(home, SearchActivity.class);
        // Both pages arrive as the list fills the screen.
        assertEquals(backend.cities.stream().filter(c -> c.is("lm_status", "active")).count(),
                search.cities.size());

        ((TextView) search.findViewById(R.id.atSearch)).setText("MUM");
        settle();
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        tapRow(search.recyclerView, 0);
        assertEquals("Mumbai", HomeActivity.titleView.getText().toString());
        assertTrue(search.isFinishing());
        UserPrefs prefs = new UserPrefs(app());
        assertEquals("Mumbai", prefs.getTitle());
        // Both the title and the chosen city's id are stored in UserPrefs.
        assertEquals("2", prefs.prefs.getString("cityId", null));

        // titleView is static. The fresh HomeActivity sets it again from the stored prefs, which
        // is what the next check reads.
        launch(HomeActivity.class, new Intent());
        assertEquals("Mumbai", HomeActivity.titleView.getText().toString());
    }

    // ---- J14 search ads ----

    @Test
    public void j14_searchAdsWhileTypingAndOpenOne() throws Exception {
        String amId = postAd(newUser("Search Seller"), "4", "books", "Quasar Primer J14");
        HomeActivity home = signIn(newUser("Searcher"), "secret12");
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchAdsActivity search = follow(home, SearchAdsActivity.class);

        // Lower case and a partial suffix ("j1" of "J14") still find exactly the one ad.
        search.etSearch.setText("quasar primer j1");
        settle();
        assertEquals(1, search.productList.size());
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
        tapRow(search.recyclerView, 0);
        Intent detail = started(search, PostDetailActivity.class);
        assertEquals(amId, ((ProductModel) detail.getParcelableExtra("product_data")).getAmId());

        search.etSearch.setText("");
        // Clearing the text empties the list at once, without a settle.
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void searchRowsShowTheAuthorAgainAndAnAdWithoutTypeIsListed() throws Exception {
        String seller = newUser("Zircon Seller");
        // Two "others" ads and two "books" ads share a prefix, so the second search reuses rows
        // first bound to "others" items.
        postAd(seller, "4", "others", "Zircon lamp one");
        postAd(seller, "4", "others", "Zircon lamp two");
        postAd(seller, "4", "books", "Zircon atlas one");
        // The last books ad loses its am_type in the backend and must still appear in results.
        backend.ad(postAd(seller, "4", "books", "Zircon atlas two")).remove("am_type");
        HomeActivity home = signIn(newUser("Zircon Searcher"), "secret12");
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchAdsActivity search = follow(home, SearchAdsActivity.class);
        search.etSearch.setText("zircon lamp");
        settle();
        // Rows for "others" items hide the author line.
        assertEquals(View.GONE, searchRow(search, 0).findViewById(R.id.tvProductAuthor).getVisibility());
        // The rows that showed the "others" items show the books next, with their author line.
        search.etSearch.setText("zircon atlas");
        settle();
        // The ad without a type comes first in the atlas results.
        assertEquals("Zircon atlas two", ((TextView) searchRow(search, 0).findViewById(R.id.tvProductName)).getText().toString());
        for (int i = 0; i < 2; i++) {
            // Both book rows must show the author again, so binding has to set the line visible,
            // not only hide it.
            assertEquals(View.VISIBLE, searchRow(search, i).findViewById(R.id.tvProductAuthor).getVisibility());
        }
    }

    private static View searchRow(SearchAdsActivity search, int position) {
        // Returns a null holder, and so throws here, if the position is not laid out.
        return search.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchWithNoMatchShowsNotFound() throws Exception {
        HomeActivity home = signIn(newUser("Lost Searcher"), "secret12");
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchAdsActivity search = follow(home, SearchAdsActivity.class);
        // A query that matches no ad title.
        search.etSearch.setText("no ad is called this zq");
        settle();
        assertEquals(View.VISIBLE, search.rlNotFound.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }

    // ---- J15 notifications ----

    @Test
    public void j15_notificationsArePaged() throws Exception {
        // One notification per page, so reaching the whole list needs one request per
        // notification.
        backend.pageSize = 1;
        String email = newUser("Reader");
        HomeActivity home = signIn(email, "secret12");
        String uId = backend.userByEmail(email).s("u_id");
        shadowOf(home).clickMenuItem(R.id.action_notification);
        NotificationActivity list = follow(home, NotificationActivity.class);

        // Expected rows are notifications with no user id (empty or missing) plus those addressed
        // to this user.
        List<String> expected = backend.notifications.stream()
                .filter(n -> n.s("nm_u_id") == null || n.s("nm_u_id").isEmpty() || n.is("nm_u_id", uId))
                .map(n -> n.s("nm_title")).collect(Collectors.toList());
        assertEquals(expected.size(), list.notifications.size());
        // Past the last page the footer row is gone and the last notification shows.
        assertTrue(!list.adapter.showFooter);
        RecyclerView.ViewHolder last = list.rvNotification.findViewHolderForAdapterPosition(expected.size() - 1);
        assertTrue(((TextView) last.itemView.findViewById(R.id.tvNotiTitle)).getText().length() > 0);
        assertEquals(View.GONE, list.rlNotFound.getVisibility());
    }

    @Test
    public void notificationsStayListedWhileTheNextPageFails() throws Exception {
        HomeActivity home = signIn(newUser("Patchy Reader"), "secret12");
        // failStatus 0 with this path makes the first notification load fail when the screen
        // opens.
        backend.failPath = "notification-list";
        backend.failStatus = 0;
        try {
            shadowOf(home).clickMenuItem(R.id.action_notification);
            NotificationActivity list = follow(home, NotificationActivity.class);
            // Retried, the first page comes back; the next one, asked for once it shows, fails.
            backend.failPath = null;
            // Asks for page 1 again directly once failures are off.
            list.loadNotifications(1);
            // Waits until OkHttp has no running calls, so page 1 is answered before failures are
            // switched back on; otherwise page 1 could fail too.
            while (RetrofitProvider.httpClient.dispatcher().runningCallsCount() > 0) {
                Thread.sleep(10);
            }
            backend.failPath = "notification-list";
            // settle delivers page 1. The next page, requested once the list shows, hits the
            // failing path.
            settle();
            // The footer stays after the failed page, and the rows already loaded still draw their
            // titles.
            assertTrue(list.adapter.showFooter);
            RecyclerView.ViewHolder last = list.rvNotification.findViewHolderForAdapterPosition(list.notifications.size() - 1);
            assertTrue(((TextView) last.itemView.findViewById(R.id.tvNotiTitle)).getText().length() > 0);
        } finally {
            backend.failPath = null;
            // failStatus goes back to 500 along with clearing the path.
            backend.failStatus = 500;
        }
    }

    // ---- J16 all categories of a type, J17 sub-categories ----

    @Test
    public void j16_moreTileListsAllEarnCategoriesWithRequest() throws Exception {
        // Eight new top-level earn categories and one sub-category under h11c1. The grid then
        // holds nine items: eight categories at positions 0 to 7 and a "More" tile at 8.
        for (int i = 1; i <= 8; i++) {
            addCategory("h11c" + i, "Tutoring " + i, "earn", "0");
        }
        addCategory("h11s1", "Tutoring Maths", "earn", "h11c1");
        HomeActivity home = guestHome();
        HomeContentFragment content = content(home);
        waitFor(() -> content.earnAdapter.getItemCount() == 9);
        assertEquals("More", content.earnCategories.get(8).getCatName());
        tapCategoryTab(content, 3);
        // Row 8 is the More tile. It opens CategoryListActivity with the type "earn".
        tapRow(content.recyclerViewEarnCategories, 8);
        Intent more = started(home, CategoryListActivity.class);
        assertEquals("earn", more.getStringExtra("type"));

        // The captured Intent is launched so the full list screen gets the same extras.
        CategoryListActivity all = launch(CategoryListActivity.class, more);
        // The full list holds every active top-level earn category, not just the eight in the
        // grid.
        assertEquals(topLevelCategories("earn"), all.categoryAdapter.getItemCount());
        assertEquals(View.VISIBLE, all.relativeRequest.getVisibility());
        all.btn_Request.performClick();
        settle();
        assertTrue(started(all, AddPostActivity.class).getBooleanExtra("request", false));

        // Tutoring 1 has the sub-category Tutoring Maths, so tapping it opens SubCategoryActivity.
        tapRow(all.recyclerView, indexOf(all.categories, "Tutoring 1"));
        SubCategoryActivity sub = follow(all, SubCategoryActivity.class);
        assertEquals("Tutoring Maths", sub.categories.get(0).getCatName());
        assertEquals(View.VISIBLE, sub.relativeRequest.getVisibility());
        sub.btn_Request.performClick();
        settle();
        assertTrue(started(sub, AddPostActivity.class).getBooleanExtra("request", false));
    }

    @Test
    public void j17_subCategoriesOpenTheirAds() throws Exception {
        HomeActivity home = guestHome();
        HomeContentFragment content = content(home);
        tapRow(content.recyclerViewBookCategories, indexOf(content.bookCategories, "Engineering"));
        SubCategoryActivity sub = follow(home, SubCategoryActivity.class);
        // Counts rows whose parent is "1", so Engineering is the category with id 1. Its
        // sub-category list must match that count.
        assertEquals(backend.categories.stream().filter(c -> c.is("cat_parent_cat", "1")).count(),
                sub.adapter.getItemCount());
        // The request button stays hidden for this books category, unlike the earn screens in j16.
        assertEquals(View.GONE, sub.relativeRequest.getVisibility());

        int at = indexOf(sub.categories, "Mechanical");
        tapRow(sub.recyclerView, at);
        Intent ads = started(sub, ProductListActivity.class);
        // Mechanical is the sub-category with id "3", passed on as cat_data.
        assertEquals("3", ((CategoryModel) ads.getParcelableExtra("cat_data")).getCatId());
    }

    // ---- J18 the ads of a category ----

    @Test
    public void j18_categoryAdsArePagedAndReloadAfterAChange() throws Exception {
        String seller = newUser("Earn Seller");
        // Three earn ads in category 10 with a page size of 2 mean two pages, of 2 ads and then 1.
        // Matching activeAdsIn("10") shows the second page was loaded.
        String amId = postAd(seller, "10", "earn", "Bridge Model J18");
        postAd(seller, "10", "earn", "Circuit Sketch J18");
        postAd(seller, "10", "earn", "Essay Draft J18");
        backend.pageSize = 2;
        HomeActivity home = guestHome();
        HomeContentFragment content = content(home);
        tapCategoryTab(content, 3);
        tapRow(content.recyclerViewEarnCategories, indexOf(content.earnCategories, "Project Work"));
        ProductListActivity list = follow(home, ProductListActivity.class);
        assertEquals(activeAdsIn("10"), list.products.size());
        assertEquals(View.VISIBLE, list.relativeRequest.getVisibility());
        list.findViewById(R.id.btn_Request).performClick();
        settle();
        assertTrue(started(list, AddPostActivity.class).getBooleanExtra("request", false));

        // The owner marks an ad sold while its detail is open; back with RESULT_OK reloads.
        tapRow(list.recyclerView, indexOfAd(list.products, amId));
        Intent detail = started(list, PostDetailActivity.class);
        // The ad is marked sold in the backend while its detail screen is open.
        backend.ad(amId).put("am_status", "sold");
        // Returning RESULT_OK from the detail makes the list reload, so the sold ad is gone and
        // the count drops by one.
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(activeAdsIn("10"), list.products.size());
        assertEquals(-1, indexOfAd(list.products, amId));
    }

    @Test
    public void categoryAdsStayListedWhileTheNextPageFails() throws Exception {
        postAd(newUser("Patchy Seller"), "10", "earn", "Patchy Model J18");
        // The category is built by hand and passed as cat_data; its id 10 matches the ad posted
        // above.
        CategoryModel category = new CategoryModel();
        category.catId = "10";
        category.catName = "Project Work";
        category.catType = "earn";
        // With this path failing, the screen's first ads request fails on launch.
        backend.failPath = "ads/list";
        try {
            ProductListActivity list = launch(ProductListActivity.class, new Intent().putExtra("cat_data", category));
            // Asked again, the first page comes back; the next one, asked for once it shows, fails.
            backend.failPath = null;
            // Asks for page 1 again directly, with failures off.
            list.fetchProducts(1, "0");
            // Waits until no calls are running, so page 1 is answered before the path fails again.
            while (RetrofitProvider.httpClient.dispatcher().runningCallsCount() > 0) {
                Thread.sleep(10);
            }
            backend.failPath = "ads/list";
            settle();
            // After the next page fails the loader stays, yet the last ad is still drawn as a
            // normal row.
            assertTrue(list.adapter.showLoader);
            int last = list.products.size() - 1;
            list.recyclerView.scrollToPosition(last);
            settle();
            RecyclerView.ViewHolder row = list.recyclerView.findViewHolderForAdapterPosition(last);
            TextView name = row.itemView.findViewById(R.id.tvProductName);
            assertNotNull("the last ad is drawn as the loading row", name);
            assertTrue(name.getText().length() > 0);
        } finally {
            backend.failPath = null;
        }
    }

    @Test
    public void categoryWithoutAdsShowsNotFound() throws Exception {
        CategoryModel empty = new CategoryModel();
        // An id that no ad uses, so the first load returns nothing.
        empty.catId = "h11-empty";
        empty.catName = "Nothing here";
        empty.catType = "earn";
        ProductListActivity list = launch(ProductListActivity.class, new Intent().putExtra("cat_data", empty));
        assertEquals(View.VISIBLE, list.notFoundLayout.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    // ---- No connection ----

    @Test
    public void noConnectionOffersRetryThatLoadsTheList() throws Exception {
        // A books ad in category 4 gives the School list something to show after the retry.
        String amId = postAd(newUser("Retry Seller"), "4", "books", "Retry Reader");
        HomeActivity home = guestHome();
        SearchActivity cities = openOffline(home, () -> HomeActivity.titleView.performClick(), SearchActivity.class);
        // While offline the first load fills nothing; Retry with the server back fills the list.
        assertEquals(0, cities.cities.size());
        retry();
        assertTrue(cities.cities.size() > 0);

        NotificationActivity notes = openOffline(home,
                () -> shadowOf(home).clickMenuItem(R.id.action_notification), NotificationActivity.class);
        retry();
        assertTrue(notes.notifications.size() > 0);

        HomeContentFragment content = content(home);
        // The row tap runs inside openOffline, so the ads screen opens while requests still fail.
        ProductListActivity ads = openOffline(home, () -> tapRow(content.recyclerViewBookCategories,
                indexOf(content.bookCategories, "School")), ProductListActivity.class);
        retry();
        assertTrue(indexOfAd(ads.products, amId) >= 0);
    }

    @Test
    public void searchWithoutConnectionRetriesTheQuery() throws Exception {
        postAd(newUser("Offline Seller"), "4", "books", "Nebula Notes J14");
        HomeActivity home = signIn(newUser("Offline Searcher"), "secret12");
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchAdsActivity search = follow(home, SearchAdsActivity.class);
        // The search screen is already open, so the URL is switched by hand around the typing
        // instead of through openOffline.
        String url = System.getProperty("metrol.api.url");
        System.setProperty("metrol.api.url", "http://127.0.0.1:1/API/");
        RetrofitProvider.retrofit = null;
        try {
            search.etSearch.setText("nebula notes j14");
            settle();
        } finally {
            System.setProperty("metrol.api.url", url);
            RetrofitProvider.retrofit = null;
        }
        // Retry reruns the typed query with the server back, finding the one matching ad.
        retry();
        assertEquals(1, search.productList.size());
    }
}
