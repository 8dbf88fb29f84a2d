/*
 * Calls UserService for the SEPA mandate migration. getMandate fetches the mandate to show, and
 * updateMandate accepts it for a given IBAN and triggers the migration. Both pass the response
 * through ResponseTransformers.single().
 */
package com.talvabex.appcore.providers;

import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.SepaMandateRequest;
import com.talvabex.core.model.SepaMandateResponse;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.ResponseTransformers;

import io.reactivex.Single;

public class FsPayMigrationProvider {
    //region Properties
    private final UserService userService;
    //endregion
    
    //region FsPayIntegration
    public Single<ResponseWrapper<SepaMandateResponse>> getMandate(){
        return userService
            .getSepaMandateForMigration()
            .compose(ResponseTransformers.single());
    }
    
    public Single<ResponseWrapper<Object>> updateMandate(final String iban) {
        return userService
            .acceptMandateAndMigrate(SepaMandateRequest.create(iban, null))
            .compose(ResponseTransformers.single());
    }
    //endregion
    
    //region Constructor
    public FsPayMigrationProvider(UserService userService) {
        this.userService = userService;
    }
    //endregion
}
