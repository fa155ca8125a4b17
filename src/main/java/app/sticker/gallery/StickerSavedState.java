package app.sticker.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.SavedStateCreator;

import app.collage.editor.SavedState;
import editor.StateSnapshot;

public final class StickerSavedState extends SavedState {

    public static final Parcelable.Creator<StickerSavedState> CREATOR = new SavedStateCreator(17);

    public StateSnapshot transformState;
    public StateSnapshot editState;
    public String tag;
    public int resId;
    public float offsetX;
    public float offsetY;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes offsets, the two snapshots, the resource id, then the tag. Anything reading this
     * parcel must read the fields in this same order.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeParcelable(transformState, flags);
        dest.writeParcelable(editState, flags);
        dest.writeInt(resId);
        dest.writeString(tag);
    }

}
