/*
 * Renders what VoucherPresenter asks for. It swaps the input and history-list fragments into the
 * voucherActionLayout container, sets the toolbar title, and shows the redeem progress dialog and
 * the error dialog. Fragment-targeted calls look the fragment up by tag and do nothing when no
 * matching fragment is found, so the presenter can call them in any state. The presenter is
 * injected in the constructor, while the toolbar is bound only in onFinishInflate, so the
 * state-switching calls need inflation to have finished.
 */
package com.talvabex.travipay.vouchers_old;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvabex.travipay.R;

import dagger.utils.DaggerService;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Root layout holding the toolbar and the fragment container. Its context must be the vouchers
 * activity (an AppCompatActivity; VoucherActivity itself moved to the current app).
 */
public class VoucherView extends LinearLayout {

    /**
     * Filled in by VoucherComponent.inject in the constructor.
     */
    @Inject
    VoucherPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private final AppCompatActivity activity;
    /**
     * Kept so that a later show or hide can dismiss the same dialog. It is replaced on each
     * showRedeemLoading.
     */
    private ProgressDialog redeemProgressDialog;

    public VoucherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        // Injection runs before inflation finishes, so the presenter is already set by the time
        // onFinishInflate runs.
        DaggerService.<VoucherComponent>from(context).inject(this);
    }

    public void showRedeemLoading() {
        // Always dismiss if it is showing
        if (redeemProgressDialog != null && redeemProgressDialog.isShowing()) {
            redeemProgressDialog.dismiss();
        }

        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it; only
        // hideRedeemLoading or a new showRedeemLoading closes it.
        redeemProgressDialog = ProgressDialog.show(getContext(), "", getContext().getString(R.string.dialog_progress_please_wait), true, false);
        redeemProgressDialog.show();
    }

    public void hideRedeemLoading() {
        if (null != redeemProgressDialog) {
            if (redeemProgressDialog.isShowing()) {
                redeemProgressDialog.dismiss();
            }

        } else {
            // A hide without any earlier show only logs a warning.
            Timber.w("Called `hideRedeemLoading` on Progress in VoucherView before `showRedeemLoading`");
        }
    }

    public void showRedeemError(final String errorMessage) {
        // Does nothing when no fragment with the input tag is found, for example after the state
        // has already switched to the list.
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherInputFragment.TAG);
        if (fragment instanceof VoucherInputFragment) {
            ((VoucherInputFragment) fragment).setRedeemError(errorMessage);
        }
    }

    public void showHistoryListLoading() {
        // The history-list calls all share this lookup, so each is ignored when no fragment with
        // the list tag is found.
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (fragment instanceof VoucherHistoryListFragment) {
            ((VoucherHistoryListFragment) fragment).showLoading();
        }
    }

    public void hideHistoryListLoading() {
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (fragment instanceof VoucherHistoryListFragment) {
            ((VoucherHistoryListFragment) fragment).hideLoading();
        }
    }

    public void setHistoryList(List<VoucherItem> list) {
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (fragment instanceof VoucherHistoryListFragment) {
            ((VoucherHistoryListFragment) fragment).setHistoryList(list);
        }
    }

    public void showHistoryListError() {
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(VoucherHistoryListFragment.TAG);
        if (fragment instanceof VoucherHistoryListFragment) {
            ((VoucherHistoryListFragment) fragment).showLoadingError();
        }
    }

    public void setInputState() {
        // The input fragment is pushed onto the back stack, so back pops it and the presenter's
        // back-stack listener returns the state to LIST. commitAllowingStateLoss lets the commit
        // go through even after the activity has saved its state.
        toolbar.setTitle(R.string.voucher_title_redeem);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.voucherActionLayout, VoucherInputFragment.newInstance(), VoucherInputFragment.TAG)
                .addToBackStack(VoucherInputFragment.TAG)
                .commitAllowingStateLoss();
    }

    public void setHistoryListState() {
        toolbar.setTitle(R.string.voucher_title_history);

        // Clear the whole back stack before viewing the item list
        final FragmentManager fm = activity.getSupportFragmentManager();
        // Each popBackStackImmediate runs synchronously and removes one entry, so the loop ends
        // when the count reaches 0.
        while (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }

        // The list is added without addToBackStack, so it is never itself a back-stack entry.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.voucherActionLayout, VoucherHistoryListFragment.newInstance(), VoucherHistoryListFragment.TAG)
                .commitAllowingStateLoss();
    }

    public void showGenericError() {
        // A plain dialog with only a close button, shown for any redeem failure other than HTTP
        // 400.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.error_generic_loading_data_toast)
                .setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing - dialog closes
                    }
                })
                .show();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toolbar navigation finishes the whole activity; it does not pop a fragment.
                    activity.finish();
                }
            });
        }
    }
}
