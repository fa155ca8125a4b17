/*
 * Binds one category's StickerItem array to the grid cells. Picasso loads each resource id into
 * the cell image, and a badge shows when the item is picked. The fragment sets inflater and
 * stickers before use, and NavItemClickListener changes the category by swapping stickers and
 * calling notifyDataSetChanged.
 */
package app.sticker.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.squareup.picasso.Picasso;

public final class StickerGridAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public StickerItem[] stickers;
    /**
     * Reassigned on every getView call, so it refers only to the cell currently being bound.
     */
    public StickerGridHolder holder;

    @Override
    public int getCount() {
        return stickers.length;
    }

    @Override
    public Object getItem( int index ) {
        return stickers[index];
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        ImageView selectedBadge;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sticker_grid_item, null);

            holder = new StickerGridHolder();

            holder.imageView = convertView.findViewById(R.id.imageView);
            holder.selectedBadge = convertView.findViewById(R.id.image_view_item_selected);

            convertView.setTag(holder);
        } else {
            holder = (StickerGridHolder)convertView.getTag();
        }

        stickers[position].getClass();

        // Loads asynchronously: the placeholder shows until the image arrives, and the error
        // drawable shows if loading fails.
        Picasso.get().load(stickers[position].resId).placeholder(R.drawable.placeholder).error(R.drawable.error)
            .into(holder.imageView);

        int selectionState = stickers[position].selected;
        // Both branches are needed because a recycled cell keeps the badge state of the sticker it
        // showed before.
        if (selectionState > 0) {
            selectedBadge = holder.selectedBadge;
            if (selectedBadge.getVisibility() == View.INVISIBLE) {
                holder.selectedBadge.setVisibility(View.VISIBLE);
            }
        } else {
            selectedBadge = holder.selectedBadge;
            if (selectedBadge.getVisibility() == View.VISIBLE) {
                holder.selectedBadge.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

}
