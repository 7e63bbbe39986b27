/*
 * Deprecated callback interface for device info changes and for volume or mute updates.
 */
package app.device;

@Deprecated
public interface DeviceListener {
    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onDeviceVolumeChanged(int volume, boolean muted);

}
