package app.collage.editor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;

import app.photo.MediaScanNotifier;

import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;
import com.google.android.gms.internal.ads.InterstitialGate;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves Utility.savedBitmap at twice its size as a JPEG under Utility.outputDir, then passes the
 * saved path on once the progress dialog is closed.
 */
public final class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
    public ProgressDialog progressDialog ;
    public final TextLibTestActivity activity;
    public String savedPath;

    public SaveBitmapTask(TextLibTestActivity textLibTestActivity) {
        this.activity=textLibTestActivity;
    }

    @Override
    public final Void doInBackground(Void... params) {
        Bitmap bitmap = Utility.savedBitmap;
        // For example, 500x300 becomes 1000x600 with scale 2.0 on each axis, which takes four
        // times the memory of the source.
        int multiplicator = 2;
        int targetWidth = bitmap.getWidth()*multiplicator;
        int targetHeight = Utility.savedBitmap.getHeight()*multiplicator;
        activity.getClass();

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale((float)targetWidth / sourceWidth, (float)targetHeight / sourceHeight);
        Bitmap resized = Bitmap.createBitmap(bitmap,0,0,sourceWidth, sourceHeight, scaleMatrix, false);
        // Recycles the shared savedBitmap, so it cannot be drawn again after this task runs.
        bitmap.recycle();

        // The file is named by milliseconds, so two saves in the same millisecond write the same
        // file.
        String timestamp = "" + System.currentTimeMillis();

        File folder = new File(Utility.outputDir.getAbsolutePath());
        boolean isCreated=true;

        if (!folder.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            isCreated = folder.mkdirs();
            Log.d("TAG", "Folder creation " + ( isCreated ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }

        savedPath = folder.getAbsolutePath() + "/" + timestamp + ".jpg";

        File savedFile = new File(savedPath);
        savedFile.getParentFile().mkdirs();

        // The stream is closed on every path; a failed write leaves no path to pass on.
        try (OutputStream os = new FileOutputStream(savedPath)) {
            // Quality is 90 on a 0 to 100 scale.
            resized.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            savedPath = null;
        }
        catch (IOException e) {
            e.printStackTrace();
            savedPath = null;
        }
        return null;
    }


    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);

        // Any exception from closing the dialog is swallowed so the steps after it still run.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception ignored) {
        }

        if (savedPath != null) {
            new MediaScanNotifier(activity.getApplicationContext(), new File(savedPath), 0);

            // Owner is this activity and data is the saved path, which is the shape
            // onGatePassed casts to.
            InterstitialGate.callback = new AdsHelper(activity, 0, savedPath);

            InterstitialGate.show(activity);
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground starts.
        progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_DARK);
        progressDialog.setMessage("Saving image ...");
        progressDialog.show();
        super.onPreExecute();
    }
}
