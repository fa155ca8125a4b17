/*
 * One listener class serves all the effect buttons, which are told apart by kind.
 */
package click;

import android.app.Activity;
import android.view.View;

import com.dordador.photo.effect.EffectsActivity;
import com.google.android.gms.internal.ads.FilterFactory;
import com.telvivo.sticker.Utility;

/**
 * Clicks of the effects screen. Kind 7 is the done button; every other kind applies the effect
 * whose FilterFactory number is EFFECTS[kind], the one drawn on the button bound to that kind.
 */
public class ClickListener implements View.OnClickListener {
    /**
     * The array is indexed by kind. Slot 7 holds 0, which is never used because kind 7 returns
     * through the done path first. Example: kind 0 gives 57, which FilterFactory turns into a Toon
     * filter.
     */
    public static final int[] EFFECTS = {57, 59, 16, 65, 67, 68, 69, 0, 18, 21, 22, 23, 48, 49, 53, 54, 55,
            4, 13, 14, 2, 10, 9, 8, 17, 20};
    public final EffectsActivity activity;
    public final int kind;

    public ClickListener(EffectsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 7) {
            // Each click creates a fresh filter with default parameters; a kind beyond the array's
            // 26 entries throws an ArrayIndexOutOfBoundsException.
            EffectsActivity.applyFilter(activity, FilterFactory.createFilter(activity, EFFECTS[kind]));
            return;
        }
        // Done: the picture with the chosen effect becomes the editor's background.
        if (activity.currentFilter != null) {
            activity.filterProcessor.setFilter(activity.currentFilter);
            Utility.utilityBitmap = activity.filterProcessor.filterBitmap(activity.originalBitmap);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
