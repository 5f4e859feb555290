/*
 * Exercises the sell side of the app under Robolectric. It covers listing and refreshing my ads
 * and favourites on the home screen's sell tab, deleting and editing ads, copying another user's
 * ad, and posting through the four tab forms of AddPostActivity (books, notes, other items and
 * earn requests), with images taken through the Pix picker. Most tests create a seller whose id
 * goes into uId, seed ads straight through ApiService calls, drive the screens and settle queued
 * work. They then check toasts, dialogs and the rows the test backend stored. Failures come from
 * pointing metrol.api.url at a closed port or from failing, and the @After method restores the
 * backend URL.
 */
package com.belriza.metrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import app.adapter.CategorySpinnerAdapter;
import app.adapter.ProductAdsAdapter;
import app.adapter.SearchAdsAdapter;
import app.adapter.SelectedMediaAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.RetrofitProvider;
import com.belriza.metrol.activity.AddPostActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.ProductListActivity;
import com.belriza.metrol.activity.SearchAdsActivity;
import com.belriza.metrol.activity.UpdatePostActivity;
import com.belriza.metrol.activity.ui.favourite.FavouriteFragment;
import com.belriza.metrol.activity.ui.home.HomeFragment;
import com.belriza.metrol.fragment.AdsFragment;
import com.belriza.metrol.fragment.BooksFragment;
import com.belriza.metrol.fragment.EarnFragment;
import com.belriza.metrol.fragment.MyAdsContentFragment;
import com.belriza.metrol.fragment.NotesFragment;
import com.belriza.metrol.fragment.OtherFragment;
import com.belriza.metrol.models.CategoryModel;
import com.fxn.pix.Pix;
import com.karumi.dexter.DexterActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.backend.MetrolBackend.Row;

/**
 * Posting, editing, copying and managing my ads and favourites (issue 13, jobs J29-J38), from the
 * sell tab and AddPostActivity's tabs, against the backend from stubs/.
 */
public class PostAdJobsTest extends AppTestBase {

    /**
     * Holds the id of the user made by the latest seller call. The titles, picture file names and
     * ad counts read it, so seller must run first.
     */
    private String uId;

    /**
     * Text of the app's retry dialog after a failed call. dialog() and dialogs() match it exactly.
     */
    private static final String RETRY = "Could not reach the server. Check your internet connection and try again.";

    /** Points the app at a closed port, so its calls fail as without a connection. */
    private static void offline() {
        // Port 1 on the loopback address refuses connections, so every call fails at once.
        System.setProperty("metrol.api.url", "http://127.0.0.1:1/API/");
        // Retrofit is cached in a static field and must be dropped to pick up the new URL.
        RetrofitProvider.retrofit = null;
    }

    /**
     * Runs after every test, so a test that went offline and failed before calling online still
     * leaves the backend reachable.
     */
    @After
    public void online() {
        System.setProperty("metrol.api.url", backend.baseUrl());
        RetrofitProvider.retrofit = null;
    }

    // ---- Jobs ----

