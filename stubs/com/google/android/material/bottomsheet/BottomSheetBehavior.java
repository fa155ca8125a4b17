// Stand-in for Material's BottomSheetBehavior: the insets fields and updatePeekHeight.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    /** Recomputes the peek height; the stand-in has no sheet to size. */
    public void updatePeekHeight() {
    }
}
