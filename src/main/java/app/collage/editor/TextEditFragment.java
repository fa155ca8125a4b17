/*
 * Builds and runs the text editor. onCreateView makes or reuses textItem, fills the field and
 * preview, wires the toolbar, font list and colour swatches, and then opens the keyboard tab.
 * Every change, whether typing, a font, a colour or alignment, is written straight into textItem
 * and followed by refreshPreview, so the preview always shows the item's current state. textItem
 * may be set before the view exists, as a tap on a placed text does; otherwise a new one is made
 * here.
 */
package app.collage.editor;

import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.google.android.gms.internal.ads.KeyboardHelper;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import common.OverlayParams;
import palette.ColorPalette;

/**
 * The text editor: the text field with a live preview and four tabs (0 keyboard, 1 fonts,
 * 2 text colour, 3 background colour). Its toolbar buttons share a ToolbarClickListener; OK places
 * the text (see ToolbarClickListener).
 */
public final class TextEditFragment extends Fragment implements TextWatcher {
    /**
     * Set from outside after the fragment is committed; this class only holds it.
     */
    public OverlayParams overlayParams;
    /**
     * Null until a caller or onCreateView sets it.
     */
    public TextItemState textItem;
    public FragmentActivity activity;
    /**
     * These are positions in tabs, where 0 is the keyboard.
     */
    public final int fontIndex = 1;
    public final int colorIndex = 2;
    public final int bgColorIndex = 3;
    /**
     * A copy of the item's alignment, taken when the view is made.
     */
    public int alignIndex;
    public EditText textView;
    public TextView preview;
    public KeyboardHelper keyboardHelper;
    public View[] tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_edit_fragment, container, false);
        activity = getActivity();
        if (textItem == null) {
            // A new text: the placeholder (refused by OK), or the line picked on the status screen.
            textItem = new TextItemState();
            // 32 dp converted to pixels, for example 64 at density 2.
            textItem.paint.setTextSize(32 * getResources().getDisplayMetrics().density);
            if (TextLibTestActivity.textStatusFlag && Utility.gujaratiText != null) {
                textItem.text = Utility.gujaratiText;
            }
        }
        alignIndex = textItem.align;
        preview = view.findViewById(R.id.text_lib_preview);
        textView = view.findViewById(R.id.text_lib_edit);
        textView.setText(textItem.text);
        // Added after setText, so filling the field does not trigger afterTextChanged.
        textView.addTextChangedListener(this);
        // The editor's own keyboard serves the field; a touch still places the cursor.
        textView.setShowSoftInputOnFocus(false);
        KeyboardView keyboardView = view.findViewById(R.id.text_lib_keyboard_view);
        keyboardHelper = new KeyboardHelper(activity, keyboardView);
        // This order must match showTab's numbering and the index fields above.
        tabs = new View[]{keyboardView, view.findViewById(R.id.text_lib_font_list),
                view.findViewById(R.id.text_lib_color_tab), view.findViewById(R.id.text_lib_bg_color_tab)};
        int[] buttons = {R.id.text_lib_font, R.id.text_lib_keyboard, R.id.text_lib_color,
                R.id.text_lib_bg_color, R.id.text_lib_align, R.id.text_lib_ok};
        for (int id : buttons) {
            // Each button gets its own listener, built with kind 3 and this fragment.
            view.findViewById(id).setOnClickListener(new ToolbarClickListener(3, this));
        }

        // One label per font path, in the same order, because FontListAdapter looks up fontPaths
        // by row position.
        String[] names = new String[TextLibFragment.fontPaths.length];
        for (int i = 0; i < names.length; i++) {
            // Every label carries the same sample letters so each row previews its font on both
            // scripts.
            names[i] = "Font " + (i + 1) + "  ક ખ ગ Abc";
        }
        ListView fontList = (ListView) tabs[fontIndex];
        FontListAdapter fontAdapter = new FontListAdapter(this, names);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(fontAdapter);

        // 40 dp per swatch, for example 80 pixels at density 2.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout colorRow = view.findViewById(R.id.text_lib_color_list);
        LinearLayout bgColorRow = view.findViewById(R.id.text_lib_bg_color_list);
        // Only the background row starts with a transparent "None" swatch, which clears the
        // background; the text row has no such choice.
        addSwatch(bgColorRow, Color.TRANSPARENT, true, size);
        for (int color : ColorPalette.colors) {
            addSwatch(colorRow, color, false, size);
            addSwatch(bgColorRow, color, true, size);
        }
        refreshPreview();
        textView.requestFocus();
        // Clicking the keyboard button from code runs the same handler as a user tap, so the
        // editor opens on the keyboard tab.
        view.findViewById(R.id.text_lib_keyboard).performClick();
        return view;
    }

    /** A colour square that sets the text colour, or the background colour when background. */
    public void addSwatch(LinearLayout row, int color, boolean background, int size) {
        TextView swatch = new TextView(activity);
        swatch.setBackgroundColor(color);
        // The label appears only on the transparent swatch, where no colour would mark it.
        swatch.setText(color == Color.TRANSPARENT ? "None" : "");
        swatch.setTextColor(Color.WHITE);
        swatch.setGravity(Gravity.CENTER);
        swatch.setOnClickListener(new SwatchClickListener(this, color, background));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // These margins are in pixels, not dp.
        params.setMargins(4, 4, 4, 4);
        row.addView(swatch, params);
    }

    /** Shows tab (0 keyboard, 1 fonts, 2 text colours, 3 background colours) and hides the rest. */
    public void showTab(int tab) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab is visible; a tab number outside 0-3 hides them all.
            tabs[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
    }

    /** 0 left, 1 centre, 2 right. */
    public void setAlign(int align) {
        textItem.align = align;
        refreshPreview();
    }

    public void refreshPreview() {
        preview.setText(textItem.text);
        preview.setTypeface(textItem.paint.getTypeface());
        preview.setTextColor(textItem.paint.getColor());
        preview.setBackgroundColor(textItem.bgColor);
        int[] gravity = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        // align must be 0, 1 or 2 to index this gravity table.
        preview.setGravity(gravity[textItem.align] | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit is copied into the item at once, so OK and the preview always see the current
        // text.
        textItem.text = s.toString();
        refreshPreview();
    }
}
