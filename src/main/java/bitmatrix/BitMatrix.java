/*
 * Stores a width-by-height grid of bytes addressed as (x, y), with rows as the outer array, and
 * renders the grid as text row by row.
 */
package bitmatrix;

import java.lang.reflect.Array;

import strings.StringDecoder;

/**
 * Represents a 2D matrix of bytes.
 *
 */
public final class BitMatrix {

  public final byte[][] bits;
  public final int width;
  public final int height;

  /**
   * Creates an empty {@code BitMatrix}.
   *
   * @param width bit matrix width
   * @param height bit matrix height
   */
  public BitMatrix(int width, int height) {
    // Creates byte[height][width] with every cell starting at 0, so each inner array is one y row.
    this.bits = (byte[][]) Array.newInstance(byte.class, height, width);
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return bits[y][x];
  }

  /**
   * Only the low 8 bits of b are kept; for example, 257 stores 1.
   */
  public void set(int x, int y, int b) {
    bits[y][x] = (byte) b;
  }

  public void setBoolean(int x, int y, boolean b) {
    bits[y][x] = (byte) (b ? 1 : 0);
  }

  @Override public String toString() {
    // Capacity allows two characters per cell plus two; a 3-by-2 matrix reserves 14.
    final StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; y++) {
      final byte[] bytes = bits[y];
      for (int x = 0; x < width; x++) {
        switch (bytes[x]) {
          case 0:
            String zero = "U1g=";
            result.append(StringDecoder.decode(zero));
            break;
          case 1:
            String one = "U1k=";
            result.append(StringDecoder.decode(one));
            break;
          // Any cell other than 0 or 1 renders as two spaces.
          default:
            result.append("  ");
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
