/*
 * Asks the platform media scanner to scan one file. Each constructor connects right away, the
 * connected callback scans the stored path and the completion callback disconnects, so a caller
 * only needs to create the object. Both kinds behave the same, and the three-argument constructor
 * only differs by setting kind to 1.
 */
package app.photo;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    public final int kind;
    public final MediaScannerConnection connection;

    public MediaScanNotifier(Context context, File file) {
        this.kind = 0;
        // path is set before connect() because onMediaScannerConnected reads it.
        this.path = file.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    public final String path;

    public MediaScanNotifier(Context context, File file, int i) {
        this.kind = 1;
        this.path = file.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        switch (this.kind) {
            case 0:
                // A null MIME type lets the scanner infer the type from the file extension.
                this.connection.scanFile(this.path, null);
                return;
            default:
                this.connection.scanFile(this.path, null);
                return;
        }
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        switch (this.kind) {
            case 0:
                this.connection.disconnect();
                return;
            default:
                this.connection.disconnect();
                return;
        }
    }

}
