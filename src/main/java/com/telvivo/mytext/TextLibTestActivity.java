/*
 * Runs a photo editing screen where text and sticker views are placed over a background image,
 * tinted by a color overlay, swapped for textures, filtered or gallery images, and saved as a
 * trimmed snapshot. onCreate builds the views and, on re-creation, hides any text or sticker
 * fragment the FragmentManager kept and rebuilds placed views from the parcelable arrays that
 * onSaveInstanceState writes under "text_data_array" and "sticker_data_array". myClickHandler
 * dispatches toolbar clicks; several branches start activities with request codes 888, 666, 555
 * and 5, which onActivityResult handles. A gallery pick goes through cacheSelectedImage, which
 * copies the image to a cache file and opens the crop screen under code 5. Bitmaps and flags move
 * between steps through static fields such as Utility.utilityBitmap, Utility.savedBitmap and
 * textStatusFlag.
 */
package com.telvivo.mytext;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.MergedHost;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.EditorBackCallback;

import com.bumptech.glide.PhotoCopier;
import com.telvivo.common_library.ScalableImageView;
import com.telvivo.linecolorpicker.LineColorPicker;
import com.telvivo.sticker.Utility;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.dordador.photo.effect.EffectsActivity;

import gujarati.status.GujaratiStatus_SubCatagry;

import common.ButtonBinder;

import app.ui.RateDialogHelper;
import app.ui.ResourceCache;
import ui.TextureSelectionListener;

import java.io.File;
import java.io.IOException;

import app.collage.editor.ActivityBinding;
import app.collage.editor.PhotoView;
import app.collage.editor.SaveBitmapTask;
import editor.SeekBarListener;
import app.collage.editor.SingleTapListener;
import app.collage.editor.StickerView;
import app.collage.editor.TextEditFragment;
import app.collage.editor.TextItemState;
import app.collage.editor.TextLibFragment;

import listeners.ViewClickListener;
import listeners.ViewSelectedListener;

import palette.ColorPalette;

import app.sticker.gallery.StickerGalleryFragment;
import app.sticker.gallery.StickerHostState;
import app.sticker.gallery.StickerRotationListener;
import app.sticker.gallery.StickerSavedState;
import app.sticker.gallery.StickerTextView;

/**
 * activityContext and hostActivity both hold this same instance. textContainerId is assigned in
 * the constructor, so it is set before onCreate uses it.
 */
@SuppressLint("NewApi")
public class TextLibTestActivity extends FragmentActivity implements TextureSelectionListener {
    /**
     * Test Activity *
     */
    public final TextLibTestActivity activityContext = this;

    /**
     * Hosting activity *
     */
    public final TextLibTestActivity hostActivity      = this;
    /**
     * Text library helper *
     */
    public TextLibFragment textManager;
    /**
     * Holds the sticker gallery fragment and its host; the host is created once, by either
     * onCreate or the sticker button, and reused after that.
     */
    public StickerHostState stickerHelper;
    /**
     * Container for text views *
     */
    public FrameLayout          textViewContainer;
    /**
     * Main background image view *
     */
    public ScalableImageView mainImageView;
    /**
     * Color overlay image *
     */
    public ImageView            colorOverlayView;
    /**
     * Color alpha seek bar *
     */
    public SeekBar alphaSeekBar;
    /**
     * Selected overlay color *
     */
    public int                  overlayColor;
    /**
     * The texture strip and the background color panel are toggled by the background and overlay
     * buttons; most other buttons hide both.
     */
    public HorizontalScrollView textureScrollView;
    public RelativeLayout       bgColorLayout;
    /**
     * Static, so the value is shared by every instance and outlives this one. It is set to false
     * for a plain add-text and to true after a status pick returns under code 888.
     */
    public static Boolean textStatusFlag =  false;

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is added, so it comes before
        // setContentView; otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Set the main content view
        setContentView(R.layout.activity_text_lib_test);
        // Color selected in the color pallette
        overlayColor = Color.parseColor("#000000");
        // Scalable image view for background
        mainImageView = findViewById(R.id.gallviewas);
        // Color overlay image for background
        colorOverlayView = findViewById(R.id.imgcolor);
        // Set the default background
        Bitmap bitmap = BitmapFactory.decodeResource(activityContext.getResources(),
            R.drawable.image14);

