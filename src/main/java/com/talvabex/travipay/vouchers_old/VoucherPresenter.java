/*
 * Drives the voucher screen. It reacts to view states published by VoucherProvider by switching
 * the attached VoucherView between the redeem input and the history list. It also runs the redeem
 * and history requests and passes loading, result and error callbacks on to the view. takeView
 * caches the activity and fragment manager and registers a back-stack listener, and dropView
 * relies on both to clean up, so the two calls come in pairs. Every callback checks getView()
 * because a response can arrive after the view was dropped. The current state is held by the
 * provider, so the presenter only requests transitions and renders what the provider emits.
 */
package com.talvabex.travipay.vouchers_old;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.MortarScope;
import com.talvabex.shared.entity.VoucherItemResponse;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import mortar.Presenter;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import timber.log.Timber;

/**
 * Scoped to the Mortar scope. Any state that must survive from one view to the next lives in the
 * injected VoucherProvider, not in this presenter's fields.
 */
@MortarScope
public class VoucherPresenter extends Presenter<VoucherView> {


    // ---------------------- Fields

    private final VoucherProvider voucherProvider;

    /**
     * Each request subscription also acts as a guard: a new request starts only when the previous
     * one is null or already unsubscribed.
     */
    private Subscription redeemVoucherSubscription;
    private Subscription historySubscription;
    /**
     * Subscription to the provider's view-state stream. It is made in onLoad and released in
     * dropView.
     */
    private Subscription stateSubscription;

    /**
     * Set in takeView and cleared in dropView. The redeem error path reads it to load the fallback
     * error string.
     */
    private BaseActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Kept so that dropView can remove the same listener instance that takeView registered.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener;


    // ---------------------- Constructors

    @Inject
    VoucherPresenter(VoucherProvider voucherProvider) {
        this.voucherProvider = voucherProvider;
    }


    // ---------------------- Overridden Methods

