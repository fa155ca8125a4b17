/*
 * Handles the option buttons on the enlarged photo screen, chosen by kind. Kind 0 asks to set the
 * photo as wallpaper, kind 1 asks to delete it, and any other value shares it. The two dialogs
 * give their Yes and No buttons to WallpaperClickListener and DeleteConfirmListener, which read
 * the activity and its imagePath back through this object.
 */
package app.photo;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import java.io.File;

public final class PhotoOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final com.telvivo.creationlibrary.LargeImageActivity activity;

    public PhotoOptionsClickListener(com.telvivo.creationlibrary.LargeImageActivity largeImageActivity, int kind) {
        this.kind = kind;
        this.activity = largeImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Yes gets WallpaperClickListener kind 1, which applies the wallpaper. No gets
                // kind 0, which does nothing.
                new AlertDialog.Builder(this.activity).setTitle("Confirmation Message..").setMessage("Want to Set As Wallpaper?").setPositiveButton("Yes", new WallpaperClickListener(this, 1)).setNegativeButton("No", new WallpaperClickListener(this, 0)).setIcon(android.R.drawable.ic_dialog_alert).show();
                return;
            case 1:
                try {
                    // The builder is kept in the activity's dialogBuilder field. Any exception
                    // while building or showing the dialog is swallowed, so the tap then has no
                    // effect.
                    this.activity.dialogBuilder = new AlertDialog.Builder(this.activity, R.style.AlertDialogDanger);
                    this.activity.dialogBuilder.setMessage("Are you sure want to Delete this Creative Photo?");
                    this.activity.dialogBuilder.setCancelable(true);
                    this.activity.dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this, 0));
                    this.activity.dialogBuilder.setNegativeButton("No", new DeleteConfirmListener(this, 1));
                    this.activity.dialogBuilder.create().show();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                File file = new File(this.activity.imagePath);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // The content URI is built under the authority packageName + ".provider".
                // getUriForFile throws IllegalArgumentException if no provider with that authority
                // covers the file.
                Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", file);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The read and write URI grants let the receiving app open the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.activity.startActivity(intent);
                return;
        }
    }

}
