/*
 * Holds a RecyclerView adapter's items and reports on two Rx streams. dataChanges gives the list
 * after each change, and onListEnding asks for the next page when a row near the end is bound.
 * Each mutator changes items first, then sends the matching RecyclerView notification, then emits
 * the list. Subclasses bind rows in the three-argument onBindViewHolder.
 */
package com.talvabex.travipay.vouchers_old;

import android.support.annotation.CallSuper;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, E>
    extends RecyclerView.Adapter<VH> {

  /**
   * The page request fires when the row being bound is this many from the end, that is, the
   * third-last row.
   */
  private static final int THRESHOLD_ON_END = 3;

  /**
   * BehaviorSubject replays the latest list to each new subscriber. The PublishSubject below sends
   * pages only to subscribers present at that moment.
   */
  private final Subject<List<E>, List<E>> dataSetSubject = BehaviorSubject.create();
  private final Subject<Page, Page> onEndDataSetSubject = PublishSubject.create();
  private final List<E> items = new ArrayList<>();

  private int pageSize = 0;

  /**
   * Default constructor, init adapter without items, {@link #setAll(Collection)} may be used
   */
  public BaseRecyclerViewAdapter() {
  }

  /**
   * Construct adapter with given item collection
   *
   * @param elementCollection item collection
   */
  public BaseRecyclerViewAdapter(Collection<E> elementCollection) {
    items.clear();
    items.addAll(elementCollection);
    emitChange();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @CallSuper @Override public void onBindViewHolder(VH holder, int position) {
    if (holder == null) {
      throw new NullPointerException("IMPOSSIBLE CASE - holder is null");
    }
    onBindViewHolder(holder, getItem(position), position);

    // Example: pageSize 20 with 25 items. Binding position 22 sends Page(ceil(25/20) = 2, 3).
    // Below pageSize items nothing is sent, and rebinding that row sends the request again.
    if (pageSize > 0
            && (getItemCount() >= pageSize)
            && (getItemCount() - position == THRESHOLD_ON_END)) {

      // Since we're over threshold let's decide, what's current and next page.
      // Rounded up so that a partially filled page counts as the current page.
      int currentPage = (int) Math.ceil((double) getItemCount() / pageSize);
      int nextPage = currentPage + 1;
      onEndDataSetSubject.onNext(new Page(currentPage, nextPage));
    }
  }

  public abstract void onBindViewHolder(VH holder, E item, int position);

  /**
   * Negative values are stored as 0, and 0 turns page requests off.
   */
  public void setPageSize(@IntRange(from = 0) int pageSize) {
    if (pageSize < 0) {
      this.pageSize = 0;
    } else {
      this.pageSize = pageSize;
    }
  }

  public Observable<List<E>> dataChanges() {
    return dataSetSubject;
  }

  public Observable<Page> onListEnding() {
    return onEndDataSetSubject;
  }

  public E getItem(int position) {
    return items.get(position);
  }

  public List<E> getItems() {
    return Collections.unmodifiableList(items);
  }

  public void add(E element) {
    int position = items.size();
    items.add(element);
    notifyItemInserted(position);
    emitChange();
  }

  public void setAll(Collection<E> elementCollection) {
    items.clear();
    items.addAll(elementCollection);
    notifyDataSetChanged();
    emitChange();
  }

  public void addToPosition(int position, E element) {
    items.add(position, element);
    notifyItemInserted(position);
    emitChange();
  }

  public void update(int position, E element) {
    items.remove(position);
    items.add(position, element);
    notifyItemChanged(position);
    emitChange();
  }

  /**
   * The position is looked up before the removal, because afterwards it can no longer be found.
   * Both calls use equals and act on the first match, so duplicates go one per call. An absent
   * element changes nothing and emits nothing.
   */
  public void remove(E element) {
    int position = items.indexOf(element);
    if (items.remove(element)) {
      notifyItemRemoved(position);
      emitChange();
    }
  }

  public void remove(int position) {
    if (items.remove(position) != null) {
      notifyItemRemoved(position);
      emitChange();
    }
  }

  public void removeAll() {
    // The count must be read before clear, so the range notification covers the old rows.
    int count = items.size();
    items.clear();
    notifyItemRangeRemoved(0, count);
    emitChange();
  }

  /**
   * The emitted value is a read-only view of items, not a copy, so a list kept from an earlier
   * emission shows later changes.
   */
  private void emitChange() {
    dataSetSubject.onNext(getItems());
  }

  public static class Page {

    public final int currentPage;
    public final int nextPage;

    public Page(int currentPage, int nextPage) {
      this.currentPage = currentPage;
      this.nextPage = nextPage;
    }

  }

}
