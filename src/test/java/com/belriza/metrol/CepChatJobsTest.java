/*
 * Drives the app's CEP screens and chat screens end to end under Robolectric, against the stub
 * backend, with each test signing in fresh users from AppTestBase so that data does not leak
 * between tests. The ads and messages of other users are written straight through ApiService
 * (postAd, send). The signed-in user then acts on real screens, and the tests check views, toasts,
 * dialogs and the backend's stored rows. The helpers at the end find fragments, rows, dialogs and
 * texts by walking view trees, and they force RecyclerView layout by hand. Shared static settings
 * (backend.pageSize, backend.failPath and the metrol.api.url property) are restored in finally
 * blocks by the tests that change them.
 */
package com.belriza.metrol;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.RetrofitProvider;
import com.belriza.metrol.activity.AddPostActivity;
import com.belriza.metrol.activity.CEPListActivity;
import com.belriza.metrol.activity.ChatActivity;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.PaymentActivity;
import com.belriza.metrol.activity.ProfileDetailsActivity;
import com.belriza.metrol.activity.ProfileSucessActivity;
import com.belriza.metrol.activity.SearchActivity;
import com.belriza.metrol.activity.SinglePostDetailActivity;
import com.belriza.metrol.activity.ui.home.HomeFragment;
import com.belriza.metrol.activity.ui.profile.ProfileFragment;
import com.belriza.metrol.fragment.AllChatFragment;
import com.belriza.metrol.fragment.BuyingFragment;
import com.belriza.metrol.fragment.CEPFragment;
import com.belriza.metrol.fragment.ChatFragment;
import com.belriza.metrol.fragment.ExploreChatFragment;
import com.belriza.metrol.fragment.SellingFragment;
import com.fxn.pix.Pix;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.backend.MetrolBackend.Row;

/**
 * Issue 15 (jobs J46-J55): the CEP tab and CEP choice, the chats tab, a conversation and what it
 * offers (image, block, call, pay, the ad), run as users would against the backend from stubs/.
 */
public class CepChatJobsTest extends AppTestBase {

    // ---- J46-J48: CEPs ----

    @Test
    public void j46_cepButtonExplainsWhatACepIs() throws Exception {
        // tab switches the home screen's bottom navigation to the CEP item. The cast holds only if
        // that item puts a CEPFragment into na_child.
        CEPFragment cep = (CEPFragment) tab(signIn(newUser("Cep Reader"), "secret12"), R.id.bt_cep);
        cep.tvselect.performClick();
        settle();
        // shows matches on a prefix, so only the start of the dialog's text has to appear.
        assertTrue(shows("CEP stands for Common Exchange Pont"));
    }

    @Test
    public void j47_cepTabListsCategoriesAndOpensOne() throws Exception {
        HomeActivity home = signIn(newUser("Cep Browser"), "secret12");
        CEPFragment cep = (CEPFragment) tab(home, R.id.bt_cep);
        // row lays out the list before it searches, so the rows exist even though no window has
        // drawn them.
        assertNotNull(row(cep.recyclerView, "Coaching Centres"));
        row(cep.recyclerView, "Colleges").performClick();
        // The fragment starts the list from its host activity, so the started intent is recorded
        // on home, and follow reads it from there.
        CEPListActivity list = follow(home, CEPListActivity.class);
        assertEquals("Colleges", list.getSupportActionBar().getTitle());
    }

    @Test
    public void cepRefreshThatFailsLeavesNoStaleRowsAndRetries() throws Exception {
        CEPFragment cep = (CEPFragment) tab(signIn(newUser("Cep Refresher"), "secret12"), R.id.bt_cep);
        assertNotNull(row(cep.recyclerView, "Colleges"));
        // With status 0 the category/list call is dropped while onRefresh runs and settles.
        // failing then clears failPath in its finally block, so the retry below can succeed.
        failing("category/list", 0, cep::onRefresh);
        layout(cep.recyclerView);
        // Zero children means the adapter was emptied, not left showing the rows it loaded before
        // the failed refresh.
        assertEquals(0, cep.recyclerView.getChildCount());
        // The dropped call leaves the "No connection" dialog. Pressing Retry reloads against the
        // healthy backend.
        retry();
        assertNotNull(row(cep.recyclerView, "Colleges"));
    }

