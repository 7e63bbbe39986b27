/*
 * Singleton Glide Key that writes no bytes into the disk-cache digest and prints a decoded
 * constant; since equals is not overridden, separately constructed instances compare unequal, so
 * share INSTANCE.
 */
package keyhash;

import com.bumptech.glide.load.Key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import strings.StringDecoder;

public final class EmptyKey implements Key {
  public static final EmptyKey INSTANCE = new EmptyKey();

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Adds nothing to the digest.
  }

  @Override
  public String toString() {
    return StringDecoder.decode("");
  }
}
