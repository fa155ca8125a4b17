/*
 * Handles clicks for two screens, choosing behaviour by the kind fixed at construction. Kinds 0 to
 * 2 act on a CropImageActivity: finish with the crop, mirror horizontally, mirror vertically. Any
 * other kind treats the target as a TextEditFragment and dispatches on the clicked view's id. The
 * OK branch validates the edited text, then either adds a new PhotoView to the overlay container
 * or updates the one already showing the same tag, and finally hides the editor fragment.
 */
package app.collage.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvivo.mytext.CropImageActivity;
import com.alvimex.lakhavu.photo.uper.gujaratitextonphoto.R;

import common.OverlayParams;
import listeners.ViewSelectedListener;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 reaches the view-id
     * dispatch.
     */
    public final int kind;
    /**
     * Cast per branch: a CropImageActivity for kinds 0 to 2, a TextEditFragment otherwise; a
     * mismatched pairing fails with ClassCastException on click.
     */
    public final Object target;

    public ToolbarClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextEditFragment textEditFragment;
        int tab;
        switch (this.kind) {
            case 0:
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                // The crop travels in a static field, not in the Intent, which is left empty.
                CropImageActivity.croppedBitmap = cropImageActivity.cropView.getCroppedImage();
                Intent intent = new Intent();
                // A child activity reports its result through its parent.
                if (cropImageActivity.getParent() == null) {
                    cropImageActivity.setResult(Activity.RESULT_OK, intent);
                } else {
                    cropImageActivity.getParent().setResult(Activity.RESULT_OK, intent);
                }
                // finish comes after setResult, since a result set after finishing is not
                // delivered.
                cropImageActivity.finish();
                return;
            case 1:
                Matrix matrix = new Matrix();
                // A scale of -1 on x mirrors left to right; createBitmap shifts the transformed
                // image back so it starts at 0,0 with the same width and height.
                matrix.preScale(-1.0f, 1.0f);
                CropImageActivity cropImageActivity2 = (CropImageActivity) this.target;
                Bitmap bitmap = cropImageActivity2.bitmap;
                // The final true enables filtering; each flip allocates a new bitmap, and the
                // previous one is only dropped, not recycled.
                Bitmap flippedHorizontal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), cropImageActivity2.bitmap.getHeight(), matrix, true);
                // Storing the result makes repeated flips compound: two horizontal flips restore
                // the original orientation.
                cropImageActivity2.bitmap = flippedHorizontal;
                cropImageActivity2.cropView.setImageBitmap(flippedHorizontal);
                return;
            case 2:
                Matrix matrix2 = new Matrix();
                // -1 on y mirrors top to bottom; otherwise this works the same way as the
                // horizontal case.
                matrix2.preScale(1.0f, -1.0f);
                CropImageActivity cropImageActivity3 = (CropImageActivity) this.target;
                Bitmap bitmap2 = cropImageActivity3.bitmap;
                Bitmap flippedVertical = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), cropImageActivity3.bitmap.getHeight(), matrix2, true);
                cropImageActivity3.bitmap = flippedVertical;
                cropImageActivity3.cropView.setImageBitmap(flippedVertical);
                return;
            default:
                // Any kind besides 0 to 2 lands here, so the target must be a TextEditFragment.
                int id = view.getId();
                if (id == R.id.text_lib_font) {
                    TextEditFragment textEditFragment3 = (TextEditFragment) this.target;
                    // Opens the tab whose index the fragment keeps in fontIndex.
                    textEditFragment3.showTab(textEditFragment3.fontIndex);
                    return;
                } else if (id == R.id.text_lib_keyboard) {
                    TextEditFragment textEditFragment4 = (TextEditFragment) this.target;
                    // Scrolling movement lets multi-line text scroll inside the view; bringToFront
                    // keeps it above sibling views while editing.
                    textEditFragment4.textView.setMovementMethod(new ScrollingMovementMethod());
                    textEditFragment4.textView.bringToFront();
                    // Focus and touch listeners are reinstalled on every press, replacing any
                    // earlier ones; tab 0 is shown before the soft keyboard opens and the cursor
                    // becomes visible.
                    textEditFragment4.textView.setOnFocusChangeListener(new KeyboardFocusListener(textEditFragment4));
                    textEditFragment4.textView.setOnTouchListener(new TouchListener(textEditFragment4));
                    textEditFragment4.showTab(0);
                    textEditFragment4.keyboardHelper.showKeyboard(textEditFragment4.textView);
                    textEditFragment4.textView.setCursorVisible(true);
                    return;
                } else if (id == R.id.text_lib_color) {
                    textEditFragment = (TextEditFragment) this.target;
                    // The colour and background-colour buttons only pick a tab index; both fall
                    // through to the shared showTab call after the if chain.
                    tab = textEditFragment.colorIndex;
                } else if (id == R.id.text_lib_bg_color) {
                    textEditFragment = (TextEditFragment) this.target;
                    tab = textEditFragment.bgColorIndex;
                } else if (id == R.id.text_lib_align) {
                    TextEditFragment textEditFragment5 = (TextEditFragment) this.target;
                    // alignIndex only grows; taking it modulo 3 cycles the alignment, e.g. 2
                    // becomes 3 and setAlign gets 0.
                    textEditFragment5.alignIndex++;
                    textEditFragment5.setAlign(textEditFragment5.alignIndex % 3);
                    return;
                } else {
                    if (id == R.id.text_lib_ok) {
                        TextEditFragment textEditFragment6 = (TextEditFragment) this.target;
                        TextItemState textItemState = textEditFragment6.textItem;
                        String text = textItemState.text;
                        // The placeholder, in any letter case, or an empty string counts as no
                        // input: a toast asks for text and nothing is placed.
                        if (text.compareToIgnoreCase("Preview Text") == 0 || text.length() == 0) {
                            // activity is filled lazily from getActivity so the toast has a
                            // context.
                            if (textEditFragment6.activity == null) {
                                textEditFragment6.activity = textEditFragment6.getActivity();
                            }
                            Toast toast = Toast.makeText(textEditFragment6.activity, textEditFragment6.getString(R.string.canvas_text_enter_text), Toast.LENGTH_LONG);
                            // Centred, with the default offsets halved.
                            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                            toast.show();
                            return;
                        }
                        if (text.length() == 0) {
                            textItemState.text = "Preview Text";
                        } else {
                            textItemState.text = text;
                        }
                        // Without overlay parameters nothing is drawn and the editor stays
                        // visible.
                        OverlayParams overlayParams = textEditFragment6.overlayParams;
                        if (overlayParams != null) {
                            TextLibFragment textLibFragment = (TextLibFragment) overlayParams.owner;
                            // Each icon is decoded once from resources and cached on the owning
                            // TextLibFragment, so every PhotoView built here shares the same
                            // bitmaps.
                            if (textLibFragment.removeBitmap == null) {
                                textLibFragment.removeBitmap = BitmapFactory.decodeResource(((FragmentActivity) overlayParams.host).getResources(), R.drawable.remove_text);
                            }
                            if (textLibFragment.scaleBitmap == null) {
                                textLibFragment.scaleBitmap = BitmapFactory.decodeResource(((FragmentActivity) overlayParams.host).getResources(), R.drawable.scale_text);
                            }
                            if (textLibFragment.snapEditBitmap == null) {
                                textLibFragment.snapEditBitmap = BitmapFactory.decodeResource(((FragmentActivity) overlayParams.host).getResources(), R.drawable.ic_text_snap_edit2);
                            }
                            if (textLibFragment.switchBitmap == null) {
                                textLibFragment.switchBitmap = BitmapFactory.decodeResource(((FragmentActivity) overlayParams.host).getResources(), R.drawable.ic_text_snap_switch);
                            }
                            if (textLibFragment.barBitmap == null) {
                                textLibFragment.barBitmap = BitmapFactory.decodeResource(((FragmentActivity) overlayParams.host).getResources(), R.drawable.ic_text_black_bar);
                            }
                            // The last child showing the same text item is reused
                            PhotoView photoView = null;
                            // Tags are compared exactly; with no match a new view is built,
                            // otherwise the matched view is updated in place.
                            for (int childIndex = 0; childIndex < ((ViewGroup) overlayParams.container).getChildCount(); childIndex++) {
                                View childAt = ((ViewGroup) overlayParams.container).getChildAt(childIndex);
                                if (childAt instanceof PhotoView) {
                                    PhotoView child = (PhotoView) childAt;
                                    if (child.textItem.tag.compareTo(textItemState.tag) == 0) {
                                        photoView = child;
                                    }
                                }
                            }
                            if (photoView == null) {
                                // Measure the text block to place the new view
                                Rect rect = new Rect();
                                String[] lines = textItemState.text.split("\n");
                                int height = 0;
                                int maxWidth = 0;
                                // Each line subtracts one line height (descent plus the positive
                                // ascent) from height and widens maxWidth to the widest line's
                                // bounds.
                                for (String line : lines) {
                                    float ascent = -textItemState.paint.ascent();
                                    height = (int) (height - (textItemState.paint.descent() + ascent));
                                    textItemState.paint.getTextBounds(line, 0, line.length(), rect);
                                    if (rect.width() > maxWidth) {
                                        maxWidth = rect.width();
                                    }
                                }
                                float ascent = -textItemState.paint.ascent();
                                // Adds back one line height: with a 40-pixel line and 3 lines,
                                // height is -120 and textHeight is -80; a single line gives 0.
                                int textHeight = (int) (textItemState.paint.descent() + ascent + height);
                                Log.e("a0", "height " + textHeight);
                                float screenHeight = ((FragmentActivity) overlayParams.host).getResources().getDisplayMetrics().heightPixels;
                                // Centred horizontally on the screen by the widest line; maxWidth
                                // / 2 is integer division, e.g. width 1080 and maxWidth 301 give x
                                // = 390.
                                textItemState.x = ((FragmentActivity) overlayParams.host).getResources().getDisplayMetrics().widthPixels / 2.0f - maxWidth / 2;
                                // y is the screen height divided by 3.5, minus textHeight: on a
                                // 1400-pixel screen one line gives 400, and three 40-pixel lines
                                // give 480.
                                textItemState.y = screenHeight / 3.5f - textHeight;
                                photoView = new PhotoView((FragmentActivity) overlayParams.host, textItemState, textLibFragment.removeBitmap, textLibFragment.scaleBitmap, textLibFragment.snapEditBitmap, textLibFragment.switchBitmap, textLibFragment.barBitmap);
                                ViewGroup viewGroup = (ViewGroup) overlayParams.container;
                                textLibFragment.getClass();
                                // The selection listener needs the container, and the tap listener
                                // needs both host and container; when either is missing, null is
                                // passed instead.
                                photoView.setTextAndStickerViewSelectedListener(viewGroup == null ? null : new ViewSelectedListener(textLibFragment, viewGroup, 29));
                                FragmentActivity host = (FragmentActivity) overlayParams.host;
                                int containerId = overlayParams.containerId;
                                textLibFragment.getClass();
                                photoView.setSingleTapListener(host != null && viewGroup != null ? new SingleTapListener(textLibFragment, host, containerId, viewGroup) : null);
                                ((ViewGroup) overlayParams.container).addView(photoView);
                            } else {
                                // A matched view copies the edited state, then its font is
                                // reapplied from fontPath; a null typeface from TypefaceLoader
                                // leaves the previous typeface in place.
                                photoView.textItem.updateFrom(textItemState);
                                String fontPath = textItemState.fontPath;
                                if (fontPath != null) {
                                    TextItemState shownItem = photoView.textItem;
                                    FragmentActivity host = (FragmentActivity) overlayParams.host;
                                    shownItem.fontPath = fontPath;
                                    Typeface typeface = TypefaceLoader.load(host, fontPath);
                                    if (typeface != null) {
                                        shownItem.paint.setTypeface(typeface);
                                    }
                                }
                            }
                            // Redraws the new or updated view with the current state.
                            photoView.invalidate();
                            FragmentManager fragmentManager = (FragmentManager) overlayParams.fragmentManager;
                            // getClass() here only forces a NullPointerException if the fragment
                            // manager is null.
                            fragmentManager.getClass();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // The editor is hidden, not removed, so it stays in the fragment
                            // manager; allowing state loss lets this commit even after the
                            // activity saved its state.
                            transaction.hide(textLibFragment.textFragment);
                            transaction.commitAllowingStateLoss();
                            return;
                        }
                        return;
                    }
                    // Any other id is ignored.
                    return;
                }
                // Shared tail for the colour and background-colour buttons.
                textEditFragment.showTab(tab);
                return;
        }
    }
}
