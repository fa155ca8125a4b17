package app.collage.editor;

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
        Bitmap bitmap2 = bitmap;

        int sx = bitmap2.getWidth();
        int sy = bitmap2.getHeight();

        Matrix m = new Matrix();
        m.postScale((float)targetWidth / sx, (float)targetHeight / sy);
        Bitmap bitmapresized = Bitmap.createBitmap(bitmap2,0,0,sx, sy, m, false);
        Bitmap bitmapOverlay = bitmapresized;
        // Recycles the shared savedBitmap, so it cannot be drawn again after this task runs.
        bitmap2.recycle();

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

        File dir = new File(savedPath);
        dir.getParentFile().mkdirs();

        // The stream is closed on every path; a failed write leaves no path to pass on.
        try (OutputStream os = new FileOutputStream(savedPath)) {
            // Quality is 90 on a 0 to 100 scale.
            bitmapOverlay.compress(Bitmap.CompressFormat.JPEG, 90, os);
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
            // launchLargeImage casts to.
            AdsHelper h = new AdsHelper(activity, 0, savedPath);
            InterstitialGate.callback = h;

            InterstitialGate.show(activity);
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground starts.
        progressDialog = new ProgressDialog(activity, 2);
        progressDialog.setMessage("Saving image ...");
        progressDialog.show();
        super.onPreExecute();
    }
}
