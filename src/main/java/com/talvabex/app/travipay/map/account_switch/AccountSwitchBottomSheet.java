/*
 * Shows the user's accounts in an expanded bottom sheet and lets them switch to one or start
 * adding another. The fragment gets AccountSwitchViewModel, observes its account list and its flag
 * for showing the add-account action, and feeds the list into an AccountListAdapter. Choosing an
 * item stores it as the active account and restarts the app, while the add action launches the
 * authentication flow. View references exist only between onCreateView and onDestroyView, and the
 * sheet dismisses itself whenever it stops.
 */
package com.talvabex.app.travipay.map.account_switch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.providers.Account;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.profile.account.list.AccountListAdapter;

import java.util.List;

public class AccountSwitchBottomSheet extends BottomSheetDialogFragment {

    private RecyclerView recyclerView;

    private View addAccountView;

    private AccountListAdapter adapter;

    private AccountSwitchViewModel viewModel;

    public static AccountSwitchBottomSheet newInstance() {
        return new AccountSwitchBottomSheet();
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogThemeOverlay_BottomSheetDialog);
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with the fragment.
        viewModel = ViewModelProviders.of(this, ViewModelDaggerFactory.newInstance()).get(AccountSwitchViewModel.class);
    }

    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {

        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The listener waits until the dialog is shown because the sheet container only exists
        // then; forcing STATE_EXPANDED opens the sheet fully instead of at its collapsed peek
        // height.
        bottomSheetDialog.setOnShowListener(dialog -> {
            final BottomSheetDialog bottomSheetDialog1 = (BottomSheetDialog) dialog;
            final FrameLayout bottomSheet = bottomSheetDialog1.findViewById(R.id.design_bottom_sheet);
            final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup,
            @Nullable final Bundle bundle) {
        final View rootView = layoutInflater.inflate(R.layout.layout_account_switch_sheet, viewGroup, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        addAccountView = rootView.findViewById(R.id.actionAddAccount);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

        // Order matters: the adapter must be assigned before adapterItemClickListener runs,
        // because that method subscribes to the adapter's click stream.
        adapter = new AccountListAdapter();
        recyclerView.setAdapter(adapter);

        newAccountClickListener(view);
        adapterItemClickListener();

        // Each view model call returns a new LiveData with a posted value, so the list and the
        // add-button state arrive asynchronously after this method returns.
        viewModel.loadAccounts().observe(this, this::adapter);
        viewModel.containsFleetAccount().observe(this, this::enableAddAccountButton);
    }

    @Override
    public void onDestroyView() {
        // Clearing the views here is why the LiveData callbacks below check for null before
        // touching them.
        recyclerView = null;
        addAccountView = null;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on every stop means the sheet never reappears after the screen leaves the
        // foreground; the state-loss variant avoids the exception a plain dismiss throws once
        // state has been saved.
        dismissAllowingStateLoss();
    }

    private void newAccountClickListener(final View view) {
        view.findViewById(R.id.actionAddAccount)
                .setOnClickListener(view1 -> {
                    // Both arguments are flow constants for the authentication flow action, and
                    // the resulting intent is started from the sheet's context.
                    final Intent intent = Actions.authenticationFlow("auth_flow_any", "pre_login_type_skip");
                    ActivityUtils.startActivityWithAction(view.getContext(), intent);
                });
    }

    private void adapter(final List<Account> accounts) {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setAll(accounts);
        }
    }

    private void adapterItemClickListener() {
        adapter.observeItemClick().observe(this, account -> {
            viewModel.selectAccount(account);
            // The restart runs right after the active id is written, so the app comes back up with
            // the newly selected account stored as active.
            Actions.restartApp(Preconditions.checkNotNull(ActivityUtils.getBaseActivity(getContext())));
        });
    }

    private void enableAddAccountButton(final boolean enable) {
        if (addAccountView != null) {
            addAccountView.setVisibility(enable ? View.VISIBLE : View.GONE);
            addAccountView.setEnabled(enable);
        }
    }

}
