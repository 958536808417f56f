/*
 * Feeds five fixed option rows, each a label and an icon, to a ListView-style BaseAdapter. Rows
 * are chosen only by position. getItem returns null, so callers identify an option by its
 * position, which is also its id.
 */
package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ResourceIds;

public final class OptionsAdapter extends BaseAdapter {
    public final Context context;

    public OptionsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The count is the length of IntArrays.firstN(5), which is always 5.
     */
    @Override
    public final int getCount() {
        return IntArrays.firstN(5).length;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Reuses the convert view when one is given and takes its holder back from the tag set at
     * inflation. Otherwise it inflates a new row and stores a fresh holder in the tag. Positions 0
     * to 4 each set their own label string and icon.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(ResourceIds.Layouts.optionItem, viewGroup, false);
            viewHolder.label = (TextView) view.findViewById(ResourceIds.LayoutIds.optionLabel);
            viewHolder.icon = (ImageView) view.findViewById(ResourceIds.LayoutIds.image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (i == 0) {
            viewHolder.label.setText(ResourceIds.Strings.optionLabel0);
            viewHolder.icon.setImageResource(ResourceIds.ViewIds.optionIcon0);
        }
        if (1 == i) {
            viewHolder.label.setText(ResourceIds.Strings.optionLabel1);
            viewHolder.icon.setImageResource(ResourceIds.ViewIds.optionIcon1);
        }
        if (2 == i) {
            viewHolder.label.setText(ResourceIds.Strings.optionLabel2);
            viewHolder.icon.setImageResource(ResourceIds.ViewIds.optionIcon2);
        }
        if (3 == i) {
            viewHolder.label.setText(ResourceIds.Strings.optionLabel3);
            viewHolder.icon.setImageResource(ResourceIds.ViewIds.optionIcon3);
        }
        if (4 == i) {
            viewHolder.label.setText(ResourceIds.Strings.optionLabel4);
            viewHolder.icon.setImageResource(ResourceIds.ViewIds.optionIcon4);
        }
        return view;
    }

    public final class ViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
