// Stand-in for Material's BottomSheetBehavior: the insets fields and updatePeekHeight (I).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    /** insetTop, insetBottom, gestureInsetBottom. */
    public int w;
    public int v;
    public int m;
    /** paddingBottom/Left/RightSystemWindowInsets. */
    public boolean o;
    public boolean p;
    public boolean q;
    /** marginLeft/Right/TopSystemWindowInsets. */
    public boolean s;
    public boolean t;
    public boolean u;

    /** Recomputes the peek height; the stand-in has no sheet to size. */
    public void I() {
    }
}
