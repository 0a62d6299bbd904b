/*
 * Loads the magazine named by the intent, or else the Single build's folder, and gives its pages
 * to two adapters, grid and gallery, which share the same magazine and folder path. If the data
 * cannot be read, the screen closes before any layout is set.
 */
package net.lanlemex.viewer.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.GridView;

import org.json.JSONException;

import java.io.File;
import java.io.IOException;

import net.lanlemex.viewer.BuildConfiguration;
import net.lanlemex.viewer.bankingreview.R;
import net.lanlemex.viewer.data.model.journal.Magazine;
import net.lanlemex.viewer.ui.adapters.CustomGalleryBottomAdapter;
import net.lanlemex.viewer.ui.adapters.FragmentTableViewAdapter;
import net.lanlemex.viewer.utils.Log;

/**
 * One magazine's pages, as a grid of thumbnails above a bottom gallery strip.
 */
public class SingleMagazineActivity extends Activity {
    public static final String EXTRA_MAGAZINE_FOLDER = "magazineFolder";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String folder = getIntent().getStringExtra(EXTRA_MAGAZINE_FOLDER);
        // With no extra, as when the splash or a test starts it directly, it uses the fixed Single
        // magazine under the journals folder.
        if (folder == null) {
            folder = new File(Magazine.getJournalsDir(this), BuildConfiguration.SINGLE_MAGAZINE_NAME).getPath();
        }
        Magazine magazine;
        try {
            magazine = new Magazine(new File(folder));
        } catch (IOException | JSONException e) {
            Log.d("Cannot read magazine " + folder + ": " + e);
            // finish only schedules the close, so the return is what stops onCreate from going on
            // to the layout.
            finish();
            return;
        }
        // Ends with the separator so a file name can be appended to it as is.
        String journalPath = folder + File.separator;
        setContentView(R.layout.single_magazine);
        ((GridView) findViewById(R.id.single_magazine_grid_view)).setAdapter(new FragmentTableViewAdapter(this, magazine.getPages(), journalPath, magazine));
        ((Gallery) findViewById(R.id.single_magazine_gallery)).setAdapter(new CustomGalleryBottomAdapter(this, magazine.getPages(), journalPath, magazine));
    }
}
