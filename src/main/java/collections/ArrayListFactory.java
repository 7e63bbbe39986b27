/*
 * Supplies a new, empty raw ArrayList on every create call, as a CollectionOps factory.
 */
package collections;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ArrayListFactory implements CollectionOps.Factory {

  @NonNull
  @Override
  public Object create() {
    return new ArrayList();
  }
}
