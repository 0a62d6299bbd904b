/*
 * Parses a magazine's JSON description once, at construction, into two orientation flags and an
 * ordered page list. Callers build the folder path from getJournalsDir plus a folder name, then
 * read the pages and flags, which never change afterwards.
 */
package net.lanlemex.viewer.data.model.journal;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored magazine, read from magazine.json in its folder under the journals folder.
 */
public class Magazine {
    private final boolean hasPortraitOrientation;
    private final boolean hasLandscapeOrientation;
    private final List<Page> pages = new ArrayList<>();

    public Magazine(File folder) throws IOException, JSONException {
        // Reads the whole file with the platform default charset; a missing file throws
        // IOException and malformed JSON throws JSONException, and both go to the caller.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(folder, "magazine.json").toPath())));
        // Portrait defaults to true and landscape to false when the key is absent, so {pages: []}
        // yields a portrait-only magazine.
        hasPortraitOrientation = json.optBoolean("portrait", true);
        hasLandscapeOrientation = json.optBoolean("landscape");
        // The pages key is required: getJSONArray throws when it is missing.
        JSONArray pagesJson = json.getJSONArray("pages");
        for (int i = 0; i < pagesJson.length(); i++) {
            JSONObject page = pagesJson.getJSONObject(i);
            // getString also accepts a number, so {name: 1} gives "1"; 2pps defaults to false.
            pages.add(new Page(page.getString("name"), page.optBoolean("2pps")));
        }
    }

    /**
     * The folder is in internal storage and is not created here.
     */
    public static File getJournalsDir(Context context) {
        return new File(context.getFilesDir(), "journals");
    }

    public List<Page> getPages() {
        // Returns the field itself, so callers share one list.
        return pages;
    }

    public boolean hasPortraitOrientation() {
        return hasPortraitOrientation;
    }

    public boolean hasLandscapeOrientation() {
        return hasLandscapeOrientation;
    }
}
