/*
 * Holds the voucher screen's shared view state and wraps the VoucherService calls into streams for
 * the presenter. The state lives in a BehaviorSubject that starts at LIST; setNewViewState pushes
 * a value, and current and later subscribers both receive the latest one. Redeeming unwraps the
 * service response down to its result. Loading the history drops deleted vouchers, maps each
 * remaining one to a VoucherItem, sorts them and delivers a single list on the main thread.
 */
package com.talvabex.travipay.vouchers_old;

import com.talvabex.shared.entity.VoucherItemResponse;
import com.talvabex.shared.ws.WsResponseWrapper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class VoucherProvider {


    // ---------------------- Fields

    private final VoucherService voucherService;
    private static final Object loadVouchersLock = new Object();
    /**
     * Seeded with LIST, so a subscriber that arrives before any setNewViewState still receives a
     * state.
     */
    private final BehaviorSubject<VoucherViewState> stateSubject = BehaviorSubject.create(VoucherViewState.LIST);


    // ---------------------- Constructors

    @Inject
    VoucherProvider(VoucherService voucherService) {
        this.voucherService = voucherService;
    }


    // ---------------------- Public Methods

    public Observable<VoucherViewState> observeViewState() {
        return stateSubject;
    }

    public void setNewViewState(VoucherViewState state) {
        stateSubject.onNext(state);
    }

    public Observable<VoucherItemResponse> redeemVoucherCode(final String code) {
        return voucherService.claimVoucher(code)
                .subscribeOn(Schedulers.io())
                .map(new Func1<WsResponseWrapper<VoucherItemResponse>, VoucherItemResponse>() {
                    @Override
                    public VoucherItemResponse call(WsResponseWrapper<VoucherItemResponse> response) {
                        return response.result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<VoucherItem>> loadVoucherHistory() {
        // The request runs on io and the per-item work on computation, and the final list is
        // delivered on the main thread. toSortedList uses VoucherItem's natural order and emits
        // once, after all items are in.
        return voucherService.voucherList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<WsResponseWrapper<List<VoucherItemResponse>>, Observable<VoucherItemResponse>>() {
                    @Override
                    public Observable<VoucherItemResponse> call(WsResponseWrapper<List<VoucherItemResponse>> response) {
                        // Splits the wrapped list into single items so each can be filtered and
                        // mapped. An empty list still produces one empty sorted list.
                        return Observable.from(response.result);
                    }
                })
                .filter(new Func1<VoucherItemResponse, Boolean>() {
                    @Override
                    public Boolean call(VoucherItemResponse item) {
                        // Keeps every status except DELETED.
                        return VoucherItemResponse.Status.DELETED != item.status();
                    }
                })
                .map(new Func1<VoucherItemResponse, VoucherItem>() {
                    @Override
                    public VoucherItem call(VoucherItemResponse responseItem) {
                        // The amount goes through Double.valueOf and is narrowed to a float, which
                        // keeps about seven significant digits.
                        return VoucherItem.create(responseItem.validTo(), responseItem.code(), Double.valueOf(responseItem.amount()).floatValue(), responseItem.updatedOn());
                    }
                })
                .toSortedList()
                .observeOn(AndroidSchedulers.mainThread());
    }

}
