/*
 * One shared click listener for every star of the rate dialog. onClick finds the tapped star's
 * position, redraws the whole row from it and publishes the count for the submit step.
 */
package dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import app.ui.RateDialogHelper;

/**
 * A tapped star fills itself and the stars before it and empties the rest; the count is kept in
 * RateDialogHelper.selectedStars for Submit, which it enables.
 */
public final class StarRatingListener implements View.OnClickListener {
    public final ImageButton[] stars;
    public final AppCompatButton sendButton;
    public final String okText;
    public final LinearLayout commentArea;

    public StarRatingListener(ImageButton[] stars, AppCompatButton sendButton, String okText, LinearLayout commentArea) {
        this.stars = stars;
        this.sendButton = sendButton;
        this.okText = okText;
        this.commentArea = commentArea;
    }

    @Override
    public void onClick(View view) {
        int count = 0;
        for (int i = 0; i < stars.length; i++) {
            // Matching is by identity; a view not in the array leaves the count at 0, which
            // empties every star.
            if (stars[i] == view) {
                count = i + 1;
            }
        }
        for (int i = 0; i < stars.length; i++) {
            // Example: with five stars and the third tapped, count is 3, so stars 0 to 2 show
            // star_on and stars 3 to 4 show star_off.
            stars[i].setImageResource(i < count ? R.drawable.star_on : R.drawable.star_off);
        }
        RateDialogHelper.selectedStars = count;
        sendButton.setText(okText);
        // Submit becomes enabled after any tap, even one that left the count at 0.
        sendButton.setEnabled(true);
    }
}
