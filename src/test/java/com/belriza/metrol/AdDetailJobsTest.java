package com.belriza.metrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.RetrofitProvider;
import com.belriza.metrol.activity.ChatActivity;
import com.belriza.metrol.activity.DisplayImageActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.MainActivity;
import com.belriza.metrol.activity.PostDetailActivity;
import com.belriza.metrol.activity.SinglePostDetailActivity;
import com.belriza.metrol.activity.UpdatePostActivity;
import com.belriza.metrol.activity.ui.favourite.FavouriteFragment;
import com.belriza.metrol.database.MetrolDatabase;
import com.belriza.metrol.models.ProductModel;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.backend.MetrolBackend;

/** Issue 12, jobs J19-J28: an ad's detail screen and what a user does there. */
public class AdDetailJobsTest extends AppTestBase {

    // ---- Jobs ----

    /** J19: another user sees a book's fields, the enquiry row and no owner actions. */
    @Test
    public void j19_viewBookAdShowsItsFields() throws Exception {
        String seller = uId(newUser("Book Seller"));
        // Fields not listed keep postAd's defaults; am_marked "marked" is what shows as "Marked".
        String amId = postAd(seller, 1, "am_title", "Algorithms 3e", "am_author", "Cormen",
                "am_quality", "good", "am_tearwear", "yes", "am_price", "420");
        // A second user signs in, so the screen shows buyer rows and no owner actions.
        signIn(newUser("Book Buyer"), "secret12");
        PostDetailActivity screen = open(amId);

        assertEquals("Algorithms 3e", screen.getSupportActionBar().getTitle());
        assertEquals("Algorithms 3e", text(screen.tvtitle));
        assertEquals("Cormen", text(screen.tvauthor));
        // The stored value "good" is shown capitalised for a book.
        assertEquals("Good", text(screen.tvcondition));
        assertEquals("Marked", text(screen.tvMarked));
        assertEquals("Yes", text(screen.tvTearwear));
        // The price is shown after a rupee sign and a space.
        assertEquals("\u20B9 420", text(screen.tvprice));
        assertShown(true, screen.linearAuthorpostdetails, screen.linearMarkedpostdetails, screen.linearEnquiry,
                screen.imageFavourite, screen.ivcopy, screen.sliderView);
        assertShown(false, screen.linearAction, screen.linearsold, screen.linearPages, screen.linearNumber,
                screen.linearAuthortypepostdetails, screen.tvEarn);
    }

