package net.lanlemex.viewer.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps an item view's children, by id, on its tag so that a recycled view is not searched again.
 */
public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static View get(View view, int id) {
        SparseArray<View> children = (SparseArray<View>) view.getTag();
        if (children == null) {
            children = new SparseArray<>();
            view.setTag(children);
        }
        View child = children.get(id);
        if (child == null) {
            child = view.findViewById(id);
            children.put(id, child);
        }
        return child;
    }
}
