/*
 * Generic RecyclerView adapter whose rows live in an AsyncListDiffer. Mutators copy latestList,
 * edit the copy and pass it to submit. The differ reports changes through a ListUpdateCallback,
 * which notifies the adapter and then pushes the adapter into a BehaviorSubject exposed by
 * dataChanges. Binding goes through the abstract four-argument onBindViewHolder. When a page size
 * is set, binding the item three rows from the end publishes a Page so callers can load more.
 */
package com.talvabex.appcore.widgets;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Adapter backed by AsyncListDiffer. Every mutation copies the most recently submitted list and
 * submits the copy, because the differ's current list is read-only. Diffs are computed in the background, so
 * getItems() may not yet reflect a list just submitted.
 */
public abstract class BaseRecyclerViewAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The end-of-list signal fires only when the bound position is exactly item count minus this
     * value.
     */
    private static final int THRESHOLD_ON_END = 3;

    private final AsyncListDiffer<E> asyncDiffer;
    private final Subject<BaseRecyclerViewAdapter<E, VH>> dataSetSubject;
    private final MutableLiveData<Page> endDataSetLiveData;
    /**
     * Holds the last submitted list and is never null. Edits build on it, so quick successive
     * edits do not depend on a diff having finished.
     */
    private List<E> latestList = Collections.emptyList();

    /**
     * A value of 0 turns the paging signal off.
     */
    private int pageSize;

    public BaseRecyclerViewAdapter() {
        // Both checks return false, so every item counts as different and a resubmit shows up as
        // old rows removed and new rows inserted, never as moves or changes.
        this(Collections.emptyList(), new DiffUtil.ItemCallback<E>() {
            @Override
            public boolean areItemsTheSame(E oldItem, E newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(E oldItem, E newItem) {
                return false;
            }
        });
    }

    public BaseRecyclerViewAdapter(List<E> items) {
        this(items, new DiffUtil.ItemCallback<E>() {
            @Override
            public boolean areItemsTheSame(E oldItem, E newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(E oldItem, E newItem) {
                return false;
            }
        });
    }

    public BaseRecyclerViewAdapter(DiffUtil.ItemCallback<E> diffCallback) {
        this(Collections.emptyList(), diffCallback);
    }

    public BaseRecyclerViewAdapter(List<E> items, DiffUtil.ItemCallback<E> diffCallback) {
        // A BehaviorSubject replays the latest adapter to each new subscriber.
        this.dataSetSubject = BehaviorSubject.create();
        this.pageSize = 0;
        this.endDataSetLiveData = new MutableLiveData<>();

        ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
            // Each callback notifies the RecyclerView before emitting, so subscribers see an
            // adapter that has already been told about the change.
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
                emitChange();
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
                emitChange();
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
                emitChange();
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
                emitChange();
            }
        };
        asyncDiffer = new AsyncListDiffer<>(listUpdateCallback, new AsyncDifferConfig.Builder<>(diffCallback).build());
        // The initial list is stored and submitted without being copied.
        submit(items);
    }

    @Override
    public final int getItemCount() {
        // The count comes from the differ's current list, so it reflects the previous list until a
        // pending diff is applied.
        return asyncDiffer.getCurrentList()
                          .size();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Preconditions.checkNotNull(holder, "IMPOSSIBLE CASE - holder is null");
        onBindViewHolder(holder, getItem(position), position, payloads);
        // Example: pageSize 20 and 40 items, binding position 37 gives 40 − 37 = 3, then
        // ceil(40/20) = 2, so Page(2, 3) is published. With 45 items, ceil gives 3, so Page(3, 4).
        // Rebinding that row publishes again. setValue must run on the main thread.
        if ((pageSize > 0) && (getItemCount() >= pageSize)) {
            if (getItemCount() - position == THRESHOLD_ON_END) {
                final int currentPage = (int) Math.ceil((double) getItemCount() / pageSize);
                this.endDataSetLiveData.setValue(new Page(currentPage, currentPage + 1));
            }
        }
    }

    public abstract void onBindViewHolder(@NonNull VH holder, E element, int position, List<Object> payloads);

    public final void setPageSize(int pageSize) {
        // A negative size is clamped to 0, which disables paging instead of failing.
        if (pageSize < 0) {
            this.pageSize = 0;
            return;
        }
        this.pageSize = pageSize;
    }

    public final Observable<BaseRecyclerViewAdapter<E, VH>> dataChanges() {
        // Change events are delivered on the Android main thread.
        return dataSetSubject.subscribeOn(Schedulers.computation())
                             .observeOn(AndroidSchedulers.mainThread());
    }

    public final NonNullLiveData<Page> onListEnding() {
        return LiveDataExtensions.toNonNull(this.endDataSetLiveData);
    }

    /**
     * Reads from the differ's list, which can lag behind latestList. An out-of-range position
     * throws IndexOutOfBoundsException.
     */
    public final E getItem(int position) {
        return asyncDiffer.getCurrentList()
                          .get(position);
    }

    public final List<E> getItems() {
        return asyncDiffer.getCurrentList();
    }

    @SafeVarargs
    public final void add(E... elements) {
        // The copy is made from latestList rather than the differ's list, so an edit made before
        // the previous diff finishes still includes that earlier edit.
        List<E> copy = new ArrayList<>(latestList);
        copy.addAll(Arrays.asList(elements));
        submit(copy);
    }

    public final void addAll(Collection<E> collection) {
        List<E> copy = new ArrayList<>(latestList);
        copy.addAll(collection);
        submit(copy);
    }

    public final void setAll(List<E> items) {
        submit(items);
    }

    public final void addToPosition(E item, int position) {
        List<E> copy = new ArrayList<>(latestList);
        // The position may range from 0 to the size; anything outside throws
        // IndexOutOfBoundsException.
        copy.add(position, item);
        submit(copy);
    }

    public final void update(E item, int position) {
        List<E> copy = new ArrayList<>(latestList);
        // Removing and then inserting at the same index replaces one element, so the position must
        // be below the size.
        copy.remove(position);
        copy.add(position, item);
        submit(copy);
    }

    @SafeVarargs
    public final void remove(E... elements) {
        List<E> copy = new ArrayList<>(latestList);
        // Every equal occurrence is removed. If nothing matched, nothing is submitted, so no diff
        // runs and no change is emitted.
        if (copy.removeAll(Arrays.asList(elements))) {
            submit(copy);
        }
    }

    public void remove(int... positions) {
        List<E> copy = new ArrayList<>(latestList);

        // Positions are applied one after another on the shrinking copy. For example, removing [1,
        // 2] from [a, b, c, d] removes b, giving [a, c, d], and then d, leaving [a, c].
        for (int pos : positions) {
            copy.remove(pos);
        }
        submit(copy);
    }

    public void removeAll() {
        submit(Collections.emptyList());
    }

    private void submit(List<E> list) {
        // The differ receives the argument as given, while latestList falls back to an empty list
        // so the mutators' copies never start from null.
        latestList = list == null ? Collections.<E>emptyList() : list;
        asyncDiffer.submitList(list);
    }

    private void emitChange() {
        // The adapter emits itself, so subscribers read the current state through it.
        dataSetSubject.onNext(this);
    }

    /**
     * nextPage is always currentPage + 1. The package-private constructor means only code in this
     * package, such as the adapter, creates pages.
     */
    public static class Page {

        public final int currentPage;
        public final int nextPage;

        Page(int currentPage, int nextPage) {
            this.currentPage = currentPage;
            this.nextPage = nextPage;
        }

    }

}