    /** J20: a tap on the slider's image opens the ad's images full screen, counted "n/total". */
    @Test
    public void j20_tapImageShowsImagesFullScreen() throws Exception {
        // Two images, so the full-screen counter can reach "2/2".
        String amId = postAd(uId(newUser("Photo Seller")), 2);
        PostDetailActivity screen = open(amId);
        screen.sliderView.findViewById(R.id.ivSlider).performClick();
        settle();

        DisplayImageActivity images = follow(screen, DisplayImageActivity.class);
        assertEquals(2, images.viewPager.getAdapter().getCount());
        // The page shows the uploaded green photo from the backend, not the placeholder.
        ImageView page = images.viewPager.getChildAt(0).findViewById(R.id.ivimage);
        // Images load asynchronously; the solid green upload tells the real photo apart from a
        // placeholder.
        waitFor(() -> page.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0) == Color.GREEN);
        // false switches the page at once, without a smooth scroll.
        images.viewPager.setCurrentItem(1, false);
        settle();
        // The counter is 1-based: the second page of two reads "2/2".
        assertEquals("2/2", text(images.tvnumber));
        images.cancel.performClick();
        settle();
        assertTrue(images.isFinishing());
    }

    /** J21: the seller's other active ads are listed; a tap opens that ad. */
    @Test
    public void j21_relatedAdsOfTheSameSeller() throws Exception {
        String seller = uId(newUser("Busy Seller"));
        String other = postAd(seller, 0, "am_title", "Physics Vol 1");
        // An inactive ad must not be suggested.
        String hidden = postAd(seller, 0, "am_title", "Physics Vol 2");
        setStatus(seller, hidden, "inactive");
        PostDetailActivity screen = open(postAd(seller, 0, "am_title", "Physics Vol 3"));

        // One suggestion also shows that the opened ad leaves itself out of its own related list.
        assertEquals(1, screen.suggestAdapter.getItemCount());
        assertEquals(other, screen.suggestions.get(0).getAmId());
        // itemView lays the list out first; without a layout no view holder exists to click.
        itemView(screen.recyclerViewSuggest, 0).performClick();
        settle();
        PostDetailActivity next = follow(screen, PostDetailActivity.class);
        assertEquals("Physics Vol 1", text(next.tvtitle));
    }

    /** J22: the first opening of a day counts a view at the backend and in Room; the second does not. */
    @Test
    public void j22_viewCountedOncePerDay() throws Exception {
        String amId = postAd(uId(newUser("Viewed Seller")), 0);
        open(amId);
        // The view reaches the backend and Room asynchronously, so the test waits for both.
        waitFor(() -> views(amId) == 1 && counterRows(amId) == 1);

        open(amId);
        // Lets any queued counting work finish, so a wrongly counted second view would show up
        // before the checks.
        drainAsyncTasks();
        assertEquals(1, views(amId));
        assertEquals(1, counterRows(amId));
    }

    /** J23: favourite puts the ad into My favourites; unfavourite on the next visit takes it out. */
    @Test
    public void j23_favouriteThenUnfavourite() throws Exception {
        String amId = postAd(uId(newUser("Fav Seller")), 0, "am_title", "Chemistry Notes Fav");
        String email = newUser("Fav Buyer");
        HomeActivity home = signIn(email, "secret12");

        PostDetailActivity screen = open(amId);
        screen.imageFavourite.performClick();
        settle();
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertTrue(myFavourites(home).contains("Chemistry Notes Fav"));

        // Reopening fetches the details again, which now report the ad as favourite.
        screen = open(amId);
        assertTrue(screen.isFavourite);
        // This second control toggles the same favourite state as imageFavourite.
        screen.findViewById(R.id.enqFavorite).performClick();
        settle();
        assertEquals("Remove from Favourite", ShadowToast.getTextOfLatestToast());
        assertFalse(myFavourites(home).contains("Chemistry Notes Fav"));
    }

    /** J24: share sends the ad's title and a link to it that the app's own deep link accepts. */
    @Test
    public void j24_shareSendsTitleAndLink() throws Exception {
        String amId = postAd(uId(newUser("Share Seller")), 0, "am_title", "Shared Atlas");
        PostDetailActivity screen = open(amId);
        screen.imageShare.performClick();
        settle();

        // The share goes through a chooser; the text to send sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("Shared Atlas"));
        Uri link = Uri.parse(shareLink(shared));
        // The link's last path segment is the ad id in Base64.
        assertEquals(amId, new String(Base64.decode(link.getLastPathSegment(), Base64.DEFAULT)));
        // The link has to resolve to MainActivity through the app's own intent filter.
        assertEquals(MainActivity.class.getName(), app().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, link), 0).activityInfo.name);
    }

    /** J25: another user's enquiry opens the chat about this ad with its seller. */
    @Test
    public void j25_enquireOpensChatWithSeller() throws Exception {
        String seller = uId(newUser("Chat Seller"));
        String amId = postAd(seller, 0, "am_title", "Enquired Lamp", "am_type", "others", "am_cat_id", "8");
        signIn(newUser("Chat Buyer"), "secret12");
        PostDetailActivity screen = open(amId);
        screen.btnenquiry.performClick();
        settle();

        ChatActivity chat = follow(screen, ChatActivity.class);
        assertEquals("Enquired Lamp", text(chat.tvPostTitle));
        // The chat carries the ad's model, whose owner is the seller.
        assertEquals(seller, chat.productModel.getAmUId());
    }

    /** J26: the owner sets the ad inactive, active again, then sold; the backend keeps each status. */
    @Test
    public void j26_ownerSetsAdInactiveActiveSold() throws Exception {
        String email = newUser("Status Owner");
        String amId = postAd(uId(email), 0);
        signIn(email, "secret12");
        PostDetailActivity screen = open(amId);
        assertShown(true, screen.linearAction, screen.btnSold);
        // The button names the action it takes, so an active ad shows "InActive".
        assertEquals("InActive", text(screen.btnActive));

        screen.btnActive.performClick();
        settle();
        assertEquals("inactive", backend.ad(amId).s("am_status"));
        assertEquals("Active", text(screen.btnActive));
        // An inactive ad cannot be marked sold; the Sold button stays hidden until it is active
        // again.
        assertShown(false, screen.btnSold);

        screen.btnActive.performClick();
        settle();
        assertEquals("active", backend.ad(amId).s("am_status"));
        screen.btnSold.performClick();
        settle();
        assertEquals("sold", backend.ad(amId).s("am_status"));
        // Once sold, the banner replaces the owner's action row.
        assertShown(true, screen.linearsold);
        assertShown(false, screen.linearAction);
    }

    /** J27: copy opens the editor on my copy; saving publishes it and the detail screen goes back. */
    @Test
    public void j27_copyAdToMyAccount() throws Exception {
        String amId = postAd(uId(newUser("Copied Seller")), 1, "am_title", "Original Title");
        String me = uId(newUser("Copier"));
        // Signed in as the copier, so the saved copy becomes the copier's newest ad.
        signInAs(me);
        PostDetailActivity screen = open(amId);
        screen.ivcopy.performClick();
        settle();

        // Peeked, not taken, so follow still finds the editor; kept to deliver the editor's result
        // back later.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        UpdatePostActivity editor = follow(screen, UpdatePostActivity.class);
        assertEquals("Copy Ad", editor.getSupportActionBar().getTitle());
        editor.edttitle.setText("My Copy Title");
        editor.btnUpdate.performClick();
        settle();
        assertTrue(editor.isFinishing());
        // The copy is published under the copier as an active ad.
        ProductModel copy = details(lastAdOf(me), me);
        assertEquals("My Copy Title", copy.getAmTitle());
        assertEquals("active", copy.getAmStatus());

        // Robolectric does not route results between activities, so the editor's result is handed
        // back by hand.
        shadowOf(screen).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("draft", screen.returnedProduct.getAmStatus());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** J28: the shared link, opened by the app's start, shows that one ad. */
    @Test
    public void j28_sharedLinkOpensTheAd() throws Exception {
        String amId = postAd(uId(newUser("Linked Seller")), 0, "am_title", "Linked Novel");
        PostDetailActivity screen = open(amId);
        // The second share control sends the same chooser as imageShare.
        screen.findViewById(R.id.enqShare).performClick();
        settle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);

        // setClass pins the link to MainActivity, as the system does after resolving it.
        MainActivity start = launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink(shared)))
                .setClass(app(), MainActivity.class));
        SinglePostDetailActivity single = follow(start, SinglePostDetailActivity.class);
        assertEquals("Linked Novel", text(single.tvtitle));
        assertEquals("Linked Novel", single.getSupportActionBar().getTitle());
    }

    /** A link whose tail is no Base64 names no ad: the detail screen says so and closes. */
    @Test
    public void linkThatIsNotBase64ShowsNoAd() throws Exception {
        MainActivity start = launch(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://bookmart.example/ads/12345")).setClass(app(), MainActivity.class));
        // MainActivity passes even this tail on; the single-ad screen is the one that reports it
        // and closes.
        SinglePostDetailActivity single = follow(start, SinglePostDetailActivity.class);
        assertEquals("This post no longer available", ShadowToast.getTextOfLatestToast());
        assertTrue(single.isFinishing());
    }

    /** J28: the ad's title on a chat opens the ad, without a second enquiry. */
    @Test
    public void j28_chatTitleOpensTheAd() throws Exception {
        String amId = postAd(uId(newUser("Titled Seller")), 0, "am_title", "Chat Titled Ad");
        String me = uId(newUser("Chatter"));
        signInAs(me);
        // Opened with the ad's model as its extra, so the chat knows which ad it is about.
        ChatActivity chat = launch(ChatActivity.class, new Intent(app(), ChatActivity.class)
                .putExtra("product_model", details(amId, me)));
        chat.tvPostTitle.performClick();
        settle();

        SinglePostDetailActivity single = follow(chat, SinglePostDetailActivity.class);
        assertEquals("Chat Titled Ad", text(single.tvtitle));
        // An ad opened from its chat offers no enquiry, since the chat already exists.
        assertShown(false, single.linearEnquiry);
        assertShown(true, single.imageFavourite);
    }

    // ---- Rules and error paths ----

    /** Each type's own rows: notes, others (one condition step lower), an assignment request, earn. */
    @Test
    public void eachAdTypeShowsItsOwnRows() throws Exception {
        String seller = uId(newUser("Type Seller"));
        PostDetailActivity notes = open(postAd(seller, 0, "am_type", "notes", "am_cat_id", "5",
                "am_author_type", "coaching", "am_pages", "Apex Classes"));
        assertEquals("coaching", text(notes.tvAuhtortypegdetails));
        assertEquals("Apex Classes", text(notes.tvAuthorCoachingdetails));
        assertShown(true, notes.linearAuthortypepostdetails, notes.linearCoachingpostdetails);
        assertShown(false, notes.linearAuthorpostdetails);

        PostDetailActivity others = open(postAd(seller, 0, "am_type", "others", "am_cat_id", "8", "am_quality", "good"));
        // For others, "good" shows one step lower, as "Average", where a book shows "Good".
        assertEquals("Average", text(others.tvcondition));
        assertShown(false, others.linearMarkedpostdetails, others.linearAuthorpostdetails);

        String[] request = {"am_assignment_request", "true", "am_topic_name", "Thermo Essay", "am_no_of_page", "12",
                "am_no_of_diagram", "3", "am_duration", "4 days"};
        PostDetailActivity assignment = open(postAd(seller, 0, concat(request, "am_type", "others", "am_cat_id", "7")));
        // An assignment request takes its title from the topic name.
        assertEquals("Thermo Essay", assignment.getSupportActionBar().getTitle());
        assertEquals("Thermo Essay", text(assignment.tvtitle));
        assertEquals("12", text(assignment.tvpage));
        assertEquals("3", text(assignment.tvDiagram));
        assertEquals("4 days", text(assignment.tvduration));
        assertShown(true, assignment.tvEarn, assignment.linearPages);
        assertShown(false, assignment.linearConditionpostdetails, assignment.linearMarkedpostdetails);

        // No image is uploaded, yet an earn ad shows one media item ending in "earn.jpeg".
        PostDetailActivity earn = open(postAd(seller, 0, concat(request, "am_type", "earn", "am_cat_id", "9")));
        assertShown(true, earn.tvEarn, earn.linearDuration, earn.sliderView);
        assertEquals(1, earn.mediaList.size());
        assertTrue(earn.mediaList.get(0).getMMediaUrl().endsWith("earn.jpeg"));
    }

    /** The owner: action row, no enquiry, favourite or phone; a sold ad shows the banner instead. */
    @Test
    public void ownerSeesActionsAndSoldBanner() throws Exception {
        String email = newUser("Owner Seller");
        String me = uId(email);
        String soldId = postAd(me, 0);
        // Marked sold through the API before signing in, so the owner later opens it already sold.
        setStatus(me, soldId, "sold");
        signIn(email, "secret12");

        PostDetailActivity own = open(postAd(me, 0));
        assertShown(true, own.linearAction);
        assertShown(false, own.linearEnquiry, own.imageFavourite, own.linearNumber, own.linearsold);
        PostDetailActivity sold = open(soldId);
        assertShown(true, sold.linearsold);
        assertShown(false, sold.linearAction);
    }

    /** A guest: no enquiry, favourite or copy; the seller's phone only when the seller shows it in ads. */
    @Test
    public void guestSeesNoEnquiryFavouriteOrCopyAndPhoneOnlyIfShared() throws Exception {
        String seller = uId(newUser("Phone Seller"));
        String amId = postAd(seller, 0);
        // Nobody has signed in here, so the details are fetched and shown as a guest.
        PostDetailActivity hidden = open(amId);
        assertShown(false, hidden.linearNumber, hidden.linearEnquiry, hidden.imageFavourite, hidden.ivcopy,
                hidden.linearAction);

        // Changed on the backend only; the next open refetches the ad with the phone.
        backend.user(seller).put("u_number_in_ads", "active");
        PostDetailActivity shown = open(amId);
        assertShown(true, shown.linearNumber);
        assertEquals(backend.user(seller).s("u_phone"), text(shown.tvNumber));
    }

    /** Related ads: a seller with no other active ad gets status false and the "related" header goes. */
    @Test
    public void noOtherAdsHidesRelatedHeader() throws Exception {
        PostDetailActivity screen = open(postAd(uId(newUser("Lone Seller")), 0));
        assertShown(false, screen.tvRelated);
        assertEquals(0, screen.suggestAdapter.getItemCount());
    }

    /** Status false on the owner's action (the ad was deleted meanwhile): the screen stays as it was. */
    @Test
    public void statusFalseLeavesTheActionsAsTheyWere() throws Exception {
        String email = newUser("Deleting Owner");
        String amId = postAd(uId(email), 0);
        signIn(email, "secret12");
        PostDetailActivity screen = open(amId);
        // Changed behind the screen's back, so the next owner action gets status false.
        setStatus(uId(email), amId, "delete");

        screen.btnSold.performClick();
        settle();
        assertEquals("delete", backend.ad(amId).s("am_status"));
        assertShown(false, screen.linearsold);
        assertShown(true, screen.linearAction);
        // The screen's own copy of the ad keeps its old status.
        assertEquals("active", screen.product.getAmStatus());
    }

    /** An unknown id (status false) on the single-ad screen: the backend's message, and the screen closes. */
    @Test
    public void singleAdUnknownIdClosesWithMessage() throws Exception {
        SinglePostDetailActivity single = launch(SinglePostDetailActivity.class,
                new Intent(app(), SinglePostDetailActivity.class).putExtra("data", "999999"));
        assertEquals("This post no longer available", ShadowToast.getTextOfLatestToast());
        assertTrue(single.isFinishing());
    }

    /** No connection: retry dialogs; Retry, once the server is back, loads the related ads and counts the view. */
    @Test
    public void noConnectionOffersRetry() throws Exception {
        String seller = uId(newUser("Offline Seller"));
        // A second ad by the same seller, so the related list has one entry after Retry.
        postAd(seller, 0);
        String amId = postAd(seller, 0);
        // Fetched as a guest while online, because the screen needs the ad passed in.
        ProductModel ad = details(amId, "");
        PostDetailActivity screen;
        try {
            offline(true);
            screen = launch(PostDetailActivity.class, detailIntent(ad));
            // Two requests fail, related ads and the view count, and each shows its own dialog.
            waitFor(() -> retryDialogs().size() == 2);
        } finally {
            // Restored in finally, so a failed wait leaves no later test pointed at the closed
            // port.
            offline(false);
        }
        // Retry goes out only after the URL is restored, so these requests reach the backend.
        for (AlertDialog dialog : retryDialogs()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        settle();
        waitFor(() -> views(amId) == 1);
        assertEquals(1, screen.suggestAdapter.getItemCount());
        assertFalse(screen.isFinishing());
    }

    /** No connection, then Cancel on the retry dialog: the detail screen closes. */
    @Test
    public void noConnectionCancelClosesScreen() throws Exception {
        ProductModel ad = details(postAd(uId(newUser("Cancel Seller")), 0), "");
        try {
            offline(true);
            PostDetailActivity screen = launch(PostDetailActivity.class, detailIntent(ad));
            waitFor(() -> !retryDialogs().isEmpty());
            // The negative button is Cancel.
            retryDialogs().get(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            settle();
            assertTrue(screen.isFinishing());
        } finally {
            offline(false);
        }
    }

    // ---- Helpers ----

    private static ApiService api() {
        // A new service from the current Retrofit on each call, so offline()'s reset takes effect.
        return RetrofitProvider.getRetrofit().create(ApiService.class);
    }

    private static String uId(String email) {
        return backend.userByEmail(email).s("u_id");
    }

    private static void signInAs(String uId) throws Exception {
        signIn(backend.user(uId).s("u_email"), "secret12");
    }

    /**
     * Posts an ad as the user through the app's ApiService, with the given number of images; the
     * pairs override a very good, marked book's fields. Returns its id.
     */
    /** The photo that ads are posted with: a solid green PNG. */
    private static final byte[] PHOTO = greenPng();

    private static byte[] greenPng() {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            // i % 8 is the column and i / 8 the row, so all 64 pixels become green.
            image.setRGB(i % 8, i / 8, 0x00FF00);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // Writing to memory is not expected to fail; if it does, the test fails at once.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    private static String postAd(String uId, int images, String... pairs) throws Exception {
        Map<String, String> f = new HashMap<>();
        // nanoTime makes each default title distinct.
        String[] defaults = {"am_cat_id", "2", "am_type", "books", "am_title", "Book " + System.nanoTime(),
                "am_price", "150", "am_description", "Clean copy", "am_author", "Knuth", "am_author_type", "individual",
                "am_quality", "very_good", "am_marked", "marked", "am_pages", "", "am_tearwear", "no",
                "am_assignment_request", "false", "am_topic_name", "", "am_no_of_page", "", "am_no_of_diagram", "",
                "am_duration", "", "am_content_be_provide", "no"};
        // Defaults go in first, then the pairs, so a later put overrides a default; an odd number
        // of pairs throws.
        for (String[] list : new String[][] {defaults, pairs}) {
            for (int i = 0; i < list.length; i += 2) {
                f.put(list[i], list[i + 1]);
            }
        }
        MultipartBody.Part[] files = new MultipartBody.Part[images];
        for (int i = 0; i < images; i++) {
            // Each image goes under the same "image[]" field name, with PNG bytes under a .jpg
            // file name.
            files[i] = MultipartBody.Part.createFormData("image[]", "photo" + i + ".jpg",
                    RequestBody.create(MediaType.parse("image/png"), PHOTO));
        }
        // A status other than true fails the test here; later steps rely on the ad existing.
        assertTrue(api().updateAd(BasicAuth.buildAuthHeader(), t(f, "am_cat_id"), RequestBody.create(null, uId),
                t(f, "am_title"), t(f, "am_price"), t(f, "am_type"), t(f, "am_description"), t(f, "am_author"),
                t(f, "am_author_type"), t(f, "am_quality"), t(f, "am_marked"), t(f, "am_pages"), t(f, "am_tearwear"),
                files, RequestBody.create(null, "ads"), RequestBody.create(null, ""), t(f, "am_assignment_request"),
                t(f, "am_topic_name"), t(f, "am_no_of_page"), t(f, "am_no_of_diagram"), t(f, "am_duration"),
                t(f, "am_content_be_provide")).execute().body().getStatus());
        // The id is read from the backend's rows, since only the reply's status is checked.
        return lastAdOf(uId);
    }

    private static RequestBody t(Map<String, String> fields, String key) {
        // Every key read here is in the defaults, so fields.get never returns null.
        return RequestBody.create(MediaType.parse("text/plain"), fields.get(key));
    }

    private static String[] concat(String[] first, String... more) {
        List<String> all = new ArrayList<>(java.util.Arrays.asList(first));
        all.addAll(java.util.Arrays.asList(more));
        return all.toArray(new String[0]);
    }

    private static String lastAdOf(String uId) {
        synchronized (backend) {
            String last = null;
            for (MetrolBackend.Row ad : backend.ads) {
                // The last match in list order is taken as the user's newest ad.
                if (ad.is("am_u_id", uId)) {
                    last = ad.s("am_id");
                }
            }
            return last;
        }
    }

    private static void setStatus(String uId, String amId, String status) throws Exception {
        List<String> ids = new ArrayList<>();
        ids.add(amId);
        // The same call sets any status given: "inactive", "sold", "active" or "delete".
        assertTrue(api().deleteAds(BasicAuth.buildAuthHeader(), ids, status, uId).execute().body().getStatus());
    }

    /** The ad as the lists and the backend's details hand it to the screens, for the viewer. */
    private static ProductModel details(String amId, String viewer) throws Exception {
        // An empty viewer fetches the ad as a guest sees it; only the first entry of data is used.
        return api().getAdDetails(BasicAuth.buildAuthHeader(), viewer, amId).execute().body().getData().get(0);
    }

    private static Intent detailIntent(ProductModel ad) {
        return new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("product_data", ad).putExtra("type", ad.getAmType());
    }

    /** Opens the detail screen with the extras the app's lists send, as the signed-in user (or guest) sees it. */
    private PostDetailActivity open(String amId) throws Exception {
        return launch(PostDetailActivity.class, detailIntent(details(amId, new app.prefs.UserPrefs(app()).getUId())));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void assertShown(boolean shown, View... views) {
        for (View view : views) {
            // The view's resource name is the failure message; GONE and INVISIBLE both count as
            // not shown.
            assertEquals(view.getResources().getResourceEntryName(view.getId()), shown,
                    view.getVisibility() == View.VISIBLE);
        }
    }

    private static View itemView(RecyclerView list, int position) {
        // A fixed width, with height at most 1920, so the rows get laid out and their holders
        // exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String shareLink(String shared) {
        Matcher link = Pattern.compile("https://\\S+").matcher(shared);
        // On failure the whole shared text is shown.
        assertTrue(shared, link.find());
        return link.group();
    }

    private static long views(String amId) {
        synchronized (backend) {
            return backend.views.stream().filter(v -> v.is("av_am_id", amId)).count();
        }
    }

    /** Rows of the Room Counter table for the ad and today, read off the main thread as Room wants. */
    private int counterRows(String amId) {
        // Same format as CounterModel.date, in the device's default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        FutureTask<Integer> query = new FutureTask<>(() -> MetrolDatabase.getInstance(app()).getCounterDao()
                .getCountersByPostAndDate(amId, today).size());
        // Runs on its own thread because Room rejects queries on the main thread; get waits for
        // the result.
        new Thread(query).start();
        try {
            return query.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the AsyncTasks queued so far finish and their results reach the screen. */
    private static void drainAsyncTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks in order, so once this marker has run the earlier tasks are
        // done; settle then delivers their results.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
        settle();
    }

    /** The titles that My favourites (the drawer's entry on the home screen) lists. */
    private static List<String> myFavourites(HomeActivity home) {
        // Goes through the drawer entry the way a user would, so the list is freshly loaded.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        settle();
        FavouriteFragment fragment = (FavouriteFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_container);
        List<String> titles = new ArrayList<>();
        for (ProductModel ad : fragment.products) {
            titles.add(ad.getAmTitle());
        }
        return titles;
    }

    private static List<AlertDialog> retryDialogs() {
        List<AlertDialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Any AlertDialog still showing counts as a retry dialog; dismissed ones are left out.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                dialogs.add((AlertDialog) dialog);
            }
        }
        return dialogs;
    }

    private static String apiUrl;

    /** Points the app at a closed port, or back at the backend. */
    private static void offline(boolean closed) {
        if (closed) {
            // Saved only when going offline; a second offline(true) in a row would save the closed
            // URL.
            apiUrl = System.getProperty("metrol.api.url");
        }
        // Nothing listens on port 1, so every call fails with an IOException and offers Retry.
        System.setProperty("metrol.api.url", closed ? "http://127.0.0.1:1/API/" : apiUrl);
        // Cleared so the cached instance is not reused with the old URL.
        RetrofitProvider.retrofit = null;
    }
}
