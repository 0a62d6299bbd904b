/*
 * Lists the subfolders of the journals folder in sorted order and passes the chosen folder's path
 * to SingleMagazineActivity as an intent extra.
 */
package net.lanlemex.viewer.ui.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import net.lanlemex.viewer.data.model.journal.Magazine;

/**
 * The stored magazines by name; choosing one opens it.
 */
public class MagazineListActivity extends ListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps only directories, so loose files are left out; it does not check that a folder
        // holds magazine.json.
        String[] names = Magazine.getJournalsDir(this).list((dir, name) -> new File(dir, name).isDirectory());
        // File.list returns null when the journals folder does not exist yet, which becomes an
        // empty list.
        if (names == null) {
            names = new String[0];
        }
        // Sorting by name keeps the order independent of the file system.
        Arrays.sort(names);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // The list item is the folder name itself, so the full path is rebuilt from it.
        File folder = new File(Magazine.getJournalsDir(this), (String) listView.getItemAtPosition(position));
        startActivity(new Intent(this, SingleMagazineActivity.class).putExtra(SingleMagazineActivity.EXTRA_MAGAZINE_FOLDER, folder.getPath()));
    }
}
