/*
 * Handles a button of the delete confirmation dialog for the enlarged photo. Kind 0 deletes the
 * file and leaves the screen, and any other kind does nothing, so the dialog just closes.
 */
package app.photo;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.ActivityMain_Launcher;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * PhotoOptionsClickListener passes 0 for the Yes button and 1 for No.
     */
    public final int kind;
    public final PhotoOptionsClickListener owner;

    public DeleteConfirmListener(PhotoOptionsClickListener photoOptionsClickListener, int kind) {
        this.kind = kind;
        this.owner = photoOptionsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // The toast below tells whether the file is really gone.
                boolean deleted = new File(this.owner.activity.imagePath).delete();
                com.telvivo.creationlibrary.LargeImageActivity largeImageActivity = this.owner.activity;
                Toast.makeText(largeImageActivity, deleted ? "File deleted successfully" : "File could not be deleted",
                        Toast.LENGTH_SHORT).show();
                // The media scanner is told about the deleted path so the media store can drop its
                // entry. Then the launcher activity starts and the current one finishes.
                new MediaScanNotifier(largeImageActivity.getApplicationContext(), new File(largeImageActivity.imagePath));
                largeImageActivity.startActivity(new Intent(largeImageActivity, ActivityMain_Launcher.class));
                largeImageActivity.finish();
                return;
            default:
                return;
        }
    }
}
