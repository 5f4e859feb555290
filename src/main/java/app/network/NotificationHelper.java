/*
 * Turns push data into system notifications. The static isAppInBackground lets a caller decide
 * whether a notification is needed at all; an instance, tied to the Context it was built with,
 * then plays the default sound or posts the notification, creating its channel when needed. Every
 * notification uses one channel and one id, so each new one replaces the last.
 */
package app.network;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows push messages as system notifications and plays the notification sound.
 */
public class NotificationHelper {

    /**
     * Channel for every notification posted here; on Android O and later showNotification creates
     * it under this id.
     */
    public static final String CHANNEL_ID = "metrol_notifications";
    /**
     * Fixed id passed to notify, so a new notification replaces the one still shown instead of
     * stacking.
     */
    public static final int NOTIFICATION_ID = 100;

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * True when no foreground process belongs to this app. MyFirebaseMessagingService relies on
     * that: true means post a system notification, false means the app is open and only broadcasts.
     */
    public static boolean isAppInBackground(Context context) {
        // Starts as background and flips only when a foreground process lists this package, so a
        // null process list or any lower importance reports background.
        boolean inBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            inBackground = false;
                        }
                    }
                }
            }
        }
        return inBackground;
    }

    /**
     * Plays the default notification sound.
     */
    public void playSound() {
        // Any exception while looking up or playing the sound is printed and swallowed, so a sound
        // failure never reaches the caller.
        try {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(context, sound);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification that opens intent when tapped. timestamp is the
     * "yyyy-MM-dd hh:mm:ss a" text the service builds; it becomes the notification's time.
     */
    public void showNotification(String title, String message, String timestamp, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with this intent's; FLAG_IMMUTABLE supplies the mutability flag newer Android versions
        // require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating an existing channel again leaves it
        // unchanged, so repeating this on each call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Stays at the posting time when the timestamp does not parse.
        long when = System.currentTimeMillis();
        try {
            when = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault()).parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(when)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
