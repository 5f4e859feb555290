/*
 * These tests drive the explore feed end to end under Robolectric, against the backend stub that
 * the base class provides. Each test first seeds users, posts, comments or cep choices through the
 * app's own ApiService. It then signs in, opens the explore tab and clicks through real views,
 * checking both what the rows show and what rows the backend now holds. The helpers scroll a
 * RecyclerView before reading a holder, start whatever activity a click queued by parcelling its
 * intent, and hand a finished activity's result back to its caller, so each test walks the same
 * screen path a user would. Lost network is simulated by swapping the API URL system property and
 * nulling the provider's cached Retrofit; the @After hook puts the saved URL back.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriza.metrol.activity.AddExploreActivity;
import com.belriza.metrol.activity.ChatActivity;
import com.belriza.metrol.activity.CommentsActivity;
import com.belriza.metrol.activity.ExploreDetailActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.ProfileDetailsActivity;
import com.belriza.metrol.activity.ui.home.HomeFragment;
import com.belriza.metrol.fragment.ExploreFragment;
import com.belriza.metrol.models.ExplorePostModel;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.RetrofitProvider;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.backend.MetrolBackend.Row;

/** The explore feed (issue 14, jobs J39-J45), from the explore tab of a logged-in user. */
public class ExploreJobsTest extends AppTestBase {

    /**
     * Content type for the plain-text multipart parts that post() sends.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");
    /**
     * URL saved by cutConnection; non-null means the connection is currently cut and still has to
     * be put back.
     */
    private String apiUrl;

    /**
     * Runs after every test, including failed ones, so a test that fails between cutConnection and
     * restore does not leave later tests offline.
     */
    @After
    public void restoreConnection() {
        // Null means no cut is pending, either because none happened or because restore() already
        // undid it, so there is nothing to reset.
        if (apiUrl != null) {
            System.setProperty("metrol.api.url", apiUrl);
            // The tests rely on the provider building a fresh Retrofit from the property once this
            // field is null.
            RetrofitProvider.retrofit = null;
        }
    }

    // ---- helpers ----

    private static ApiService api() {
        // Builds the service from whatever Retrofit the provider holds at that moment, so it
        // follows any cut or restore.
        return RetrofitProvider.getRetrofit().create(ApiService.class);
    }

    /**
     * Looks up the backend row for the email and returns its u_id column, which the API calls take
     * as the user id.
     */
    private static String uId(String email) {
        return backend.userByEmail(email).s("u_id");
    }

    /** Posts through the app's ApiService, as the user would from another phone; returns the post row. */
    private static Row post(String uId, String text) throws Exception {
        // Sends no image parts. The response is not checked: if the post never reached the
        // backend, the lookup below finds nothing and get() throws.
        api().addPost(BasicAuth.buildAuthHeader(), RequestBody.create(TEXT, uId), RequestBody.create(TEXT, text),
                new MultipartBody.Part[0]).execute();
        // p_parent_id "0" keeps top-level posts only, because comments live in the same list with
        // the post id as parent. reduce keeps the last match, so a repeated text yields its newest
        // row. The live Row is returned, so callers can edit fields such as p_date in place.
        return backend.posts.stream().filter(p -> p.is("p_text", text) && p.is("p_parent_id", "0"))
                .reduce((a, b) -> b).get();
    }

    private static void comment(String uId, String postId, String text) throws Exception {
        // The response is ignored; tests that depend on the comment then check counts on screen.
        api().addComment(BasicAuth.buildAuthHeader(), uId, postId, text).execute();
    }

