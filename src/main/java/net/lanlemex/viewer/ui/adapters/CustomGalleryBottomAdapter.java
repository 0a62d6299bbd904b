/*
 * Supplies the bottom-gallery item layout and the id of its image view to the shared
 * page-thumbnail adapter.
 */
package net.lanlemex.viewer.ui.adapters;

import android.content.Context;

import java.util.List;

import net.lanlemex.viewer.bankingreview.R;
import net.lanlemex.viewer.data.model.journal.Magazine;
import net.lanlemex.viewer.data.model.journal.Page;

public class CustomGalleryBottomAdapter extends FragmentJournalViewBaseAdapter {
    public CustomGalleryBottomAdapter(Context context, List<Page> content, String journalPath, Magazine magazine) {
        super(context, content, journalPath, magazine);
    }

    @Override
    protected int getConvertViewResource() {
        // The base adapter inflates this layout and looks up the image view returned below inside
        // it.
        return R.layout.fragment_journal_view_custom_gallery_bottom_item;
    }

    @Override
    protected int getImageViewId() {
        return R.id.fragment_journal_view_custom_gallery_bottom_item_image_view;
    }
}
