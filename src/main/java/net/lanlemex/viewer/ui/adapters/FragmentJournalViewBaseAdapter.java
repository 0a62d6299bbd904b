/*
 * Turns a list of journal pages into thumbnail item views for list and grid widgets. getView
 * reuses or inflates the subclass's layout and picks which background image of the page fits the
 * current orientation and the magazine's supported orientations. It then reads only that file's
 * dimensions and hands the path and a downsampled size to the image loader. Subclasses supply the
 * layout and image view id and may decorate the returned view. Item ids are simply positions.
 */
package net.lanlemex.viewer.ui.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

import net.lanlemex.viewer.bankingreview.R;
import net.lanlemex.viewer.data.model.journal.Magazine;
import net.lanlemex.viewer.data.model.journal.Page;
import net.lanlemex.viewer.ui.journal.view.custom_view_pager.Size;
import net.lanlemex.viewer.utils.BitmapUtil;
import net.lanlemex.viewer.utils.DeviceUtils;
import net.lanlemex.viewer.utils.ImageDownloaderWrapper;
import net.lanlemex.viewer.utils.ViewHolder;

public abstract class FragmentJournalViewBaseAdapter extends BaseAdapter {
    /**
     * Replaced by the list given to the constructor, and read directly by position, so positions
     * must lie within its size.
     */
    protected List<Page> content = Collections.emptyList();
    private final String journalPath;
    private final Magazine magazine;
    private final LayoutInflater layoutInflater;
    private final Context context;

    public FragmentJournalViewBaseAdapter(Context context, List<Page> content, String journalPath, Magazine magazine) {
        super();
        this.context = context;
        this.content = content;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.journalPath = journalPath;
        this.magazine = magazine;
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(int position) {
        return content.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled view already has the right layout, so inflation happens only for new rows.
        if (view == null) {
            view = layoutInflater.inflate(getConvertViewResource(), parent, false);
        }

        Page page = content.get(position);
        ImageView imageView = (ImageView) ViewHolder.get(view, getImageViewId());

        // Portrait device: PORTRAIT, or LANDSCAPE if the magazine lacks portrait. Other
        // orientations: LANDSCAPE if the magazine supports it, else PORTRAIT. Two-page pages then
        // override this with LANDSCAPE_2PPS_MODE or PORTRAIT_2PPS_MODE.
        Page.BackgroundType backgroundType = Page.BackgroundType.PORTRAIT;
        if (DeviceUtils.getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
            if (magazine.hasLandscapeOrientation()) {
                backgroundType = Page.BackgroundType.LANDSCAPE;
            }

            if (page.is2PPSMode()) {
                if (magazine.hasLandscapeOrientation()) {
                    backgroundType = Page.BackgroundType.LANDSCAPE_2PPS_MODE;
                } else {
                    backgroundType = Page.BackgroundType.PORTRAIT_2PPS_MODE;
                }
            }
        } else {
            if (!magazine.hasPortraitOrientation()) {
                backgroundType = Page.BackgroundType.LANDSCAPE;
            }
        }
        // The journal path is joined without a separator, so it must already end with one.
        String filename = journalPath + page.getBackgroundFilename(backgroundType);

        BitmapFactory.Options optionsReSizedBackground = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        optionsReSizedBackground.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, optionsReSizedBackground);
        Size reSizedBitmapSize = new Size(optionsReSizedBackground.outWidth, optionsReSizedBackground.outHeight);

        int targetWidth = context.getResources().getInteger(R.integer.fragment_table_view_image_width);
        int targetHeight = context.getResources().getInteger(R.integer.fragment_table_view_image_height);
        // The target size comes from integer resources, so it can differ per device configuration.
        int inSampleSize = BitmapUtil.calculateInSampleSize(reSizedBitmapSize.width, reSizedBitmapSize.height, targetWidth, targetHeight);
        // Each dimension is divided by the factor. For example, a 1200x1600 image with factor 4 is
        // requested at 300x400.
        ImageDownloaderWrapper.loadFromFileSystemAndDisplay(filename, imageView, reSizedBitmapSize.width / inSampleSize, reSizedBitmapSize.height / inSampleSize);

        return view;
    }

    protected abstract int getConvertViewResource();
    protected abstract int getImageViewId();
}
