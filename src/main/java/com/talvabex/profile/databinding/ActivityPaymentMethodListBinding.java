/*
 * Binds the payment-method list layout, whose LinearLayout root holds a toolbar, a
 * SwipeRefreshLayout, a RecyclerView and a floating add button. inflate creates the tree and
 * passes it to bind. bind finds the four views by ID and calls the private constructor only when
 * all of them exist. Otherwise it throws, naming the first missing ID. Once built, the binding's
 * fields point into that one tree, and getRoot returns its top.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class ActivityPaymentMethodListBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; the four views below were all found by searching it.
     */
    private final LinearLayout rootView;

    /**
     * The floating add button, exposed for click handling.
     */
    public final FloatingActionButton fabAdd;

    public final RecyclerView recyclerView;

    /**
     * The refresh container found by its own ID, separate from recyclerView, so the layout must
     * give each one an ID.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final MenuToolbar toolbar;

    private ActivityPaymentMethodListBinding(LinearLayout rootView,
            FloatingActionButton fabAdd, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.fabAdd = fabAdd;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPaymentMethodListBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach; nothing is added to any container.
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentMethodListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false here, and the manual addView below runs only for a true flag,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_method_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPaymentMethodListBinding bind(View rootView) {
        // Look up each required view; on the first missing one, report its ID.
        int id;
        // Checks run in the order fab, list, refresh layout, toolbar; if the list and toolbar are
        // both missing, only the list is reported.
        missingId: {
            id = R.id.fabAdd;
            FloatingActionButton fabAdd = (FloatingActionButton) rootView.findViewById(id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ActivityPaymentMethodListBinding((LinearLayout) rootView, fabAdd,
                    recyclerView, swipeRefreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the last ID searched, the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
