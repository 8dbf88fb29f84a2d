/*
 * Loads the terms and privacy templates for the consent screen, shows them as one HTML text, and
 * turns the user's accept or decline into callbacks on the fragment. takeView must run first
 * because it fetches the ConsentViewModel that every load and accept goes through. A successful
 * loadTemplates stores the templates, and later accept and decline calls read them: accept turns
 * them into requests, and both pass them back to the view on success. Each view call checks
 * hasView first, because results can arrive after the fragment has detached. The accept and
 * decline subscriptions are held in their own fields so a new call can cancel the previous one.
 */
package com.talvabex.app.travipay.gdpr;

import android.text.Html;

import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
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

public class ConsentTocPresenter extends BasePresenter<ConsentTocFragment> {

    /**
     * Null until takeView runs, so calling loadTemplates or accept before takeView fails with a
     * NullPointerException.
     */
    private ConsentViewModel viewModel;
    /**
     * Holds the templates from the last successful load, terms first and privacy second. It starts
     * empty, so an accept before any load builds no requests, and callbacks before a load receive
     * an empty array.
     */
    private TemplateResponse[] templateResponses = new TemplateResponse[0];
    /**
     * Both handles start out disposed, so the dispose helpers can run before the first accept or
     * decline without a null check.
     */
    private Disposable acceptDisposable = Disposables.disposed();
    private Disposable declineDisposable = Disposables.disposed();
    private final TokenManager tokenManager;

    @Inject
    ConsentTocPresenter(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void takeView(ConsentTocFragment view) throws NullPointerException {
        super.takeView(view);
        // ViewModelProviders scopes the view model to the fragment, so repeated takeView calls
        // with the same fragment get the same instance and its template caches.
        viewModel = ViewModelProviders.of(view, ViewModelDaggerFactory.newInstance()).get(ConsentViewModel.class);
    }

    public void loadTemplates(ConsentScreenState state) {
        Single<TemplateResponse[]> observable;
        // States other than the two acceptance states load each type through the profile's own
        // consent where one exists. concatMap subscribes to one type at a time, so the array keeps
        // terms first and privacy second.
        if(ConsentScreenState.INITIAL_ACCEPTANCE_TOC != state && ConsentScreenState.POST_ACCEPTANCE_TOC != state) {
            observable = Observable.just("TERMS_CONDITIONS", "DATA_PRIVACY")
                    .concatMap(templateType -> viewModel.loadTemplateContentByType(templateType).toObservable())
                    .toList()
                    .map(list -> list.toArray(new TemplateResponse[list.size()]));
        } else {
            // Single.concat also keeps the order, so index 0 is terms and index 1 is privacy.
            observable = Single.concat(viewModel.loadTemplate("TERMS_CONDITIONS"), viewModel.loadTemplate("DATA_PRIVACY"))
                    .toList()
                    .map(list -> list.toArray(new TemplateResponse[list.size()]));
        }

        // The subscription goes to BasePresenter through addDisposable. doFinally hides the
        // progress on success, on error and on dispose alike.
        addDisposable(observable.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if(hasView()) {
                        getViewOrThrow().showProgress();
                    }
                })
                .doFinally(() -> {
                    if(hasView()) {
                        getViewOrThrow().hideProgress();
                    }
                })
                .subscribe(templateResponses -> {
                    // Kept so that later accept and decline calls use exactly the templates that
                    // were shown.
                    this.templateResponses = templateResponses;

                    StringBuilder builder = new StringBuilder();

                    // Contents are joined with no separator. For example, "<p>A</p>" and
                    // "<p>B</p>" become one Spanned built from "<p>A</p><p>B</p>".
                    for (TemplateResponse templateResponse : this.templateResponses) {
                        builder.append(templateResponse.content());
                    }

                    if (hasView()) {
                        getViewOrThrow().setContent(Html.fromHtml(builder.toString()));
                    }
                }, e -> {
                    Timber.e(e);
                    if (hasView()) {
                        getViewOrThrow().showError(e.getMessage());
                    }
                })
        );
    }

    public void accept(ConsentScreenState state) {
        // Only the newest accept subscription stays live; any earlier one that is still running is
        // cancelled.
        disposeAcceptDisposable();

        Observable<ProcessStatus<List<ResponseWrapper<Void>>>> observable;
        if(ConsentScreenState.POST_ACCEPTANCE_TOC == state) {
            // blockingGet returns at once because the source is the in-memory array. Each loaded
            // template becomes one request made from its type and its id.
            TemplateRequest[] requests = Observable.fromArray(templateResponses)
                    .map(templateResponse -> TemplateRequest.create(templateResponse.templateType(), templateResponse.id()))
                    .toList()
                    .blockingGet()
                    .toArray(new TemplateRequest[]{});
            observable = viewModel.acceptTemplates(requests);
        } else {
            // Other states send nothing to the server. They feed one immediate SUCCESS, so the
            // view goes straight to onSuccessfulAccept.
            observable = Observable.just(ProcessStatus.success(Collections.singletonList(ResponseWrapper.createOk())));
        }

        // Failures the view model reports as ERROR statuses reach the view. Errors thrown by the
        // stream itself are only logged through Timber.
        acceptDisposable = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if(hasView()) {
                        // LOADING shows the progress and every other status hides it; only SUCCESS
                        // hands the stored templates to the view.
                        if(ProcessStatus.Status.LOADING == status.status()) {
                            getViewOrThrow().showProgress();
                        } else if(ProcessStatus.Status.SUCCESS == status.status()) {
                            getViewOrThrow().hideProgress();
                            getViewOrThrow().onSuccessfulAccept(templateResponses);
                        } else if(ProcessStatus.Status.ERROR == status.status()) {
                            getViewOrThrow().hideProgress();
                            getViewOrThrow().showError(status.throwable().getMessage());
                        } else {
                            getViewOrThrow().hideProgress();
                        }
                    }
                }, Timber::e);
    }

    public void decline(ConsentScreenState state) {
        disposeDeclineDisposable();

        // The stream is one immediate SUCCESS, so decline makes no server call and the SUCCESS
        // branch runs at once.
        declineDisposable = Observable.just(ProcessStatus.success(Collections.singletonList(ResponseWrapper.createOk())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if(hasView()) {
                        if(ProcessStatus.Status.LOADING == status.status()) {
                            getViewOrThrow().showProgress();
                        } else if(ProcessStatus.Status.SUCCESS == status.status()) {
                            getViewOrThrow().hideProgress();
                            // The active account token is passed through Objects.let to clearToken
                            // before the view hears of the decline.
                            Objects.let(tokenManager.activeAccountToken(), ActiveAccountToken::clearToken);
                            getViewOrThrow().onSuccessfulDecline(templateResponses);
                        } else if(ProcessStatus.Status.ERROR == status.status()) {
                            getViewOrThrow().hideProgress();
                            getViewOrThrow().showError(status.throwable().getMessage());
                        } else {
                            getViewOrThrow().hideProgress();
                        }
                    }
                }, Timber::e);
    }

    /**
     * Disposes only a handle that is still live, so calling this twice is harmless.
     */
    private void disposeAcceptDisposable() {
        if(!acceptDisposable.isDisposed()) {
            acceptDisposable.dispose();
        }
    }

    private void disposeDeclineDisposable() {
        if(!declineDisposable.isDisposed()) {
            declineDisposable.dispose();
        }
    }

}
