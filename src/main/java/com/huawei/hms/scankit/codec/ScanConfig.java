/*
 * Holds decode settings: mode, version, quality, encoding name, inversion and mirroring flags, and
 * an optional point. Builder collects values over its defaults. build() passes all but mirrored to
 * the private constructor and then sets mirrored through applyMirrored. After building, only
 * quality and point can still change.
 */
package com.huawei.hms.scankit.codec;

import android.graphics.Point;

import strings.StringDecoder;

public class ScanConfig {
    private Point point;
    private int mode;
    private boolean mirrored;
    private int version;
    private int quality;
    private String encoding;
    private boolean inverted;

    public static class Builder {
        /**
         * Defaults: mode 0, which has no setter; version 1; quality 0; inverted true; mirrored
         * false; point null unless set.
         */
        private int mode = 0;
        private int version = 1;
        private int quality = 0;
        private String encoding = StringDecoder.decode("HA4P");
        private boolean inverted = true;
        private Point point;
        private boolean mirrored = false;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setPoint(Point point) {
            this.point = point;
            return this;
        }

        public Builder setMirrored(boolean mirrored) {
            this.mirrored = mirrored;
            return this;
        }

        public ScanConfig build() {
            // Mirrored is not a constructor argument, so it is applied to the new instance before
            // it is returned.
            return ScanConfig.applyMirrored(new ScanConfig(this.mode, this.version, this.quality, this.encoding, this.point, this.inverted), this.mirrored);
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setInverted(boolean inverted) {
            this.inverted = inverted;
            return this;
        }
    }

    private ScanConfig(int mode, int version, int quality, String encoding, Point point, boolean inverted) {
        this.mode = mode;
        this.version = version;
        this.quality = quality;
        this.encoding = encoding;
        this.point = point;
        this.inverted = inverted;
    }

    private ScanConfig setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        return this;
    }

    public Point getPoint() {
        return this.point;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public int getMode() {
        return this.mode;
    }

    public int getVersion() {
        return this.version;
    }

    public int getQuality() {
        return this.quality;
    }

    public boolean isInverted() {
        return this.inverted;
    }

    public String getEncoding() {
        return this.encoding;
    }

    /**
     * Mutates and returns the same instance rather than a copy.
     */
    public static ScanConfig applyMirrored(ScanConfig scanConfig, boolean mirrored) {
        return scanConfig.setMirrored(mirrored);
    }
}
