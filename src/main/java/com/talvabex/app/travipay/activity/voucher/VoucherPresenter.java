/*
 * Activity-scoped coordinator for the voucher screen, switching between the history list and the
 * code-input view and running redeem and history loads through an activity-scoped
 * VoucherViewModel. takeView wires everything: it obtains the view model, adds a back-stack
 * listener that returns to the list when the stack empties, and subscribes on the main thread to
 * view-state, redeem and history streams, forwarding each status to the attached VoucherView. Deep
 * links and failed redeems that can't reach the input view right away are parked in fields
 * (voucherCode, isAutoRedeemError, redeemError) that the input fragment reads and clears once it
 * appears. takeView must precede any call that uses viewModel, and dropView detaches the
 * back-stack listener.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.core.model.VoucherListItemResponse;
import com.talvabex.core.utils.Objects;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class VoucherPresenter extends BasePresenter<VoucherView> {

    private final BaseActivity activity;
    private final Analytics analytics;
    private final AdjustParamsCache adjustParamsCache;

    /**
     * Assigned in takeView; methods like loadVoucherHistory dereference it, so they need a prior
     * takeView.
     */
    private VoucherViewModel viewModel;
    private FragmentManager fragmentManager;
    /**
     * Kept so dropView can remove the same instance it added.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener;
    /**
     * Deep-link code waiting for the input view; popVoucherCode reads and clears it.
     */
    private String voucherCode;
    /**
     * Last deep-link URI handled, used to ignore a repeated delivery of the same link.
     */
    private Uri currentUri;

    /**
     * Set when a redeem fails in list state; the input fragment consumes it through
     * isAutoRedeemError.
     */
    private boolean isAutoRedeemError = false;
    private String redeemError;

    @Inject
    VoucherPresenter(
            final BaseActivity activity,
            final Analytics analytics,
            final AdjustParamsCache adjustParamsCache
    ) {
        this.activity = activity;
        this.analytics = analytics;
        this.adjustParamsCache = adjustParamsCache;
    }

    @Override
    public void takeView(@NonNull final VoucherView view) throws NullPointerException {
        // A second takeView while already bound returns early, so streams are not subscribed twice
        // and no second back-stack listener is added.
        if (getView() != null && viewModel != null) {
            return;
        }
        super.takeView(view);

        // Scoped to the activity, so the view model and its streams survive fragment swaps within
        // it.
        viewModel = ViewModelProviders.of(activity, ViewModelDaggerFactory.newInstance()).get(VoucherViewModel.class);

        fragmentManager = activity.getSupportFragmentManager();
        onBackStackChangedListener = () -> {
            // Popping the last back-stack entry, e.g. leaving the input view, switches the state
            // back to LIST.
            if (fragmentManager.getBackStackEntryCount() == 0) {
                toInitialView();
            }
        };
        fragmentManager.addOnBackStackChangedListener(onBackStackChangedListener);

        // Observable, which helps us to decide which fragment must be shown
        addDisposable(viewModel.observeViewState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Emissions can arrive after the view was dropped; they are ignored then.
                    if (getView() == null) {
                        return;
                    }

                    if (VoucherViewState.INPUT == state) {
                        getView().setInputState();
                    } else if (VoucherViewState.LIST == state) {
                        getView().setHistoryListState();
                    } else {
                        Timber.w("Unknown state provided %s", state);
                    }
                }, Timber::i)
        );

        // Observable, which returns the current redeemVoucher process status.
        // The observable is exposed by the view model.
        addDisposable(viewModel.observeRedeemVoucher()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (getView() == null) {
                        return;
                    }

                    if (ProcessStatus.Status.LOADING == status.status()) { // Status: LOADING
                        getView().showRedeemLoading();
                    } else if (ProcessStatus.Status.SUCCESS == status.status()) { // Status: SUCCESS
                        getView().hideRedeemLoading();

                        // A SUCCESS process can still carry a failed result, which is handled as a
                        // redeem error below.
                        if (status.item().isOk()) {
                            final VoucherListItemResponse successItem = status.item().data;
                            // Analytics and attribution parameters are recorded only when the
                            // response holds the redeemed voucher.
                            if (successItem != null) {
                                final Bundle bundle = new Bundle();
                                bundle.putString("voucher_type", successItem.type());
                                bundle.putDouble("voucher_value", successItem.amount());
                                bundle.putString("campaign_id", successItem.campaignId());
                                adjustParamsCache.setVoucherParams(successItem);

                                analytics.anonymousEvent(Event.VOUCHER_REDEEMED, bundle);
                            }

                            getView().hideRedeemLoading();
                            toInitialViewOrReloadList();
                        } else if (status.item().hasErrorWithTranslation()) {
                            onRedeemError(status.item().getErrorString());
                        } else {
                            onRedeemError(null);
                        }
                    } else if (ProcessStatus.Status.ERROR == status.status()) { // Status: ERROR, process has been failed.
                        getView().hideRedeemLoading();
                        onRedeemError(null);
                    } else { // Any other status
                        getView().hideRedeemLoading();
                    }
                }, Timber::i)
        );

        // Observable, which returns the current loadVoucherHistory process status.
        // The observable is exposed by the view model.
        addDisposable(viewModel.observeVoucherHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (getView() == null) {
                        return;
                    }

                    if (ProcessStatus.Status.LOADING == status.status()) { // Status: LOADING
                        getView().showHistoryListLoading();
                    } else if (ProcessStatus.Status.SUCCESS == status.status()) { // Status: SUCCESS
                        getView().hideHistoryListLoading();
                        // The list passed here is the loaded history, which drives the list
                        // fragment's content or empty state.
                        getView().setHistoryList(status.item());
                    } else if (ProcessStatus.Status.ERROR == status.status()) { // Status: ERROR, process has been failed.
                        getView().hideHistoryListLoading();
                        getView().showHistoryListError();
                    } else { // Any other status
                        getView().hideHistoryListLoading();
                    }
                }, Timber::i)
        );
    }

    @Override
    public void dropView(@NonNull final VoucherView view) throws NullPointerException {
        super.dropView(view);

        // Removes the listener added in takeView so it no longer fires for this presenter.
        activity.getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * @param code with redeemable voucher code which will be redeemed.
     */
    void redeemVoucherCode(@NonNull final String code) {
        // We leave it up to the viewModel to handle this event-appropriately
        viewModel.redeemVoucherCode(code);
    }

    /**
     * Results come back through the history stream subscribed in takeView.
     */
    void loadVoucherHistory() {
        // We leave it up to the viewModel to handle this event-appropriately
        viewModel.loadVoucherHistory();
    }

    /**
     * Switching to INPUT goes through the view-state stream, which calls setInputState on the
     * view.
     */
    void toRedeemView() {
        viewModel.setNewViewState(VoucherViewState.INPUT);
    }

    /**
     * Only the intent's data URI is used; it is passed on through Objects.let to parseDeepLink.
     */
    void handleDeepLink(@NonNull final Intent intent) {
        Preconditions.checkNotNull(intent);
        Timber.d("Handle dynamic link through intent -> '%s'", intent);
        Objects.let(intent.getData(), this::parseDeepLink);
    }

    void handleDeepLink(@NonNull final Uri uri) {
        Preconditions.checkNotNull(uri);
        Timber.d("Handle dynamic link through uri -> '%s'", uri);
        parseDeepLink(uri);
    }

    /**
     * Read-and-clear: a first call returns the stored code, a second call returns null.
     */
    String popVoucherCode() {
        String old = voucherCode;
        voucherCode = null;
        return old;
    }

    /**
     * Read-and-clear: returns true once after a failed automatic redeem, then false until the next
     * one.
     */
    boolean isAutoRedeemError() {
        if (isAutoRedeemError) {
            isAutoRedeemError = false;
            return true;
        }
        return false;
    }

    /**
     * Not cleared on read; it keeps the last non-null message.
     */
    String getRedeemError() {
        return redeemError;
    }

    void showGenericError() {
        if (getView() == null) {
            return;
        }
        getView().showGenericError();
    }

    // In the list state the history is reloaded, otherwise the list state is restored.
    private void toInitialViewOrReloadList() {
        // After a successful redeem from the list the history is reloaded and any parked deep-link
        // code is dropped; from the input view the state returns to LIST.
        if (viewModel.isListState()) {
            voucherCode = null;
            loadVoucherHistory();
        } else {
            toInitialView();
        }
    }

    private void toInitialView() {
        viewModel.setNewViewState(VoucherViewState.LIST);
    }

    /**
     * A dropped view means the failure is not recorded at all.
     */
    private void onRedeemError(@Nullable String redeemError) {
        if (getView() == null) {
            return;
        }

        if (viewModel.isListState()) {
            // Redeeming failed while the list was shown, so the error is stored
            // and picked up by the input view once it opens.
            isAutoRedeemError = true;
            // A null message leaves any earlier stored message in place; the input fragment then
            // decides between it and the generic error.
            if (redeemError != null) {
                this.redeemError = redeemError;
            }
            toRedeemView();
        } else if (TextUtils.isNotEmpty(redeemError)) {
            getView().showRedeemError(redeemError);
        } else {
            getView().showGenericError();
        }
    }

    private void parseDeepLink(@NonNull final Uri uri) {
        // Only the most recent URI is remembered, so links A, B, A process A twice but A, A only
        // once.
        if (currentUri != null && currentUri.equals(uri)) {
            Timber.d("Uri was processed already!");
            return;
        }
        currentUri = uri;

        // The host is only logged; the voucher code is the last path segment, e.g.
        // ".../redeem/ABC123" gives "ABC123".
        final String host = uri.getHost();
        final String voucher = uri.getLastPathSegment();

        Timber.d("Deep-link result: link -> '%s'; voucher -> '%s'; host -> '%s'", uri, voucher, host);

        if (voucher != null) {
            applyCode(voucher);
        } else {
            Timber.i("Extracted code is null. Nothing happens.");
        }
    }

    /**
     * With an attached view the screen switches to input and the view is asked to take the code;
     * if there is no view or it reports false, the code is parked for popVoucherCode.
     */
    private void applyCode(@NonNull String latest) {
        boolean successful = false;
        if (getView() != null) {
            toRedeemView();
            successful = getViewOrThrow().setVoucherCode(latest);
        }
        // Any path that did not apply the code directly ends up storing it.
        if (!successful) {
            Timber.i("Failed to apply the voucher directly, storing to presenter.");
            voucherCode = latest;
        }
    }

}