    @Test
    public void j48_selectAndSaveMyCepsInMyCity() throws Exception {
        String email = newUser("Cep Chooser");
        HomeActivity home = signIn(email, "secret12");
        // With no CEP saved yet, AddPostActivity puts up the prompt as soon as it is launched.
        assertTrue(launchShows(AddPostActivity.class, "You have not select Any CEP"));
        press(alert("You have not select Any CEP. please select CEP First"), AlertDialog.BUTTON_NEGATIVE);
        CEPListActivity list = cepList(home, "Delhi", "Colleges");
        // Both Delhi colleges are listed, in the order the backend returns them.
        assertEquals(List.of("Delhi University North Campus", "IIT Delhi"), names(list));
        // check clicks only when the box's state differs, so calling it again with the same value
        // does nothing.
        check(list, "IIT Delhi", true);
        shadowOf(list).clickMenuItem(R.id.action_save);
        settle();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // follow asserts that saving went on to ProfileSucessActivity. The screen itself is not
        // used further.
        follow(list, ProfileSucessActivity.class);
        // shows counts only dialogs that are still showing, so the prompt dismissed above cannot
        // make this check pass or fail.
        assertFalse(launchShows(AddPostActivity.class, "You have not select Any CEP"));
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        settle();
        // The profile entry replaces the fragment in home_container, so that fragment is now the
        // ProfileFragment.
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        layout(profile.recyclerView);
        assertEquals(List.of("IIT Delhi"), texts(profile.recyclerView));
    }

    @Test
    public void cepSearchAndPagingListOnlyMatchingCeps() throws Exception {
        HomeActivity home = signIn(newUser("Cep Searcher"), "secret12");
        // pageSize is a static shared with every later test, hence the reset to 10 in finally.
        backend.pageSize = 1;
        try {
            CEPListActivity list = cepList(home, "Delhi", "Colleges");
            assertEquals(List.of("Delhi University North Campus", "IIT Delhi"), names(list));
            // The query is lower case and the name is upper case, so the assertion also requires
            // matching to ignore case.
            list.etSearchCep.setText("iit");
            settle();
            assertEquals(List.of("IIT Delhi"), names(list));
        } finally {
            backend.pageSize = 10;
        }
    }

