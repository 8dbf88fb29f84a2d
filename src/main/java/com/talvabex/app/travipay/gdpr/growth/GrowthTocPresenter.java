/*
 * Loads the terms and data-privacy templates and turns accept and decline taps into results on
 * GrowthTocFragment. loadTemplates fills templateResponses with TERMS_CONDITIONS at index 0 and
 * DATA_PRIVACY at index 1. Accept, decline and the content getters read that array, so they see an
 * empty one until a load succeeds. takeView must come first because it obtains the view model.
 * Every view update is guarded by hasView, so results arriving after the view is gone are dropped.
 */
package com.talvabex.app.travipay.gdpr.growth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.gdpr.ConsentViewModel;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.token.ActiveAccountToken;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TemplateRequest;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.enums.ConsentScreenState;
import com.talvabex.core.utils.Objects;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GrowthTocPresenter extends BasePresenter<GrowthTocFragment> {

    @Nullable private ConsentViewModel viewModel;
    private final TokenManager tokenManager;

    /**
     * Starts empty rather than null so the getters and the accept mapping work before loading.
     */
    private TemplateResponse[] templateResponses = new TemplateResponse[0];

    /**
     * Start disposed so the first accept or decline has nothing to cancel.
     */
    private Disposable acceptDisposable = Disposables.disposed();
    private Disposable declineDisposable = Disposables.disposed();

    @Inject
    GrowthTocPresenter(final TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void takeView(@NonNull GrowthTocFragment view) throws NullPointerException {
        super.takeView(view);
        viewModel = ViewModelProviders.of(view, ViewModelDaggerFactory.newInstance()).get(ConsentViewModel.class);
    }

    void loadTemplates(ConsentScreenState screenState) {
        Single<TemplateResponse[]> response;
        // States other than the two acceptance steps fetch content by type, while both acceptance
        // steps use loadTemplate. concatMap and Single.concat both keep request order, which the
        // index-based getters rely on.
        if (ConsentScreenState.INITIAL_ACCEPTANCE_TOC != screenState && ConsentScreenState.POST_ACCEPTANCE_TOC != screenState) {
            response = Observable.just("TERMS_CONDITIONS", "DATA_PRIVACY")
                    .concatMap(id -> viewModel.loadTemplateContentByType(id).toObservable())
                    .toList()
                    .map(items -> items.toArray(new TemplateResponse[items.size()]));
        } else {
            response = Single.concat(viewModel.loadTemplate("TERMS_CONDITIONS"), viewModel.loadTemplate("DATA_PRIVACY"))
                    .toList()
                    .map(items -> items.toArray(new TemplateResponse[items.size()]));
        }


        addDisposable(response.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (hasView()) {
                        getViewOrThrow().showProgress();
                    }
                })
                .doFinally(() -> {
                    if (hasView()) {
                        getViewOrThrow().hideProgress();
                    }
                })
                .subscribe(
                        responses -> {
                            // Replaced only on success; a failed load keeps the previous array.
                            templateResponses = responses;
                        },
                        throwable -> {
                            Timber.e(throwable);
                            if (hasView()) {
                                // The fragment's error dialog offers a retry that calls this
                                // method again.
                                getViewOrThrow().showError(throwable.getMessage());
                            }
                        })
        );
    }


    public void accept(ConsentScreenState screenState) {
        // A repeated tap cancels the earlier accept, so only one result reaches the view.
        disposeAcceptDisposable();

        Observable<ProcessStatus<List<ResponseWrapper<Void>>>> observable;
        if (ConsentScreenState.POST_ACCEPTANCE_TOC == screenState) {
            // Builds one request per loaded template from its type and id, in load order, so
            // nothing loaded means an empty array. blockingGet returns at once because fromArray
            // emits synchronously.
            TemplateRequest[] requests = Observable.fromArray(templateResponses)
                    .map(item -> TemplateRequest.create(item.templateType(), item.id()))
                    .toList().blockingGet().toArray(new TemplateRequest[] {});

            observable = viewModel.acceptTemplates(requests);
        } else {
            // Other states, including the initial acceptance the fragment uses, report success
            // immediately without sending requests.
            observable = Observable.just(ProcessStatus.success(Collections.singletonList(ResponseWrapper.createOk())));
        }

        acceptDisposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        status -> {
                            if (hasView()) {
                                // The stream may report LOADING before a final SUCCESS or ERROR;
                                // progress follows those states, and any other status only hides
                                // it.
                                if (ProcessStatus.Status.LOADING == status.status()) {
                                    getViewOrThrow().showProgress();
                                } else if (ProcessStatus.Status.SUCCESS == status.status()) {
                                    getViewOrThrow().hideProgress();
                                    getViewOrThrow().onSuccessfulAccept(templateResponses);
                                } else if (ProcessStatus.Status.ERROR == status.status()) {
                                    getViewOrThrow().hideProgress();
                                    getViewOrThrow().showError(status.throwable().getMessage());
                                } else {
                                    getViewOrThrow().hideProgress();
                                }
                            }
                        },
                        Timber::e
                );
    }

    public void decline(ConsentScreenState screenState) {
        disposeDeclineDisposable();

        // Decline sends no request; it emits a single success immediately.
        Observable<ProcessStatus<List<ResponseWrapper>>> observable = Observable.just(
                ProcessStatus.success(Collections.singletonList(ResponseWrapper.createOk())));


        declineDisposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        status -> {
                            if (hasView()) {
                                if (ProcessStatus.Status.LOADING == status.status()) {
                                    getViewOrThrow().showProgress();
                                } else if (ProcessStatus.Status.SUCCESS == status.status()) {
                                    getViewOrThrow().hideProgress();
                                    ActiveAccountToken token = tokenManager.activeAccountToken();
                                    // The active account token is cleared before the host is told
                                    // about the decline.
                                    Objects.let(token, ActiveAccountToken::clearToken);
                                    getViewOrThrow().onSuccessfulDecline(templateResponses);
                                } else if (ProcessStatus.Status.ERROR == status.status()) {
                                    getViewOrThrow().hideProgress();
                                    getViewOrThrow().showError(status.throwable().getMessage());
                                } else {
                                    getViewOrThrow().hideProgress();
                                }
                            }
                        },
                        Timber::e
                );
    }

    private void disposeAcceptDisposable() {
        if (!acceptDisposable.isDisposed()) {
            acceptDisposable.dispose();
        }
    }

    private void disposeDeclineDisposable() {
        if (!declineDisposable.isDisposed()) {
            declineDisposable.dispose();
        }
    }

    String getTocContent() {
        // Index 0 is TERMS_CONDITIONS; the empty string covers both no load yet and a template
        // with null content.
        return (templateResponses.length > 0 && templateResponses[0].content() != null) ? templateResponses[0].content() : "";
    }

    String getMarketingContent() {
        // Index 1 is the DATA_PRIVACY template, with the same empty-string fallback.
        return (templateResponses.length > 1 && templateResponses[1].content() != null) ? templateResponses[1].content(): "";
    }
}