    private static String hoursAgo(long hours) {
        // Backdates by whole hours in the backend's date format. For example, hours = 3 at
        // 14:05:00 gives 11:05:00 on the same day, and 72 gives the same clock time three days
        // earlier.
        return LocalDateTime.now().minusHours(hours).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Signs in on the login screen and taps the explore tab. */
    private static ExploreFragment openExplore(String email) throws Exception {
        // Uses the password that the other sign-ins in these tests share.
        return exploreTab(signIn(email, "secret12"));
    }

    private static ExploreFragment exploreTab(HomeActivity home) {
        // The tab host fragment sits in home_container. Selecting the bt_x item of its bottom
        // navigation swaps in the explore child fragment, which is then found by its tag. If no
        // fragment carries that tag, null is returned.
        HomeFragment tabs = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        tabs.bottomNavigationView.setSelectedItemId(R.id.bt_x);
        settle();
        return (ExploreFragment) tabs.getChildFragmentManager().findFragmentByTag("explorefragment");
    }

    /** Scrolls the list to a position and returns the row the screen shows there. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only for positions it has laid out, and
        // findViewHolderForAdapterPosition returns null otherwise, so scrolling and settling must
        // come first.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        // Rows are fetched again after every click, because a rebind may hand the position a
        // different holder.
        return holder.itemView;
    }

    private static String text(View row, int id) {
        // Throws if the id is missing or is not a TextView, which fails the test at the offending
        // lookup.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so clicking a view with no
        // handler fails here instead of passing silently.
        assertTrue(view.performClick());
        settle();
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Reaching the last bound row is what triggers the screen's next-page load; settle lets
        // that request finish before the caller counts items.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Pulls down the list: calls the listener that the screen registered on it. */
    private static void pull(SwipeRefreshLayout swipe) {
        // SwipeRefreshLayout exposes no getter for its listener, so the private field is read by
        // reflection. Calling it runs the screen's refresh handler without simulating the drag
        // gesture. If nothing was registered, the field is null and the call throws.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        settle();
    }

    /** Starts, as Android would, the activity that the given one (or its fragment) started; returns its controller. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each launch can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Compares class names exactly, so a click that opened a different screen fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Android hands the extras over parcelled, so the new screen gets copies.
        Parcel parcel = Parcel.obtain();
        // Writing and then rewinding to position 0 lets createFromParcel read from the start;
        // without the rewind it would read past the written data.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // setup() takes the new activity through create, start and resume, so it has loaded its
        // data before the test reads its views.
        ActivityController<T> controller = Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup();
        settle();
        return controller;
    }

    /** Hands the closed activity's result back to the activity that started it. */
    private static void returnResult(Activity from, Activity closed) {
        // Only an activity that called finish() has a result to deliver, so asserting this catches
        // a screen that never closed.
        assertTrue(closed.isFinishing());
        // The closed activity's own intent identifies which request it answers; its result code
        // and data then reach the caller's onActivityResult.
        shadowOf(from).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle();
    }

    private void cutConnection() {
        // Saves the current URL so that restoreConnection can put it back.
        apiUrl = System.getProperty("metrol.api.url");
        // Points the app at a local port where the tests expect connections to fail, so the next
        // call takes the app's no-connection path.
        System.setProperty("metrol.api.url", "http://127.0.0.1:1/API/");
        RetrofitProvider.retrofit = null;
    }

    private void restore() {
        restoreConnection();
        // Clearing the saved URL leaves the @After hook nothing to do for this cut.
        apiUrl = null;
    }

    /** The "No connection" dialog shown last; asserts it is showing. */
    private static AlertDialog retryDialog() {
        // Cast to the appcompat AlertDialog; the delete confirmation in other tests is read
        // through ShadowAlertDialog as a framework dialog instead.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button's label is what marks this as the no-connection dialog rather than
        // some other dialog.
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    private static void writeImage(File file) throws Exception {
        // mkdirs returning false when the folder already exists is harmless, so its result is
        // ignored.
        file.getParentFile().mkdirs();
        // Writes a real, decodable 8 by 8 PNG rather than an empty file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    // ---- jobs ----

    @Test
    public void j39_browseFeedPagedWithRelativeDatesAndRefresh() throws Exception {
        // newUser returns the email, from which the user id is looked up.
        String email = newUser("Feed Reader");
        String me = uId(email);
        // Each text contains the user id, so rows stay unique across tests sharing one backend.
        for (int i = 1; i <= 12; i++) {
            post(me, "feed " + me + " #" + i);
        }
        // Backdates the live row after creation; the post keeps its place in the backend order.
        post(me, "feed " + me + " hours").put("p_date", hoursAgo(3));
        // 3 × 24 = 72 hours, which the feed should render as days rather than hours.
        post(me, "feed " + me + " days").put("p_date", hoursAgo(3 * 24));
        ExploreFragment feed = openExplore(email);

        // The first load shows exactly one page of ten rows.
        assertEquals(10, feed.adapter.getItemCount());
        View first = row(feed.recyclerView, 0);
        // The days post was created last and shows first despite the oldest date, so the feed
        // follows creation order, not p_date.
        assertEquals("feed " + me + " days", text(first, R.id.txtDiscriptionEx));
        assertEquals("Feed Reader", text(first, R.id.tvUsNameEx));
        // The actual text is passed as the message so a failure shows what the row said; the check
        // is on the ending because the row adds text before the relative part.
        assertTrue(text(first, R.id.txtTimeEx), text(first, R.id.txtTimeEx).endsWith(" 3 days ago"));
        assertTrue(text(row(feed.recyclerView, 1), R.id.txtTimeEx).endsWith(" 3 hours ago"));

        // Only "more than ten" is asserted, since other tests' posts in the shared backend can
        // fill the second page.
        scrollToEnd(feed.recyclerView);
        assertTrue(feed.adapter.getItemCount() > 10);
        // Order is days (0), hours (1), then #12 down to #1, so #k sits at 14 − k; for #1 that is
        // 13.
        assertEquals("feed " + me + " #1", text(row(feed.recyclerView, 13), R.id.txtDiscriptionEx));

        post(me, "feed " + me + " newest");
        pull(feed.swipeRefrefreshLayout);
        // Refresh resets the list to a single page of ten instead of adding to the rows already
        // loaded.
        assertEquals(10, feed.adapter.getItemCount());
        assertEquals("feed " + me + " newest", text(row(feed.recyclerView, 0), R.id.txtDiscriptionEx));
    }

    @Test
    public void j40_addPostWithTextAndImagesRemovingOne() throws Exception {
        String email = newUser("Poster");
        ExploreFragment feed = openExplore(email);
        HomeActivity home = (HomeActivity) feed.getActivity();
        // Granted up front so the picker opens without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Two images in the app's pictures folder give the picker entries to choose from.
        File pictures = app().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        writeImage(new File(pictures, "beach.png"));
        writeImage(new File(pictures, "books.png"));

        // The add action lives in the home activity's options menu, not in the fragment.
        shadowOf(home).clickMenuItem(R.id.action_add_explore);
        AddExploreActivity add = next(home, AddExploreActivity.class).get();
        click(add.llEmtyImageView);
        Pix pix = next(add, Pix.class).get();
        // Pix's views are reached by position: the first child of the content root, whose second
        // child is the choice list and whose third child closes the picker.
        ViewGroup picker = (ViewGroup) ((ViewGroup) pix.findViewById(android.R.id.content)).getChildAt(0);
        ListView choices = (ListView) picker.getChildAt(1);
        // performItemClick with a null view selects entries 0 and 1 by position.
        choices.performItemClick(null, 0, 0);
        choices.performItemClick(null, 1, 1);
        click(picker.getChildAt(2));
        // Pix must have finished for returnResult to pass; the chosen images then reach the add
        // screen.
        returnResult(add, pix);
        assertEquals(2, add.imageAdapter.getItemCount());

        // Removing the first image drops the count from 2 to 1 before upload.
        click(row(add.recyclerView, 0).findViewById(R.id.ivremove));
        assertEquals(1, add.imageAdapter.getItemCount());
        add.etDescriptionEx.setText("my first post " + uId(email));
        click(add.findViewById(R.id.btnUploadEx));

        assertEquals("Post Added Successfully.", ShadowToast.getTextOfLatestToast());
        returnResult(home, add);
        View first = row(feed.recyclerView, 0);
        assertEquals("my first post " + uId(email), text(first, R.id.txtDiscriptionEx));
        // One media item confirms that only the image left in the list was uploaded.
        assertEquals(1, feed.posts.get(0).getMedia().size());
        assertEquals(View.VISIBLE, first.findViewById(R.id.postImageEx).getVisibility());
    }

    @Test
    public void emptyPictureSpotAsksForPermissionsThenPicksUpToFifteen() throws Exception {
        // No permissions are granted here, unlike the previous test.
        HomeActivity home = (HomeActivity) openExplore(newUser("Spot Asker")).getActivity();
        shadowOf(home).clickMenuItem(R.id.action_add_explore);
        AddExploreActivity add = next(home, AddExploreActivity.class).get();
        click(add.llEmtyImageView);
        // grantAsked reports the permissions the screen requested; CAMERA must be among them.
        assertTrue(grantAsked(add).contains(Manifest.permission.CAMERA));
        // The picker's request intent is read, not started, to check the options it carries.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The options extra limits the picker to 15 images.
        assertEquals(15, ((Options) pick.getSerializableExtra("options")).getCount());
    }

    @Test
    public void j41_likeAndUnlikeFromFeedAndDetail() throws Exception {
        String email = newUser("Liker");
        // Another user writes the post; the liker's id in the text keeps it unique.
        String postId = post(uId(newUser("Liked Author")), "like me " + uId(email)).s("p_id");
        ExploreFragment feed = openExplore(email);

        // The first click likes, the second unlikes, and each click is checked both on screen and
        // as a like row in the backend.
        click(row(feed.recyclerView, 0).findViewById(R.id.linearLayoutLikeEx));
        assertEquals("(1)", text(row(feed.recyclerView, 0), R.id.countLike));
        assertEquals(1, backend.likes.stream().filter(l -> l.is("lk_related_id", postId)).count());
        click(row(feed.recyclerView, 0).findViewById(R.id.linearLayoutLikeEx));
        assertEquals("(0)", text(row(feed.recyclerView, 0), R.id.countLike));
        assertEquals(0, backend.likes.stream().filter(l -> l.is("lk_related_id", postId)).count());

        click(row(feed.recyclerView, 0).findViewById(R.id.txtDiscriptionEx));
        ExploreDetailActivity detail = next(feed.getActivity(), ExploreDetailActivity.class).get();
        // The detail screen opens showing the unliked state left by the feed.
        assertEquals("(0)", detail.tvCountLike.getText().toString());
        click(detail.linearLayoutLike);
        assertEquals("(1)", detail.tvCountLike.getText().toString());
        // next() parcelled the post, so the detail holds a copy; the feed's "(1)" therefore does
        // not come from sharing one model object with it.
        assertEquals("(1)", text(row(feed.recyclerView, 0), R.id.countLike));
        assertEquals(1, backend.likes.stream().filter(l -> l.is("lk_related_id", postId)).count());
    }

    @Test
    public void j42_readPagedCommentsWriteOneAndCountReturnsToFeed() throws Exception {
        String email = newUser("Commenter");
        String other = uId(newUser("Chatty"));
        // Twelve comments make two pages, since a page holds ten.
        String postId = post(other, "talk " + other).s("p_id");
        for (int i = 1; i <= 12; i++) {
            comment(other, postId, "comment " + i);
        }
        ExploreFragment feed = openExplore(email);
        assertEquals("(12)", text(row(feed.recyclerView, 0), R.id.countComment));

        click(row(feed.recyclerView, 0).findViewById(R.id.linearLayoutCommentEx));
        CommentsActivity comments = next(feed.getActivity(), CommentsActivity.class).get();
        assertEquals(11, comments.commentsAdapter.getItemCount()); // ten comments and the loading row
        // Comments are listed newest first.
        assertEquals("comment 12", text(row(comments.recyclerView, 0), R.id.tvComment));
        scrollToEnd(comments.recyclerView);
        assertEquals(13, comments.commentsAdapter.getItemCount()); // twelve comments and the loading row
        // The third scroll finds no more comments, so the loading row goes away.
        scrollToEnd(comments.recyclerView);
        assertFalse(comments.commentsAdapter.showLoadingFooter);
        // With the footer gone there are twelve rows, and the oldest comment is at the last index,
        // 11.
        assertEquals("comment 1", text(row(comments.recyclerView, 11), R.id.tvComment));

        comments.edtcomment.setText("well said");
        click(comments.imagecomment);
        assertEquals("Commented", ShadowToast.getTextOfLatestToast());
        assertEquals("well said", text(row(comments.recyclerView, 0), R.id.tvComment));
        // A comment is stored as a posts row whose parent is the post, carrying the text in
        // p_comment_text.
        assertTrue(backend.posts.stream().anyMatch(c -> c.is("p_parent_id", postId) && c.is("p_comment_text", "well said")));
        // Row 0 is the comment just written, so its name opens the current user's profile.
        click(row(comments.recyclerView, 0).findViewById(R.id.tvUsName));
        assertEquals("Commenter", next(comments, ProfileDetailsActivity.class).get().pTvUserName.getText().toString());

        comments.onBackPressed();
        // Back press finishes the comments screen; its result lets the feed update the count from
        // 12 to 13.
        returnResult(feed.getActivity(), comments);
        assertEquals("(13)", text(row(feed.recyclerView, 0), R.id.countComment));
    }

    @Test
    public void commentsServerErrorOffersRetry() throws Exception {
        String other = uId(newUser("Error Author"));
        String postId = post(other, "errors " + other).s("p_id");
        comment(other, postId, "still here");
        ExploreFragment feed = openExplore(newUser("Error Reader"));
        try {
            // The backend's failPath is set before the comments screen opens, so its first load
            // fails and shows Retry.
            backend.failPath = "get-comment";
            click(row(feed.recyclerView, 0).findViewById(R.id.linearLayoutCommentEx));
            CommentsActivity comments = next(feed.getActivity(), CommentsActivity.class).get();
            AlertDialog retry = retryDialog();
            // Cleared before tapping Retry so the second load succeeds.
            backend.failPath = null;
            click(retry.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("still here", text(row(comments.recyclerView, 0), R.id.tvComment));
        } finally {
            // Reset again in finally so that a failed assertion cannot leave the shared backend
            // failing for later tests.
            backend.failPath = null;
        }
    }

    @Test
    public void j43_postDetailShowsThePostAndItsComments() throws Exception {
        String email = newUser("Detail Viewer");
        String author = uId(newUser("Detail Author"));
        Row post = post(author, "detail " + author);
        comment(author, post.s("p_id"), "first!");
        ExploreFragment feed = openExplore(email);

        click(row(feed.recyclerView, 0).findViewById(R.id.txtDiscriptionEx));
        ActivityController<ExploreDetailActivity> controller = next(feed.getActivity(), ExploreDetailActivity.class);
        ExploreDetailActivity detail = controller.get();
        assertEquals("Detail Author", detail.tvname.getText().toString());
        assertEquals("detail " + author, detail.tvText.getText().toString());
        // The detail shows the stored p_date text as it is, not a relative "ago" form like the
        // feed.
        assertEquals(post.s("p_date"), detail.tvTime.getText().toString());
        assertEquals("(0)", detail.tvCountLike.getText().toString());
        assertEquals("(1)", detail.tvCountComment.getText().toString());
        click(detail.tvname);
        // The intent is only inspected, not launched, so the profile screen never opens here.
        Intent byName = shadowOf(detail).getNextStartedActivity();
        assertEquals(author, byName.getStringExtra("userId"));
        assertEquals(post.s("p_id"), ((ExplorePostModel) byName.getParcelableExtra("explore_model")).getPId());

        click(detail.linearLayoutComment);
        CommentsActivity comments = next(detail, CommentsActivity.class).get();
        assertEquals("first!", text(row(comments.recyclerView, 0), R.id.tvComment));
        comments.edtcomment.setText("second");
        click(comments.imagecomment);
        // The commenter's name opens the profile with the post, as from the feed.
        click(row(comments.recyclerView, 1).findViewById(R.id.tvUsName));
        // The new comment took row 0, so row 1 is the author's "first!", and the profile opens for
        // the author.
        Intent profile = shadowOf(comments).getNextStartedActivity();
        assertEquals(author, profile.getStringExtra("userId"));
        assertEquals(post.s("p_id"), ((ExplorePostModel) profile.getParcelableExtra("explore_model")).getPId());

        comments.onBackPressed();
        // Pausing before the result and resuming after mirrors a device, where onActivityResult
        // arrives while the caller is paused.
        controller.pause();
        returnResult(detail, comments);
        controller.resume();
        assertEquals("(2)", detail.tvCountComment.getText().toString());
        detail.onBackPressed();
        returnResult(feed.getActivity(), detail);
        // The count travels from comments to detail to feed, one returned result per step.
        assertEquals("(2)", text(row(feed.recyclerView, 0), R.id.countComment));
    }

    @Test
    public void j44_deleteMyOwnPost() throws Exception {
        String email = newUser("Deleter");
        Row mine = post(uId(email), "delete me " + uId(email));
        ExploreFragment feed = openExplore(email);
        int before = feed.adapter.getItemCount();

        click(row(feed.recyclerView, 0).findViewById(R.id.postDelete));
        // The confirmation is a framework AlertDialog, read through ShadowAlertDialog.
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete ?", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, feed.adapter.getItemCount());
        // The live row is still in the backend with status "delete", so deletion marks the row
        // rather than removing it.
        assertEquals("delete", mine.s("p_status"));
    }

    @Test
    public void j45_viewAuthorsProfileWithCepsAndChatFromThere() throws Exception {
        String email = newUser("Profile Viewer");
        String authorEmail = newUser("Cep Author");
        String author = uId(authorEmail);
        // Gives the author two cep choices through the API before the profile is opened.
        api().selectCep(BasicAuth.buildAuthHeader(), new ArrayList<>(Arrays.asList("1", "2")), author, "11", "true").execute();
        post(author, "profile " + author);
        ExploreFragment feed = openExplore(email);

        // Tapping the author's image in the row opens the profile screen.
        click(row(feed.recyclerView, 0).findViewById(R.id.ivimg));
        ProfileDetailsActivity profile = next(feed.getActivity(), ProfileDetailsActivity.class).get();
        assertEquals("Cep Author", profile.pTvUserName.getText().toString());
        assertEquals("-", profile.pTvAge.getText().toString());
        assertEquals(2, profile.cepAdapter.getItemCount());
        assertEquals("IIT Delhi", text(row(profile.pRecCep, 1), R.id.tvcepName));
        // The chat button shows because the profile belongs to another user.
        assertEquals(View.VISIBLE, profile.pBtnChat.getVisibility());

        click(profile.pBtnChat);
        ChatActivity chat = next(profile, ChatActivity.class).get();
        // The chat screen receives the profile, including both cep entries.
        assertEquals(2, chat.profileModel.getCep().size());
        chat.etMessage.setText("hello from explore");
        click(chat.findViewById(R.id.ivSendMessage));
        // The message must be stored as sent from the viewer to the author.
        assertTrue(backend.chats.stream().anyMatch(m -> m.is("cm_receiver_id", author)
                && m.is("cm_sender_id", uId(email)) && m.is("cm_message", "hello from explore")));
    }

    // ---- rules and error paths ----

    @Test
    public void postNeedsTextOrImage() throws Exception {
        String email = newUser("Empty Poster");
        signIn(email, "secret12");
        int posts = backend.posts.size();
        // Launched directly after sign-in, without going through the feed.
        AddExploreActivity add = launch(AddExploreActivity.class, new Intent());

        click(add.findViewById(R.id.btnUploadEx));
        assertEquals("Add image or text to upload post", ShadowToast.getTextOfLatestToast());
        // Blank input and whitespace-only input get different messages.
        add.etDescriptionEx.setText("   ");
        click(add.findViewById(R.id.btnUploadEx));
        assertEquals("Please write something or add an image", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, backend.posts.size());
        // Neither attempt posts anything or closes the screen.
        assertFalse(add.isFinishing());
    }

    @Test
    public void onlyTheAuthorMayDeleteAndAGonePostIsRefused() throws Exception {
        String email = newUser("Owner");
        String me = uId(email);
        Row mine = post(me, "mine " + me);
        // The stranger's post is newer, so it takes row 0 and the user's own post takes row 1.
        post(uId(newUser("Stranger")), "theirs " + me);
        ExploreFragment feed = openExplore(email);

        // Delete is hidden on the stranger's row and shown on the user's own.
        assertEquals(View.GONE, row(feed.recyclerView, 0).findViewById(R.id.postDelete).getVisibility());
        assertEquals(View.VISIBLE, row(feed.recyclerView, 1).findViewById(R.id.postDelete).getVisibility());
        // Deleted meanwhile from another phone: the server refuses and the row stays.
        api().deletePost(BasicAuth.buildAuthHeader(), Collections.singletonList(mine.s("p_id")), "delete", me).execute();
        int before = feed.adapter.getItemCount();
        click(row(feed.recyclerView, 1).findViewById(R.id.postDelete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("No post of yours to delete", ShadowToast.getTextOfLatestToast());
        assertEquals(before, feed.adapter.getItemCount());
    }

    @Test
    public void likeOfAGonePostChangesNothing() throws Exception {
        String email = newUser("Late Liker");
        String author = uId(newUser("Quick Deleter"));
        Row post = post(author, "gone soon " + author);
        ExploreFragment feed = openExplore(email);
        // The post is deleted after the feed loaded, so its row is still on screen.
        api().deletePost(BasicAuth.buildAuthHeader(), Collections.singletonList(post.s("p_id")), "delete", author).execute();

        click(row(feed.recyclerView, 0).findViewById(R.id.linearLayoutLikeEx));
        assertEquals("(0)", text(row(feed.recyclerView, 0), R.id.countLike));
        // A refused like leaves the count at "(0)" and leaves isLiked null.
        assertNull(feed.posts.get(0).getIsLiked());
    }

    @Test
    public void statusFalseEndsThePagesAndKeepsTheList() throws Exception {
        String email = newUser("Scroller");
        post(uId(email), "scroll " + uId(email));
        ExploreFragment feed = openExplore(email);
        // Counts every live top-level post in the shared backend, not only this test's.
        long total = backend.posts.stream().filter(p -> p.is("p_parent_id", "0") && !p.is("p_status", "delete")).count();

        // Scrolling total / 10 + 2 times covers every page plus one more. For example, with total
        // 37 the first page comes on open, three scrolls load 20, 30 and 37, and a fourth gets
        // status false; the loop makes five.
        for (int i = 0; i < total / 10 + 2; i++) {
            scrollToEnd(feed.recyclerView);
        }
        // An exact match means no duplicated pages and no loading row left behind.
        assertEquals(total, feed.adapter.getItemCount());
        assertEquals(View.VISIBLE, feed.recyclerView.getVisibility());
        // relativeLayout, which the comments screen shows when empty, stays hidden, so a false
        // status did not clear the list.
        assertEquals(View.GONE, feed.relativeLayout.getVisibility());
    }

    @Test
    public void emptyCommentShowsTheServerMessage() throws Exception {
        String email = newUser("Silent");
        post(uId(email), "quiet " + uId(email));
        ExploreFragment feed = openExplore(email);
        click(row(feed.recyclerView, 0).findViewById(R.id.linearLayoutCommentEx));
        CommentsActivity comments = next(feed.getActivity(), CommentsActivity.class).get();
        // The post has no comments, so the empty layout shows.
        assertEquals(View.VISIBLE, comments.relativeLayout.getVisibility());

        click(comments.imagecomment);
        assertEquals("Please write a comment", ShadowToast.getTextOfLatestToast());
        // Zero items: the empty send added nothing, and no loading row is shown either.
        assertEquals(0, comments.commentsAdapter.getItemCount());
    }

    @Test
    public void ownProfileHasNoChatAndUnknownUserShowsServerMessage() throws Exception {
        String email = newUser("Self Viewer");
        post(uId(email), "me " + uId(email));
        ExploreFragment feed = openExplore(email);
        click(row(feed.recyclerView, 0).findViewById(R.id.tvUsNameEx));
        ProfileDetailsActivity own = next(feed.getActivity(), ProfileDetailsActivity.class).get();
        assertEquals("Self Viewer", own.pTvUserName.getText().toString());
        assertEquals(View.GONE, own.pBtnChat.getVisibility());

        // The id is one the test expects no user to have.
        launch(ProfileDetailsActivity.class, new Intent().putExtra("userId", "999999"));
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noConnectionOffersRetryOnFeedAndProfile() throws Exception {
        String email = newUser("Offline");
        String me = uId(email);
        post(me, "offline " + me);
        HomeActivity home = signIn(email, "secret12");
        // Sign-in happens first while connected; only the explore tab's load meets the cut.
        cutConnection();
        ExploreFragment feed = exploreTab(home);
        AlertDialog retry = retryDialog();
        assertEquals(0, feed.adapter.getItemCount());
        // The connection is restored before Retry is tapped, so the retried load succeeds.
        restore();
        click(retry.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("offline " + me, text(row(feed.recyclerView, 0), R.id.txtDiscriptionEx));

        cutConnection();
        ProfileDetailsActivity profile = launch(ProfileDetailsActivity.class, new Intent().putExtra("userId", me));
        // The profile screen's failed load shows a second, new Retry dialog, which is the one
        // retrieved here.
        retry = retryDialog();
        restore();
        click(retry.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Offline", profile.pTvUserName.getText().toString());
    }
}
