package com.talvabex.appcore.widgets;

/**
 * Tells {@link StickyHeaderItemDecoration} which adapter positions are section headers.
 */
public interface StickyHeaderPredicate {

    boolean isHeader(int position);
}
