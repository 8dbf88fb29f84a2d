/*
 * Drives the account activation flow: it starts registration, confirms a code and lists the
 * countries that have operators. Both init methods attach the device's default language code to
 * the args. They differ only in which service sends them: PublicService for registerInit,
 * UserService for registerInitWithToken. registerConfirm chains the confirmation call into a login
 * with the returned credentials. It then stores the resulting token in TokenManager before the
 * caller receives the combined response. getCountryOperators passes the country list through a
 * filter that drops countries without operators.
 */
package com.talvabex.appcore.providers;

import android.content.Context;

import com.talvabex.appcore.token.KeycloakData;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.managers.LocaleManager;
import com.talvabex.core.model.ActivationConfirmResponse;
import com.talvabex.core.model.ActivationInitArgs;
import com.talvabex.core.model.ActivationInitResponse;
import com.talvabex.core.model.OperatorCountry;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TokenResponse;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.ResponseTransformers;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class ActivationServiceProvider {
    //region Variables
    private final Context appContext;
    private final PublicService publicService;
    private final UserService userService;
    private final TokenManager tokenManager;
    private final LoginProvider loginProvider;
    //endregion
    
    //region Register
    public Observable<ResponseWrapper<ActivationInitResponse>> registerInit(final ActivationInitArgs args) {
        // Whatever locale the caller set is overwritten by the default language from the app
        // resources. The change goes into a rebuilt args object.
        final ActivationInitArgs groupedObjectArgs = args.toBuilder()
            .setLocale(LocaleManager.getDefaultLanguageCode(appContext.getResources()))
            .build();
        
        return publicService
            .activationInit(groupedObjectArgs)
            .compose(ResponseTransformers.observable());
    }
    
    public Observable<ResponseWrapper<ActivationInitResponse>> registerInitWithToken(final ActivationInitArgs args) {
        final ActivationInitArgs groupedObjectArgs = args.toBuilder()
                .setLocale(LocaleManager.getDefaultLanguageCode(appContext.getResources()))
                .build();
    
        return userService
                .activationInit(groupedObjectArgs)
                .compose(ResponseTransformers.observable());
    }
    
    public Single<ActivationConfirmResponse> registerConfirm(final String code, final boolean isMsisdnRegistration) {
        // The confirm data supplies the username and password for loginProvider.token. The
        // two-argument flatMap then pairs that confirm data with the token response through
        // ActivationConfirmResponse::create.
        Observable<ActivationConfirmResponse> tokenResponseObservable = publicService
            .activationConfirm(code)
            .compose(ResponseTransformers.observable())
            .compose(ResponseWrapperTransformers.observableResponseDataTransformer())
            .flatMap(
                res -> loginProvider.token(res.username(), res.password()).toObservable(),
                ActivationConfirmResponse::create);
    
        // singleOrError turns an empty stream into a NoSuchElementException. More than one
        // emission becomes an IllegalArgumentException, so exactly one result is required.
        return tokenResponseObservable
            .singleOrError()
            .doOnSuccess(res -> {
                TokenResponse newToken = res.tokenResponse();
                KeycloakData keycloakData = KeycloakData.create(
                    res.msisdnConfirmResponse().username(),
                    res.msisdnConfirmResponse().password());
                // For MSISDN registration a new account is added with the token and credentials.
                // Otherwise the active account must already exist and have an MSISDN entry,
                // because both lines dereference it without checks. Its Keycloak credentials are
                // replaced first, and then its token is updated.
                if (isMsisdnRegistration) {
                    tokenManager.addAccountWithMsisdn(newToken, keycloakData);
                } else {
                    tokenManager.activeAccountToken().getMsisdn().setKeycloakData(keycloakData);
                    tokenManager.activeAccountToken().getMsisdn().updateWithTokenResponse(newToken);
                }
            });
    }
    
    public Observable<List<OperatorCountry>> getCountryOperators() {
        return publicService
            .countries()
            .map(countries -> {
                final List<OperatorCountry> filteredCountries = new ArrayList<>();
                for (OperatorCountry oc : countries) {
                    // Countries whose operator list is null or empty are dropped. For example, a
                    // country with an empty operators list never reaches the caller.
                    if (oc.operators() != null && !oc.operators().isEmpty()){
                        filteredCountries.add(oc);
                    }
                }
                return filteredCountries;
            });
    }
    //endregion
    
    //region Constructor
    public ActivationServiceProvider(
        Context context,
        PublicService publicService,
        UserService userService,
        TokenManager tokenManager,
        LoginProvider loginProvider)
    {
        // Only the application context is kept, so a short-lived Activity passed in here is not
        // retained by this long-lived provider.
        this.appContext = context.getApplicationContext();
        this.publicService = publicService;
        this.userService = userService;
        this.tokenManager = tokenManager;
        this.loginProvider = loginProvider;
    }
    //endregion
}
