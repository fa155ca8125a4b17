/*
 * Supplies the drawer's category rows, one per StickerCategory, each showing the title, the icon
 * and a badge when the category is new. Recycled rows keep their views in a NavItemHolder stored
 * as the view tag. The fragment sets activity and categories before handing the adapter to the
 * ListView. activity must be an Activity, because getView casts it.
 */
package app.sticker.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import menu.StickerCategory;

public final class NavListAdapter extends BaseAdapter {

    public Context activity;
    public StickerCategory[] categories;

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem( int index ) {
        return categories;
    }

    @Override
    public long getItemId( int index ) {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        NavItemHolder holder;
        // Inflating against parent keeps the row's layout params, while attachToRoot false leaves
        // the attaching to the ListView.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity)activity).getLayoutInflater();
            convertView = inflater.inflate(R.layout.sticker_nav_list_item, parent, false);
            holder = new NavItemHolder();

            holder.label = convertView.findViewById(R.id.nav_list_text);
            holder.icon = convertView.findViewById(R.id.nav_list_image);
            holder.newBadge = convertView.findViewById(R.id.nav_list_new_badge);

            convertView.setTag(holder);
        } else {
            holder = (NavItemHolder)convertView.getTag();
        }

        holder.label.setText(categories[position].title);
        holder.icon.setImageResource(categories[position].iconRes);
        // Both branches set the visibility because a recycled row may still carry another
        // category's badge; INVISIBLE keeps the badge's space, so the row layout does not shift.
        if (categories[position].isNew) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
  
}