    @Override
    public void takeView(VoucherView voucherView) {
        super.takeView(voucherView);
        // The view's context must be a BaseActivity; any other context fails here with a
        // ClassCastException.
        activity = (BaseActivity) voucherView.getContext();
        fragmentManager = activity.getSupportFragmentManager();
        onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // setInputState pushes onto the back stack and setHistoryListState does not, so a
                // count of 0 means the input fragment was popped, for example by the back button,
                // and the state returns to LIST.
                if (fragmentManager.getBackStackEntryCount() == 0 ) {
                    toInitialView();
                }
            }
        };
        fragmentManager.addOnBackStackChangedListener(onBackStackChangedListener);
    }

    @Override
    public void dropView(VoucherView view) throws NullPointerException {
        super.dropView(view);
        // The state subscription is released here, not in onSave: onLoad subscribes again only
        // when a view is taken.
        unsubscribeRedeemVoucherSubscription();
        unsubscribeHistorySubscription();
        unsubscribeStateSubscription();
        final FragmentManager fm = activity.getSupportFragmentManager();
        fm.removeOnBackStackChangedListener(onBackStackChangedListener);
        // Cleared so that the presenter keeps no reference to the activity once the view is
        // dropped. The next takeView sets them again.
        fragmentManager = null;
        activity = null;
    }


    // ---------------------- Presenter Methods

    public void redeemVoucherCode(final String code) {
        // While a redeem is in flight, this call does nothing: the code passed on a second call is
        // dropped, not queued.
        if (redeemVoucherSubscription == null || redeemVoucherSubscription.isUnsubscribed()) {
            redeemVoucherSubscription = voucherProvider.redeemVoucherCode(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs when the subscription starts, so the progress dialog appears as
                            // the request begins.
                            if (getView() != null) {
                                getView().showRedeemLoading();
                            }
                        }
                    })
                    .subscribe(new Observer<VoucherItemResponse>() {
                        @Override
                        public void onCompleted() {
                            // This can run after onNext has already hidden the dialog. The view
                            // checks isShowing, so the second hide only dismisses a dialog that is
                            // still visible.
                            if (getView() != null) {
                                getView().hideRedeemLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            if (getView() != null) {
                                getView().hideRedeemLoading();
                                // Only an HTTP 400 is treated as carrying a server message to
                                // show. Any other failure, such as a 500 or a network IOException,
                                // gets the generic dialog.
                                if (e instanceof HttpException
                                        && 400 == ((HttpException) e).code()) {
                                    try {
                                        // The 400 body is parsed as a
                                        // WsResponseWrapper<VoucherError>, and its result.message
                                        // is handed to the input fragment.
                                        final Reader errorReader = ((HttpException) e).response()
                                                .errorBody().charStream();
                                        // The anonymous TypeToken subclass keeps the generic
                                        // arguments at runtime, so Gson can build the nested
                                        // VoucherError.
                                        final Type wsType = new TypeToken<WsResponseWrapper<VoucherError>>() {
                                        }.getType();
                                        final WsResponseWrapper<VoucherError> error = GsonParceler.gson()
                                                .fromJson(errorReader, wsType);
                                        getView().showRedeemError(error.result.message);

                                    } catch (Exception exception) {
                                        // Any failure while reading or parsing the body, including
                                        // a null error body or a null result, falls back to the
                                        // localized claim error.
                                        Timber.e(exception);
                                        getView().showRedeemError(activity.getString(R.string.voucher_claim_error));
                                    }

                                } else {
                                    getView().showGenericError();
                                }
                            }
                        }

                        @Override
                        public void onNext(VoucherItemResponse item) {
                            // Logged before the view check, so the event is recorded even when the
                            // view has already been dropped.
                            AnalyticsHelper.logEvent("Marketing", "Voucher", item.campaignId());
                            if (getView() != null) {
                                getView().hideRedeemLoading();
                                // On success the state switches to LIST. onLoad's observer then
                                // calls setHistoryListState, which pops the input fragment off the
                                // back stack.
                                toInitialView();
                            }
                        }
                    });
        }
    }

    public void loadVoucherHistory() {
        // Same single-flight guard as in redeemVoucherCode: a call made while a load is running is
        // ignored.
        if (historySubscription == null || historySubscription.isUnsubscribed()) {
            historySubscription = voucherProvider.loadVoucherHistory()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (getView() != null) {
                                getView().showHistoryListLoading();
                            }
                        }
                    })
                    .subscribe(new Observer<List<VoucherItem>>() {
                        @Override
                        public void onCompleted() {
                            if (getView() != null) {
                                getView().hideHistoryListLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            if (getView() != null) {
                                getView().hideHistoryListLoading();
                                getView().showHistoryListError();
                            }
                        }

                        @Override
                        public void onNext(List<VoucherItem> voucherItems) {
                            if (getView() != null) {
                                getView().hideHistoryListLoading();
                                // The provider gathers the items with toSortedList, so onNext
                                // delivers the whole list once. onCompleted then hides the loader
                                // a second time.
                                getView().setHistoryList(voucherItems);
                            }
                        }
                    });
        }
    }

    public void toRedeemView() {
        // Only publishes the new state. The screen switches in onLoad's observer, so the change is
        // rendered only while that subscription is active.
        voucherProvider.setNewViewState(VoucherViewState.INPUT);
    }

    public void toHistoryListView() {
        voucherProvider.setNewViewState(VoucherViewState.LIST);
    }


    @Override
    protected void onLoad(Bundle savedInstanceState) {
        // The provider's subject is a BehaviorSubject seeded with LIST, so subscribing replays the
        // latest state at once. A freshly taken view immediately shows the list, or whichever
        // state was last set.
        stateSubscription = voucherProvider.observeViewState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoucherViewState>() {
                    @Override
                    public void onCompleted() {
                        Timber.v("No longer observing Voucher states");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Unrecoverable error occurred while observing Voucher states");
                    }

                    @Override
                    public void onNext(VoucherViewState voucherViewState) {
                        if (getView() != null) {
                            if (VoucherViewState.INPUT == voucherViewState) {
                                getView().setInputState();
                            } else if (VoucherViewState.LIST == voucherViewState) {
                                getView().setHistoryListState();
                            } else {
                                // Reached only if VoucherViewState gains a value that this
                                // observer does not handle.
                                Timber.w("Unknown state provided %s", voucherViewState);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onSave(Bundle outState) {
        // Nothing to save: the view state lives in the provider's subject, and the subscription
        // stays while the view is attached.
    }

    // ---------------------- Helper Methods

    private void unsubscribeRedeemVoucherSubscription() {
        // Skips a null or already ended subscription, so dropView can call all three helpers
        // whether or not a request ever started.
        if (redeemVoucherSubscription != null && !redeemVoucherSubscription.isUnsubscribed()) {
            redeemVoucherSubscription.unsubscribe();
        }
    }

    private void unsubscribeHistorySubscription() {
        if (historySubscription != null && !historySubscription.isUnsubscribed()) {
            historySubscription.unsubscribe();
        }
    }

    private void unsubscribeStateSubscription() {
        if (stateSubscription != null && !stateSubscription.isUnsubscribed()) {
            stateSubscription.unsubscribe();
        }
    }

    private void toInitialView() {
        // The initial view is the list, matching the LIST value that the provider's subject starts
        // with.
        voucherProvider.setNewViewState(VoucherViewState.LIST);
    }

}
