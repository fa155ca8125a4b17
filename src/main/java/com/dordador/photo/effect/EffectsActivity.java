/*
 * Effect-picker screen for the image held in Utility.utilityBitmap. onCreate puts the full image
 * into a GPUImageView and cuts a 100×100 thumbnail. It renders that thumbnail through 25
 * FilterFactory filters into white-bordered button backgrounds, one per button. Each button is
 * then passed to ButtonBinder with its own number, and the seek bar, done button and compare
 * button get listener objects that receive this activity. applyFilter, a static method taking the
 * activity, changes the GPU filter only when the filter class changes; it then rebuilds
 * filterAdjuster and resets the intensity to 50. The state these pieces work on is kept in public
 * fields.
 */
package com.dordador.photo.effect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import adjuster.FilterAdjuster;

import binder.ButtonBinder;

import click.ClickListener;

import com.telvivo.sticker.Utility;
import com.google.android.gms.internal.ads.FilterFactory;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import filter.FilterBase;
import filter.FilterProcessor;

import intensity.IntensityControl;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import seekbar.SeekBarListener;

import touch.TouchListener;

/**
 * Screen that applies effects to Utility.utilityBitmap. It renders a preview of each effect onto
 * its button and wires the buttons, the seek bar, the done button and the compare button.
 */
public class EffectsActivity extends Activity {
    /**
     * Full-size preview. applyFilter sets its filter and requests a re-render; its aspect ratio is
     * fixed from the original in onCreate.
     */
    public GPUImageView gpuImageView;
    /**
     * The same object as Utility.utilityBitmap; it is given unscaled to gpuImageView and
     * previewImage, and only the thumbnail is cut from it.
     */
    public Bitmap originalBitmap;
    /**
     * Set to 50 in onCreate and again on every filter change; applyFilter passes its progress to
     * the IntensityControl.
     */
    public SeekBar intensitySeekBar;
    public ImageButton doneButton;
    /**
     * Holds the unfiltered original and starts INVISIBLE.
     */
    public ImageView previewImage;
    public Animation slideUpAnimation;
    public RelativeLayout footer;
    /**
     * Null until the first applyFilter call; its class, not its identity, decides whether a new
     * filter replaces it.
     */
    public FilterBase currentFilter;
    /**
     * Rebuilt for every applied filter. A null control hides the seek bar; a non-null control is
     * cast to IntensityControl.
     */
    public FilterAdjuster filterAdjuster;
    public ImageButton compareButton;
    /**
     * Renders the button previews from the thumbnail in onCreate, one filter at a time through
     * setFilter.
     */
    public FilterProcessor filterProcessor;
    /**
     * A scratch slot reused for each preview; after onCreate it holds button 25's bordered bitmap.
     */
    public Bitmap buttonBitmap;
    /**
     * Match layout ids e1 to e25 in order. Each one gets a preview background and a ButtonBinder
     * number, and the two numbers differ.
     */
    public Button effectButton1, effectButton2, effectButton3, effectButton4, effectButton5, effectButton6, effectButton7, effectButton8, effectButton9,
            effectButton10, effectButton11, effectButton12, effectButton13, effectButton14, effectButton15, effectButton16, effectButton17, effectButton18, effectButton19,
            effectButton20, effectButton21, effectButton22, effectButton23, effectButton24, effectButton25;

    // Method to set the filter
    public static void applyFilter(EffectsActivity activity, FilterBase filter) {
        // Example: the current filter is an instance of class A and another A instance arrives.
        // The condition is false, so nothing changes, and the seek bar keeps the value the user
        // chose.
        if (activity.currentFilter == null ||
                (filter != null && !activity.currentFilter.getClass().equals(filter.getClass()))) {

            activity.currentFilter = filter;
            // The GPU view gets the filter before the adjuster is built, and the render request
            // comes last.
            activity.gpuImageView.setFilter(activity.currentFilter);

            // Create the filter adjuster for the current filter
            activity.filterAdjuster = new FilterAdjuster(activity.currentFilter);

            // Update seek bar visibility based on the filter's adjustability
            activity.intensitySeekBar.setVisibility(activity.filterAdjuster.control != null ? View.VISIBLE : View.GONE);

            // Reset seek bar to the middle (50) when switching filters
            activity.intensitySeekBar.setProgress(50);

            // Now update the filter with the current progress value
            int progress = activity.intensitySeekBar.getProgress();
            // Any non-null control must be an IntensityControl, or this cast throws
            // ClassCastException.
            IntensityControl control = (IntensityControl) activity.filterAdjuster.control;
            if (control != null) {
                // Applies the freshly reset 50, so the filter's intensity matches the seek bar
                // position shown.
                control.adjust(progress);
            }

            // Refresh the image
            activity.gpuImageView.requestRender();
        }
    }

