/*
 * A Parcelable with no state: describeContents returns 0, writeToParcel writes nothing, and
 * CREATOR comes from SavedStateCreator, so rebuilding an instance depends only on that creator.
 */
package app.collage.editor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.SavedStateCreator;

import java.io.Serializable;

public class SavedState implements Serializable, Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(13);

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
