/*
 * Lists font names and also acts as the list's click listener. Both row drawing and clicks use the
 * row position as an index into TextLibFragment.fontPaths, so names must follow the same order and
 * be no longer than that array.
 */
package app.collage.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The text editor's font list: each row is drawn in the font it names, and a tap sets that font
 * on the text.
 */
public final class FontListAdapter extends ArrayAdapter<String> implements AdapterView.OnItemClickListener {
    public final TextEditFragment fragment;

    public FontListAdapter(TextEditFragment fragment, String[] names) {
        super(fragment.activity, android.R.layout.simple_list_item_1, names);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // The typeface is loaded on every bind, including recycled rows, so a reused row never
        // keeps the previous row's font.
        row.setTypeface(TypefaceLoader.load(fragment.activity, TextLibFragment.fontPaths[position]));
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        TextItemState textItem = fragment.textItem;
        // The path is stored along with the typeface so that PhotoView can reload the font from
        // the item later.
        textItem.fontPath = TextLibFragment.fontPaths[position];
        textItem.paint.setTypeface(TypefaceLoader.load(fragment.activity, textItem.fontPath));
        fragment.refreshPreview();
    }
}
