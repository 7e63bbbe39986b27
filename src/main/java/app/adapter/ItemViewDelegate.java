package app.adapter;

import com.lxj.easyadapter.ViewHolder;

/**
 * Binds one kind of item to a ViewHolder.
 */
public interface ItemViewDelegate<T> {

  int getItemViewLayoutId();

  boolean isForViewType(T item, int position);

  void convert(ViewHolder holder, T s, int position);

}
