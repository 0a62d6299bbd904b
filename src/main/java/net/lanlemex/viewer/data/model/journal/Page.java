/*
 * Pairs a page name with its 2PPS flag and turns them into a background image file name for each
 * orientation and mode.
 */
package net.lanlemex.viewer.data.model.journal;

import java.util.Locale;

/**
 * One page of a magazine, or two facing pages in 2PPS mode, with a background image per type.
 */
public class Page {
    public enum BackgroundType { PORTRAIT, LANDSCAPE, PORTRAIT_2PPS_MODE, LANDSCAPE_2PPS_MODE }

    private final String name;
    private final boolean is2PPSMode;

    public Page(String name, boolean is2PPSMode) {
        this.name = name;
        this.is2PPSMode = is2PPSMode;
    }

    public boolean is2PPSMode() {
        return is2PPSMode;
    }

    public String getBackgroundFilename(BackgroundType backgroundType) {
        // The enum constant is lower-cased, so name "2" with LANDSCAPE_2PPS_MODE gives
        // 2_landscape_2pps_mode.jpg; Locale.ROOT keeps the result the same in every device
        // language.
        return name + "_" + backgroundType.name().toLowerCase(Locale.ROOT) + ".jpg";
    }
}
