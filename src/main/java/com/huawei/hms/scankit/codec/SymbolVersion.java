/*
 * Describes one symbol size: its total and data codeword capacity, its block layout, and a base
 * size that a mode-dependent factor scales into matrix and quiet-zone dimensions. chooseVersion
 * scans the static VERSIONS table in array order and returns the first entry whose shape, size
 * bounds and capacity fit.
 */
package com.huawei.hms.scankit.codec;

import com.google.zxing.Dimension;

import strings.StringDecoder;

public class SymbolVersion {
    public static final SymbolVersion[] EMPTY = new SymbolVersion[0];
    private static SymbolVersion[] VERSIONS = EMPTY;
    private final int blockCount;
    public final int baseHeight;
    public final int baseWidth;
    private final int dataBlockSize;
    private final int dataCapacity;
    private final boolean isMicro;
    private final int modeBits;
    private final int totalCodewords;

    /**
     * Single-block form: blockCount takes totalCodewords, so getBlocks returns 1. Example: 44
     * total codewords give 44 / 44 = 1.
     */
    public SymbolVersion(boolean isMicro, int totalCodewords, int dataCodewords, int baseWidth, int baseHeight,
            int modeBits) {
        this(isMicro, totalCodewords, dataCodewords, baseWidth, baseHeight, modeBits, totalCodewords, dataCodewords);
    }

    public SymbolVersion(boolean isMicro, int totalCodewords, int dataCodewords, int baseWidth, int baseHeight,
            int modeBits, int blockCount, int dataBlockSize) {
        this.isMicro = isMicro;
        this.totalCodewords = totalCodewords;
        this.dataCapacity = dataCodewords;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.modeBits = modeBits;
        this.blockCount = blockCount;
        this.dataBlockSize = dataBlockSize;
    }

    /**
     * modeBits 1, 2, 4, 16 and 36 give 1, 2, 2, 4 and 6. Any other value throws
     * IllegalStateException, which then surfaces from every dimension getter and from toString.
     */
    private int getHorizontalFactor() {
        switch (this.modeBits) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * Matches getHorizontalFactor except for modeBits 2, which gives 1 here.
     */
    private int getVerticalFactor() {
        switch (this.modeBits) {
            case 1:
                return 1;
            case 2:
                return 1;
            case 4:
                return 2;
            case 16:
                return 4;
            case 36:
                return 6;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * REGULAR_ONLY skips micro versions, MICRO_ONLY skips regular ones, and any other shape
     * accepts both. A null bound is not checked. The bounds compare quiet-zone sizes, and the
     * request is checked against totalCodewords.
     */
    public static SymbolVersion chooseVersion(int totalCodeWords, SymbolShape symbolType, Dimension minSize,
            Dimension maxSize, boolean canThrow) {
        for (SymbolVersion version : VERSIONS) {
            if ((symbolType != SymbolShape.REGULAR_ONLY || !version.isMicro)
                    && (symbolType != SymbolShape.MICRO_ONLY || version.isMicro)) {
                if ((minSize == null || (version.getHeightWithQuietZone() >= minSize.getHeight() && version
                        .getWidthWithQuietZone() >= minSize.getWidth()))
                        && (maxSize == null || (
                                version.getHeightWithQuietZone() <= maxSize.getHeight()
                                        && version.getWidthWithQuietZone() <= maxSize.getWidth()))) {
                    if (totalCodeWords <= version.totalCodewords) {
                        return version;
                    }
                }
            }
        }
        if (canThrow) {
            throw new IllegalArgumentException(new StringBuilder().append(StringDecoder.decode("")).append(totalCodeWords)
                    .toString());
        }
        return null;
    }

    /**
     * Example: with modeBits 2, baseWidth 10 and baseHeight 8, the matrix is 8 wide and 20 high,
     * and the quiet-zone size is 10 wide and 24 high.
     */
    public final int getWidthWithQuietZone() {
        return (getVerticalFactor() * 2) + getMatrixWidth();
    }

    public final int getHeightWithQuietZone() {
        return (getHorizontalFactor() * 2) + getMatrixHeight();
    }

    public final int getTotalCodewords() {
        return this.totalCodewords;
    }

    public final int getDataCodewords() {
        return this.dataCapacity;
    }

    /**
     * Uses integer division. Example: 60 total codewords with blockCount 2 give 30. A blockCount
     * of 0 throws ArithmeticException.
     */
    public int getBlocks() {
        return this.totalCodewords / this.blockCount;
    }

    public int getBlockCount(int seqNum) {
        return this.blockCount;
    }

    public final int getDataBlockSize(int seqNum) {
        return this.dataBlockSize;
    }

    public final int getMatrixWidth() {
        return getVerticalFactor() * this.baseHeight;
    }

    public final int getMatrixHeight() {
        return getHorizontalFactor() * this.baseWidth;
    }

    /**
     * Prints the base size as baseWidth x baseHeight, and the quiet-zone and matrix sizes as
     * height x width.
     */
    public final String toString() {
        StringBuilder append = new StringBuilder().append(this.isMicro ? StringDecoder.decode("") :
                StringDecoder.decode("")).append(StringDecoder.decode("")).append(this.baseWidth).append('x').
                append(this.baseHeight).append(StringDecoder.decode("")).append(getHeightWithQuietZone()).append(
                'x').append(getWidthWithQuietZone()).append(StringDecoder.decode("")).append(getMatrixHeight())
                .append('x').append(getMatrixWidth()).append(StringDecoder.decode("")).append(this.
                totalCodewords).append('+').append(this.dataCapacity);
        return append.toString();
    }
}
