/*
 * Feeds a grid or list in one of two modes, picked by the constructor. Kind 0 shows photo
 * thumbnails from a list of file paths and opens the tapped one. Kind 1 shows status text lines,
 * each with two buttons. The items and inflater fields are typed Object because their contents
 * differ by mode: kind 0 holds a path list and a LayoutInflater, and kind 1 holds a String array
 * and a Context. Every method switches on kind before casting them.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvivo.creationlibrary.MyPhotos;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import gujarati.status.GujaratiStatus_SubCatagry;

import java.util.ArrayList;

import app.status.ButtonClickListener;

public final class ImageGridAdapter extends BaseAdapter {
    public final int kind;
    public final Activity activity;
    public final Object inflater;
    public final Object items;

    public ImageGridAdapter(MyPhotos photos, Context context) {
        this.kind = 0;
        this.activity = photos;
        // The path list starts empty, and getCount reports its size.
        this.items = new ArrayList();
        this.inflater = LayoutInflater.from(context);
    }

    public ImageGridAdapter(GujaratiStatus_SubCatagry catagry, Context context, String[] texts) {
        this.kind = 1;
        this.activity = catagry;
        // The Context goes into inflater here, but kind 1 rows are inflated through
        // activity.getLayoutInflater instead.
        this.inflater = context;
        this.items = texts;
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                return ((String[]) this.items).length;
        }
    }

    @Override
    public final Object getItem(int i) {
        // Always returns null, so items cannot be fetched through the adapter.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        switch (this.kind) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.kind) {
            case 0:
                View row = ((LayoutInflater) this.inflater).inflate(R.layout.grid_item2, parent, false);
                ImageView imageView = row.findViewById(R.id.img_id);
                // Tapping a thumbnail goes to SelectionClickListener kind 0, which reads the path
                // at this same position from items.
                imageView.setOnClickListener(new SelectionClickListener(this, position, 0));
                MyPhotos photos = (MyPhotos) this.activity;
                // A null MyPhotos ends the call with NullPointerException before Glide.with is
                // reached.
                if (photos == null) {
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                }
                String path = (String) ((ArrayList) this.items).get(position);
                Glide.with(photos).load(path).into(imageView);
                return row;
            default:
                View statusRow = this.activity.getLayoutInflater().inflate(R.layout.adepter_listview, parent, false);
                ((TextView) statusRow.findViewById(R.id.txt_status)).setText(((String[]) this.items)[position]);
                // Both buttons share one listener class, and the last argument, 0 or 1, tells them
                // apart. The position lets the listener find the row's text.
                statusRow.findViewById(R.id.img_copy123).setOnClickListener(new ButtonClickListener(this, position, 0));
                statusRow.findViewById(R.id.img_share456).setOnClickListener(new ButtonClickListener(this, position, 1));
                return statusRow;
        }
    }

}
