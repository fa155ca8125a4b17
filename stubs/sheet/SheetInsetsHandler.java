// Stand-in for BottomSheetBehavior's window-insets listener state.
package sheet;

public class SheetInsetsHandler {
    public Object behavior;
    public boolean useGestureInsets;
}