    // Surrounds the bitmap with a white border
    public static Bitmap addWhiteBorder(Bitmap original) {
        // Example: a 106×106 result from a 100×100 input, with the input drawn at (3,3) and a
        // 3-pixel white frame around it.
        int borderSize = 3; // Set the thickness of the white border
        // Each side grows by two borders, and the copy keeps the input's pixel config.
        Bitmap newBitmap = Bitmap.createBitmap(original.getWidth() + borderSize * 2, original.getHeight() + borderSize * 2, original.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE); // Fill the canvas with white
        canvas.drawBitmap(original, borderSize, borderSize, null); // Draw the original bitmap in the center
        // Returns a new bitmap; the input is left as it was.
        return newBitmap;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_effects);
        footer = findViewById(R.id.footer);
        // Hidden first, then made VISIBLE again and slid in once the views have been found.
        footer.setVisibility(View.INVISIBLE);
        gpuImageView = findViewById(R.id.gpuimage);
        doneButton = findViewById(R.id.done);
        intensitySeekBar = findViewById(R.id.seek);
        // Starts at 50, the same value applyFilter resets to.
        intensitySeekBar.setProgress(50);
        compareButton = findViewById(R.id.compare);
        previewImage = findViewById(R.id.image1); // Initialize the previewImage ImageView
        effectButton1 = findViewById(R.id.e1);
        effectButton2 = findViewById(R.id.e2);
        effectButton3 = findViewById(R.id.e3);
        effectButton4 = findViewById(R.id.e4);
        effectButton5 = findViewById(R.id.e5);
        effectButton6 = findViewById(R.id.e6);
        effectButton7 = findViewById(R.id.e7);
        effectButton8 = findViewById(R.id.e8);
        effectButton9 = findViewById(R.id.e9);
        effectButton10 = findViewById(R.id.e10);
        effectButton11 = findViewById(R.id.e11);
        effectButton12 = findViewById(R.id.e12);
        effectButton13 = findViewById(R.id.e13);
        effectButton14 = findViewById(R.id.e14);
        effectButton15 = findViewById(R.id.e15);
        effectButton16 = findViewById(R.id.e16);
        effectButton17 = findViewById(R.id.e17);
        effectButton18 = findViewById(R.id.e18);
        effectButton19 = findViewById(R.id.e19);
        effectButton20 = findViewById(R.id.e20);
        effectButton21 = findViewById(R.id.e21);
        effectButton22 = findViewById(R.id.e22);
        effectButton23 = findViewById(R.id.e23);
        effectButton24 = findViewById(R.id.e24);
        effectButton25 = findViewById(R.id.e25);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.drawable.bottom_up);
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(slideUpAnimation);

        // Load the original bitmap
        originalBitmap = Utility.utilityBitmap;
        // Float division keeps the fraction. For example 1200×800 gives 1.5, which GPUImageView
        // uses to match the image's shape.
        float aspectRatio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
        gpuImageView.setRatio(aspectRatio);
        gpuImageView.setImage(originalBitmap);
        previewImage.setImageBitmap(originalBitmap); // Set the preview image
        previewImage.setVisibility(View.INVISIBLE); // Initially hide it
        // Generate thumbnail
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(originalBitmap, 100, 100);
        // Render a preview of each filter onto its button
        filterProcessor = new FilterProcessor(getApplicationContext());
        // setFilter replaces the processor's filter, so each following block renders the same
        // thumbnail with a different FilterFactory number.
        filterProcessor.setFilter(FilterFactory.createFilter(this, 4));

        // The same thumbnail is the input for all 25 renders.
        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        // After the border each preview is 106×106 before it becomes the button background.
        buttonBitmap = addWhiteBorder(buttonBitmap);
        // The number passed to FilterFactory.createFilter for a button's preview and the number passed to
        // ButtonBinder.bind for the same button differ (button 1 uses 4 and 17). Editing one list
        // does not change the other.
        effectButton1.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        // Each block below repeats the same three steps; only the FilterFactory number and the
        // target button change.
        filterProcessor.setFilter(FilterFactory.createFilter(this, 13));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton2.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 14));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton3.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 2));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton4.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 10));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton5.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 9));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton6.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 8));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton7.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 17));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton8.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 20));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton9.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 18));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton10.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 21));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton11.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 22));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton12.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 23));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton13.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        // From button 14 onward the preview numbers come from the 48 to 69 range, apart from 16
        // for button 21.
        filterProcessor.setFilter(FilterFactory.createFilter(this, 48));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton14.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 49));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton15.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 53));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton16.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 54));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton17.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 55));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton18.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 57));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton19.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 59));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton20.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        // The order of these blocks alone decides which preview lands on which button; moving a
        // block moves its preview.
        filterProcessor.setFilter(FilterFactory.createFilter(this, 16));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton21.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 65));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton22.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 67));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton23.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 68));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton24.setBackground(new BitmapDrawable(getResources(), buttonBitmap));

        filterProcessor.setFilter(FilterFactory.createFilter(this, 69));

        buttonBitmap = filterProcessor.filterBitmap(thumbnail);
        buttonBitmap = addWhiteBorder(buttonBitmap);
        effectButton25.setBackground(new BitmapDrawable(getResources(), buttonBitmap));


        // Bind each effect button to its filter
        ButtonBinder.bind(this, 17, effectButton1);
        ButtonBinder.bind(this, 18, effectButton2);
        ButtonBinder.bind(this, 19, effectButton3);
        ButtonBinder.bind(this, 20, effectButton4);
        ButtonBinder.bind(this, 21, effectButton5);
        ButtonBinder.bind(this, 22, effectButton6);
        ButtonBinder.bind(this, 23, effectButton7);
        ButtonBinder.bind(this, 24, effectButton8);
        ButtonBinder.bind(this, 25, effectButton9);
        // Buttons 1 to 9 were bound to 17 through 25; buttons 10 to 18 take 8 through 16.
        ButtonBinder.bind(this, 8, effectButton10);
        ButtonBinder.bind(this, 9, effectButton11);
        ButtonBinder.bind(this, 10, effectButton12);
        ButtonBinder.bind(this, 11, effectButton13);
        ButtonBinder.bind(this, 12, effectButton14);
        ButtonBinder.bind(this, 13, effectButton15);
        ButtonBinder.bind(this, 14, effectButton16);
        ButtonBinder.bind(this, 15, effectButton17);
        ButtonBinder.bind(this, 16, effectButton18);
        // Buttons 19 to 25 take 0 through 6, so 7 is the one number from 0 to 25 these bindings
        // skip.
        ButtonBinder.bind(this, 0, effectButton19);
        ButtonBinder.bind(this, 1, effectButton20);
        ButtonBinder.bind(this, 2, effectButton21);
        ButtonBinder.bind(this, 3, effectButton22);
        ButtonBinder.bind(this, 4, effectButton23);
        ButtonBinder.bind(this, 5, effectButton24);
        ButtonBinder.bind(this, 6, effectButton25);

        // The listener receives the activity itself; until applyFilter runs, filterAdjuster is
        // still null.
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // The done button is handled by a ClickListener built with 7 and this activity.
        doneButton.setOnClickListener(new ClickListener(this, 7));

        // Attached as a touch listener, so it receives presses and releases, not just clicks.
        compareButton.setOnTouchListener(new TouchListener(2, this));

    }

    @Override
    public final void onResume() {
        // Only calls the superclass; the previews and listeners built in onCreate are not rebuilt
        // when the activity resumes.
        super.onResume();
    }


}
