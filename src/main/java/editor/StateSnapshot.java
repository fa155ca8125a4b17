/*
 * Parcelable wrapper around a Matrix. writeToParcel flattens the matrix into one nine-float array,
 * and CREATOR rebuilds it by starting from the identity and setting those values, so writing and
 * reading must keep the same single array.
 */
package editor;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved matrix (e.g. a sticker's place, size and turn), parcelled as its nine values.
 */
public final class StateSnapshot implements Parcelable {

    public static final Parcelable.Creator<StateSnapshot> CREATOR = new Parcelable.Creator<StateSnapshot>() {
        @Override
        public StateSnapshot createFromParcel( Parcel in ) {
            StateSnapshot snapshot = new StateSnapshot(null);
            // createFloatArray reads back the length-prefixed array that writeFloatArray wrote.
            snapshot.matrix.setValues(in.createFloatArray());
            return snapshot;
        }

        @Override
        public StateSnapshot[] newArray( int size ) {
            return new StateSnapshot[size];
        }
    };

    public final Matrix matrix = new Matrix();

    /** Copies source; null gives the identity. */
    public StateSnapshot( Matrix source ) {
        matrix.set(source);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only floats and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        float[] values = new float[9];
        matrix.getValues(values);
        dest.writeFloatArray(values);
    }

}
