/*
 * Retrofit interface for the voucher endpoints, returning Rx streams of the shared response
 * wrapper. The GET call lists vouchers and the POST call claims one by its code.
 */
package com.talvabex.travipay.vouchers_old;

import com.talvabex.shared.entity.VoucherItemResponse;
import com.talvabex.shared.ws.WsResponseWrapper;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface VoucherService {

    @GET("api/v2/voucher")
    Observable<WsResponseWrapper<List<VoucherItemResponse>>> voucherList();

    /**
     * The code is inserted as a path segment, and Retrofit URL-encodes it by default.
     */
    @POST("api/v2/voucher/{voucherCode}")
    Observable<WsResponseWrapper<VoucherItemResponse>> claimVoucher(@Path("voucherCode") String code);
}
