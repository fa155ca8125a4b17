// Stand-in for Material's view utils (isLayoutRtl).
package com.google.android.gms.internal.ads;

import android.view.View;

public final class ViewUtils {
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
