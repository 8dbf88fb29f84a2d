/*
 * Shows the user's voucher history as a pull-to-refresh list, with an empty-state layout and a
 * button that opens the claim-voucher input. The fragment only asks the injected VoucherPresenter
 * to load data; the presenter pushes results back through showLoading, hideLoading, setHistoryList
 * and showLoadingError. The view binding exists only between onViewCreated and onDestroyView, so
 * each method that touches views checks it first and logs when it is gone. The adapter is created
 * in onViewCreated and used unchecked, so list updates must arrive after that.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentVoucherHistoryListBinding;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.ThemeUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VoucherHistoryListFragment extends Fragment {

    public static final String TAG = VoucherHistoryListFragment.class.getName();

    /**
     * The empty Bundle is what lets onCreate's argument check pass, and the framework keeps it
     * when it recreates the fragment.
     */
    public static VoucherHistoryListFragment newInstance() {
        final VoucherHistoryListFragment fragment = new VoucherHistoryListFragment();

        final Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Package-private so the members injector in this package can assign it during onAttach.
     */
    @Inject
    VoucherPresenter voucherPresenter;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment sits
     * on the back stack without a view.
     */
    private FragmentVoucherHistoryListBinding binding;
    /**
     * Created in onViewCreated; setHistoryList and showLoadingError dereference it without a
     * check.
     */
    private VoucherListAdapter adapter;

    /**
     * Passing the layout id lets Fragment inflate the view itself; onViewCreated only binds to it.
     */
    public VoucherHistoryListFragment() {
        super(R.layout.fragment_voucher_history_list);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment made with the plain constructor has no arguments and fails here, which forces
        // use of newInstance.
        if (getArguments() == null) {
            throw new IllegalArgumentException(
                    String.format("%s must be instantiated using the `newInstance` factory method.", getClass().getName())
            );
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // onAttach runs before onCreate and onViewCreated, so the presenter is set before
        // onViewCreated calls loadVoucherHistory.
        final VoucherSubcomponent subcomponent = ComponentProvider.from(context);
        subcomponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        binding = FragmentVoucherHistoryListBinding.bind(view);
        if (binding == null) {
            return;
        }

        adapter = new VoucherListAdapter();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // The theme attributes are resolved to color resource ids, so the spinner follows the
        // current theme's accent colors.
        binding.swipeRefreshLayout.setColorSchemeResources(
                ThemeUtils.getAttributeResourceId(view.getContext(), R.attr.colorAccent),
                ThemeUtils.getAttributeResourceId(view.getContext(), R.attr.colorAccentDark),
                ThemeUtils.getAttributeResourceId(view.getContext(), R.attr.colorAccentLight)
        );
        // Pull-to-refresh repeats the same history request as the initial load below.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> voucherPresenter.loadVoucherHistory());

        // Runs on every view creation, including on return from the back stack, so the list is
        // always refetched.
        voucherPresenter.loadVoucherHistory();

        binding.buttonOpenClaimVoucher.setOnClickListener(v -> onButtonOpenClaimVoucherClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }

        ScreenName.setCurrentScreen(getActivity(), "voucher_list");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view on the back stack; dropping the binding keeps late
        // presenter callbacks from touching detached views.
        binding = null;
    }

    public void onButtonOpenClaimVoucherClick() {
        voucherPresenter.toRedeemView();
    }

    public void showLoading() {
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(true);
        } else {
            Timber.i("Unbinder has been unbind, no views are available!");
        }
    }

    public void hideLoading() {
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        } else {
            Timber.i("Unbinder has been unbind, no views are available!");
        }
    }

    /**
     * An empty list shows the empty-state layout and clears the adapter; a list of, say, three
     * items hides it and hands all three to the adapter.
     */
    public void setHistoryList(@NonNull final List<VoucherItem> items) {
        if (items.isEmpty()) {
            setEmptyStateVisibility(true);
            adapter.removeAll();
            return;
        }
        setEmptyStateVisibility(false);
        adapter.setAll(items);
    }

    public void showLoadingError() {
        if (getContext() == null) {
            return;
        }

        Toast.makeText(getContext(), R.string.error_generic_loading_data_toast, Toast.LENGTH_SHORT).show();
        // Earlier loaded items stay visible after a failed reload; only when nothing was ever
        // shown does the screen switch to the empty state.
        if (adapter.getItemCount() == 0) {
            setHistoryList(Collections.emptyList());
        }
    }

    /**
     * The empty-state layout and the swipe-refresh layout are shown one at a time: visible=true
     * shows the first and removes the second from layout.
     */
    private void setEmptyStateVisibility(final boolean visible) {
        if (binding != null) {
            binding.emptyStateLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.swipeRefreshLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        } else {
            Timber.i("Unbinder has been unbind, no views are available!");
        }
    }

}
