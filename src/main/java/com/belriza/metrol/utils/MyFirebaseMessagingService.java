/*
 * Receives Firebase Cloud Messaging events: a new token is saved to UserPrefs, and each incoming
 * message either goes to the running app as a local broadcast or is shown as a system notification
 * that opens HomeActivity. onMessageReceived creates the UserPrefs session before
 * handleDataMessage reads it. handleDataMessage then picks between the broadcast-plus-sound path
 * and showNotification by whether the app is in the background.
 */
package com.belriza.metrol.utils;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.belriza.metrol.activity.HomeActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.messaging.RemoteMessage;
import app.prefs.UserPrefs;
import app.network.NotificationHelper;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public NotificationHelper notifier;
    public UserPrefs session;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A fresh UserPrefs is built on each call, and the token is written under the key
        // store_token, so later readers must use that same key.
        session = new UserPrefs(MyFirebaseMessagingService.this);
        session.prefsEditor.putString("store_token",token).commit();
        Log.d("FirebaseMessaging", "onNewToken: received");
    }

    public void broadcastMessage(String message) {

        // notify local receivers inside the app
        if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
            // Receivers must register for the action text "send notification" and read the extra
            // named message; while the app is in the background nothing is sent.
            Intent pushNotification = new Intent("send notification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessaging", "onMessageReceived: ");
        // Set before handleDataMessage runs, because that method reads session for its login
        // check.
        session = new UserPrefs(MyFirebaseMessagingService.this);
        Log.e("FirebaseMessaging", "onMessageReceived: " + remoteMessage.getFrom());
        // check for notification messages
        if (remoteMessage.getNotification() != null) {
            broadcastMessage(remoteMessage.getNotification().getTitle());
        }
        // check for data payload
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> dataMap = remoteMessage.getData();
                // Every value in the data map is a string, so the JSONObject holds strings such as
                // "true", which getBoolean later accepts.
                JSONObject json = new JSONObject(dataMap);
                handleDataMessage(json);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FirebaseMessaging", "onMessageReceived: " + e.getMessage());
            }
        }
    }


    public void handleDataMessage(JSONObject json) {

        Log.e("FirebaseMessaging", "handleDataMessage: " + json.toString());

        try {

            //extract notification data
            String title = json.getString("title");
            // If any of these five keys is missing, JSONException is thrown and logged, and
            // handling ends with no broadcast or notification.
            String message = json.getString("message");
            String type = json.getString("type");
            boolean isBackground = json.getBoolean("is_background");

            boolean isLogin = json.getBoolean("is_login");

            // For example, when is_login is "true" and no user is logged in, the message is
            // dropped; with is_login "false" the session is not consulted.
            if (isLogin && !session.isUserLogin()) {
                return;
            }

            Log.e("FirebaseMessaging", "title: " + title);
            Log.e("FirebaseMessaging", "message: " + message);
            Log.e("FirebaseMessaging", "isBackground: " + isBackground);

            // When isAppInBackground is false, only a local broadcast and a sound are produced;
            // otherwise a system notification opens HomeActivity.
            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                Intent pushNotification = new Intent("send notification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                new NotificationHelper(getApplicationContext()).playSound();
            } else {
                // Only the exact type chat sets the extra to chat; any other type, including Chat,
                // sets it to notification.
                if (type.equals("chat")) {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.putExtra("message", "chat");
                    // The time text uses a twelve-hour clock with an AM or PM marker, taken when
                    // the message is handled.
                    showNotification(getApplicationContext(), title, message, DateFormat.format("yyyy-MM-dd hh:mm:ss a", new Date()).toString(), intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.putExtra("message", "notification");
                    showNotification(getApplicationContext(), title, message, DateFormat.format("yyyy-MM-dd hh:mm:ss a", new Date()).toString(), intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("FirebaseMessaging", "Json exception: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FirebaseMessaging", "exception: " + e.getMessage());
        }
    }


    public final void showNotification(Context ctx, String title, String message, String datetime, Intent intent) {
        // Replaces the notifier field on each call, so it holds only the helper for the latest
        // notification.
        notifier = new NotificationHelper(ctx);
        // NEW_TASK lets an activity start from a non-activity context, and CLEAR_TASK makes
        // HomeActivity the only activity in that task when it opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notifier.showNotification(title, message, datetime, intent);
    }

}
