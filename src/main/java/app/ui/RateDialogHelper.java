/*
 * Builds and shows the custom rate dialog, and records when it was last shown in the
 * SP_RATE_LIBRARY preferences. showRateDialog stamps the current time, inflates dialog_rate, wires
 * the five stars to one StarRatingListener and Submit to RateSubmitListener, then shows the
 * dialog. selectedStars is the shared value that RateSubmitListener reads on Submit, and that
 * listener also calls saveLastAskTime with -1.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import dialogs.StarRatingListener;

public abstract class RateDialogHelper {
    /**
     * Thirty drawable ids; nothing in this file reads them.
     */
    public static final int[] imageIds = {
            R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5,
            R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10,
            R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15,
            R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20,
            R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24, R.drawable.image25,
            R.drawable.image26, R.drawable.image27, R.drawable.image28, R.drawable.image29, R.drawable.image30
    };

    /**
     * Thirty ids in the same name order as imageIds (imagesmallN beside imageN); these are also
     * unread in this file.
     */
    public static final int[] smallImageIds = {
            R.drawable.imagesmall1, R.drawable.imagesmall2, R.drawable.imagesmall3, R.drawable.imagesmall4, R.drawable.imagesmall5,
            R.drawable.imagesmall6, R.drawable.imagesmall7, R.drawable.imagesmall8, R.drawable.imagesmall9, R.drawable.imagesmall10,
            R.drawable.imagesmall11, R.drawable.imagesmall12, R.drawable.imagesmall13, R.drawable.imagesmall14, R.drawable.imagesmall15,
            R.drawable.imagesmall16, R.drawable.imagesmall17, R.drawable.imagesmall18, R.drawable.imagesmall19, R.drawable.imagesmall20,
            R.drawable.imagesmall21, R.drawable.imagesmall22, R.drawable.imagesmall23, R.drawable.imagesmall24, R.drawable.imagesmall25,
            R.drawable.imagesmall26, R.drawable.imagesmall27, R.drawable.imagesmall28, R.drawable.imagesmall29, R.drawable.imagesmall30
    };
    /**
     * The number of stars picked. Submit sends the user to the store only when it is at least
     * RateSubmitListener's minimum, e.g. 4 stars or more; fewer give a thanks toast instead.
     */
    public static int selectedStars = 1;

    /**
     * Takes the launcher activity and a color that tints Submit. The ask time is saved before
     * anything is built, so it is recorded even if building the dialog throws.
     */
    public static void showRateDialog(final ActivityMain_Launcher mainActivity, int color) {
        String oKText = "Submit";
        String laterText = "Maybe next time";
        String title = "Rate Us";
        String content = "Tell others what you think about this app";
        String feedbackText = "Thanks for the feedback";
        String neverLabel = "Never ask again";

        saveLastAskTime(mainActivity, System.currentTimeMillis());
        final Dialog dialog = new Dialog(mainActivity, R.style.AlertDialogDanger);

        // Removing the title bar must come before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back or a tap outside closes the dialog; no cancel listener is set here.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_rate);

        // findViewById on the dialog only works after setContentView, so these lookups must stay
        // below it.
        final AppCompatButton sendBTN = dialog.findViewById(R.id.alert_BTN_ok);
        LinearLayout commentArea = dialog.findViewById(R.id.lin_comment);
        Button cancelBTN = dialog.findViewById(R.id.alert_BTN_later);
        Button neverBTN = dialog.findViewById(R.id.alert_BTN_stop);

        TextView titleTXT = dialog.findViewById(R.id.alert_LBL_title);
        TextView contentTXT = dialog.findViewById(R.id.alert_LBL_content);
        ImageButton star1 = dialog.findViewById(R.id.alert_BTN_star_1);
        ImageButton star2 = dialog.findViewById(R.id.alert_BTN_star_2);
        ImageButton star3 = dialog.findViewById(R.id.alert_BTN_star_3);
        ImageButton star4 = dialog.findViewById(R.id.alert_BTN_star_4);
        ImageButton star5 = dialog.findViewById(R.id.alert_BTN_star_5);

        // The array holds stars 1 to 5 in order, and the same listener instance is set on all
        // five.
        ImageButton[] stars = new ImageButton[]{star1, star2, star3, star4, star5};
        // MULTIPLY blends the given color into the existing background drawable rather than
        // replacing it.
        sendBTN.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        StarRatingListener stars_listener = new StarRatingListener(stars, sendBTN, oKText, commentArea);
        star1.setOnClickListener(stars_listener);
        star2.setOnClickListener(stars_listener);
        star3.setOnClickListener(stars_listener);
        star4.setOnClickListener(stars_listener);
        star5.setOnClickListener(stars_listener);

        titleTXT.setText(title);
        contentTXT.setText(content);


        // A button whose label is empty is made INVISIBLE, which hides it but keeps its space in
        // the layout.
        if (!oKText.equals("")) {
            sendBTN.setText(oKText);
            sendBTN.setOnClickListener(new RateSubmitListener(mainActivity, feedbackText, dialog));
        } else {
            sendBTN.setVisibility(View.INVISIBLE);
        }
        // Submit starts disabled and the comment area hidden, whichever branch ran above; both
        // were also handed to StarRatingListener.
        sendBTN.setEnabled(false);
        commentArea.setVisibility(View.GONE);
        if (!laterText.equals("")) {
            cancelBTN.setText(laterText);
            cancelBTN.setOnClickListener(new compat.DialogDismissListener(6, dialog));
        } else {
            cancelBTN.setVisibility(View.INVISIBLE);
        }
        // The never-ask button gets a label and a listener but is then set GONE, so it takes no
        // space and cannot be clicked.
        neverBTN.setText(neverLabel);
        neverBTN.setOnClickListener(new common.NeverAskListener(mainActivity, dialog, 2));
        neverBTN.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Writes the time under SP_KEY_LAST_ASK_TIME. apply updates the in-memory preferences at once,
     * writes to disk in the background and returns no result.
     */
    public static void saveLastAskTime(Activity act, long time) {
        SharedPreferences.Editor editor = act.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
        editor.putLong("SP_KEY_LAST_ASK_TIME", time);
        editor.apply();
    }
}