    @Test
    public void j29_myFavouritesListTheAdsIFavoured() throws Exception {
        // The seller is a separate user, because seller() below overwrites uId with the buyer.
        String other = backend.userByEmail(newUser("Fav Seller")).s("u_id");
        String kept = seedAd(other, "4", "books", "Fav kept atlas");
        String gone = seedAd(other, "4", "books", "Fav gone atlas");
        HomeActivity home = seller("Fav Buyer");
        // The favourites are added oldest first, so the ad that is deleted next is the newest
        // favourite.
        api().addFavourite(BasicAuth.buildAuthHeader(), uId, kept, "ads").execute();
        api().addFavourite(BasicAuth.buildAuthHeader(), uId, gone, "ads").execute();
        // Deleting the ad as its owner leaves the favourite in place, and the list below still
        // counts two entries.
        api().deleteAds(BasicAuth.buildAuthHeader(), Collections.singletonList(gone), "delete", other).execute();

        FavouriteFragment favourites = (FavouriteFragment) page(sellTab(home), 0);
        assertEquals(2, favourites.products.size());
        // Index 1, because the list puts the newest favourite first.
        assertEquals("Fav kept atlas", favourites.products.get(1).getAmTitle());
        // The deleted ad comes first (newest favourite) and can no longer be opened.
        row(favourites.recyclerView, 0).itemView.performClick();
        assertEquals("This post no longer available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesPulledToRefreshMayScrollBeforeTheReply() throws Exception {
        String other = backend.userByEmail(newUser("Fav Stocker")).s("u_id");
        HomeActivity home = seller("Fav Scroller");
        // Eight favourites are added through the API, each on a new ad from the other user.
        for (int i = 1; i <= 8; i++) {
            api().addFavourite(BasicAuth.buildAuthHeader(), uId, seedAd(other, "4", "books", "Fav scroll " + i), "ads").execute();
        }
        FavouriteFragment favourites = (FavouriteFragment) page(sellTab(home), 0);
        assertEquals(8, favourites.products.size());
        // Pulled down, then scrolled before the first page is back.
        favourites.onRefresh();
        favourites.recyclerView.scrollBy(0, 3000);
        settle();
        assertEquals(8, favourites.products.size());
    }

    @Test
    public void j30_myAdsArePagedAndRefreshed() throws Exception {
        HomeActivity home = seller("Many Ads");
        for (int i = 1; i <= 12; i++) {
            seedAd(uId, "4", "books", "Paged ad " + i);
        }
        // Page 1 of the sell tab's pager is my ads, and page 0 is favourites.
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        // The newest ad comes first, so ad 12 leads.
        assertEquals("Paged ad 12", ads.products.get(0).getAmTitle());
        // Scrolling to the end gives the list a chance to ask for a next page. The count must stay
        // at 12, so no page is added twice.
        ads.myAdsRecyclerView.scrollToPosition(ads.products.size() - 1);
        ads.myAdsRecyclerView.scrollBy(0, 10000);
        settle();
        assertEquals(12, ads.products.size());

        seedAd(uId, "4", "books", "Paged ad 13");
        // A pull-to-refresh must reload from the top, so the ad seeded after the first load
        // appears first.
        ads.onRefresh();
        settle();
        assertEquals("Paged ad 13", ads.products.get(0).getAmTitle());
    }

    @Test
    public void myAdsRowsShowTheAuthorAgainAfterOtherItems() throws Exception {
        HomeActivity home = seller("Author Lines");
        seedAd(uId, "4", "others", "Lamp one " + uId);
        seedAd(uId, "4", "others", "Lamp two " + uId);
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        // A row that shows an 'others' item hides the author line.
        assertEquals(View.GONE, ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, 0)).authorText.getVisibility());
        // The rows that showed the "others" items show a book and notes next, with their author line.
        seedAd(uId, "4", "books", "Atlas " + uId);
        seedAd(uId, "4", "notes", "Notes " + uId);
        ads.onRefresh();
        settle();
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, i)).authorText.getVisibility());
        }
    }

    @Test
    public void j31_deleteMyAdAfterConfirming() throws Exception {
        HomeActivity home = seller("Deleter");
        String amId = seedAd(uId, "4", "books", "Ad to delete");
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, 0)).deleteButton.performClick();
        // Confirming sends the delete. The backend keeps the row and sets its status to 'delete'.
        click(dialog("Are you sure you want to delete ?"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("delete", backend.ad(amId).s("am_status"));
        // The local list drops the ad once the reply arrives.
        assertEquals(0, ads.products.size());
    }

    @Test
    public void deleteErrorReplyOffersRetryThatDeletes() throws Exception {
        HomeActivity home = seller("Error Deleter");
        String amId = seedAd(uId, "4", "books", "Ad deleted after an error");
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, 0)).deleteButton.performClick();
        // failing makes the backend answer delete-post with status 500 only while the confirm
        // runs. The ad stays active and a retry dialog appears.
        failing("delete-post", 500, () -> click(dialog("Are you sure you want to delete ?"), DialogInterface.BUTTON_POSITIVE));
        assertEquals("active", backend.ad(amId).s("am_status"));
        // The retry runs after failing has ended, so the delete goes through.
        click(dialog(RETRY), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("delete", backend.ad(amId).s("am_status"));
    }

    @Test
    public void j32_editMyAdFieldsCategoryAndImages() throws Exception {
        HomeActivity home = seller("Editor");
        // The seeded ad has one 200x300 image, which becomes row 0 of the edit screen's media
        // list.
        String amId = seedAd(uId, "4", "books", "Ad before edit", jpeg("old-cover", 200, 300));
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, 0)).editButton.performClick();
        UpdatePostActivity update = follow(home, UpdatePostActivity.class);
        assertEquals("Ad before edit", update.edttitle.getText().toString());

        ((SelectedMediaAdapter.SelectedMediaViewHolder) row(update.recyclerView, 0)).removeButton.performClick();
        // Removing a shown image deletes it on the backend at once, before Update is tapped.
        settle();
        assertEquals(0, mediaOf(amId).size());
        pickImage(update, update.llUploadPhotoHere, picture("new-cover"));
        // Picks the category, then the sub-category from the list that the category pick loaded.
        select(update.spcategory, "Engineering");
        select(update.spSubCategory, "Mechanical");
        update.edttitle.setText("Ad after edit");
        update.btnUpdate.performClick();
        settle();

        assertEquals("Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Ad after edit", backend.ad(amId).s("am_title"));
        // The stored category id must follow the new pick.
        assertEquals("3", backend.ad(amId).s("am_cat_id"));
        assertEquals(1, mediaOf(amId).size());
        // The newly picked photo must reach the backend as a scaled JPEG.
        assertUploadedJpeg(mediaOf(amId).get(0));
        // Hands the edit screen's result back to home, so my ads reloads with the new title.
        returnResult(home, update);
        assertEquals("Ad after edit", ads.products.get(0).getAmTitle());
    }

    @Test
    public void j33_postingWithoutCepAsksForOneFirst() throws Exception {
        // This user has no CEP selected, unlike the users made by seller.
        HomeActivity home = signIn(newUser("No Cep"), "secret12");
        sellTab(home);
        shadowOf(home).clickMenuItem(R.id.action_add_post);
        AddPostActivity addPost = follow(home, AddPostActivity.class);
        // Declining the CEP prompt closes the add-post screen.
        click(dialog("You have not select Any CEP. please select CEP First"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(addPost.isFinishing());
    }

    @Test
    public void j34_postABookThenItIsListedEverywhere() throws Exception {
        HomeActivity home = seller("Book Seller");
        AddPostActivity addPost = openAddPost(home);
        // getItem(0) returns the books form of tab 0, whose view already exists when the screen
        // opens.
        BooksFragment books = (BooksFragment) addPost.pagerAdapter.getItem(0);
        String title = "Digital logic " + uId;
        select(books.spcategory, "Engineering");
        // The chosen category is kept so the product list for it can be opened later.
        CategoryModel category = books.categories.get(books.spcategory.getSelectedItemPosition());
        select(books.spSubCategory, "Computer Science");
        books.edttitle.setText(title);
        books.edtPrice.setText("320");
        books.edtAuthor.setText("Morris Mano");
        books.edtDesc.setText("Third edition");
        pickImage(addPost, books.llUploadPhotoHere, picture("book"));
        books.btnSave.performClick();
        settle();

        assertEquals("Added Successfully.", ShadowToast.getTextOfLatestToast());
        Row ad = adTitled(title);
        // The fields the test never typed keep their form defaults: very_good quality, marked and
        // no tear or wear.
        assertEquals(List.of("2", "books", "320", "Morris Mano", "very_good", "marked", "no"), List.of(ad.s("am_cat_id"),
                ad.s("am_type"), ad.s("am_price"), ad.s("am_author"), ad.s("am_quality"), ad.s("am_marked"), ad.s("am_tearwear")));
        assertUploadedJpeg(mediaOf(ad.s("am_id")).get(0));
        // Returns the add-post result to home. sellTabShown is used next because the tab is
        // already selected.
        returnResult(home, addPost);
        assertEquals(title, ((AdsFragment) page(sellTabShown(home), 1)).products.get(0).getAmTitle());
        // The category product list must also show the new book.
        ProductListActivity list = launch(ProductListActivity.class, new Intent().putExtra("cat_data", category));
        assertTrue(list.products.stream().anyMatch(p -> title.equals(p.getAmTitle())));
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchAdsActivity search = follow(home, SearchAdsActivity.class);
        // Typing in the search field is enough to run the search once settle lets it finish.
        search.etSearch.setText(title);
        settle();
        assertEquals(title, search.productList.get(0).getAmTitle());
    }

    @Test
    public void uploadWithCameraRefusedAsksForItInsteadOfOpeningThePicker() throws Exception {
        AddPostActivity addPost = openAddPost(seller("Camera Refuser"));
        // Storage is granted and only the camera is denied, so the permission request is about the
        // camera.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        BooksFragment books = (BooksFragment) addPost.pagerAdapter.getItem(0);
        NotesFragment notes = (NotesFragment) addPost.pagerAdapter.getItem(1);
        // Tab 2 is selected first, so the other-items form has a view to click.
        addPost.Tabs.getTabAt(2).select();
        settle();
        OtherFragment other = (OtherFragment) addPost.pagerAdapter.getItem(2);
        for (View upload : List.of(books.llUploadPhotoHere, notes.llUploadImageHere, other.llUploadImageHere)) {
            upload.performClick();
            settle();
            // With the camera denied, the upload tap opens Dexter's permission screen instead of
            // the Pix picker.
            DexterActivity ask = follow(addPost, DexterActivity.class);
            ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
            assertTrue(List.of(request.requestedPermissions).contains(Manifest.permission.CAMERA));
            // Every requested permission is answered as denied.
            int[] refused = new int[request.requestedPermissions.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
            settle();
            // The settings prompt is dismissed with its negative button before the next form is
            // tried.
            click(dialog("This app needs storage permission for select photos please give permission from settings."),
                    DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Test
    public void j35_postNotes() throws Exception {
        HomeActivity home = seller("Notes Seller");
        AddPostActivity addPost = openAddPost(home);
        NotesFragment notes = (NotesFragment) addPost.pagerAdapter.getItem(1);
        String title = "Organic chemistry notes " + uId;
        select(notes.spcategory, "Class Notes");
        notes.rdauthor.check(R.id.rbCoachingNote);
        notes.rgquality.check(R.id.rbGood);
        notes.rghighlight.check(R.id.rbUnmarked);
        notes.edttitle.setText(title);
        notes.edtprice.setText("90");
        // On the notes form, edtAuthor takes the page count, and it is stored as am_pages.
        notes.edtAuthor.setText("120");
        notes.edtdesc.setText("Handwritten, complete");
        pickImage(addPost, notes.llUploadImageHere, picture("notes"));
        notes.btnsave.performClick();
        settle();

        assertEquals("Added Successfully.", ShadowToast.getTextOfLatestToast());
        Row ad = adTitled(title);
        assertEquals(List.of("5", "notes", "90", "Handwritten, complete", "coaching", "good", "unmarked", "120"),
                List.of(ad.s("am_cat_id"), ad.s("am_type"), ad.s("am_price"), ad.s("am_description"),
                        ad.s("am_author_type"), ad.s("am_quality"), ad.s("am_marked"), ad.s("am_pages")));
        assertEquals(1, mediaOf(ad.s("am_id")).size());
        // A successful notes post closes AddPostActivity.
        assertTrue(addPost.isFinishing());
    }

    @Test
    public void notesUploadOfflineRetriesTheSameCategory() throws Exception {
        AddPostActivity addPost = openAddPost(seller("Notes Retrier"));
        NotesFragment notes = (NotesFragment) addPost.pagerAdapter.getItem(1);
        String title = "Physics notes " + uId;
        select(notes.spcategory, "Class Notes");
        notes.edttitle.setText(title);
        notes.edtprice.setText("50");
        notes.edtAuthor.setText("30");
        notes.edtdesc.setText("Neat");
        pickImage(addPost, notes.llUploadImageHere, picture("retried-notes"));
        // failing with status 0 makes ads/add fail like a lost connection during the tap.
        failing("ads/add", 0, () -> notes.btnsave.performClick());
        click(dialog(RETRY), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Added Successfully.", ShadowToast.getTextOfLatestToast());
        // The retry must keep the notes category picked before the failure.
        assertEquals("5", adTitled(title).s("am_cat_id"));
    }

    @Test
    public void j36_postAnAssignmentRequest() throws Exception {
        HomeActivity home = seller("Other Seller");
        AddPostActivity addPost = openAddPost(home);
        addPost.Tabs.getTabAt(2).select();
        settle();
        OtherFragment other = (OtherFragment) addPost.pagerAdapter.getItem(2);
        String topic = "Thermodynamics essay " + uId;
        select(other.spcategory, "Assignments");
        // Picking Assignments shows the request fields.
        assertEquals(View.VISIBLE, other.linearrequest.getVisibility());
        other.edtTopic.setText(topic);
        other.edtpages.setText("12");
        other.edtDiagram.setText("3");
        other.edtDuration.setText("5 days");
        other.edtprice.setText("700");
        other.edtdesc.setText("Typed, with references");
        // Ticking the content box is stored as 'yes'.
        other.chcontent.setChecked(true);
        // The save button of the other-items form has no field, so clickSave finds it by id.
        clickSave(other.getView(), R.id.btn_savepostOthers);

        assertEquals("Added Successfully.", ShadowToast.getTextOfLatestToast());
        Row ad = adWith("am_topic_name", topic);
        assertEquals(List.of("7", "others", "true", "12", "3", "5 days", "yes", "700"), List.of(ad.s("am_cat_id"),
                ad.s("am_type"), ad.s("am_assignment_request"), ad.s("am_no_of_page"), ad.s("am_no_of_diagram"),
                ad.s("am_duration"), ad.s("am_content_be_provide"), ad.s("am_price")));
    }

    @Test
    public void j37_postAnEarnRequestWithImage() throws Exception {
        HomeActivity home = seller("Earn Seller");
        AddPostActivity addPost = openAddPost(home);
        addPost.Tabs.getTabAt(3).select();
        settle();
        EarnFragment earn = (EarnFragment) addPost.pagerAdapter.getItem(3);
        String topic = "Final year project " + uId;
        select(earn.spcategory, "Project Work");
        // Picking Project Work shows the request fields on the earn form.
        assertEquals(View.VISIBLE, earn.linearrequest.getVisibility());
        earn.edtTopic.setText(topic);
        earn.edtpages.setText("40");
        earn.edtDiagram.setText("8");
        earn.edtDuration.setText("2 weeks");
        earn.edtprice.setText("1500");
        earn.edtdesc.setText("IoT sensor board");
        pickImage(addPost, earn.llUploadImageHere, picture("earn"));
        clickSave(earn.getView(), R.id.btn_savepostEarn);

        assertEquals("Added Successfully.", ShadowToast.getTextOfLatestToast());
        Row ad = adWith("am_topic_name", topic);
        assertEquals(List.of("10", "earn", "true", "40", "8", "2 weeks", "1500", "IoT sensor board"), List.of(
                ad.s("am_cat_id"), ad.s("am_type"), ad.s("am_assignment_request"), ad.s("am_no_of_page"),
                ad.s("am_no_of_diagram"), ad.s("am_duration"), ad.s("am_price"), ad.s("am_description")));
        assertUploadedJpeg(mediaOf(ad.s("am_id")).get(0));
    }

    @Test
    public void j38_copyAnotherUsersAdFromSearch() throws Exception {
        String owner = backend.userByEmail(newUser("Copy Owner")).s("u_id");
        String title = "Copyable calculus " + owner;
        // The source ad has one image, so the copy's own image row can be counted.
        String source = seedAd(owner, "4", "books", title, jpeg("calculus", 100, 100));
        HomeActivity home = seller("Copier");
        AddPostActivity addPost = openAddPost(home);
        // The copy menu opens search from the add-post screen.
        shadowOf(addPost).clickMenuItem(R.id.action_copy_from_other);
        SearchAdsActivity search = follow(addPost, SearchAdsActivity.class);
        search.etSearch.setText(title);
        settle();
        // The title holds the owner's id, so exactly one ad must match.
        assertEquals(1, search.productList.size());
        ((SearchAdsAdapter.SearchAdsViewHolder) row(search.recyclerView, 0)).copyButton.performClick();
        settle();
        // The copy button opens the edit screen filled from the source ad.
        UpdatePostActivity update = follow(search, UpdatePostActivity.class);
        assertEquals(title, update.edttitle.getText().toString());
        update.btnUpdate.performClick();
        settle();

        // The copy is the row with the same title under the copier's id. It must be active, with
        // its own image row, and the source ad must keep its owner.
        Row copy = backend.ads.stream().filter(a -> a.is("am_title", title) && a.is("am_u_id", uId)).findFirst().get();
        assertEquals("active", copy.s("am_status"));
        assertEquals(1, mediaOf(copy.s("am_id")).size());
        assertEquals(owner, backend.ad(source).s("am_u_id"));
    }

    @Test
    public void leavingTheFormsBeforeTheUploadRepliesKeepsTheAds() throws Exception {
        seller("Hasty Poster");
        for (int tab = 0; tab < 4; tab++) {
            // A new screen for each tab, built through a controller so it can be destroyed.
            ActivityController<AddPostActivity> screen = Robolectric.buildActivity(AddPostActivity.class).setup();
            settle();
            AddPostActivity addPost = screen.get();
            // Selecting the tab makes the pager lay out that form's view, which the clicks below
            // need.
            addPost.Tabs.getTabAt(tab).select();
            settle();
            Fragment form = addPost.pagerAdapter.getItem(tab);
            if (form instanceof BooksFragment) {
                BooksFragment books = (BooksFragment) form;
                select(books.spcategory, "School");
                books.edttitle.setText("Hasty book " + uId);
                books.edtPrice.setText("60");
                books.edtAuthor.setText("Anon");
                books.edtDesc.setText("Worn");
                pickImage(addPost, books.llUploadPhotoHere, picture("hasty-book"));
                books.btnSave.performClick();
            } else if (form instanceof NotesFragment) {
                NotesFragment notes = (NotesFragment) form;
                select(notes.spcategory, "Class Notes");
                notes.edttitle.setText("Hasty notes " + uId);
                notes.edtprice.setText("20");
                notes.edtAuthor.setText("10");
                notes.edtdesc.setText("Short");
                pickImage(addPost, notes.llUploadImageHere, picture("hasty-notes"));
                notes.btnsave.performClick();
            } else if (form instanceof OtherFragment) {
                OtherFragment other = (OtherFragment) form;
                select(other.spcategory, "Stationery");
                other.edttitle.setText("Hasty ruler " + uId);
                other.edtprice.setText("15");
                other.edtdesc.setText("Steel");
                other.getView().findViewById(R.id.btn_savepostOthers).performClick();
            } else {
                EarnFragment earn = (EarnFragment) form;
                select(earn.spcategory, "Project Work");
                earn.edtTopic.setText("Hasty project " + uId);
                earn.edtpages.setText("9");
                earn.edtDiagram.setText("2");
                earn.edtDuration.setText("1 week");
                earn.edtprice.setText("900");
                earn.edtdesc.setText("Robot arm");
                earn.getView().findViewById(R.id.btn_savepostEarn).performClick();
            }
            // The user leaves before the reply arrives.
            screen.pause().stop().destroy();
            settle();
        }
        // All four ads must still be stored on the backend.
        assertEquals(4, adsOf(uId));
    }

    // ---- Checks and error paths ----

    @Test
    public void booksFormNamesTheFirstMissingFieldThenTheImage() throws Exception {
        AddPostActivity addPost = openAddPost(seller("Books Checker"));
        BooksFragment books = (BooksFragment) addPost.pagerAdapter.getItem(0);
        // Each save names the first empty field in form order, so filling the fields one by one
        // walks through the messages.
        save(books.btnSave, "Select Category");
        select(books.spcategory, "School");
        save(books.btnSave, "Enter Title");
        books.edttitle.setText("Atlas");
        save(books.btnSave, "Enter price");
        books.edtPrice.setText("50");
        save(books.btnSave, "Enter author");
        books.edtAuthor.setText("Oxford");
        save(books.btnSave, "Enter description");
        books.edtDesc.setText("Clean copy");
        save(books.btnSave, "Select Image 1 or More");
        // No failed check may post an ad.
        assertEquals(0, adsOf(uId));
    }

    @Test
    public void notesFormNamesTheFirstMissingFieldThenTheImage() throws Exception {
        AddPostActivity addPost = openAddPost(seller("Notes Checker"));
        NotesFragment notes = (NotesFragment) addPost.pagerAdapter.getItem(1);
        save(notes.btnsave, "Select Category");
        select(notes.spcategory, "Competitive Exams");
        save(notes.btnsave, "Enter Title");
        notes.edttitle.setText("GATE notes");
        save(notes.btnsave, "Enter price");
        notes.edtprice.setText("40");
        save(notes.btnsave, "Enter no. of pages/booklate");
        notes.edtAuthor.setText("60");
        save(notes.btnsave, "Enter description");
        notes.edtdesc.setText("Printed");
        save(notes.btnsave, "Select Image 1 or More");
        assertEquals(0, adsOf(uId));
    }

    @Test
    public void otherAndEarnFormsNameTheFirstMissingField() throws Exception {
        AddPostActivity addPost = openAddPost(seller("Request Checker"));
        // Tab 3 is selected, so the pager lays out the earn form and, as its neighbour, the
        // other-items form.
        addPost.Tabs.getTabAt(3).select();
        settle();
        OtherFragment other = (OtherFragment) addPost.pagerAdapter.getItem(2);
        View saveOther = other.getView().findViewById(R.id.btn_savepostOthers);
        save(saveOther, "Select Category");
        select(other.spcategory, "Stationery");
        save(saveOther, "Enter Title");
        // Switching to Assignments adds the request fields, so Topic is asked for next instead of
        // the title.
        select(other.spcategory, "Assignments");
        save(saveOther, "Enter Topic");
        other.edtTopic.setText("Essay");
        save(saveOther, "Enter No. of pages");
        other.edtpages.setText("4");
        save(saveOther, "Enter no. of diagrams");
        other.edtDiagram.setText("1");
        save(saveOther, "Enter Duration");

        EarnFragment earn = (EarnFragment) addPost.pagerAdapter.getItem(3);
        View saveEarn = earn.getView().findViewById(R.id.btn_savepostEarn);
        select(earn.spcategory, "Assignment Writing");
        save(saveEarn, "Enter Topic");
        earn.edtTopic.setText("Lab record");
        earn.edtpages.setText("20");
        earn.edtDiagram.setText("5");
        earn.edtDuration.setText("3 days");
        // With topic, pages, diagrams and duration given, price is the next missing field.
        save(saveEarn, "Enter price");
        earn.edtprice.setText("300");
        save(saveEarn, "Enter description");
        assertEquals(0, adsOf(uId));
    }

    @Test
    public void updateFormNamesTheFirstMissingFieldThenTheImage() throws Exception {
        HomeActivity home = seller("Update Checker");
        String amId = seedAd(uId, "4", "books", "Ad kept as it was", jpeg("kept", 100, 100));
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, 0)).editButton.performClick();
        UpdatePostActivity update = follow(home, UpdatePostActivity.class);
        // Each field is cleared in turn on the edit screen to reach its message.
        update.edttitle.setText("");
        save(update.btnUpdate, "Enter Title");
        update.edttitle.setText("Ad changed");
        update.edtPrice.setText("");
        save(update.btnUpdate, "Enter price");
        update.edtPrice.setText("10");
        update.edtDesc.setText("");
        save(update.btnUpdate, "Enter description");
        update.edtDesc.setText("New text");
        ((SelectedMediaAdapter.SelectedMediaViewHolder) row(update.recyclerView, 0)).removeButton.performClick();
        settle();
        save(update.btnUpdate, "Select Image 1 or More");
        // None of the failed updates changed the stored title.
        assertEquals("Ad kept as it was", backend.ad(amId).s("am_title"));
    }

    @Test
    public void subCategoryLeftUnpickedIsAskedFor() throws Exception {
        // Adds one sub-category under each of three parents, so each category picked below has a
        // sub-category list that must be chosen from.
        List<Row> subs = List.of(sub("91", "Banking", "notes", "6"), sub("92", "Pens", "other", "8"), sub("93", "Robotics", "earn", "10"));
        // Locks the backend while its list changes, as the other helpers here do when they read
        // it.
        synchronized (backend) {
            backend.categories.addAll(subs);
        }
        try {
            AddPostActivity addPost = openAddPost(seller("Unpicked Seller"));
            BooksFragment books = (BooksFragment) addPost.pagerAdapter.getItem(0);
            select(books.spcategory, "Engineering");
            books.edttitle.setText("Unpicked book");
            books.edtPrice.setText("10");
            books.edtAuthor.setText("Anon");
            books.edtDesc.setText("No sub-category");
            pickImage(addPost, books.llUploadPhotoHere, picture("unpicked"));
            save(books.btnSave, "Select Sub Category");
            NotesFragment notes = (NotesFragment) addPost.pagerAdapter.getItem(1);
            select(notes.spcategory, "Competitive Exams");
            notes.edttitle.setText("Unpicked notes");
            notes.edtprice.setText("10");
            notes.edtAuthor.setText("5");
            notes.edtdesc.setText("No sub-category");
            pickImage(addPost, notes.llUploadImageHere, picture("unpicked-notes"));
            save(notes.btnsave, "Select Sub Category");
            addPost.Tabs.getTabAt(3).select();
            settle();
            OtherFragment other = (OtherFragment) addPost.pagerAdapter.getItem(2);
            select(other.spcategory, "Stationery");
            other.edttitle.setText("Unpicked pen");
            other.edtprice.setText("10");
            other.edtdesc.setText("No sub-category");
            save(other.getView().findViewById(R.id.btn_savepostOthers), "Select Sub Category");
            EarnFragment earn = (EarnFragment) addPost.pagerAdapter.getItem(3);
            select(earn.spcategory, "Project Work");
            earn.edtTopic.setText("Unpicked project");
            earn.edtpages.setText("1");
            earn.edtDiagram.setText("1");
            earn.edtDuration.setText("1 day");
            earn.edtprice.setText("10");
            earn.edtdesc.setText("No sub-category");
            save(earn.getView().findViewById(R.id.btn_savepostEarn), "Select Sub Category");
            assertEquals(0, adsOf(uId));
            // Every form stopped at the sub-category check, so the screen is still open.
            assertTrue(!addPost.isFinishing());
        } finally {
            synchronized (backend) {
                // Removed in finally, so later tests see the original category list.
                backend.categories.removeAll(subs);
            }
        }
    }

    @Test
    public void booksListsAndUploadOfflineCloseTheProgressAndRetry() throws Exception {
        HomeActivity home = seller("Offline Books");
        AddPostActivity addPost;
        // The category list fails like a lost connection while the add-post screen opens.
        backend.failPath = "category/list";
        backend.failStatus = 0;
        try {
            addPost = openAddPost(home);
        } finally {
            // The default is restored in finally, with no failing path and status 500.
            backend.failPath = null;
            backend.failStatus = 500;
        }
        BooksFragment books = (BooksFragment) addPost.pagerAdapter.getItem(0);
        // After the failed loads the progress dialog must be closed.
        assertFalse(books.progressDialog.dialog.isShowing());
        // Every retry dialog from the failed loads is answered, and the retries succeed.
        dialogs(RETRY).forEach(d -> click(d, DialogInterface.BUTTON_POSITIVE));
        // The sub-category load after Engineering is picked fails too and shows its own retry.
        failing("category/list", 0, () -> select(books.spcategory, "Engineering"));
        assertFalse(books.progressDialog.dialog.isShowing());
        click(dialog(RETRY), DialogInterface.BUTTON_POSITIVE);
        select(books.spSubCategory, "Mechanical");
        String title = "Offline mechanics " + uId;
        books.edttitle.setText(title);
        books.edtPrice.setText("75");
        books.edtAuthor.setText("Beer");
        books.edtDesc.setText("Statics");
        pickImage(addPost, books.llUploadPhotoHere, picture("offline-book"));
        // The upload fails once, must close its progress, and succeeds on retry.
        failing("ads/add", 0, () -> books.btnSave.performClick());
        assertFalse(books.progressDialog.dialog.isShowing());
        click(dialog(RETRY), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Added Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("3", adTitled(title).s("am_cat_id"));
    }

    @Test
    public void deletingAnAdAlreadyGoneShowsTheServerMessage() throws Exception {
        HomeActivity home = seller("Late Deleter");
        String amId = seedAd(uId, "4", "books", "Ad deleted elsewhere");
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        // The ad is deleted through the API before the tap, so the app's delete meets an ad that
        // is already gone.
        api().deleteAds(BasicAuth.buildAuthHeader(), Collections.singletonList(amId), "delete", uId).execute();
        ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, 0)).deleteButton.performClick();
        click(dialog("Are you sure you want to delete ?"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("No ad of yours to change", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myAdsAndFavouritesOfflineOfferRetry() throws Exception {
        HomeActivity home = seller("Offline Lister");
        seedAd(uId, "4", "books", "Ad listed after retry");
        // Offline before the sell tab opens, so both of its pages fail to load.
        offline();
        MyAdsContentFragment content = sellTab(home);
        List<Dialog> retries = dialogs(RETRY);
        // One retry dialog for my ads and one for favourites.
        assertEquals(2, retries.size());
        online();
        retries.forEach(d -> click(d, DialogInterface.BUTTON_POSITIVE));
        assertEquals("Ad listed after retry", ((AdsFragment) page(content, 1)).products.get(0).getAmTitle());
        // Favourites are empty after the retry, so the not-found layout shows.
        assertEquals(View.VISIBLE, ((FavouriteFragment) page(content, 0)).notFoundLayout.getVisibility());
    }

    @Test
    public void postingAnOtherItemOfflineRetriesTheSameAd() throws Exception {
        AddPostActivity addPost = openAddPost(seller("Offline Poster"));
        addPost.Tabs.getTabAt(2).select();
        settle();
        OtherFragment other = (OtherFragment) addPost.pagerAdapter.getItem(2);
        String title = "Scientific calculator " + uId;
        select(other.spcategory, "Stationery");
        other.rgcondition.check(R.id.rbAverageOther);
        other.edttitle.setText(title);
        other.edtprice.setText("450");
        other.edtdesc.setText("fx-991");
        // Offline only for the save tap. online() comes back before Retry.
        offline();
        other.getView().findViewById(R.id.btn_savepostOthers).performClick();
        settle();
        online();
        click(dialog(RETRY), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Added Successfully.", ShadowToast.getTextOfLatestToast());
        Row ad = adTitled(title);
        // The same ad must be posted on retry, with the category and fields typed before the
        // failure.
        assertEquals(List.of("8", "others", "false", "good", "450", "fx-991"), List.of(ad.s("am_cat_id"),
                ad.s("am_type"), ad.s("am_assignment_request"), ad.s("am_quality"), ad.s("am_price"),
                ad.s("am_description")));
    }

    @Test
    public void cepCheckOfflineRetriesThenAsksForCep() throws Exception {
        HomeActivity home = signIn(newUser("Offline No Cep"), "secret12");
        sellTab(home);
        offline();
        shadowOf(home).clickMenuItem(R.id.action_add_post);
        follow(home, AddPostActivity.class);
        online();
        dialogs(RETRY).forEach(d -> click(d, DialogInterface.BUTTON_POSITIVE));
        // Once its check succeeds, the screen must still ask for a CEP.
        dialog("You have not select Any CEP. please select CEP First");
    }

    @Test
    public void deleteOfflineOffersRetryThatDeletes() throws Exception {
        HomeActivity home = seller("Offline Deleter");
        String amId = seedAd(uId, "4", "books", "Ad deleted on retry");
        AdsFragment ads = (AdsFragment) page(sellTab(home), 1);
        ((ProductAdsAdapter.ProductViewHolder) row(ads.myAdsRecyclerView, 0)).deleteButton.performClick();
        offline();
        click(dialog("Are you sure you want to delete ?"), DialogInterface.BUTTON_POSITIVE);
        online();
        click(dialog(RETRY), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("delete", backend.ad(amId).s("am_status"));
    }

    // ---- Helpers ----

    /** A fresh user with a selected CEP, signed in on the home screen. */
    private HomeActivity seller(String name) throws Exception {
        String email = newUser(name);
        // Sets uId for the helpers and assertions that follow.
        uId = backend.userByEmail(email).s("u_id");
        // Selects a CEP for the user through the API, which the add-post screen needs in order to
        // stay open.
        api().selectCep(BasicAuth.buildAuthHeader(), new ArrayList<>(Collections.singletonList("1")), uId, "11", "true")
                .execute();
        return signIn(email, "secret12");
    }

    /**
     * Built from the current Retrofit each time, so it follows a URL change once the cache is
     * cleared.
     */
    private static ApiService api() {
        return RetrofitProvider.getRetrofit().create(ApiService.class);
    }

    /** A sub-category row for the backend's category list. */
    private static Row sub(String id, String name, String type, String parent) {
        // An active sub-category row with no image and no assignment request.
        return new Row().with("cat_id", id, "cat_name", name, "cat_type", type, "cat_image", "", "cat_parent_cat", parent,
                "cat_status", "active", "cat_request_assignment", "false");
    }

    /** Posts an ad for the user through the app's own ads/add call; returns its id. */
    private static String seedAd(String owner, String catId, String type, String title, MultipartBody.Part... images)
            throws Exception {
        // Sends a price of 250 and a description built from the title. The image list may be
        // empty.
        api().addAd(BasicAuth.buildAuthHeader(), text(catId), text(owner), text(title), text("250"), text(type),
                text("Seeded " + title), text("Author"), text("abc"), text("good"), text("marked"), text("0"),
                text("no"), images, text("ads"), text("false"), text(""), text(""), text(""),
                text(""), text("")).execute();
        synchronized (backend) {
            // reduce keeps the last match, so a reused title yields the latest ad.
            return backend.ads.stream().filter(a -> a.is("am_title", title)).reduce((a, b) -> b).get().s("am_id");
        }
    }

    private static RequestBody text(String value) {
        // Each form field is sent as a plain-text part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** Picks the sell tab in the bottom navigation; returns its screen with both pages loaded. */
    private static MyAdsContentFragment sellTab(HomeActivity home) {
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Selecting the bottom item shows the sell tab. settle lets both of its pages load.
        homeFragment.bottomNavigationView.setSelectedItemId(R.id.bt_sell);
        settle();
        return sellTabShown(home);
    }

    private static MyAdsContentFragment sellTabShown(HomeActivity home) {
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Found by the tag adsfragment in the home fragment's child manager. It is null until the
        // sell tab has been shown.
        return (MyAdsContentFragment) homeFragment.getChildFragmentManager().findFragmentByTag("adsfragment");
    }

    private static Fragment page(MyAdsContentFragment content, int index) {
        return content.pagerAdapter.getItem(index);
    }

    /** Opens AddPostActivity from the sell tab's add-post menu, as the user does. */
    private static AddPostActivity openAddPost(HomeActivity home) throws Exception {
        sellTab(home);
        // The add-post menu item is on home once the sell tab is shown.
        shadowOf(home).clickMenuItem(R.id.action_add_post);
        return follow(home, AddPostActivity.class);
    }

    /** Hands the finished screen's result back to the one that started it, as Android does. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen must have called finish, or no result is due.
        assertTrue(finished.isFinishing());
        // Delivers the result code and intent back to the caller as Android would.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /**
     * Grants storage and camera, taps the form's upload area, ticks the picture in the Pix
     * picker, taps Done and hands the picker's result to the form's screen.
     */
    private void pickImage(Activity host, View uploadArea, File picture) throws Exception {
        // All three permissions are granted, so the tap opens the picker rather than the
        // permission screen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        uploadArea.performClick();
        settle();
        Pix pix = follow(host, Pix.class);
        // The picker's first ListView. Its items are compared with the file name.
        ListView list = find(pix.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (picture.getName().equals(list.getItemAtPosition(i))) {
                // Clicks the row that matches the picture, with the row's own view.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // The first Button in the picker's tree is taken as Done.
        find(pix.getWindow().getDecorView(), android.widget.Button.class).performClick();
        returnResult(host, pix);
    }

    /** A 2448x3264 photo in the app's Pictures folder, where the picker looks. */
    private File picture(String name) throws Exception {
        // uId in the file name keeps different sellers' pictures apart.
        File file = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + uId + ".jpg");
        file.getParentFile().mkdirs();
        // A blank 2448x3264 JPEG, which the app must scale down.
        ImageIO.write(new BufferedImage(2448, 3264, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The file the backend keeps for an ad image: a JPEG scaled down to 612x816 by the app. */
    private static void assertUploadedJpeg(Row media) throws Exception {
        // The backend stores upload bytes under ads/ followed by the media URL.
        byte[] bytes = backend.files.get("ads/" + media.s("m_media_url"));
        // The first two bytes must be the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        // 2448/4 = 612 and 3264/4 = 816, so the app must shrink each side by four.
        assertEquals(List.of(612, 816), List.of(image.getWidth(), image.getHeight()));
    }

    private static MultipartBody.Part jpeg(String name, int width, int height) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        // Sent as an image[] part, like the form's uploads.
        return MultipartBody.Part.createFormData("image[]", name + ".jpg",
                RequestBody.create(MediaType.parse("image/*"), out.toByteArray()));
    }

    private static List<Row> mediaOf(String amId) {
        synchronized (backend) {
            // Only media rows of type ads that belong to this ad.
            return backend.media.stream().filter(m -> m.is("m_related_type", "ads") && m.is("m_related_id", amId))
                    .collect(Collectors.toList());
        }
    }

    private static Row adTitled(String title) {
        return adWith("am_title", title);
    }

    private static Row adWith(String key, String value) {
        synchronized (backend) {
            // The first match, or an AssertionError naming the key and value.
            return backend.ads.stream().filter(a -> a.is(key, value)).findFirst()
                    .orElseThrow(() -> new AssertionError("no ad with " + key + " " + value));
        }
    }

    /** Picks the named entry of a category spinner, as a tap in its drop-down does. */
    private static void select(Spinner spinner, String name) {
        // The names come from the adapter's category list, so the pick must already be loaded.
        List<CategoryModel> items = ((CategorySpinnerAdapter) spinner.getAdapter()).categories;
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getCatName())) {
                // Without animation, so only the layout pass reports the pick, as on a device.
                spinner.setSelection(i, false);
                settle();
                return;
            }
        }
        // The error gives the list size, which shows whether the list loaded at all.
        throw new AssertionError("no category " + name + " in " + items.size());
    }

    /** Taps a save button that the form binds to a method only (no field). */
    private static void clickSave(View form, int id) {
        form.findViewById(id).performClick();
        settle();
    }

    /** The row at a position of a list on screen. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Only laid-out rows have a holder. An off-screen position gives null and fails the
        // assertion.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** The shown dialog with this message (platform or AppCompat). */
    private static Dialog dialog(String message) {
        List<Dialog> shown = dialogs(message);
        // Fails with the expected message when no dialog matches.
        assertTrue("no dialog: " + message, shown.size() > 0);
        return shown.get(0);
    }

    private static List<Dialog> dialogs(String message) {
        // The shown-dialog list also keeps dialogs that were closed, so isShowing filters those
        // out.
        return ShadowDialog.getShownDialogs().stream().filter(d -> {
            // Both platform and AppCompat alert dialogs put their message in android.R.id.message.
            TextView text = d.findViewById(android.R.id.message);
            return d.isShowing() && text != null && message.contentEquals(text.getText());
        }).collect(Collectors.toList());
    }

    /** Taps a form's save button; the toast names what is missing or what the server said. */
    private static void save(View button, String toast) {
        button.performClick();
        settle();
        // Reads the latest toast, so a save that shows no toast leaves an earlier one to compare.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static long adsOf(String owner) {
        synchronized (backend) {
            // Counts every ad row the user owns, whatever its status.
            return backend.ads.stream().filter(a -> a.is("am_u_id", owner)).count();
        }
    }

    /**
     * Gets the button from an AppCompat or a platform alert dialog, whichever was shown.
     */
    private static void click(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        settle();
    }

    /**
     * Depth-first, it returns the first view of the type, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
