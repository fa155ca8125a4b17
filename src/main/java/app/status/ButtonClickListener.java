/*
 * Handles both buttons of one row in the status list: position picks the line from the adapter's
 * String array, and kind picks the action. Copying also ends the activity with RESULT_OK, so the
 * caller can take the line from Utility.gujaratiText; sharing leaves the activity open. Every kind
 * other than 0 shares.
 */
package app.status;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.photo.ImageGridAdapter;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;
import com.telvivo.sticker.Utility;

/**
 * Status row buttons. Kind 0 copies the line to the clipboard and hands it to the editor through
 * Utility.gujaratiText; kind 1 shares it as plain text through a chooser.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final int position;
    public final int kind;

    public ButtonClickListener(ImageGridAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = adapter.activity;
        // items is cast to a String array, and position must lie within it or an
        // ArrayIndexOutOfBoundsException is thrown.
        String text = ((String[]) adapter.items)[position];
        switch (kind) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "status"; the copied text itself is unchanged.
                clipboard.setPrimaryClip(ClipData.newPlainText("status", text));
                Toast.makeText(activity, R.string.status_copied, Toast.LENGTH_SHORT).show();
                // The editor reads this line when it opens the text editor on request 888.
                Utility.gujaratiText = text;
                // The result is set before finish so that it reaches the caller.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            default:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // The chooser lets the user pick the target app each time, under the title from
                // the status_share string.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.status_share)));
        }
    }
}
