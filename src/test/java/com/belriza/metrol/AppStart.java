package com.belriza.metrol;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: does the host's part and no more. It starts the backend from stubs/
 * on loopback, launches the manifest's launcher activity as Android would, follows the screens it
 * starts until the app settles, prints the screen that shows with its visible texts and saves a
 * screenshot under target/. Not named *Test, so the normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart extends AppTestBase {

    /**
     * Starts the app as the launcher would: the first launcher activity, then each screen that
     * started the next one, until a screen starts nothing more.
     */
    @Test
    public void start() throws Exception {
        // Android grants the normal INTERNET permission at install.
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET);
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        // Only the first launcher entry is used; with none declared, get(0) throws
        // IndexOutOfBoundsException.
        Intent intent = new Intent(main).setClassName(app(), launchers.get(0).activityInfo.name);
        Activity screen = launchAny(intent);
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // An intent without a component points outside the app and cannot be built here, so
            // the last in-app screen is the one reported.
            if (next.getComponent() == null) {
                System.out.println("Leaves the app: " + next);
                break;
            }
            screen = launchAny(next);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts);
        View root = screen.getWindow().getDecorView();
        // The qualifiers give 360x640 dp at xxhdpi (3 px per dp), so the decor view is 1080x1920
        // px. A zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; target/ must already exist or FileOutputStream
        // throws.
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launchAny(Intent intent) throws Exception {
        // The intent must name a component; start() checks that before calling.
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped with all its children, even children marked VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, unlike texts() in CepChatJobsTest.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
