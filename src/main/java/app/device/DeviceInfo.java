/*
 * Immutable value that describes a device by type and volume range. It is compared field by field,
 * so equal triples hash alike and work as map keys or set members.
 */
package app.device;

import androidx.annotation.Nullable;

public final class DeviceInfo {
    public final int type;

    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(int type, int minVolume, int maxVolume) {
        this.type = type;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) obj;
        return type == other.type && minVolume == other.minVolume && maxVolume == other.maxVolume;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash; for example, type 1, min 0 and max 15 give 17·31+1=528,
        // then 528·31+0=16368, then 16368·31+15=507423.
        int hash = 17;
        hash = 31 * hash + type;
        hash = 31 * hash + minVolume;
        hash = 31 * hash + maxVolume;
        return hash;
    }
}
