/*
 * Declares what the activation flow gets from its service layer: the Retrofit ActivationService,
 * the two HE services, the OkHttp client, and observables for SMS confirmation, the user bundle,
 * and the HE check, info and activation steps. registerConfirm takes a URL and a reference, both
 * nullable, which match the two registerConfirm overloads of ActivationService.
 */
package com.talvabex.shared.activation;

import android.support.annotation.Nullable;

import com.talvabex.shared.activation.data.ActivationUserBundle;
import com.talvabex.shared.activation.data.HEActivation;
import com.talvabex.shared.activation.data.HEDeviceInfo;
import com.talvabex.shared.activation.data.RegisterConfirmResponse;
import com.talvabex.shared.activation.service.HEService;
import com.talvabex.shared.activation.service.HEServiceInfo;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Provides the services and observables used by the activation flow
 */
public interface ActivationServiceProvider {

    // Creates a service representing a Retrofit interface
    ActivationService service();

    HEServiceInfo serviceHEInfo();

    HEService serviceHE();

    OkHttpClient okClient();

    Observable<RegisterConfirmResponse> registerConfirm(@Nullable String smsPinKeyUrl, @Nullable String ref);

    Observable<ActivationUserBundle> createUserBundleObservable();

    Observable<Void> createHECheckObservable();

    Observable<HEDeviceInfo> createHEInfoObservable();

    Observable<HEActivation> createHEObservable();
}
