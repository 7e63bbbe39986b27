/*
 * Empties the List passed in; a non-List argument fails the cast with ClassCastException.
 */
package collections;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearer implements CollectionOps.Clearer {

  @Override
  public void clearList(@NonNull Object list) {
    ((List<?>) list).clear();
  }
}
