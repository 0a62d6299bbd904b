/*
 * Robolectric tests that drive the activities end to end. They write magazine folders and JPEGs
 * into the journals folder, build activities, and check which screen starts next and what grid and
 * gallery items show. The helpers chain: open writes data and starts the magazine screen, item
 * asks an adapter for a fresh view, image reads its drawable, and shows reduces these to whether
 * page 0's background was found. launch changes the static app type, so each test that depends on
 * it sets it first.
 */
package net.lanlemex.viewer.ui.activities;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.*;

import java.io.*;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import net.lanlemex.viewer.BuildConfiguration;
import net.lanlemex.viewer.bankingreview.R;
import net.lanlemex.viewer.data.model.journal.Magazine;

/**
 * NATIVE graphics makes bitmaps real, so JPEG encoding, decoding and drawable sizes can be
 * measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitiesTest {
    /**
     * Ids of the magazine grid and of the image inside each grid item.
     */
    private static final int GRID = R.id.single_magazine_grid_view;
    private static final int GRID_IMAGE = R.id.fragment_journal_table_view_grid_view_item_image_view;
    /**
     * Resolved from the test application, the same folder the activities read.
     */
    private final File journals = Magazine.getJournalsDir(RuntimeEnvironment.getApplication());

    private static Intent started(Activity activity, Class<?> screen) {
        // Takes the next started intent; if none was started, getComponent fails with
        // NullPointerException instead of an assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the Single build's magazine, stored with one 2048×1536 image. */
    private Activity open(String json, String image) throws IOException {
        // Always the Single build's folder, because the magazine screen is built without an extra
        // and falls back to it.
        File folder = new File(journals, "bankingreview");
        // Files from earlier calls in the same test stay in place, which is why each call uses a
        // new page name.
        folder.mkdirs();
        Files.write(new File(folder, "magazine.json").toPath(), json.getBytes());
        try (FileOutputStream out = new FileOutputStream(new File(folder, image))) {
            // Only the 2048×1536 dimensions matter to the checks.
            Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // setup runs the lifecycle through resume, so the adapters are set when this returns.
        return Robolectric.buildActivity(SingleMagazineActivity.class).setup().get();
    }

    private static View item(Activity magazine, int listId, int position) {
        AdapterView<?> list = magazine.findViewById(listId);
        // A null convertView makes the adapter inflate a new item view instead of reusing one.
        return list.getAdapter().getView(position, null, list);
    }

    private static Drawable image(View item, int imageId) {
        // An ImageView cleared with a null bitmap reports an intrinsic width of -1, as the grid
        // test asserts.
        return ((ImageView) item.findViewById(imageId)).getDrawable();
    }

    /** @return whether the grid shows the page's image when only the given one is stored */
    private boolean shows(String json, String image) throws IOException {
        // A positive width means the one stored file was decoded, so the screen chose exactly that
        // file name for page 0.
        return image(item(open(json, image), GRID, 0), GRID_IMAGE).getIntrinsicWidth() > 0;
    }

    private static Intent launch(BuildConfiguration.AppType appType, Class<?> screen) {
        // Changes the shared static that the splash is expected to choose its next screen by.
        BuildConfiguration.appType = appType;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Nothing has started after 1400 ms, yet by 1500 ms the next screen has started and the
        // splash is finishing, which pins the delay between those bounds.
        ShadowLooper.idleMainLooper(1400, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertTrue(splash.isFinishing());
        return started(splash, screen);
    }

    @Test
    public void splashOpensTheSingleBuildsMagazineAfterTheDelay() {
        launch(BuildConfiguration.AppType.Single, SingleMagazineActivity.class);
    }

    @Test
    public void backOnTheSplashOrLeavingItOpensNothing() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.onBackPressed();
        Activity left = Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().get();
        // 1500 ms is when launch sees the next screen start, so an empty result here is not down
        // to waiting too little.
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    private static ListView list() {
        // Goes through the splash with the Brand type and builds the list from the intent it
        // produced.
        Intent intent = launch(BuildConfiguration.AppType.Brand, MagazineListActivity.class);
        return Robolectric.buildActivity(MagazineListActivity.class, intent).setup().get().getListView();
    }

    @Test
    public void brandBuildListsTheStoredMagazinesAndOpensTheChosenOne() throws IOException {
        assertEquals(0, list().getCount());
        new File(journals, "june").mkdirs();
        new File(journals, "april").mkdirs();
        // A plain file that the directory filter must leave out, which is why the count below is
        // 2.
        new File(journals, "notes.txt").createNewFile();
        // Only june gets a data file, and june is the one opened below.
        Files.write(new File(journals, "june/magazine.json").toPath(), "{pages: []}".getBytes());
        ListView list = list();
        assertEquals(2, list.getCount());
        // april before june shows the alphabetical sort rather than creation order.
        assertEquals("april", list.getItemAtPosition(0));
        assertEquals("june", list.getItemAtPosition(1));
        // Position 1 is june; its screen stays open because an empty pages array still parses.
        list.performItemClick(null, 1, 1);
        Intent intent = started((Activity) list.getContext(), SingleMagazineActivity.class);
        assertFalse(Robolectric.buildActivity(SingleMagazineActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void magazineShowsItsPagesInTheGridAndTheGalleryOrClosesWithoutItsDataFile() throws IOException {
        // Nothing has been written for the fallback folder yet in this test, so magazine.json is
        // absent and the screen finishes at once.
        assertTrue(Robolectric.buildActivity(SingleMagazineActivity.class).setup().get().isFinishing());
        // Two pages but only page 1's portrait image is stored, so page 2 must show its name as
        // text and an empty image.
        Activity magazine = open("{pages: [{name: 1}, {name: 2}]}", "1_portrait.jpg");
        View second = item(magazine, GRID, 1);
        assertEquals("2", ((TextView) second.findViewById(R.id.fragment_journal_table_view_grid_view_item_text_view)).getText());
        assertEquals(-1, image(second, GRID_IMAGE).getIntrinsicWidth());
        Drawable first = image(item(magazine, GRID, 0), GRID_IMAGE);
        // The stored 2048×1536 image comes back at a quarter of each side.
        assertEquals("512x384", first.getIntrinsicWidth() + "x" + first.getIntrinsicHeight());
        // The gallery item shows the same page at the same 512-pixel width.
        assertEquals(512, image(item(magazine, R.id.single_magazine_gallery, 0), R.id.fragment_journal_view_custom_gallery_bottom_item_image_view).getIntrinsicWidth());
        // Without the land qualifier, a magazine with portrait turned off still finds its
        // landscape file.
        assertTrue(shows("{portrait: false, pages: [{name: 3}]}", "3_landscape.jpg"));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeTakesLandscapeAnd2PPSBackgroundsWhereTheMagazineHasThem() throws IOException {
        // The four cases pin the choice: landscape files are used only when the magazine declares
        // landscape, otherwise portrait ones, and the 2pps flag adds the _2pps_mode suffix in
        // either orientation.
        assertTrue(shows("{landscape: true, pages: [{name: 1}]}", "1_landscape.jpg"));
        assertTrue(shows("{landscape: true, pages: [{name: 2, 2pps: true}]}", "2_landscape_2pps_mode.jpg"));
        assertTrue(shows("{pages: [{name: 3}]}", "3_portrait.jpg"));
        assertTrue(shows("{pages: [{name: 4, 2pps: true}]}", "4_portrait_2pps_mode.jpg"));
    }
}
