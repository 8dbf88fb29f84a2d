/*
 * Lets a listener override only the selection position it needs; both callbacks do nothing unless
 * overridden.
 */
package com.talvabex.appcore.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * A simple ignoring {@link AdapterView.OnItemSelectedListener} adapter.
 */
public abstract class OnItemSelectedListenerAdapter implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Drops the view and row id and passes only the position to the one-argument overload.
        onItemSelected(i);
    }

    public void onItemSelected(int position) {
        // do nothing
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // do nothing
    }
}
