/*
 * Custom layout for the voucher screen that the presenter drives. It owns the toolbar and a
 * progress dialog, and it forwards list and redeem updates to whichever fragment is registered
 * under the matching tag in the activity's fragment manager. The constructor casts its context to
 * VoucherActivity and injects the presenter from that activity's VoucherSubcomponent, so the view
 * must be inflated directly inside that activity. The binding is only set in onFinishInflate, so
 * methods that touch the toolbar must run after inflation. The fragment-forwarding methods do
 * nothing when no fragment with the tag is found.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ActivityVoucherBinding;
import com.talvabex.appcore.utils.ComponentProvider;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VoucherView extends LinearLayout {

    @Inject
    VoucherPresenter presenter;

    private VoucherActivity activity;
    private ActivityVoucherBinding binding;

    private ProgressDialog redeemProgressDialog;

    public VoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Throws ClassCastException if the view is inflated with any other context, including a
        // wrapper around the activity.
        activity = (VoucherActivity) context;
        VoucherSubcomponent component = ComponentProvider.from(activity);
        component.inject(this);
    }

    public void showRedeemLoading() {
        // Dismisses a dialog left over from an earlier call, so repeated calls do not stack two
        // dialogs before the reference is replaced.
        if (redeemProgressDialog != null && redeemProgressDialog.isShowing()) {
            redeemProgressDialog.dismiss();
        }
        // The dialog is indeterminate and not cancelable, so the user cannot close it with back;
        // only hideRedeemLoading closes it.
        redeemProgressDialog = ProgressDialog.show(getContext(), "", getContext().getString(R.string.dialog_progress_please_wait), true, false);
        redeemProgressDialog.show();
    }

    public void hideRedeemLoading() {
        // The reference is kept after dismissal, so a second hide just finds it not showing. A
        // null reference only means showRedeemLoading was never called, and that case is logged.
        if (redeemProgressDialog != null) {
            if (redeemProgressDialog.isShowing()) {
                redeemProgressDialog.dismiss();
            }
        } else {
            Timber.w("Called `hideRedeemLoading` on Progress in VoucherView before `showRedeemLoading`");
        }
    }

    public void showRedeemError(String message) {
        // findFragmentByTag returns null when no input fragment is registered, and in that case
        // the message is dropped without any feedback.
        Fragment inputFragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherInputFragment.TAG);
        if (inputFragment instanceof VoucherInputFragment) {
            VoucherInputFragment fragment = (VoucherInputFragment) inputFragment;
            fragment.setRedeemError(message);
        }
    }

    public void showHistoryListLoading() {
        // Same tag lookup as the other history-list methods: the call is ignored unless a
        // VoucherHistoryListFragment is found under its tag.
        Fragment listFragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (listFragment instanceof VoucherHistoryListFragment) {
            VoucherHistoryListFragment fragment = (VoucherHistoryListFragment) listFragment;
            fragment.showLoading();
        }
    }

    public void hideHistoryListLoading() {
        Fragment listFragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (listFragment instanceof VoucherHistoryListFragment) {
            VoucherHistoryListFragment fragment = (VoucherHistoryListFragment) listFragment;
            fragment.hideLoading();
        }
    }

    public void setHistoryList(List<VoucherItem> historyList) {
        Fragment listFragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (listFragment instanceof VoucherHistoryListFragment) {
            VoucherHistoryListFragment fragment = (VoucherHistoryListFragment) listFragment;
            fragment.setHistoryList(historyList);
        }
    }

    public void showHistoryListError() {
        Fragment listFragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (listFragment instanceof VoucherHistoryListFragment) {
            VoucherHistoryListFragment fragment = (VoucherHistoryListFragment) listFragment;
            fragment.showLoadingError();
        }
    }

    public void setInputState() {
        binding.toolbar.setTitle(R.string.voucher_title_redeem);
        // Adds the input fragment only once, and the back stack entry lets back undo the switch to
        // input. commitAllowingStateLoss lets this run even after state is saved, but the change
        // can then be lost if the activity is restored.
        if (activity.getSupportFragmentManager().findFragmentByTag(VoucherInputFragment.TAG) == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.voucherActionLayout, VoucherInputFragment.newInstance(), VoucherInputFragment.TAG)
                    .addToBackStack(VoucherInputFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    public void setHistoryListState() {
        binding.toolbar.setTitle(R.string.voucher_title_history);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Clear the whole back stack before showing the list
        while (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStackImmediate runs each pop synchronously, so the count drops on every pass
            // and the loop ends. An asynchronous popBackStack would leave the count unchanged, and
            // the loop would never exit.
            fragmentManager.popBackStackImmediate();
        }
        // No back stack entry is added here, so from the list there is no fragment transaction
        // left for back to undo.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.voucherActionLayout, VoucherHistoryListFragment.newInstance(), VoucherHistoryListFragment.TAG)
                .commitAllowingStateLoss();
    }

    public void showGenericError() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.error_generic_loading_data_toast)
                .setNegativeButton(R.string.dialog_close, (dialogInterface, i) -> {})
                .show();
    }

    /**
     * Returns false when no input fragment is found, so the caller can tell whether the code was
     * actually delivered.
     */
    public boolean setVoucherCode(String voucherCode) {
        Fragment inputFragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherInputFragment.TAG);
        if (inputFragment instanceof VoucherInputFragment) {
            VoucherInputFragment fragment = (VoucherInputFragment) inputFragment;
            fragment.setVoucherCode(voucherCode);
            return true;
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In layout editor previews the method returns early and leaves the binding null.
        if (isInEditMode()) {
            return;
        }

        binding = ActivityVoucherBinding.bind(this);
        // The navigation icon finishes the whole activity rather than popping the fragment back
        // stack.
        binding.toolbar.setNavigationOnClickListener(view -> {
            activity.finish();
        });
    }
}
