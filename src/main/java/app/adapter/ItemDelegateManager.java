/*
 * Holds item view delegates for type T in a SparseArray under integer keys.
 */
package app.adapter;

import android.util.SparseArray;

public final class ItemDelegateManager<T> {

  public SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();

}
