/*
 * Wraps the consent and legal-template endpoints as Single results that pass through
 * ResponseTransformers.single(). Template lookups go through PublicService, and accepting,
 * updating or declining consents goes through UserService. getTemplate is the one variant that
 * unwraps the response with dataOrThrow instead of returning the ResponseWrapper. Dagger builds
 * instances from the two services through the @Inject constructor.
 */
package com.talvabex.appcore.providers;

import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TemplateItemResponse;
import com.talvabex.core.model.TemplateRequest;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.ResponseTransformers;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class ConsentProvider {
    //region Properties
    private final PublicService publicService;
    private final UserService userService;
    //endregion
    
    //region OptIn
    public Single<ResponseWrapper<List<TemplateItemResponse>>> getNewestTemplateIds(
        final String tenantId) {
        return publicService
            .getNewestTemplateIds(tenantId)
            .compose(ResponseTransformers.single());
    }
    
    /**
     * Same request as getTemplate, but the caller gets the full ResponseWrapper and inspects the
     * status itself.
     */
    public Single<ResponseWrapper<TemplateResponse>> getTemplateWithResponse(
        final String templateType,
        final String tenantId) {
        return publicService
            .getTemplateByType(templateType, tenantId)
            .compose(ResponseTransformers.single());
    }
    
    public Single<TemplateResponse> getTemplate(
        final String templateType,
        final String tenantId) {
        // After the shared transformer, the wrapper is reduced to its data through dataOrThrow.
        // Failures therefore reach the subscriber as errors rather than as a wrapper.
        return publicService
            .getTemplateByType(templateType, tenantId)
            .compose(ResponseTransformers.single())
            .map(ResponseWrapper::dataOrThrow);
    }
    
    public Single<ResponseWrapper<String>> getTemplateById(
        final String templateId,
        final String tenantId) {
        return publicService
            .getTemplateById(templateId, tenantId)
            .compose(ResponseTransformers.single());
    }
    
    public Single<ResponseWrapper<Void>> acceptConsent(TemplateRequest templateRequest) {
        return userService
            .acceptConsent(templateRequest)
            .compose(ResponseTransformers.single());
    }
    
    public Single<ResponseWrapper<Void>> updateConsentsWithScopedToken(String authToken, List<TemplateRequest> templateRequests) {
        // The caller supplies its own token, and the header value is built here. A token "abc"
        // becomes "Bearer abc".
        return userService
            .updateConsents(String.format("Bearer %s", authToken), templateRequests)
            .compose(ResponseTransformers.single());
    }
    
    public Single<ResponseWrapper<Void>> declineConsent(String templateRequestId) {
        // Only the request id is sent, not a full TemplateRequest as in acceptConsent.
        return userService
            .declineConsent(templateRequestId)
            .compose(ResponseTransformers.single());
    }
    //endregion
    
    //region Constructors
    @Inject
    public ConsentProvider(
        PublicService publicService,
        UserService userService)
    {
        this.publicService = publicService;
        this.userService = userService;
    }
    //endregion
}
