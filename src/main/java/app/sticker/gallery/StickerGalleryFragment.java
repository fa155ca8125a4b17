/*
 * Shows a sticker picker made of a grid of one category's stickers, a drawer listing the
 * categories, a header with the pick count and an OK button. onAttach stores the activity.
 * onCreateView inflates the views, wires the listeners and builds the category list.
 * onActivityCreated builds stickerGrid from Utility.stickerIds, shows its third row and opens the
 * drawer 600 ms later. Tapping a cell toggles its selected flag and keeps selectedStickers in
 * step, up to 12 picks counting placedStickerCount. Helper listeners share this state through
 * public fields, and ButtonClickListener takes the picks on OK.
 */
package app.sticker.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.MergedHost;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvivo.sticker.Utility;

import java.util.ArrayList;

import androidx.drawerlayout.widget.DrawerLayout;
import menu.StickerCategory;

public class StickerGalleryFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Final and set to 0 by the constructor; ButtonClickListener and DelayedTask branch on mode >
     * 0.
     */
    public final int mode;
    /**
     * ListView position of the last tapped drawer row, with the header counted as 0;
     * NavItemClickListener reloads the grid only when a tap lands on a different position.
     */
    public int selectedNavPosition;
    public ListView navList;
    public GridView gridView;
    /**
     * Set in onAttach; onActivityCreated and the limit dialog use it as their Context.
     */
    public FragmentActivity activity;
    public StickerCategory[] navCategories;
    public StickerGridAdapter galleryAdapter;
    /**
     * Holds the picked StickerItem objects in pick order. onItemClick adds an item only when its
     * flag goes from 0 to 1 and removes it when the flag goes back, so each item appears at most
     * once.
     */
    public final ArrayList selectedStickers;
    /**
     * When null, OK only hides the gallery; otherwise the picks go to its owner, its target
     * container and its StickerHostState.
     */
    public MergedHost stickerHost;
    public TextView headerText;
    public DrawerLayout drawer; 
    public Animation slideInAnimation; 
    public Animation slideOutAnimation;
    public ImageView toggleButton;
    /**
     * Row c holds the StickerItem objects built from Utility.stickerIds[c]; the drawer row at list
     * position c+1 shows that row.
     */
    public StickerItem[][] stickerGrid;
    /**
     * Screen x of the toggle's right edge, written by DelayedTask kind 0.
     */
    public int toggleEdgeX;
    public View progressView;
    public int placedStickerCount;
    public final ButtonClickListener clickListener;
    /**
     * Always this instance; the listeners use it to hide this fragment.
     */
    public final StickerGalleryFragment self;

    /**
     * placedStickerCount counts toward the 12-pick limit together with selectedStickers.
     */
    public StickerGalleryFragment() {
        super();
        mode = 0;
        // 3 matches the row that onCreateView checks, so tapping that row first does not reload
        // the grid.
        selectedNavPosition = 3;
        toggleEdgeX = 0;
        placedStickerCount = 0;
        selectedStickers = new ArrayList();
        self = this;
        clickListener = new ButtonClickListener(this);
    }

    /**
     * Writes nothing to the bundle, so the picks and the built grid are not saved when the
     * fragment is recreated.
     */
    @Override
    public final void onSaveInstanceState( Bundle savedInstanceState ) {
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onHiddenChanged( boolean hidden ) {
        // When the fragment is shown again the grid is rebound, so the badges match any selection
        // flags that OK or handleBack cleared while it was hidden; gridView stays null until
        // onActivityCreated.
        if (gridView != null && !hidden) {
            galleryAdapter.notifyDataSetChanged();
            gridView.invalidateViews();
        }
    }

    /**
     * If the left drawer is open, this clears all picks and hides the host's cached gallery
     * fragment. Otherwise it only opens the drawer.
     */
    public final void handleBack() {
        if (drawer.isDrawerOpen(Gravity.LEFT)) {

            // Every flag and every pick is cleared first, so reopening the gallery shows a fresh
            // selection.
            for (int i = 0, j = stickerGrid.length; i <= j - 1; i++) {
                for (int k = 0, l = stickerGrid[i].length; k <= l - 1; k++) {
                    stickerGrid[i][k].selected = 0;
                }
            }
            selectedStickers.clear();

            MergedHost host = stickerHost;

            FragmentActivity activity = (FragmentActivity)host.owner;
            FragmentManager manager = activity.getSupportFragmentManager();
            // The fragment hidden here is the one cached in the host state, which
            // ButtonClickListener fills from the tag lookup, and not necessarily this instance.
            StickerGalleryFragment fragment = ((StickerHostState)host.state).galleryFragment;
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        } else {
            drawer.openDrawer(navList);
        }
    }

    /**
     * Creates a fresh StickerItem with selected 0 for each id, in the same shape as
     * Utility.stickerIds: rows of 3 and 5 ids give arrays of 3 and 5 items. Any earlier grid and
     * its flags are replaced.
     */
    public final void buildStickerGrid() {
        int length = Utility.stickerIds.length;
        stickerGrid = new StickerItem[length][];

        for (int i = 0; i < length; i++) {
            int nestedLength = Utility.stickerIds[i].length;
            stickerGrid[i] = new StickerItem[nestedLength];

            for (int j = 0; j < nestedLength; j++) {
                int stickerId = Utility.stickerIds[i][j];
                StickerItem[] items = stickerGrid[i];
                StickerItem item = new StickerItem();
                item.resId = stickerId;
                item.selected = 0;
                items[j] = item;
            }
        }

        int k;
        int l;
        for (k = length, l = length; k < l; k++) {
            stickerGrid[k] = new StickerItem[length];
        }
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(
            com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.layout.sticker_fragment_gallery, container, false
        );

        // The progress view may be missing from the layout, hence the null check; it starts out
        // hidden.
        progressView = view.findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.progress_download);
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }

        TextView textView = view.findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.textView_header);
        headerText = textView;

        // The header starts from the zero-picks string, formatted with the 12-pick limit.
        String baseText = getString(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.string.sticker_items_selected_zero);
        textView.setText(
                String.format(baseText, 12)
        );

        // One shared listener serves both the header and OK and tells them apart by view id.
        ButtonClickListener listener = clickListener;
        textView.setOnClickListener(listener);

        ImageButton okButton = view.findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.sticker_gallery_ok);
        okButton.setOnClickListener(listener);

        ImageView toggle = view.findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.toggle_button);
        toggleButton = toggle;

        FragmentActivity activity = getActivity();

        Animation inAnim = AnimationUtils.loadAnimation(
            activity, com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.anim.slide_in_left_galler_toggle
        );
        slideInAnimation = inAnim;

        FragmentActivity activity2 = getActivity();

        Animation outAnim = AnimationUtils.loadAnimation(
            activity2, com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.anim.slide_out_left_gallery_toggle
        );
        slideOutAnimation = outAnim;
        // Fill-after keeps each animation's end position, so the toggle stays slid out while the
        // drawer is open and slides back in after it closes.
        outAnim.setFillAfter(true);
        slideInAnimation.setFillAfter(true);

        toggle.setOnTouchListener(new GalleryTouchListener(this));
        // The toggle is measured in a posted task because getWidth returns 0 until the view has
        // been laid out.
        toggle.post(new DelayedTask(0, this));

        // Built once per fragment instance, so a recreated view reuses the same six categories.
        if (navCategories == null) {
            StickerCategory[] categories = new StickerCategory[6];

            StickerCategory cat1 = new StickerCategory(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.drawable.list_icon_emoji, 101, "Emoji");
            categories[0] = cat1;

            StickerCategory cat2 = new StickerCategory(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.drawable.list_icon_emotion_1, 102, "Smiley");
            categories[1] = cat2;

            StickerCategory cat3 = new StickerCategory(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.drawable.list_icon_love, 106, "Love");
            categories[2] = cat3;

            StickerCategory cat4 = new StickerCategory(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.drawable.list_icon_candy, 108, "Candy");
            categories[3] = cat4;

            StickerCategory cat5 = new StickerCategory(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.drawable.list_icon_love_bird, 109, "Love Birds");
            categories[4] = cat5;

            StickerCategory cat6 = new StickerCategory(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.drawable.list_icon_monster, 112, "Monsters");
            cat6.hasSource = true;
            cat6.source = "Collage";
            categories[5] = cat6;

            navCategories = categories;
        }

        FragmentActivity context = getActivity();
        StickerCategory[] categories = navCategories;

        NavListAdapter adapter = new NavListAdapter();
        adapter.activity = context;
        adapter.categories = categories;

        DrawerLayout dl = view.findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.layout_gallery_fragment_drawer);
        drawer = dl;

        ListView list = view.findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.sticker_nav_drawer);
        navList = list;

        ListView lv = navList;
        // The header is inflated with no parent and added as a non-selectable header, which moves
        // the category rows to list positions 1 and up.
        View header = inflater.inflate(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.layout.sticker_header, null, false);
        lv.addHeaderView(header, null, false);

        list.setAdapter(adapter);
        // Position 3 is the third category, matching the stickerGrid[2] that onActivityCreated
        // shows first.
        navList.setItemChecked(3, true);
        navList.setOnItemClickListener(new NavItemClickListener(this));
        drawer.setDrawerListener(new DrawerListenerAdapter(this));

        return view;
    }

    @Override
    public final void onAttach( Context context ) {
        super.onAttach(context);
        // After super.onAttach the fragment is attached, so getActivity returns the host activity.
        FragmentActivity activity1 = getActivity();
        activity = activity1;
    }

    @Override
    public final void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        // requireView throws if onCreateView returned no view.
        GridView gv = (GridView)requireView().findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.gridView);
        gridView = gv;

        // Built here only if a drawer tap has not already built it.
        if (stickerGrid == null) { buildStickerGrid(); }

        Context activity = this.activity;
        // Row 2 matches the drawer row checked at list position 3.
        StickerItem[] stickers = stickerGrid[2];

        StickerGridAdapter adapter = new StickerGridAdapter();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The inflater comes from the activity that onAttach stored, so onAttach must have run
        // first.
        adapter.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BitmapFactory.decodeResource(activity.getResources(), com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.drawable.empty_photo);
        opts.inSampleSize = 2;

        adapter.stickers = stickers;
        galleryAdapter = adapter;

        StickerGridAdapter adp = galleryAdapter;
        gv = gridView;

        gv.setAdapter(adp);
        // Taps on grid cells come back to onItemClick in this class.
        gridView.setOnItemClickListener(this);

        DrawerLayout dl = drawer;
        if (dl != null) {
            // Opens the drawer 600 ms after the grid appears, through DelayedTask kind 1; skipped
            // when the layout has no drawer.
            dl.postDelayed(new DelayedTask(1, this), 600);
        }
    }

    /**
     * The limit counts placedStickerCount plus the current picks, e.g. 2 placed with 10 picks reaches
     * 12.
     */
    @Override
    public void onItemClick( AdapterView parent, View view, int index, long id ) {
        // The limit only blocks new picks: at 12, a tap on an already-picked cell still falls
        // through and deselects it.
        if ((placedStickerCount + selectedStickers.size() >= 12) && galleryAdapter.stickers[index].selected == 0) {
            Context context = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String message = String.format( getString(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.string.sticker_choose_limit), 12);
            builder.setMessage(message);
            builder.setPositiveButton(getString(android.R.string.ok), new NoOpClickListener());
            AlertDialog dialog = builder.create(); 
            dialog.show();
        } else {
            StickerItem[] stickers;

            stickers = galleryAdapter.stickers;
            // Toggles the flag between 0 and 1.
            stickers[index].selected = stickers[index].selected == 0 ? stickers[index].selected + 1 : 0;
            ImageView selectedBadge = view.findViewById(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.id.image_view_item_selected);

            // Updates the tapped cell's badge directly instead of rebinding the whole grid.
            if (selectedBadge.getVisibility() == View.INVISIBLE && galleryAdapter.stickers[index].selected == 1) {
                selectedBadge.setVisibility(View.VISIBLE);
            }

            if (selectedBadge.getVisibility() == View.VISIBLE && galleryAdapter.stickers[index].selected == 0) {
                selectedBadge.setVisibility(View.INVISIBLE);
            }

            StickerItem item = galleryAdapter.stickers[index];
            if (item.selected == 1) {
                selectedStickers.add(item);
            } else {
                // Removes by identity and only the first match, which is enough because each item
                // is in the list at most once.
                for (int loopIndex = 0; loopIndex < selectedStickers.size(); loopIndex++) {
                    if (selectedStickers.get(loopIndex) == item) {
                        selectedStickers.remove(loopIndex);
                        break;
                    }
                }
            }

            TextView textView = headerText;
            String baseText = String.format( getString(com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R.string.sticker_items_selected), 12);
            // Placed stickers are added in, so the header shows the total that counts toward the
            // limit.
            int sum = selectedStickers.size() + placedStickerCount;
            // The count goes in front of the formatted string: 3 picks with none placed give "3"
            // followed by that string.
            String output = sum + baseText;

            textView.setText(output);
        }
    }

}
