/*
 * Shows a plain checkable list of image files from the app's and the shared Pictures folders,
 * unlike the Pix library's camera-and-gallery screen. It has no camera, so setFrontfacing changes
 * nothing. Already chosen paths head the list even if no file exists for them. Done returns the
 * ticked absolute paths under IMAGE_RESULTS.
 */
package com.fxn.pix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Pix image picker: ticks up to the asked count of image files from the Pictures
 * folders; "Done" returns their absolute paths under IMAGE_RESULTS, Back returns RESULT_CANCELED.
 */
public class Pix extends AppCompatActivity {
    public static final String IMAGE_RESULTS = "image_results";
    private static final String OPTIONS = "options";

    private Options options;
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private TextView title;

    public static void start(Activity context, Options options) {
        context.startActivityForResult(new Intent(context, Pix.class).putExtra(OPTIONS, options), options.getRequestCode());
    }

    public static void start(Fragment context, Options options) {
        context.startActivityForResult(new Intent(context.getActivity(), Pix.class).putExtra(OPTIONS, options), options.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (Options) getIntent().getSerializableExtra(OPTIONS);
        setRequestedOrientation(options.getScreenOrientation());
        setTitle("Select images");
        findImages();

        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        title = new TextView(this);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < paths.size(); i++) {
            list.setItemChecked(i, options.getPreSelectedUrls().contains(paths.get(i)));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // A tick beyond the asked count is taken back.
            if (list.getCheckedItemCount() > options.getCount()) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "You can select up to " + options.getCount() + " images", Toast.LENGTH_SHORT).show();
            }
            updateTitle();
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> returnSelection());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
        updateTitle();
    }

    // The images already chosen come first, then the image files of both Pictures folders,
    // newest first.
    private void findImages() {
        paths.addAll(options.getPreSelectedUrls());
        List<File> files = new ArrayList<>();
        File[] folders = {getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)};
        for (File folder : folders) {
            File[] found = folder == null ? null : folder.listFiles();
            if (found != null) {
                files.addAll(Arrays.asList(found));
            }
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp");
            if (file.isFile() && image && !paths.contains(file.getAbsolutePath())) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    private void updateTitle() {
        title.setText(paths.isEmpty() ? "No images found"
                : "Selected " + list.getCheckedItemCount() + " of " + options.getCount());
    }

    private void returnSelection() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (list.isItemChecked(i)) {
                selected.add(paths.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, selected));
        finish();
    }
}
