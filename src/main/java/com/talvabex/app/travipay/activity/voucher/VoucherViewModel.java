/*
 * Holds the voucher screen's state across configuration changes. That state is a BehaviorSubject
 * with the current view state, starting at LIST, plus two ReactiveProcess instances: one for
 * redeeming a code and one for loading the history. Callers subscribe through the observe methods
 * and trigger work with redeemVoucherCode or loadVoucherHistory. Network calls run on the io
 * scheduler and results are delivered on the main thread. Both processes are cancelled in
 * onCleared.
 */
package com.talvabex.app.travipay.activity.voucher;

import androidx.lifecycle.ViewModel;

import com.talvabex.app.di.ViewModelScope;
import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.appcore.utils.process.ReactiveProcess;
import com.talvabex.core.ResponseException;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.VoucherListItemResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@ViewModelScope
public class VoucherViewModel extends ViewModel {

    /**
     * BehaviorSubject replays the latest state to each new subscriber, so a view recreated after a
     * rotation gets the current state at once.
     */
    private final BehaviorSubject<VoucherViewState> stateSubject = BehaviorSubject.createDefault(VoucherViewState.LIST);

    private final ReactiveProcess<ResponseWrapper<VoucherListItemResponse>> redeemVoucherProcess = ReactiveProcess.create();
    private final ReactiveProcess<List<VoucherItem>> voucherHistoryProcess = ReactiveProcess.create();
    private final VoucherProvider voucherProvider;

    @Inject
    VoucherViewModel(VoucherProvider voucherProvider) {
        this.voucherProvider = voucherProvider;
    }

    Observable<VoucherViewState> observeViewState() {
        return stateSubject;
    }

    Observable<ProcessStatus<ResponseWrapper<VoucherListItemResponse>>> observeRedeemVoucher() {
        return redeemVoucherProcess.observable();
    }

    Observable<ProcessStatus<List<VoucherItem>>> observeVoucherHistory() {
        return voucherHistoryProcess.observable();
    }

    void setNewViewState(VoucherViewState newState) {
        // Duplicate states are skipped, so subscribers are not re-run. For example, setting LIST
        // while already in LIST emits nothing and logs nothing.
        if (stateSubject.getValue() != newState) {
            Timber.d("setNewViewState = " + newState.name());
            stateSubject.onNext(newState);
        }
    }

    boolean isListState() {
        return stateSubject.getValue() == VoucherViewState.LIST;
    }

    void redeemVoucherCode(String voucherCode) {
        redeemVoucherProcess.start(
                voucherProvider.claimVoucherCode(voucherCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
        );
    }

    /** Load all current vouchers */
    void loadVoucherHistory() {
        // Trace: a valid response with three items, one of them with status DELETED, ends as a
        // two-item list of VoucherItem delivered on the main thread. Filtering and mapping run on
        // the computation scheduler.
        voucherHistoryProcess.start(
                voucherProvider.getVoucherList().subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .toObservable()
                        // Ensure that we got a valid response with actual data and then flat-map to just that list
                        .flatMap(historyResponse -> {
                            if (!historyResponse.isOkAndHasData()) {
                                // An exception thrown inside flatMap becomes an onError of the
                                // stream, so a response that fails isOkAndHasData reaches the
                                // process as an error instead of a list.
                                throw new ResponseException(historyResponse);
                            }
                            return Observable.fromIterable(historyResponse.data);
                        })
                        // Ignore deleted vouchers
                        .filter(response -> !"DELETED".equals(response.status()))
                        // Map to view items
                        .map(VoucherItem::from)
                        // Collect back into a list
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
        );
    }

    @Override
    protected void onCleared() {
        // Runs when the ViewModel is discarded; both processes are cancelled there because no view
        // will observe them afterwards.
        redeemVoucherProcess.cancel();
        voucherHistoryProcess.cancel();
    }
}
