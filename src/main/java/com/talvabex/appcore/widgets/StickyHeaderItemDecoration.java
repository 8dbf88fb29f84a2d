/*
 * Draws a copy of the current section header after the list's rows, using the list's own adapter
 * to build it. onDrawOver finds the topmost visible position and walks back to its header. It then
 * gets a laid-out view from headerView, which keeps one ViewHolder and rebinds it only when the
 * header position or view type changes. The observer registered in the constructor clears the
 * remembered position, so any adapter change forces that rebind on the next frame.
 */
package com.talvabex.appcore.widgets;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of a vertical list pinned over the list. The next
 * header pushes it up as it scrolls in; with shouldFadeOutHeader it also fades out while pushed.
 * The pinned header is the adapter's own view for that position, bound again when the data
 * changes.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderPredicate predicate;
    private final boolean shouldFadeOutHeader;

    /**
     * The single reused holder for the pinned header, created on the first draw that finds a
     * header.
     */
    @Nullable
    private RecyclerView.ViewHolder header;
    /**
     * Adapter position currently bound into header; NO_POSITION means it must be bound again
     * before drawing.
     */
    private int headerPosition = RecyclerView.NO_POSITION;

    public StickyHeaderItemDecoration(@NonNull RecyclerView parent, boolean shouldFadeOutHeader,
                                      @NonNull StickyHeaderPredicate predicate) {
        this.predicate = predicate;
        this.shouldFadeOutHeader = shouldFadeOutHeader;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            // Registered only on the adapter set when the decoration is built; with none set then,
            // later data changes do not reset the bound position.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() {
                    headerPosition = RecyclerView.NO_POSITION;
                }

                @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    onChanged();
                }
            });
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) return;
        int sectionHeader = headerPositionFor(topPosition);
        if (sectionHeader == RecyclerView.NO_POSITION) return;

        View headerView = headerView(parent, sectionHeader);
        int offset = 0;
        // Scans the rows below the top one for the next section header that overlaps the pinned
        // one. Rows run top to bottom, so the first row whose top is at or below the header's
        // height ends the search. Example: header height 100 and next header top 60 give offset
        // -40, so the pinned header is drawn 40 px higher.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (child.getTop() >= headerView.getHeight()) break;
            if (position != RecyclerView.NO_POSITION && position != sectionHeader && predicate.isHeader(position)) {
                offset = child.getTop() - headerView.getHeight();
                break;
            }
        }

        int saveCount = c.save();
        c.translate(parent.getPaddingLeft(), offset);
        // Alpha falls linearly with the push: in the example, 255 * (100 - 40) / 100 = 153.
        // Math.max keeps it from going negative once the push exceeds the height.
        if (shouldFadeOutHeader && offset < 0 && headerView.getHeight() > 0) {
            int alpha = 255 * (headerView.getHeight() + offset) / headerView.getHeight();
            c.saveLayerAlpha(0, 0, headerView.getWidth(), headerView.getHeight(), Math.max(0, alpha));
        }
        headerView.draw(c);
        c.restoreToCount(saveCount);
    }

    /**
     * Walks back from position to the nearest header: with headers at 0 and 5, position 7 gives 5.
     * Returns NO_POSITION when no header lies at or before it, and then nothing is drawn.
     */
    private int headerPositionFor(int position) {
        for (int p = position; p >= 0; p--) {
            if (predicate.isHeader(p)) return p;
        }
        return RecyclerView.NO_POSITION;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View headerView(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int viewType = adapter.getItemViewType(position);
        // A different view type needs a new holder, and resetting the position forces the bind
        // below.
        if (header == null || header.getItemViewType() != viewType) {
            header = adapter.createViewHolder(parent, viewType);
            headerPosition = RecyclerView.NO_POSITION;
        }
        if (headerPosition != position) {
            adapter.bindViewHolder(header, position);
            headerPosition = position;
            layout(parent, header.itemView);
        }
        return header.itemView;
    }

    /**
     * Width fills the list minus horizontal padding (1080 wide with 16 padding on each side gives
     * 1048). Height is exact only for a fixed positive layout height; otherwise the view takes
     * whatever height it measures.
     */
    private static void layout(RecyclerView parent, View view) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = params != null && params.height > 0 ? params.height : 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
