/*
 * Holds one text item's words, paint and placement, so the editor can copy it between an edited
 * copy and the shown view and keep it across a Parcel. The copy constructor and updateFrom share
 * the style fields. writeToParcel and CREATOR must write and read the same fields in the same
 * order, because Parcel values are read by position. Of the paint, only text size and colour go
 * through the parcel; a restored item gets the rest of its paint from the no-argument constructor.
 */
package app.collage.editor;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;

import java.util.UUID;

import editor.StateSnapshot;

/**
 * One text on the photo: its words, style and first position. The tag ties an edited copy to the
 * PhotoView that shows the original.
 */
public final class TextItemState implements Parcelable {
    /** Where restored arrays start; the restore copies from and to this index. */
    public static final int COPY_OFFSET = 0;

    /**
     * These are the default words, shown until the user types; each new item gets a fresh random
     * tag, and the copy constructor then overwrites it.
     */
    public String text = "Preview Text";
    public String tag = UUID.randomUUID().toString();
    /**
     * The paint is anti-aliased, and the constructor makes it white.
     */
    public TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /** Left edge and baseline of the last line when first placed. */
    public float x, y;
    public String fontPath;
    public int bgColor = Color.TRANSPARENT;
    /** 0 left, 1 centre, 2 right. */
    public int align;
    /** Drawn on the black bar instead of the background colour. */
    public boolean bar;
    /** The placed view's matrix, so that a recreated view comes back where it was. */
    public Matrix matrix;

    public TextItemState() {
        paint.setColor(Color.WHITE);
    }

    /** A copy with the same tag. */
    public TextItemState(TextItemState other) {
        // updateFrom copies into this object's own paint through set, so the two items never share
        // one TextPaint; x, y and matrix keep their defaults of 0, 0 and null.
        updateFrom(other);
        tag = other.tag;
    }

    /** Takes the other's words and style (not its tag or position). */
    public void updateFrom(TextItemState other) {
        text = other.text;
        paint.set(other.paint);
        fontPath = other.fontPath;
        bgColor = other.bgColor;
        align = other.align;
        bar = other.bar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(text);
        out.writeString(tag);
        out.writeFloat(paint.getTextSize());
        out.writeInt(paint.getColor());
        out.writeFloat(x);
        out.writeFloat(y);
        out.writeString(fontPath);
        out.writeInt(bgColor);
        out.writeInt(align);
        // The boolean is stored as the int 1 or 0, and the reader treats only 1 as true.
        out.writeInt(bar ? 1 : 0);
        // The Matrix is wrapped in a StateSnapshot so it can go through the parcel; null is
        // written when there is no matrix, and the reader turns it back into null.
        out.writeParcelable(matrix == null ? null : new StateSnapshot(matrix), flags);
    }

    public static final Parcelable.Creator<TextItemState> CREATOR = new Parcelable.Creator<TextItemState>() {
        @Override
        public TextItemState createFromParcel(Parcel in) {
            // Reading starts from the default constructor, so the paint keeps its anti-alias flag
            // before size and colour are set; the reads must follow the write order exactly.
            TextItemState item = new TextItemState();
            item.text = in.readString();
            item.tag = in.readString();
            item.paint.setTextSize(in.readFloat());
            item.paint.setColor(in.readInt());
            item.x = in.readFloat();
            item.y = in.readFloat();
            item.fontPath = in.readString();
            item.bgColor = in.readInt();
            item.align = in.readInt();
            item.bar = in.readInt() == 1;
            // StateSnapshot's class loader is passed so the nested parcelable can be created.
            StateSnapshot placed = in.readParcelable(StateSnapshot.class.getClassLoader());
            item.matrix = placed == null ? null : placed.matrix;
            return item;
        }

        @Override
        public TextItemState[] newArray(int size) {
            return new TextItemState[size];
        }
    };
}
