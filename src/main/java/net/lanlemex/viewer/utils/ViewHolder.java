/*
 * A thin static lookup that returns whatever findViewById gives, null when the id is absent.
 */
package net.lanlemex.viewer.utils;

import android.view.View;

/**
 * Finds an item view's children by id.
 */
public class ViewHolder {
    public static View get(View view, int id) {
        return view.findViewById(id);
    }
}
