/*
 * Parcelable text label with an x and y offset; the text may be null, which Parcel's string
 * methods carry through.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class ParcelableLabel implements Parcelable {
    @Nullable public final String text;
    public final float offsetX;
    public final float offsetY;

    public ParcelableLabel(@Nullable String text, float offsetX, float offsetY) {
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, a string and then two floats;
     * changing either side alone misreads the parcel.
     */
    public ParcelableLabel(Parcel in) {
        this.text = in.readString();
        this.offsetX = in.readFloat();
        this.offsetY = in.readFloat();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeFloat(this.offsetX);
        dest.writeFloat(this.offsetY);
    }

    /**
     * The platform uses this static creator to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<ParcelableLabel> CREATOR = new Parcelable.Creator<ParcelableLabel>() {
        @Override
        public ParcelableLabel createFromParcel(Parcel source) {
            return new ParcelableLabel(source);
        }

        @Override
        public ParcelableLabel[] newArray(int size) {
            return new ParcelableLabel[size];
        }
    };
}
