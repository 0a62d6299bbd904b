/*
 * Immutable pair of pixel dimensions, set only by the constructor.
 */
package net.lanlemex.viewer.ui.journal.view.custom_view_pager;

/**
 * Width and height of an image, in pixels.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
