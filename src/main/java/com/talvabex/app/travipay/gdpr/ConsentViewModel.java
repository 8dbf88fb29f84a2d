/*
 * Fetches consent templates from ConsentProvider and submits accept and decline calls for them,
 * with results exposed as RxJava streams. Template loads are cached per key in SingleSubjects, so
 * repeat calls share one network request and its outcome. loadTemplateContentByType prefers the
 * template id stored in the session profile's consent and falls back to a load by type. The accept
 * and decline methods feed ReactiveProcess instances and return their status observables;
 * ConsentTocPresenter uses acceptTemplates for its POST_ACCEPTANCE_TOC case.
 */
package com.talvabex.app.travipay.gdpr;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.appcore.utils.process.ReactiveProcess;
import com.talvabex.core.managers.LocaleManager;
import com.talvabex.core.model.Consent;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TemplateRequest;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ConsentViewModel extends ViewModel {

    private final ConsentProvider consentProvider;
    private final SessionManager sessionManager;

    /**
     * Each map holds one SingleSubject per key, and the subject is stored before its request
     * starts. Repeat calls with the same key therefore share one request and get its cached
     * result, including a cached error.
     */
    private final Map<String, SingleSubject<TemplateResponse>> templateTypeResponsesMap = new ArrayMap<>();
    private final Map<String, SingleSubject<TemplateResponse>> templateIdResponsesMap = new ArrayMap<>();

    /**
     * There is one process per operation. Each call to the matching method passes a new request to
     * the same process field and returns that process's observable.
     */
    private final ReactiveProcess<ResponseWrapper<Void>> acceptProcess = ReactiveProcess.create();
    private final ReactiveProcess<ResponseWrapper<Void>> declineProcess = ReactiveProcess.create();
    private final ReactiveProcess<List<ResponseWrapper<Void>>> acceptListProcess = ReactiveProcess.create();
    private final ReactiveProcess<List<ResponseWrapper<Void>>> declineListProcess = ReactiveProcess.create();

    @Inject
    ConsentViewModel(ConsentProvider consentProvider, SessionManager sessionManager) {
        this.consentProvider = consentProvider;
        this.sessionManager = sessionManager;
    }

    /**
     * Loads the template of the given type; the result is cached per template type.
     * @param templateType type of the template to get
     * @return single emitting the template response
     */
    public Single<TemplateResponse> loadTemplate(String templateType) {
        if(templateTypeResponsesMap.containsKey(templateType)) {
            return templateTypeResponsesMap.get(templateType);
        } else {
            SingleSubject<TemplateResponse> subject = SingleSubject.create();
            templateTypeResponsesMap.put(templateType, subject);

            // The request is subscribed at once on the io scheduler, not when the caller
            // subscribes, so the load runs even if nobody listens.
            consentProvider.getTemplateWithResponse(templateType, LocaleManager.getProfileLocaleOrDefault(sessionManager.getLongCache(), MyApplication.getInstance().getResources()))
                    .subscribeOn(Schedulers.io())
                    .map(response -> {
                        if(response.isOkAndHasData()) {
                            return response.data;
                        } else {
                            // A response that is not OK or has no data becomes an error. The error
                            // carries the server's translated message when one exists, and the
                            // subject then keeps that error for this type.
                            throw new NullPointerException(response.hasErrorWithTranslation() ? response.getErrorString() : "No body provided with TemplateResponse");
                        }
                    })
                    .subscribe(subject);

            return subject;
        }
    }

    /**
     * Loads the content of the profile's consent template of the given type by its template id,
     * cached per template id; falls back to {@link #loadTemplate(String)} when there is no such consent.
     * @param templateType type of the template to get
     * @return single emitting the template response
     */
    public Single<TemplateResponse> loadTemplateContentByType(String templateType) {
        Consent consent = null;
        // With no profile, or no consent of this type in the profile, consent stays null and the
        // call falls back to loadTemplate.
        if(sessionManager.getProfile() != null) {
            consent = sessionManager.getProfile().getConsentByType(templateType);
        }

        if(consent != null) {
            if(templateIdResponsesMap.containsKey(consent.templateId())) {
                return templateIdResponsesMap.get(consent.templateId());
            } else {
                SingleSubject<TemplateResponse> subject = SingleSubject.create();
                templateIdResponsesMap.put(consent.templateId(), subject);

                // An effectively final copy for the lambda below, since consent was reassigned
                // above. The lambda wraps the fetched content together with this consent through
                // TemplateResponse.createFromConsent.
                Consent finalConsent = consent;
                consentProvider.getTemplateById(consent.templateId(), LocaleManager.getProfileLocaleOrDefault(sessionManager.getProfile(), MyApplication.getInstance().getResources()))
                        .subscribeOn(Schedulers.io())
                        .map(response -> {
                            if(response.isOkAndHasData()) {
                                return response.data;
                            } else {
                                throw new NullPointerException(response.hasErrorWithTranslation() ? response.getErrorString() : "No body provided with TemplateResponse");
                            }
                        })
                        .map(content -> TemplateResponse.createFromConsent(finalConsent, content))
                        .subscribe(subject);

                return subject;
            }
        } else {
            return loadTemplate(templateType);
        }
    }

    public Observable<ProcessStatus<ResponseWrapper<Void>>> acceptTemplate(String templateType, String templateId) {
        // The server single runs on io and passes through singleBasicOkResponseTransformer before
        // acceptProcess gets it.
        acceptProcess.start(consentProvider.acceptConsent(TemplateRequest.create(templateType, templateId))
                .subscribeOn(Schedulers.io())
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer()));

        return acceptProcess.observable();
    }

    public Observable<ProcessStatus<List<ResponseWrapper<Void>>>> acceptTemplates(TemplateRequest... templateRequests) {
        // flatMapSingle runs every request at once, each on io, so the list comes in completion
        // order, not input order. For example, two requests yield a two-element list, and one
        // failing request fails the whole list.
        acceptListProcess.start(Observable.fromArray(templateRequests)
                .flatMapSingle(request -> consentProvider.acceptConsent(request).subscribeOn(Schedulers.io()).compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer()))
                .toList());

        return acceptListProcess.observable();
    }

    public Observable<ProcessStatus<ResponseWrapper<Void>>> declineTemplate(String templateId) {
        declineProcess.start(consentProvider.declineConsent(templateId)
                .subscribeOn(Schedulers.io())
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer()));

        return declineProcess.observable();
    }

    public Observable<ProcessStatus<List<ResponseWrapper<Void>>>> declineTemplates(String... templateIds) {
        // Same shape as acceptTemplates, but each request needs only a template id.
        declineListProcess.start(Observable.fromArray(templateIds)
                .flatMapSingle(templateId -> consentProvider.declineConsent(templateId).subscribeOn(Schedulers.io()).compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer()))
                .toList());

        return declineListProcess.observable();
    }

}