    @Test
    public void cepListOfCityWithoutCepsShowsNotFound() throws Exception {
        // Pune has no Colleges CEPs at the backend, so the list should switch to its not-found
        // layout.
        CEPListActivity list = cepList(signIn(newUser("Cep Pune"), "secret12"), "Pune", "Colleges");
        assertEquals(View.VISIBLE, list.notFoundLayout.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    @Test
    public void cepUncheckedChoiceIsRemovedOnSave() throws Exception {
        String email = newUser("Cep Remover");
        HomeActivity home = signIn(email, "secret12");
        CEPListActivity list = cepList(home, "Delhi", "Colleges");
        check(list, "Delhi University North Campus", true);
        check(list, "IIT Delhi", true);
        shadowOf(list).clickMenuItem(R.id.action_save);
        settle();
        // A freshly opened list loads the saved choice from the backend. IIT Delhi therefore
        // starts ticked, and unticking it is a real change.
        list = cepList(home, "Delhi", "Colleges");
        check(list, "IIT Delhi", false);
        shadowOf(list).clickMenuItem(R.id.action_save);
        settle();
        // myCeps returns the user's CEP ids, sorted. Only "1" (Delhi University North Campus)
        // should remain. IIT Delhi's id is "2", as the next test shows.
        assertEquals(List.of("1"), myCeps(email));
    }

    @Test
    public void cepBackAsksToSaveOnlyAfterAChange() throws Exception {
        String email = newUser("Cep Backer");
        HomeActivity home = signIn(email, "secret12");
        CEPListActivity list = cepList(home, "Delhi", "Colleges");
        // With nothing changed, back finishes the screen at once, without a dialog.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        list = cepList(home, "Delhi", "Colleges");
        check(list, "IIT Delhi", true);
        list.onBackPressed();
        settle();
        // After a change, back asks first. The positive button saves before the screen leaves.
        press(alert("Do you want to save changes?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("2"), myCeps(email));
    }

    @Test
    public void cepListAndSaveWithoutConnectionOfferRetry() throws Exception {
        String email = newUser("Cep Offline");
        HomeActivity home = signIn(email, "secret12");
        CEPListActivity list = cepList(home, "Delhi", "Colleges");
        check(list, "IIT Delhi", true);
        // The save runs while the app points at the closed port, so it fails and the "No
        // connection" dialog appears.
        offline(() -> {
            shadowOf(list).clickMenuItem(R.id.action_save);
            settle();
        });
        // By now offline has restored the URL and cleared the cached Retrofit again, so the
        // retried save reaches the backend.
        retry();
        assertEquals(List.of("2"), myCeps(email));
    }

    // ---- J49-J55: chats ----

    @Test
    public void j49_conversationsListedInAllBuyingSellingAndXplore() throws Exception {
        String seller = newUser("Chat Seller"), buyer = newUser("Chat Buyer"), friend = newUser("Chat Friend");
        // postAd returns the new ad's am_id, which send uses to tie a message to the ad.
        String ad = postAd(seller, "Thermodynamics by Nag", "150");
        send(buyer, seller, "Still for sale?", ad);
        // The related id "0" ties the message to no ad. This is the one conversation the Xplore
        // tab is expected to hold.
        send(friend, seller, "Hello from Xplore", "0");
        // The login here only sets up the session. The fresh HomeActivity below is what gets
        // checked.
        signIn(seller, "secret12");
        // A chat push opens home on the chats tab.
        HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("message", "chat"));
        ChatFragment chats = (ChatFragment) child(home);
        List<Fragment> tabs = chats.pagerAdapter.fragments;
        // fragments and titles share indexes: 0 All, 1 Buying, 2 Selling, 3 Xplore.
        assertEquals(List.of("All", "Buying", "Selling", "Xplore"), chats.pagerAdapter.titles);
        assertNotNull(row(((AllChatFragment) tabs.get(0)).recyclerViewChat, "Still for sale?"));
        assertNotNull(row(((AllChatFragment) tabs.get(0)).recyclerViewChat, "Hello from Xplore"));
        // The seller has asked about no one else's ad, so Buying shows its not-found layout.
        assertEquals(View.VISIBLE, ((BuyingFragment) tabs.get(1)).notFoundLayout.getVisibility());
        RecyclerView selling = ((SellingFragment) tabs.get(2)).recyclerView;
        // Exactly one selling conversation is expected: the buyer's question about the seller's
        // ad.
        assertEquals(1, selling.getAdapter().getItemCount());
        assertNotNull(row(selling, "Thermodynamics by Nag"));
        RecyclerView xplore = ((ExploreChatFragment) tabs.get(3)).recyclerView;
        assertEquals(1, xplore.getAdapter().getItemCount());
        row(xplore, "Chat Friend").performClick();
        ChatActivity chat = follow(home, ChatActivity.class);
        // The chat opened from the Xplore row holds only the message not tied to an ad.
        assertEquals(List.of("Hello from Xplore"), messages(chat));
    }

    @Test
    public void chatsThatArriveAfterAnEmptyListShowOnRefresh() throws Exception {
        String me = newUser("Late Chatter");
        signIn(me, "secret12");
        HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("message", "chat"));
        List<Fragment> tabs = ((ChatFragment) child(home)).pagerAdapter.fragments;
        AllChatFragment all = (AllChatFragment) tabs.get(0);
        BuyingFragment buying = (BuyingFragment) tabs.get(1);
        SellingFragment selling = (SellingFragment) tabs.get(2);
        ExploreChatFragment xplore = (ExploreChatFragment) tabs.get(3);
        // Before any chat exists, the Xplore tab shows its empty view. The test checks that this
        // state does not stick after a refresh.
        assertEquals(View.VISIBLE, xplore.emptyView.getVisibility());
        // More chats than a screen holds, so no list pages on to its end by itself.
        String mine = postAd(me, "Late mechanics " + id(me), "80");
        // Each of the 20 peers gives this user one buying conversation (on the peer's ad), one
        // selling conversation (on this user's ad) and one Xplore conversation (related "0").
        // Titles carry the user id, so postAd finds each ad uniquely.
        for (int i = 0; i < 20; i++) {
            String peer = newUser("Late Peer");
            send(me, peer, "Is it sold?", postAd(peer, "Late optics " + id(peer), "90"));
            send(peer, me, "Still there?", mine);
            send(peer, me, "Hello", "0");
        }
        // A page size of 5 makes each refresh load only part of the 20 conversations per tab.
        backend.pageSize = 5;
        try {
            all.onRefresh();
            buying.onRefresh();
            selling.onRefresh();
            xplore.onRefresh();
            settle();
        } finally {
            backend.pageSize = 10;
        }
        // Each pair is the list's visibility and then its empty layout's visibility. Every tab
        // must show its list and hide the empty state.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(all.recyclerViewChat.getVisibility(), all.notFoundLayout.getVisibility()));
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(buying.recyclerView.getVisibility(), buying.notFoundLayout.getVisibility()));
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(selling.recyclerView.getVisibility(), selling.notFoundLayout.getVisibility()));
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(xplore.recyclerView.getVisibility(), xplore.emptyView.getVisibility()));
    }

    @Test
    public void j50_messagesSentOnAnAdReachTheSeller() throws Exception {
        String seller = newUser("Ad Owner"), buyer = newUser("Ad Asker");
        String ad = postAd(seller, "Signals and Systems", "220");
        signIn(buyer, "secret12");
        ChatActivity chat = chatOnAd(ad);
        assertEquals("Signals and Systems", chat.tvPostTitle.getText().toString());
        chat.etMessage.setText("Is the CD included?");
        chat.findViewById(R.id.ivSendMessage).performClick();
        settle();
        // An empty input after sending means the send went through. chatBlankMessageIsNotSent
        // shows that failed or refused input is kept.
        assertEquals("", chat.etMessage.getText().toString());
        // Clicking tvOne sends a second message. After poll lets the refresh run, the assertion
        // below expects it as "Is it available?".
        chat.tvOne.performClick();
        settle();
        poll();
        assertEquals(List.of("Is the CD included?", "Is it available?"), messages(chat));

        // signIn opens a new login screen, so the seller now sees the conversation from the other
        // side.
        HomeActivity home = signIn(seller, "secret12");
        ChatFragment chats = (ChatFragment) tab(home, R.id.bt_chats);
        RecyclerView all = ((AllChatFragment) chats.pagerAdapter.fragments.get(0)).recyclerViewChat;
        assertNotNull(row(all, "Ad Asker"));
        row(all, "Is it available?").performClick();
        ChatActivity sellerChat = follow(home, ChatActivity.class);
        assertEquals(List.of("Is the CD included?", "Is it available?"), messages(sellerChat));
    }

    @Test
    public void chatBlankMessageIsNotSent() throws Exception {
        String seller = newUser("Blank Seller");
        String ad = postAd(seller, "Blank Book", "10");
        signIn(newUser("Blank Buyer"), "secret12");
        ChatActivity chat = chatOnAd(ad);
        // The number of chat rows stored before the attempt. A whitespace-only message must add
        // none.
        int stored = backend.chats.size();
        chat.etMessage.setText("   ");
        chat.findViewById(R.id.ivSendMessage).performClick();
        settle();
        assertEquals(stored, backend.chats.size());
        // The blank input is left as typed rather than cleared.
        assertEquals("   ", chat.etMessage.getText().toString());
    }

    @Test
    public void chatPollsNewMessagesAndLoadsOlderPagesOnScrollUp() throws Exception {
        String seller = newUser("Page Seller"), buyer = newUser("Page Buyer");
        String ad = postAd(seller, "Paged Book", "10");
        for (int i = 1; i <= 3; i++) {
            send(seller, buyer, "old " + i, ad);
        }
        signIn(buyer, "secret12");
        // With two messages per page, the first page holds the newest two, "old 2" and "old 3".
        backend.pageSize = 2;
        try {
            ChatActivity chat = chatOnAd(ad);
            assertEquals(List.of("old 2", "old 3"), messages(chat));
            // Dragging towards older messages loads the next page, which puts "old 1" in front.
            scrollUp(chat.recyclerView);
            assertEquals(List.of("old 1", "old 2", "old 3"), messages(chat));
            scrollUp(chat.recyclerView);
            // A second drag finds no older page, and canLoadMore turns false.
            assertFalse(chat.canLoadMore);
            send(seller, buyer, "new 4", ad);
            // The poll picks up the seller's new message and appends it after the old ones.
            poll();
            assertEquals(List.of("old 1", "old 2", "old 3", "new 4"), messages(chat));
        } finally {
            backend.pageSize = 10;
        }
    }

    @Test
    public void chatToUserWhoBlockedMeShowsServerMessage() throws Exception {
        String seller = newUser("Blocking Seller"), buyer = newUser("Blocked Buyer");
        String ad = postAd(seller, "Blocked Book", "10");
        // Stores a block between the two users before the buyer signs in. The buyer's send should
        // then be refused with the server's message, shown as a toast.
        RetrofitProvider.getRetrofit().create(ApiService.class)
                .blockUser(BasicAuth.buildAuthHeader(), id(buyer), id(seller)).execute();
        signIn(buyer, "secret12");
        ChatActivity chat = chatOnAd(ad);
        chat.etMessage.setText("Hello?");
        chat.findViewById(R.id.ivSendMessage).performClick();
        settle();
        assertEquals("You can not chat with this user", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatWithoutConnectionOffersRetry() throws Exception {
        String seller = newUser("Retry Seller"), buyer = newUser("Retry Buyer");
        String ad = postAd(seller, "Retry Book", "10");
        send(seller, buyer, "Are you there?", ad);
        signIn(buyer, "secret12");
        SinglePostDetailActivity detail = launch(SinglePostDetailActivity.class, new Intent().putExtra("data", ad));
        detail.btnenquiry.performClick();
        settle();
        // A one-element array lets the lambda hand out the activity it creates.
        ChatActivity[] chat = new ChatActivity[1];
        // follow launches and settles the chat inside offline, so the chat's first load fails
        // against the closed port.
        offline(() -> chat[0] = follow(detail, ChatActivity.class));
        // Nothing has loaded yet. The stored message arrives only through the retry below.
        assertEquals(List.of(), messages(chat[0]));
        retry();
        assertEquals(List.of("Are you there?"), messages(chat[0]));
    }

    @Test
    public void chatServerErrorsOfferRetry() throws Exception {
        String seller = newUser("Error Seller"), buyer = newUser("Error Buyer");
        String ad = postAd(seller, "Error Book", "10");
        send(seller, buyer, "Any news?", ad);
        signIn(buyer, "secret12");
        try {
            // failPath is set without touching failStatus, which stays as left (failing resets it
            // to 500). Only the block-status call fails.
            backend.failPath = "block-user-status";
            ChatActivity chat = chatOnAd(ad);
            // The block check runs after a delay. Advancing the clock lets it run and fail, which
            // leaves the dialog answered below.
            waitBlockCheck();
            backend.failPath = null;
            retry();
            // After the retry, the menu shows "Block", meaning the status loaded.
            assertEquals("Block", chat.optionsMenu.findItem(R.id.action_block).getTitle().toString());

            backend.failPath = "block-action";
            shadowOf(chat).clickMenuItem(R.id.action_block);
            settle();
            backend.failPath = null;
            retry();
            assertEquals("User blocked", ShadowToast.getTextOfLatestToast());
            // Unblocks again so the messages below are not refused.
            shadowOf(chat).clickMenuItem(R.id.action_block);
            settle();

            backend.failPath = "chat/add";
            chat.etMessage.setText("Sent once it works");
            chat.findViewById(R.id.ivSendMessage).performClick();
            settle();
            // The failed send and this failed poll are each expected to leave a dialog, hence the
            // two retries below. alert answers the newest showing dialog first.
            backend.failPath = "get-chat";
            poll();
            backend.failPath = null;
            retry();
            retry();
            // A final poll fetches the messages after the retried send has been stored.
            poll();
            assertEquals(List.of("Any news?", "Sent once it works"), messages(chat));
        } finally {
            backend.failPath = null;
        }
    }

    @Test
    public void leavingAChatStopsItsTimerPollsAndBlockCheck() throws Exception {
        String ad = postAd(newUser("Leave Seller"), "Leave Book", "10");
        signIn(newUser("Leave Buyer"), "secret12");
        SinglePostDetailActivity detail = launch(SinglePostDetailActivity.class, new Intent().putExtra("data", ad));
        detail.btnenquiry.performClick();
        settle();
        // The number of timer threads before the chat opens. The end of the test waits until the
        // count returns to it.
        long timers = timerThreads();
        // Left at once: the block check is not yet due, and the backend (busy while its lock is
        // held) answers the first page only after the screen is gone.
        ActivityController<ChatActivity> controller;
        // setup runs create, start and resume, and the chain right after ends the screen, all
        // before the monitor is released. The first page can therefore only be answered after
        // destroy.
        synchronized (backend) {
            controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
            controller.pause().stop().destroy();
        }
        ChatActivity chat = controller.get();
        settle();
        // Advancing 2.1 seconds would run the refresh poll if it were still scheduled.
        poll();
        assertFalse(chat.handler.hasCallbacks(chat.refreshRunnable));
        // The loading dialog must not be left showing when the late first page comes in after
        // destroy.
        assertFalse(ShadowDialog.getShownDialogs().contains(chat.loadingDialog.dialog));
        // Waits until the chat's timer thread has ended. waitFor fails after 15 seconds.
        waitFor(() -> timerThreads() == timers);
    }

    @Test
    public void j51_sendAnImageInChat() throws Exception {
        String seller = newUser("Image Seller");
        String ad = postAd(seller, "Image Book", "10");
        signIn(newUser("Image Buyer"), "secret12");
        ChatActivity chat = chatOnAd(ad);
        Row sent = sendPicture(chat);
        assertEquals("media", sent.s("cm_message_type"));
        // The media row is linked to the chat message through m_related_id = cm_id.
        assertTrue(backend.media.stream().anyMatch(m -> m.is("m_related_id", sent.s("cm_id"))));
        layout(chat.recyclerView);
        // The first bound row holds the image view, so the picture is shown as a media message.
        assertNotNull(chat.recyclerView.getChildAt(0).findViewById(R.id.ivMultiImageView));
    }

    @Test
    public void imageInAProfileChatStaysInThatChat() throws Exception {
        String other = newUser("Picture Peer");
        signIn(newUser("Picture Sender"), "secret12");
        ProfileDetailsActivity profile = launch(ProfileDetailsActivity.class, new Intent().putExtra("userId", id(other)));
        profile.pBtnChat.performClick();
        settle();
        ChatActivity chat = follow(profile, ChatActivity.class);
        // A chat opened from a profile is tied to no ad, so its message is stored with the related
        // id "0".
        assertEquals("0", sendPicture(chat).s("cm_related_id"));
        // The picture is the only message in this chat's list.
        assertEquals(1, chat.chatModels.size());
    }

    /** Picks a fresh picture in the chat's image picker and returns the message stored for it. */
    private static Row sendPicture(ChatActivity chat) throws Exception {
        // Grants storage and camera permissions up front, so the picker goes straight to its
        // images instead of asking.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A small PNG in the app's external pictures directory gives the picker an image to list.
        File picture = new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "page.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.ivSelectImage).performClick();
        settle();
        // The chat starts the picker for a result. The same intent is used to launch Pix and to
        // route its answer back.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        Pix pix = launch(Pix.class, pick);
        // Taps position 0 of the first ListView found depth-first in the picker's view tree.
        findList(pix.getWindow().getDecorView()).performItemClick(null, 0, 0);
        clickText(pix, "Done");
        // Delivers Pix's result code and intent to the chat, as the framework would on return.
        shadowOf(chat).receiveResult(pick, shadowOf(pix).getResultCode(), shadowOf(pix).getResultIntent());
        settle();
        poll();
        // The newest stored chat row is the picture, since nothing else sends in between.
        return backend.chats.get(backend.chats.size() - 1);
    }

    @Test
    public void j52_blockAndUnblockFromAProfileChat() throws Exception {
        String other = newUser("Profile Peer"), me = newUser("Profile Blocker");
        signIn(me, "secret12");
        ProfileDetailsActivity profile = launch(ProfileDetailsActivity.class, new Intent().putExtra("userId", id(other)));
        profile.pBtnChat.performClick();
        settle();
        ChatActivity chat = follow(profile, ChatActivity.class);
        // Lets the delayed block check finish, so the menu title reflects the loaded status.
        waitBlockCheck();
        assertEquals("Block", chat.optionsMenu.findItem(R.id.action_block).getTitle().toString());
        shadowOf(chat).clickMenuItem(R.id.action_block);
        settle();
        assertEquals("User blocked", ShadowToast.getTextOfLatestToast());
        assertEquals("Unblock", chat.optionsMenu.findItem(R.id.action_block).getTitle().toString());
        shadowOf(chat).clickMenuItem(R.id.action_block);
        settle();
        assertEquals("User unblocked", ShadowToast.getTextOfLatestToast());
        assertEquals("Block", chat.optionsMenu.findItem(R.id.action_block).getTitle().toString());
    }

    @Test
    public void j53_callTheSellerWhenTheNumberIsShown() throws Exception {
        String shown = newUser("Shown Number"), hidden = newUser("Hidden Number");
        // Only this user shows their number in ads. The hidden user keeps the default, so the call
        // icon stays hidden for them.
        backend.userByEmail(shown).put("u_number_in_ads", "active");
        String shownAd = postAd(shown, "Number Book", "10"), hiddenAd = postAd(hidden, "Quiet Book", "10");
        signIn(newUser("Caller"), "secret12");
        ChatActivity chat = chatOnAd(shownAd);
        assertEquals(View.VISIBLE, chat.ivCall.getVisibility());
        chat.ivCall.performClick();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone comes from newUser: "90000" followed by 10000 plus the counter. The third user
        // registered in a run, for example, gets 9000010003.
        assertEquals("tel:" + backend.userByEmail(shown).s("u_phone"), dial.getDataString());
        assertEquals(View.GONE, chatOnAd(hiddenAd).ivCall.getVisibility());
    }

    @Test
    public void j54_payForTheAdFromTheWallet() throws Exception {
        String seller = newUser("Paid Seller"), buyer = newUser("Paying Buyer");
        backend.userByEmail(buyer).put("u_wallet_amount", "300");
        String ad = postAd(seller, "Paid Book", "120");
        signIn(buyer, "secret12");
        ChatActivity chat = chatOnAd(ad);
        shadowOf(chat).clickMenuItem(R.id.action_pay);
        PaymentActivity pay = follow(chat, PaymentActivity.class);
        // The amount field is prefilled with the ad's price.
        assertEquals("120", pay.etAmount.getText().toString());
        pay.btnPay.performClick();
        settle();
        assertEquals("Amount sent successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // 300 - 120 = 180 for the buyer. The seller goes from "0" to 120.
        assertEquals("180", backend.userByEmail(buyer).s("u_wallet_amount"));
        assertEquals("120", backend.userByEmail(seller).s("u_wallet_amount"));
        // Each side of the payment keeps exactly one history entry for the ad: a debit for the
        // payer and a credit for the payee.
        assertEquals(List.of("debit"), history(buyer, ad));
        assertEquals(List.of("credit"), history(seller, ad));
    }

    @Test
    public void paymentAboveTheBalanceIsRefused() throws Exception {
        String seller = newUser("Dear Seller");
        // A price of 900 is above the fresh buyer's wallet, so the payment must be refused.
        String ad = postAd(seller, "Dear Book", "900");
        signIn(newUser("Poor Buyer"), "secret12");
        ChatActivity chat = chatOnAd(ad);
        shadowOf(chat).clickMenuItem(R.id.action_pay);
        PaymentActivity pay = follow(chat, PaymentActivity.class);
        pay.btnPay.performClick();
        settle();
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // The seller's wallet stays at "0", the balance of a fresh user.
        assertEquals("0", backend.userByEmail(seller).s("u_wallet_amount"));
    }

    @Test
    public void j55_openTheChatsAd() throws Exception {
        String seller = newUser("Linked Seller"), buyer = newUser("Linked Buyer");
        String ad = postAd(seller, "Linked Book", "10");
        send(buyer, seller, "About your book", ad);
        HomeActivity home = signIn(seller, "secret12");
        // The ad is stored without the assignment-request flag while its chat opens.
        backend.ad(ad).remove("am_assignment_request");
        ChatActivity chat;
        try {
            ChatFragment chats = (ChatFragment) tab(home, R.id.bt_chats);
            row(((AllChatFragment) chats.pagerAdapter.fragments.get(0)).recyclerViewChat, "About your book").performClick();
            chat = follow(home, ChatActivity.class);
        } finally {
            // The flag is restored even if opening the chat fails, since the ad is shared backend
            // state.
            backend.ad(ad).put("am_assignment_request", "false");
        }
        chat.tvPostTitle.performClick();
        settle();
        SinglePostDetailActivity detail = follow(chat, SinglePostDetailActivity.class);
        assertEquals("Linked Book", detail.getSupportActionBar().getTitle().toString());
        // The seller is viewing their own ad, so the enquiry row is hidden.
        assertEquals(View.GONE, detail.linearEnquiry.getVisibility());
    }

    // ---- Helpers ----

    /** Picks a bottom tab on the home screen and returns the screen it shows. */
    private static Fragment tab(HomeActivity home, int item) {
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Setting the selected item runs the navigation listener, just as a tap would.
        homeFragment.bottomNavigationView.setSelectedItemId(item);
        settle();
        return child(home);
    }

    private static Fragment child(HomeActivity home) {
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // The tabs live in HomeFragment's child manager under na_child, not in the activity's
        // manager.
        return homeFragment.getChildFragmentManager().findFragmentById(R.id.na_child);
    }

    /** Chooses the city from the title, opens the CEP tab and the category's CEP list. */
    private static CEPListActivity cepList(HomeActivity home, String city, String category) throws Exception {
        // titleView is a static on HomeActivity. Clicking it starts SearchActivity from home.
        HomeActivity.titleView.performClick();
        SearchActivity search = follow(home, SearchActivity.class);
        row(search.recyclerView, city).performClick();
        // Lets the city choice finish before the CEP tab loads, so the list is for that city.
        settle();
        CEPFragment cep = (CEPFragment) tab(home, R.id.bt_cep);
        row(cep.recyclerView, category).performClick();
        return follow(home, CEPListActivity.class);
    }

    /** The CEP names the list shows as rows to tick. */
    private static List<String> names(CEPListActivity list) {
        layout(list.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            TextView name = list.recyclerView.getChildAt(i).findViewById(R.id.tvcollegeName);
            // Rows without a tvcollegeName view are skipped instead of failing.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void check(CEPListActivity list, String name, boolean checked) {
        // check flips the box only when it differs from the wanted state, then settles so any call
        // the click makes completes.
        android.widget.CheckBox box = row(list.recyclerView, name).findViewById(R.id.checkboxCollege);
        if (box.isChecked() != checked) {
            box.performClick();
        }
        settle();
    }

    private static List<String> myCeps(String email) {
        String uId = id(email);
        // Sorting makes the result independent of the order the backend stored the rows in.
        return backend.userCeps.stream().filter(uc -> uc.is("uc_u_id", uId)).map(uc -> uc.s("uc_cep_id"))
                .sorted().collect(Collectors.toList());
    }

    /** Opens the ad as its deep link does and asks about it, which opens the chat with the seller. */
    private static ChatActivity chatOnAd(String amId) throws Exception {
        // The "data" extra carries the am_id, which is how the ad screen is opened in place of a
        // list tap.
        SinglePostDetailActivity detail = launch(SinglePostDetailActivity.class, new Intent().putExtra("data", amId));
        detail.btnenquiry.performClick();
        settle();
        return follow(detail, ChatActivity.class);
    }

    /** The texts of the conversation's messages, oldest first. */
    private static List<String> messages(ChatActivity chat) {
        // Reads the models rather than the views, so no layout is needed and rows off screen still
        // count.
        return chat.chatModels.stream().map(m -> m.getCmMessage()).collect(Collectors.toList());
    }

    /** Lets the chat's 2-second poll for new messages run once. */
    /**
     * A finger drags the list down (towards older messages), holds while the page loads, then
     * lets go: one scroll-state change per step, as on a device.
     */
    private static void scrollUp(RecyclerView list) {
        long time = SystemClock.uptimeMillis();
        // The finger goes down at y=100 and moves to y=300, dragging the content down towards the
        // older messages at the top.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        // Settling before the finger lifts lets the page load during the drag, as with a held
        // finger.
        settle();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        settle();
    }

    private static void poll() {
        // Runs everything due within the next 2.1 seconds of the looper clock. This covers one
        // 2-second poll with 100 ms to spare, and settle then waits for the request to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        settle();
    }

    private static long timerThreads() {
        // java.util.Timer names its threads "Timer-" plus a number by default. The count therefore
        // tracks the live timers in this process.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static void waitBlockCheck() {
        // Runs tasks due within 600 ms. The tests rely on this to cover the chat's delayed block
        // check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
    }

    private static List<String> history(String email, String amId) {
        String uId = id(email);
        // Lists the user's transaction types for one ad, in stored order.
        return backend.transactions.stream().filter(t -> t.is("t_u_id", uId) && t.is("t_am_id", amId))
                .map(t -> t.s("t_type")).collect(Collectors.toList());
    }

    private static String id(String email) {
        return backend.userByEmail(email).s("u_id");
    }

    private static RequestBody text(String value) {
        // A null value stays null, and Retrofit leaves null parts out of a multipart request. The
        // same helper therefore fills the optional parts.
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** Another device's part: an ad of the user's, posted through the app's ApiService. */
    private static String postAd(String email, String title, String price) throws Exception {
        // The arguments follow ApiService.addAd's parameter order. Only the owner, title and price
        // vary between tests.
        RetrofitProvider.getRetrofit().create(ApiService.class).addAd(BasicAuth.buildAuthHeader(), text("2"),
                text(id(email)), text(title), text(price), text("books"), text("A used copy"), text("Someone"),
                text("abc"), text("good"), text("unmarked"), text("0"), text("no"), null, text("ads"),
                text("false"), null, null, null, null, null).execute();
        // The ad is found by title and findFirst takes the oldest match, so titles must be unique
        // across the run. That is why some tests append the user id.
        return backend.ads.stream().filter(a -> a.is("am_title", title)).findFirst().get().s("am_id");
    }

    /** Another device's part: a text message sent through the app's ApiService. */
    private static void send(String fromEmail, String toEmail, String message, String related) throws Exception {
        // The sender and receiver ids come first, then the text, the "chat" type, no media, and
        // the related ad id, where "0" means none.
        RetrofitProvider.getRetrofit().create(ApiService.class).addChatMessage(BasicAuth.buildAuthHeader(),
                text(id(fromEmail)), text(id(toEmail)), text(message), text("chat"), null, text(related),
                text("sender")).execute();
    }

    /** Runs the step with the app pointed at a closed port, then points it back. */
    private static void offline(ThrowingRunnable step) throws Exception {
        String url = System.getProperty("metrol.api.url");
        // Port 1 on loopback is where the calls go while offline.
        System.setProperty("metrol.api.url", "http://127.0.0.1:1/API/");
        // The cached Retrofit is cleared so the app does not keep a client built for the old URL.
        RetrofitProvider.retrofit = null;
        try {
            step.run();
        } finally {
            System.setProperty("metrol.api.url", url);
            // Cleared again so the next call uses the restored URL.
            RetrofitProvider.retrofit = null;
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Presses Retry on the "No connection" dialog that shows. */
    private static void retry() {
        // The text must match the dialog's message exactly, because alert looks for it among the
        // dialog's texts.
        press(alert("Could not reach the server. Check your internet connection and try again."),
                AlertDialog.BUTTON_POSITIVE);
    }

    /** The showing dialog with the message (the app builds both kinds of AlertDialog). */
    private static Dialog alert(String message) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // getShownDialogs keeps dialogs that were already dismissed, so the loop checks isShowing
        // and prefers the newest.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && texts(shown.get(i).getWindow().getDecorView()).contains(message)) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog: " + message);
    }

    private static void press(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        settle();
    }

    /** Whether a showing dialog has the text (or a text starting with it). */
    private static boolean shows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(text))) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Activity> boolean launchShows(Class<T> type, String text) {
        // The launched screen is dropped. Only its dialog is checked.
        launch(type, new Intent());
        return shows(text);
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches only when one of its TextViews holds exactly the text. The error
            // message lists every text in the list.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static void layout(RecyclerView list) {
        settle();
        // Measures at 1080 by 4000 px, exactly, so that many rows bind at once. Settling before
        // lets the data arrive, and settling after lets the bound rows finish their work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        settle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike AppStart's collectTexts, this keeps empty strings and does not skip views that
        // are not visible.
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

    private static ListView findList(View view) {
        // Searches depth-first and returns the first ListView found, or null if there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when nothing matched, which fails the test.
        found.get(0).performClick();
        settle();
    }
}
