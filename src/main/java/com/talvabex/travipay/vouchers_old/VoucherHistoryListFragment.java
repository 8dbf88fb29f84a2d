/*
 * Shows the voucher history as a pull-to-refresh list with an empty-state view, and passes user
 * actions to an injected VoucherPresenter. The order of setup matters: the presenter is injected
 * in onAttach, views are bound in onCreateView, and the adapter and refresh listener are created
 * in onViewCreated. Loading starts in onStart and again on each swipe. The public showLoading,
 * hideLoading, setHistoryList and showLoadingError methods let a caller drive the spinner, the
 * list contents and the error toast. Those methods rely on the bound views and the adapter, so
 * they only work after onViewCreated.
 */
package com.talvabex.travipay.vouchers_old;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvabex.shared.utils.ThemeHelper;
import com.talvabex.travipay.R;

import dagger.utils.DaggerService;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class VoucherHistoryListFragment extends Fragment {

    public final static String TAG = VoucherHistoryListFragment.class.getName();

    @Inject
    VoucherPresenter voucherPresenter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyStateLayout)
    View emptyStateLayout;

    private Unbinder unbinder;

    private VoucherListAdapter adapter;

    /**
     * Attaches an empty arguments Bundle so the check in onCreate passes. A fragment built any
     * other way has null arguments, and onCreate throws.
     */
    public static VoucherHistoryListFragment newInstance() {
        VoucherHistoryListFragment fragment = new VoucherHistoryListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public VoucherHistoryListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null Bundle only marks that newInstance was used; it carries no values.
        if (getArguments() != null) {
            // NOTE: Nothing to extract from args
        } else {
            throw new IllegalArgumentException(
                    String.format("%s must be instantiated using the `newInstance` factory method.",
                            getClass().getName()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resolves the voucher component from the host context and fills voucherPresenter.
        // onAttach runs before onCreate, so the presenter is set before any later lifecycle
        // callback uses it.
        VoucherComponent component = DaggerService.from(context);
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_voucher_history_list, container, false);
        // The Unbinder is kept so onDestroyView can drop the bound views when the view hierarchy
        // is destroyed while the fragment itself lives on.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A new adapter is created for each view instance. setHistoryList and showLoadingError use
        // it, so they must not run before this point.
        adapter = new VoucherListAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The refresh spinner cycles through three colours from the theme, read from the view's
        // context.
        swipeRefreshLayout.setColorSchemeColors(
                ThemeHelper.obtainColor(view.getContext(), R.attr.colorAccent),
                ThemeHelper.obtainColor(view.getContext(), R.attr.colorPrimary),
                ThemeHelper.obtainColor(view.getContext(), R.attr.colorPrimaryDark)
        );

        // A swipe reloads the same history that onStart loads.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                voucherPresenter.loadVoucherHistory();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible again, not only after it is first created.
        voucherPresenter.loadVoucherHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.fab)
    public void onButtonOpenClaimVoucherClick() {
        voucherPresenter.toRedeemView();
    }

    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * An empty list hides the whole refresh layout, including the list, and shows the empty-state
     * view. A non-empty list reverses this and hands the items to the adapter. vouchers must not
     * be null, because isEmpty is called on it directly.
     */
    public void setHistoryList(List<VoucherItem> vouchers) {
        if (vouchers.isEmpty()) {
            swipeRefreshLayout.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
            adapter.removeAll();
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            adapter.setAll(vouchers);
        }
    }

    public void showLoadingError() {
        // getContext() returns null once the fragment is detached, so an error reported that late
        // is dropped without a toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.error_generic_loading_data_toast, Toast.LENGTH_SHORT).show();
            // The error switches to the empty-state view only when no rows are shown yet. A list
            // that is already on screen stays visible behind the toast.
            if (adapter.getItemCount() == 0) {
                setHistoryList(Collections.<VoucherItem>emptyList());
            }
        }
    }

}
