// Stand-in for the ads SDK's uri loaders; nothing is loaded here (the ad service is absent).
package adutil;

import android.net.Uri;

import java.io.IOException;

public final class UriLoaders {
    public static Object load(Uri uri) throws IOException {
        return null;
    }
}
