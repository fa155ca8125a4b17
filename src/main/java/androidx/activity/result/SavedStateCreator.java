/*
 * Rebuilds a saved state from a Parcel, with kind choosing between two state classes; the same
 * kind also chooses the array type.
 */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.collage.editor.SavedState;
import app.sticker.gallery.StickerSavedState;
import editor.StateSnapshot;

/**
 * Merged helper: the Parcelable.Creator of kind 13 (SavedState, which parcels nothing) and of
 * kind 17 (StickerSavedState, read in the order writeToParcel writes).
 */
public final class SavedStateCreator implements Parcelable.Creator {

    public final int kind;

    public SavedStateCreator( int kind ) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel( Parcel in ) {
        // Kind 13 consumes no bytes from the parcel.
        if (kind == 13) {
            return new SavedState();
        }
        // Every kind other than 13 is read as a sticker state.
        StickerSavedState state = new StickerSavedState();
        state.offsetX = in.readFloat();
        state.offsetY = in.readFloat();
        // Nested snapshots are loaded with StateSnapshot's class loader so their classes can be
        // found.
        state.transformState = in.readParcelable(StateSnapshot.class.getClassLoader());
        state.editState = in.readParcelable(StateSnapshot.class.getClassLoader());
        state.resId = in.readInt();
        state.tag = in.readString();
        return state;
    }

    @Override
    public Object[] newArray( int size ) {
        // The array type follows the same kind split as createFromParcel.
        return kind == 13 ? new SavedState[size] : new StickerSavedState[size];
    }

}
