/*
 * Holds the DRM initialization data for a piece of media: an optional scheme type plus an array of
 * SchemeData entries, each pairing a scheme uuid with an optional license server URL, a mime type
 * and optional raw init bytes. The outer object also serves as the comparator that sorts its own
 * entries on construction, and equals and hashCode then compare those entries position by
 * position. Both classes cache their hash in a mutable field and round-trip through Parcel, with
 * each constructor reading fields back in the order writeToParcel writes them.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

import app.math.MathUtils;
import app.player.MediaConstants;
import app.util.PlatformUtil;

/**
 * Initialization data for one or more DRM schemes.
 */
public final class DrmInitData implements Comparator, Parcelable {

    public static final Parcelable.Creator<DrmInitData> CREATOR;

    @Nullable
    public final String schemeType;
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;
    /**
     * Cached hashCode result; 0 means not yet computed, so a real hash of 0 is recomputed on every
     * call.
     */
    public int hash;

    public static final class SchemeData implements Parcelable {
        public int hash;

        public static final Parcelable.Creator<SchemeData> CREATOR;

        @Nullable
        public final byte[] data;
        public final String mimeType;
        @Nullable
        public final String licenseServerUrl;
        public final UUID uuid;

        /**
         * Reads fields in the order writeToParcel writes them: the uuid's most and then least
         * significant bits, the license URL, the mime type, then the byte array.
         */
        public SchemeData(final Parcel parcel) {
            uuid = new UUID(parcel.readLong(), parcel.readLong());
            licenseServerUrl = parcel.readString();
            final String readMimeType = parcel.readString();
            final int sdkInt = PlatformUtil.SDK_INT;
            mimeType = readMimeType;
            data = parcel.createByteArray();
        }

        /**
         * uuid and mimeType must be non-null or this throws NullPointerException; licenseServerUrl
         * and data may be null.
         */
        public SchemeData(final UUID uuid, @Nullable final String licenseServerUrl, final String mimeType, @Nullable final byte[] data) {
            Objects.requireNonNull(uuid);
            this.uuid = uuid;
            this.licenseServerUrl = licenseServerUrl;
            Objects.requireNonNull(mimeType);
            this.mimeType = mimeType;
            this.data = data;
        }

        public boolean hasData() {
            return data != null;
        }

        /**
         * An entry under MediaConstants.COMMON_UUID matches every requested uuid; otherwise the
         * requested uuid must equal this entry's.
         */
        public boolean matchesUuid(final UUID uuid) {
            return MediaConstants.COMMON_UUID.equals(this.uuid) || uuid.equals(this.uuid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable final Object obj) {
            if (!(obj instanceof SchemeData)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            final SchemeData schemeData = (SchemeData) obj;
            boolean b = false;
            if (PlatformUtil.areEqual(licenseServerUrl, schemeData.licenseServerUrl) && PlatformUtil.areEqual(mimeType, schemeData.mimeType) && PlatformUtil.areEqual(uuid, schemeData.uuid) && Arrays.equals(data, schemeData.data)) {
                b = true;
            }
            return b;
        }

        @Override
        public int hashCode() {
            // Combines the uuid hash with the license URL hash (0 when null), folds in mimeType
            // through MathUtils.mixHash, then adds Arrays.hashCode(data), which is 0 for null
            // data; the sum is kept in hash.
            if (hash == 0) {
                int hashCode2 = uuid.hashCode();
                int n;
                if (licenseServerUrl == null) {
                    n = 0;
                } else {
                    n = licenseServerUrl.hashCode();
                }
                int combined = MathUtils.mixHash(mimeType, (hashCode2 * 31 + n) * 31, 31);
                hash = Arrays.hashCode(data) + combined;
            }
            return hash;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            parcel.writeLong(uuid.getMostSignificantBits());
            parcel.writeLong(uuid.getLeastSignificantBits());
            parcel.writeString(licenseServerUrl);
            parcel.writeString(mimeType);
            parcel.writeByteArray(data);
        }

        static {
            CREATOR = new Parcelable.Creator<SchemeData>() {
                @Override
                public DrmInitData.SchemeData createFromParcel(final Parcel parcel) {
                    return new SchemeData(parcel);
                }

                @Override
                public DrmInitData.SchemeData[] newArray(final int n) {
                    return new SchemeData[n];
                }
            };
        }
    }

    /**
     * When the first entry is COMMON_UUID, it ties (0) with another COMMON_UUID entry and
     * otherwise sorts after the second (1); in every other case UUID.compareTo on the two uuids
     * decides.
     */
    @Override
    public int compare(final Object o, final Object o1) {
        final SchemeData first = (SchemeData) o;
        final SchemeData second = (SchemeData) o1;
        final UUID commonUuid = MediaConstants.COMMON_UUID;
        return commonUuid.equals(first.uuid) ? commonUuid.equals(second.uuid) ? 0 : 1 : first.uuid.compareTo(second.uuid);
    }

    public DrmInitData(@Nullable final String schemeType, final boolean b, SchemeData... schemeDatas) {
        this.schemeType = schemeType;
        // With b true the array is cloned, so the sort below leaves the caller's array untouched;
        // with b false the caller's array is sorted in place and shared.
        if (b) {
            schemeDatas = schemeDatas.clone();
        }
        // Sorting sets the entry order, which matters because equals and hashCode compare
        // schemeDatas index by index.
        Arrays.sort(this.schemeDatas = schemeDatas, this);
        schemeDataCount = this.schemeDatas.length;
    }

    /**
     * Keeps the entries in parceled order without re-sorting; an instance written by writeToParcel
     * was already sorted when it was built.
     */
    public DrmInitData(final Parcel parcel) {
        schemeType = parcel.readString();
        final SchemeData[] created = parcel.createTypedArray(SchemeData.CREATOR);
        final int sdkInt = PlatformUtil.SDK_INT;
        schemeDatas = created;
        schemeDataCount = schemeDatas.length;
    }

    /**
     * Returns this when the scheme type already matches; otherwise the new instance gets the same
     * array with b false, so no copy is made.
     */
    public DrmInitData withSchemeType(@Nullable final String s) {
        if (PlatformUtil.areEqual(schemeType, s)) {
            return this;
        }
        return new DrmInitData(s, false, schemeDatas);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != DrmInitData.class) {
            return false;
        }
        final DrmInitData other = (DrmInitData) o;
        return PlatformUtil.areEqual(schemeType, other.schemeType) && Arrays.equals(schemeDatas, other.schemeDatas);
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            int hashCode;
            if (schemeType == null) {
                hashCode = 0;
            } else {
                hashCode = schemeType.hashCode();
            }
            hash = hashCode * 31 + Arrays.hashCode(schemeDatas);
        }
        return hash;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(schemeType);
        parcel.writeTypedArray(schemeDatas, 0);
    }

    static {
        CREATOR = new Parcelable.Creator<DrmInitData>() {
            @Override
            public DrmInitData createFromParcel(final Parcel parcel) {
                return new DrmInitData(parcel);
            }

            @Override
            public DrmInitData[] newArray(final int n) {
                return new DrmInitData[n];
            }
        };
    }
}
