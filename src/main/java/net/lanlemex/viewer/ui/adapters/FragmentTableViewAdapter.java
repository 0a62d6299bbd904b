/*
 * Grid adapter for the journal table view. It reuses the base thumbnail rendering with the grid
 * item layout and adds a page-number label to each cell.
 */
package net.lanlemex.viewer.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.lanlemex.viewer.bankingreview.R;
import net.lanlemex.viewer.data.model.journal.Magazine;
import net.lanlemex.viewer.data.model.journal.Page;

public class FragmentTableViewAdapter extends FragmentJournalViewBaseAdapter {
    public FragmentTableViewAdapter(Context context, List<Page> content, String journalPath, Magazine magazine) {
        super(context, content, journalPath, magazine);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call already inflates or reuses the cell and starts loading its image, and this
        // method only adds the label.
        View view = super.getView(position, convertView, parent);
        // The item layout must contain this TextView, or findViewById returns null.
        TextView textView = view.findViewById(R.id.fragment_journal_table_view_grid_view_item_text_view);
        // Labels are 1-based, so position 0 shows "1" and position 9 shows "10".
        textView.setText(String.valueOf(position + 1));
        return view;
    }

    @Override
    protected int getConvertViewResource() {
        return R.layout.fragment_journal_table_view_grid_view_item;
    }

    @Override
    protected int getImageViewId() {
        return R.id.fragment_journal_table_view_grid_view_item_image_view;
    }
}