        // The current background is kept in this static field, and onActivityResult reloads it
        // from there after the filter (666) and crop (5) screens.
        Utility.utilityBitmap = bitmap;
        mainImageView.setImageBitmap(bitmap);
        /*** Text view placeholder ***/
        // Get a reference to the text view container
        textViewContainer = findViewById(R.id.text_view_container);
        // Bring the text view container to the front
        textViewContainer.bringToFront();
        // Each bringToFront raises its view above the earlier ones, so the sticker container ends
        // up on top, the text fragment container sits under it, and both sit above the placed
        // views.
        findViewById(R.id.text_fragment_container).bringToFront();
        // A new TextLibFragment is made on every creation; the restore path below fills its
        // textFragment from the FragmentManager.
        textManager = new TextLibFragment();

        //Sticker Lib
        findViewById(R.id.sticker_fragment_container).bringToFront();
        stickerHelper = new StickerHostState();

        //End Sticker Lib

        // Restore the text and sticker views when re-created
        if (null != savedInstanceState) {
            // Fragments outlive re-creation inside the FragmentManager and are found by tag. A
            // found fragment is hidden so no editor panel is open on return.
            FragmentManager fragments = getSupportFragmentManager();
            // Attach the text library fragment when re-created
            if (textViewContainer != null) {
                // The lookup result is assigned and tested in one step; when no fragment is found,
                // textFragment is left null.
                if ((textManager.textFragment = (TextEditFragment) fragments.findFragmentByTag("myTextLibFragmentTag")) != null) {
                    FragmentTransaction transaction = fragments.beginTransaction();
                    transaction.hide(textManager.textFragment);
                    // commitAllowingStateLoss lets the commit go through even after state has been
                    // saved, at the cost of losing that transaction if the activity is then
                    // destroyed.
                    transaction.commitAllowingStateLoss();
                    // Overlay parameters are rebuilt because they belong to the new container, not
                    // to the one from before re-creation.
                    textManager.textFragment.overlayParams =
                            textManager.createOverlay(this, textViewContainer, textContainerId);
                }
            }

            // Retrieve the saved text views
            if (textViewContainer != null) {
                // This is null when no text views were saved, because onSaveInstanceState writes
                // the key only when it finds at least one.
                Parcelable[] textParcelables = savedInstanceState.getParcelableArray("text_data_array");
                TextItemState[] textItems;
                if (textParcelables == null) {
                    textItems = null;
                } else {
                    // getParcelableArray returns Parcelable[], so the items are copied into a
                    // typed array of the same length.
                    textItems = new TextItemState[textParcelables.length];
                    int offset = TextItemState.COPY_OFFSET;
                    System.arraycopy(textParcelables, offset, textItems, offset, textParcelables.length);
                }
                if (textItems != null) {
                    // The control bitmaps are decoded once here and shared by all restored text
                    // views.
                    Bitmap removeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.remove_text);
                    Bitmap scaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scale_text);
                    Bitmap editBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_snap_edit2);
                    Bitmap switchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_snap_switch);
                    Bitmap barBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_text_black_bar);
                    for (int i = 0; i < textItems.length; i++) {
                        // Each restored text view gets selection and single-tap listeners bound to
                        // textManager and the container, so editing works as it did before
                        // re-creation.
                        PhotoView textView = new PhotoView(this, textItems[i], removeBitmap, scaleBitmap,
                                editBitmap, switchBitmap, barBitmap);
                        textView.setTextAndStickerViewSelectedListener(
                                new ViewSelectedListener(textManager, textViewContainer, 29));
                        textView.setSingleTapListener(
                                new SingleTapListener(textManager, this, textContainerId, textViewContainer));
                        textViewContainer.addView(textView);
                    }
                }
            }

            //Sticker Implementation
            if (textViewContainer != null) {
                // Same pattern as the text fragment: hide the kept sticker fragment and attach a
                // host, creating it only if stickerHelper has none yet.
                if ((stickerHelper.galleryFragment = (StickerGalleryFragment) fragments.findFragmentByTag("myStickerFragmentTag")) != null) {
                    FragmentTransaction transaction = fragments.beginTransaction();
                    transaction.hide(stickerHelper.galleryFragment);
                    transaction.commitAllowingStateLoss();
                    StickerGalleryFragment stickerFragment = stickerHelper.galleryFragment;
                    if (stickerHelper.host == null) {
                        stickerHelper.host = new MergedHost(stickerHelper, this, textViewContainer, 19);
                    }
                    stickerFragment.stickerHost = stickerHelper.host;
                }
            }

            // Retrieve the saved sticker views
            if (textViewContainer != null) {
                // This is null when no stickers were saved, because the key is written only when
                // the count is greater than zero.
                Parcelable[] stickerParcelables = savedInstanceState.getParcelableArray("sticker_data_array");
                StickerSavedState[] stickerItems;
                if (stickerParcelables == null) {
                    stickerItems = null;
                } else {
                    stickerItems = new StickerSavedState[stickerParcelables.length];
                    System.arraycopy(stickerParcelables, 0, stickerItems, 0, stickerParcelables.length);
                }
                if (stickerItems != null) {
                    Bitmap removeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.remove_text);
                    Bitmap scaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scale_text);
                    for (int i = 0; i < stickerItems.length; i++) {
                        StickerSavedState stickerItem = stickerItems[i];
                        // Each sticker bitmap is decoded again from its saved resId, so the saved
                        // state holds a resource id rather than pixels.
                        StickerTextView stickerView = new StickerTextView(this,
                                BitmapFactory.decodeResource(getResources(), stickerItem.resId),
                                stickerItem, removeBitmap, scaleBitmap, stickerItem.resId, stickerItem.tag);
                        stickerView.setTextAndStickerViewSelectedListener(new StickerRotationListener(textViewContainer));
                        textViewContainer.addView(stickerView);
                    }
                }
            }

            // Sticker Implementation
        }
        // Color Pallete changed listener
        LineColorPicker colorPallette = findViewById(R.id.line_color_picker);

        // Color changes from the palette go to ActivityBinding.
        colorPallette.setColors(ColorPalette.colors);
        colorPallette.setSelectedColor(Color.WHITE);
        colorPallette.setOnColorChangedListener(new ActivityBinding(this));
        /* Set the Color Alpha SeekBar */
        alphaSeekBar = findViewById(R.id.seekcoloralpha);
        // The range 0–255 matches one alpha byte. The starting progress of 100 matches the
        // overlay's initial setImageAlpha(100).
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(100);

        alphaSeekBar.setOnSeekBarChangeListener(new SeekBarListener(1, this));

        LinearLayout texurelayout = findViewById(R.id.linear_texure);
        // getDimension returns pixels as a float; the cast drops the fraction.
        int dimen = (int) getResources().getDimension(R.dimen.textureSize);

        createImagesOptions(texurelayout, dimen);

        textureScrollView = findViewById(R.id.hsc_texurelayout);

        bgColorLayout = findViewById(R.id.Relbgcolor);



        // An alpha of 100 out of 255 makes the overlay about 39% opaque.
        if (colorOverlayView != null) {
            // Set the overlay opacity
            colorOverlayView.setImageAlpha(100);
        }


        // Size changed listener
        mainImageView.setOnImageViewSizeChanged(new ActivityBinding(this));


        // Back presses go to EditorBackCallback, which is enabled from the start.
        getOnBackPressedDispatcher().addCallback(this, new EditorBackCallback(this, true, 3));
    }

    /**
     * Builds one square thumbnail per texture. Each thumbnail's view id is its index i into the
     * cached id arrays.
     */
    private void createImagesOptions(ViewGroup group, int dimen) {

        // Old thumbnails are cleared first, so calling this again does not add duplicates.
        if (null != group)
            group.removeAllViewsInLayout();

        // cachedSmallImageIds needs at least as many entries as cachedImageIds; otherwise indexing
        // it inside the loop throws.
        ResourceCache.cachedImageIds = RateDialogHelper.imageIds;
        ResourceCache.cachedSmallImageIds = RateDialogHelper.smallImageIds;

        for (int i = 0; i < ResourceCache.cachedImageIds.length; i++) {

            LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(dimen, dimen);
            // Each thumbnail gets a 5-pixel margin on every side.
            rprms.setMargins(5, 5, 5, 5);

            ImageView imgView = new ImageView(this);
            imgView.setLayoutParams(rprms);
            imgView.setImageResource(ResourceCache.cachedSmallImageIds[i]);
            imgView.setId(i);

            imgView.setOnClickListener(new ViewClickListener(this, imgView, 3));

            group.addView(imgView);
        }
    }


    /**
     * Dispatches on the clicked view's id. Most branches first hide the texture strip and color
     * panel, so only one tool is open at a time.
     */
    public void myClickHandler(View v) {
// Check which button was clicked
        Intent in = null;
        View tempview = null;
        int id = v.getId();
        if (id == R.id.text_lib_test_add_text) {
            // False marks text typed by the user, unlike the status path, which sets the flag to
            // true when its result comes back.
            textStatusFlag = false;
            bgColorLayout.setVisibility(View.GONE);
            textureScrollView.setVisibility(View.GONE);
            textManager.showText(hostActivity, textViewContainer, textContainerId);
        }
        else if (id == R.id.text_Status) {
            bgColorLayout.setVisibility(View.GONE);
            textureScrollView.setVisibility(View.GONE);
            in = new Intent(this, GujaratiStatus_SubCatagry.class);
            // Result code 888 makes onActivityResult open the text editor with textStatusFlag set.
            startActivityForResult(in, 888);
        }
        else if (id == R.id.text_lib_add_sticker) {
            bgColorLayout.setVisibility(View.GONE);
            textureScrollView.setVisibility(View.GONE);
            TextLibTestActivity activity = hostActivity;
            ViewGroup group = textViewContainer;
            if (activity != null && group != null) {
                FragmentManager fragments = activity.getSupportFragmentManager();
                // The sticker fragment is added only on the first press and found by tag
                // afterwards; later presses just show it again.
                if ((stickerHelper.galleryFragment = (StickerGalleryFragment) fragments.findFragmentByTag("myStickerFragmentTag")) == null) {
                    // Add the sticker fragment for the first time
                    stickerHelper.galleryFragment = new StickerGalleryFragment();
                    FragmentTransaction transaction = fragments.beginTransaction();
                    transaction.add(R.id.sticker_fragment_container, stickerHelper.galleryFragment,
                            "myStickerFragmentTag");
                    transaction.commitAllowingStateLoss();
                    StickerGalleryFragment addedFragment = stickerHelper.galleryFragment;
                    if (stickerHelper.host == null) {
                        stickerHelper.host = new MergedHost(stickerHelper, activity, group, 19);
                    }
                    addedFragment.stickerHost = stickerHelper.host;
                } else {
                    // Show the existing sticker fragment
                    fragments.beginTransaction().show(stickerHelper.galleryFragment).commitAllowingStateLoss();
                }
                // Update the selected sticker count
                StickerGalleryFragment stickerFragment = stickerHelper.galleryFragment;
                // Counts the sticker views already placed in the container, skipping text views,
                // and stores that count on the fragment.
                int childCount = group.getChildCount();
                int stickerCount = 0;
                for (int i = 0; i < childCount; i++) {
                    if (group.getChildAt(i) instanceof StickerTextView) {
                        stickerCount++;
                    }
                }
                stickerFragment.placedStickerCount = stickerCount;
                TextView countText = stickerFragment.headerText;
                if (countText != null) {
                    int existingCount = stickerFragment.placedStickerCount;
                    // Integer addition runs first, left to right. With 2 selected and 3 placed,
                    // this gives 5, followed by the formatted label text.
                    countText.setText(stickerFragment.selectedStickers.size() + existingCount
                            + String.format(stickerFragment.getString(R.string.sticker_items_selected), 12));
                }
            }
        }
        else if (id == R.id.btnfilter) {
            // add filter to image
            bgColorLayout.setVisibility(View.GONE);
            textureScrollView.setVisibility(View.GONE);
            in = new Intent(this, EffectsActivity.class);
            startActivityForResult(in, 666);
        } else if (id == R.id.btngallery) {
            bgColorLayout.setVisibility(View.GONE);
            textureScrollView.setVisibility(View.GONE);
            // The picker is launched only when external storage is mounted; otherwise the click
            // does nothing more.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_PICK);
                // The chooser lets the user pick which app supplies the image; the result comes
                // back under code 555.
                Intent chooserIntent = Intent.createChooser(photoPickerIntent, "Select Image From");
                startActivityForResult(chooserIntent, 555);
            }

        } else if (id == R.id.btncoloroverlays) {
            // Toggle trace: if the color panel is hidden, it is shown and the texture strip is
            // hidden; if it is already shown, the color panel itself is hidden.
            colorOverlayView.setVisibility(View.VISIBLE);
            if (bgColorLayout.getVisibility() != View.VISIBLE) {
                bgColorLayout.setVisibility(View.VISIBLE);
                tempview = textureScrollView;
            } else {
                tempview = bgColorLayout;
            }
            tempview.setVisibility(View.GONE);
        } else if (id == R.id.btnbackground) {
            // Mirror of the overlay toggle: a visible texture strip gets hidden; otherwise the
            // strip is shown and the color panel is hidden.
            if (textureScrollView.getVisibility() == View.VISIBLE) {
                tempview = textureScrollView;
            } else {
                textureScrollView.setVisibility(View.VISIBLE);
                tempview = bgColorLayout;
            }

            tempview.setVisibility(View.GONE);

        }else if (id == R.id.btnSave) {
            bgColorLayout.setVisibility(View.GONE);
            textureScrollView.setVisibility(View.GONE);

            // Selection is cleared so selection handles are not drawn into the snapshot.
            if (null != textViewContainer) {
                // Deselect all text and sticker views before capturing
                for (int i = 0; i < textViewContainer.getChildCount(); i++) {
                    // The cast assumes every child of the container is a StickerView.
                    StickerView view = (StickerView) textViewContainer.getChildAt(i);

                    if (view.isDecorateViewSelected()) {
                        view.setDecorateViewSelected(false);
                        view.invalidate();
                    }
                }
            }
            FrameLayout tempFrameLayout = this.findViewById(R.id.FrameLayoutmain);
            // With the drawing cache enabled, getDrawingCache returns the rendered frame as a
            // bitmap.
            tempFrameLayout.setDrawingCacheEnabled(true);
            Bitmap savedBitMap = tempFrameLayout.getDrawingCache();
            int x_start = 0;
            int y_start = 0;
            // rightTrim and bottomTrim hold the right and bottom margins to trim
            int bottomTrim = 0;
            int rightTrim = 0;
            // One int per pixel; a 1080 x 1920 capture needs 2,073,600 ints, about 8.3 MB.
            int[] picture = new int[savedBitMap.getWidth() * savedBitMap.getHeight()];

            // Read all pixels as ARGB values.
            savedBitMap.getPixels(
                    picture,
                    0,
                    savedBitMap.getWidth(),
                    0,
                    0,
                    savedBitMap.getWidth(),
                    savedBitMap.getHeight());
            // Find the first non-transparent pixel from each side.
            //start on the left.
            a:
            for (int x = 0; x < savedBitMap.getWidth(); x++) {
                // Scans column by column, moving down each column by steps of one row width. The
                // column of the first non-zero pixel becomes x_start. If every pixel is 0, all
                // four margins stay 0 and the whole frame is kept.
                for (int i = x; i < picture.length; i += savedBitMap.getWidth()) {
                    if (picture[i] != 0) {
                        x_start = (i % savedBitMap.getWidth());
                        break a;
                    }
                }
            }

            //start on the top.
            b:
            for (int y = 0; y < savedBitMap.getHeight(); y++) {
                // Scans row by row from the top. For example, with width 100 and the first hit at
                // index 1234, y_start is 1234 / 100 = 12.
                for (int i = (y * savedBitMap.getWidth());
                     i < (y * savedBitMap.getWidth()) + savedBitMap.getWidth();
                     i++) {
                    if (picture[i] != 0) {
                        y_start = i / savedBitMap.getWidth();
                        break b;
                    }
                }
            }

            //start on the right.
            c:
            for (int x = picture.length - 1; x >= 0; x--) {
                // The outer index starts at the last pixel and the inner loop climbs its column,
                // so the rightmost columns are checked first.
                for (int i = x; i >= 0; i -= savedBitMap.getWidth()) {
                    if (picture[i] != 0) {
                        // For example, with width 100 and the rightmost non-transparent pixel in
                        // column 89, rightTrim is 100 - 1 - 89 = 10.
                        rightTrim = savedBitMap.getWidth() - 1 - (i % savedBitMap.getWidth());
                        break c;
                    }
                }
            }

            //start on the bottom.
            d:
            for (int y = picture.length - 1; y >= 0; y -= savedBitMap.getWidth()) {
                // Walks rows upward from the last one and checks each row from right to left.
                for (int i = y; i >= y - savedBitMap.getWidth() + 1; i--) {
                    if (picture[i] != 0) {
                        // For example, with 100 x 200 (20000 pixels) and the last hit at index
                        // 18050, bottomTrim is (20000 - 18050) / 100 = 19.
                        bottomTrim = ((picture.length - i) / savedBitMap.getWidth());
                        break d;
                    }
                }
            }

            // The crop keeps the box between the margins. For example, with width 100, x_start 10
            // and rightTrim 10, the crop is 80 pixels wide.
            savedBitMap = Bitmap.createBitmap(
                    savedBitMap,
                    x_start,
                    y_start,
                    savedBitMap.getWidth() - x_start - rightTrim,
                    savedBitMap.getHeight() - y_start - bottomTrim);
            // The cache is turned off once the cropped bitmap has been made.
            tempFrameLayout.setDrawingCacheEnabled(false);
            // The trimmed bitmap is handed to SaveBitmapTask through this static field.
            Utility.savedBitmap = savedBitMap;

            new SaveBitmapTask(this).execute();
        }
    }

    /**
     * Each array is built in two passes, first counting and then filling, so it has exactly one
     * slot per matching view. Keys are written only for non-zero counts, which matches the null
     * checks in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Save the state of all the text views
        if (textViewContainer != null && savedInstanceState != null) {
            int textCount = 0;
            for (int i = 0; i < textViewContainer.getChildCount(); i++) {
                if (textViewContainer.getChildAt(i) instanceof PhotoView) {
                    textCount++;
                }
            }
            if (textCount > 0) {
                TextItemState[] textItems = new TextItemState[textCount];
                int index = 0;
                for (int i = 0; i < textViewContainer.getChildCount(); i++) {
                    View child = textViewContainer.getChildAt(i);
                    if (child instanceof PhotoView) {
                        textItems[index] = ((PhotoView) child).textItem;
                        index++;
                    }
                }
                savedInstanceState.putParcelableArray("text_data_array", textItems);
            }
        }

        //Sticker handling
        if (savedInstanceState != null && textViewContainer != null) {
            int stickerCount = 0;
            for (int i = 0; i < textViewContainer.getChildCount(); i++) {
                if (textViewContainer.getChildAt(i) instanceof StickerTextView) {
                    stickerCount++;
                }
            }
            if (stickerCount > 0) {
                StickerSavedState[] stickerItems = new StickerSavedState[stickerCount];
                int index = 0;
                for (int i = 0; i < textViewContainer.getChildCount(); i++) {
                    View child = textViewContainer.getChildAt(i);
                    if (child instanceof StickerTextView) {
                        stickerItems[index] = ((StickerTextView) child).getStickerData();
                        index++;
                    }
                }
                savedInstanceState.putParcelableArray("sticker_data_array", stickerItems);
            }
        }

        // super runs after the arrays are added; it also saves the FragmentManager state that
        // onCreate later searches by tag.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Views were already rebuilt in onCreate from the same bundle, so nothing more happens
        // here.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // This runs on each focus change and resizes the text container and overlay to the
        // background image's current size.
        super.onWindowFocusChanged(hasFocus);
        // Match the text container and colour overlay to the background image size
        if (null != textViewContainer && colorOverlayView != null) {
            textViewContainer.getLayoutParams().height = mainImageView.getHeight();
            textViewContainer.getLayoutParams().width = mainImageView.getWidth();
            colorOverlayView.getLayoutParams().height = mainImageView.getHeight();
            colorOverlayView.getLayoutParams().width = mainImageView.getWidth();
            // replace bitmap of colour overlay.
            // createBitmap throws if either dimension is 0, so the image view must already have a
            // non-zero size.
            Bitmap bmp = Bitmap.createBitmap(mainImageView.getWidth(), mainImageView.getHeight(),
                Config.ARGB_8888);
            // The bitmap is filled with a solid overlayColor; the see-through look comes from the
            // image view's alpha.
            bmp.eraseColor(overlayColor);
            colorOverlayView.setImageBitmap(bmp);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code set by the launching branch; resultCode is not read.
        super.onActivityResult(requestCode, resultCode, data);
        if (666 == requestCode) {
            // The filter screen's output is read back from Utility.utilityBitmap.
            mainImageView.setImageBitmap(Utility.utilityBitmap);

        } else if (555 == requestCode) {
            if (data != null) {
                try {

                    // An IOException here is printed, and the background stays as it was.
                    cacheSelectedImage(data);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (5 == requestCode) {
            // The crop result arrives through a static field; when it is null, the previous
            // background bitmap is kept.
            if (CropImageActivity.croppedBitmap != null) {
                Utility.utilityBitmap = CropImageActivity.croppedBitmap;
            }
            if (Utility.utilityBitmap != null)
                mainImageView.setImageBitmap(Utility.utilityBitmap);
        }else if (888 == requestCode) {
            Log.d("Texts", ""+Utility.gujaratiText);
            textStatusFlag = true;
            // Opens the text editor after a status pick, with textStatusFlag set to true.
            textManager.showText(hostActivity, textViewContainer, textContainerId);
        }
    }

    /**
     * Container view ID for a given text view. This is a default value for the TextLibrary
     */
    public final int textContainerId;

    /**
     * Initialize the activity
     */
    public TextLibTestActivity() {
        // The final field is set here once, and every showText and overlay call uses it as the
        // text fragment container.
        textContainerId = R.id.text_fragment_container;
    }

    /**
     * Copies the picked image into the cache folder and opens the crop screen.
     */
    public final void cacheSelectedImage(Intent data) throws IOException {


        String realPath;
        // The content resolver is queried for the picked Uri; if the query returns no cursor, the
        // Uri's own path is used as the file path.
        Uri selectedImage = data.getData();
        // this is used to get the file from the photo picker app
        Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
        if (cursor == null) {
            realPath = selectedImage.getPath();
        } else {
            // An empty cursor or one without the data column gives no path, which the copy below
            // reports; the cursor is closed either way.
            boolean hasRow = cursor.moveToFirst();
            // getColumnIndex returns -1 when the column is absent, which the check below turns
            // into a null path.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            realPath = hasRow && idx >= 0 ? cursor.getString(idx) : null;
            cursor.close();
        }


        String croppedPicturePath = "";

        // The cache folder is created under Utility.extImageStoreRootFolder if needed; the mkdirs
        // result is only logged, and the copy runs either way.
        String folderPath = Utility.extImageStoreRootFolder
                .getAbsolutePath() + "/cache/";

        File folder = new File(folderPath);

        if (!folder.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");

            boolean result = folder.mkdirs();

            Log.d("TAG", "Folder creation " + (result ? "success" : "failed"));

        } else {
            Log.d("TAG", "Folder already exists.");
        }
        // The file name is fixed, so each pick overwrites the previous temporary file.
        final String fileName = "/temps.png";
        croppedPicturePath = ButtonBinder.join(folderPath, fileName);
        try {

            // The display width in pixels is passed as the first argument of writeScaledCopy.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay()
                    .getMetrics(metrics);
            int width = metrics.widthPixels;
            // A failed copy is printed, and no crop screen opens.
            PhotoCopier.writeScaledCopy(width, realPath, croppedPicturePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Create the intent to launch the crop activity
        Intent mIntent = new Intent(this, CropImageActivity.class);
        // The crop screen gets the copied file's path under the "uri" extra, and its result comes
        // back under code 5.
        mIntent.putExtra("uri", croppedPicturePath);
        startActivityForResult(mIntent, 5);
    }

}
