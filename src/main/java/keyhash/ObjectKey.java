/*
 * Wraps one non-null object as a Glide cache key: equality and hash delegate to the wrapped value,
 * and the disk-cache digest receives the bytes of the value's toString text.
 */
package keyhash;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import strings.StringDecoder;

public final class ObjectKey implements Key {
  public final Object value;

  public ObjectKey(@NonNull Object object) {
    // Failing fast on null here lets equals, hashCode and the digest dereference value without
    // checks.
    Preconditions.checkNotNull(object);
    this.value = object;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // CHARSET comes from Glide's Key interface; two values with equal toString output feed
    // identical bytes even when their equals differs.
    messageDigest.update(value.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return StringDecoder.decode("") + value + '}';
  }
}
