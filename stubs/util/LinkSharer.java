// Stand-in for a Play-services internal link-sharing helper (only its context is read).
package util;

import android.content.Context;

public final class LinkSharer {
    public Context context;
}
