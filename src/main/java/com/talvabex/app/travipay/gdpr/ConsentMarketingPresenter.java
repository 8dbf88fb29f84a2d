/*
 * Loads the marketing consent template and records the user's accept or decline for
 * ConsentMarketingFragment. takeView gets a ConsentViewModel tied to the fragment. loadTemplate
 * picks one of two view-model queries by screen state, keeps the result in response, saves its ID
 * and sends the HTML to the view. accept and decline both need that stored response, set the
 * analytics marketing flag and report success back through the view. View calls are guarded by
 * hasView, so results after dropView still update the fields and preferences but touch no view.
 */
package com.talvabex.app.travipay.gdpr;

import static com.talvabex.core.model.enums.ConsentScreenState.CACHE_UPDATE_MARKETING;
import static com.talvabex.core.model.enums.ConsentScreenState.INITIAL_ACCEPTANCE_MARKETING;
import static com.talvabex.core.model.enums.ConsentScreenState.POST_ACCEPTANCE_MARKETING;

import android.text.Html;

import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.process.ProcessStatus;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.enums.ConsentScreenState;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import timber.log.Timber;

public class ConsentMarketingPresenter extends BasePresenter<ConsentMarketingFragment> {

  /**
   * Created in takeView; loadTemplate and accept rely on a view having been taken first.
   */
  private ConsentViewModel viewModel;
  /**
   * The last template that loaded; null until a load succeeds, and accept and decline check for
   * it.
   */
  private TemplateResponse response;
  /**
   * Kept apart from addDisposable so a new accept or dropView can cancel the previous accept.
   * Starts empty so disposal needs no null check.
   */
  private Disposable acceptDisposable = Disposables.empty();

  private final Analytics analytics;

  @Inject ConsentMarketingPresenter(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override public void takeView(ConsentMarketingFragment view) throws NullPointerException {
    super.takeView(view);
    // Tied to the fragment's ViewModelStore, so repeated takeView calls with the same fragment get
    // the same view model.
    viewModel = ViewModelProviders.of(view, ViewModelDaggerFactory.newInstance())
        .get(ConsentViewModel.class);
  }

  @Override public void dropView(ConsentMarketingFragment view) throws NullPointerException {
    super.dropView(view);
    // Cancels a pending accept so its result cannot reach a later view.
    disposeAcceptDisposable();
  }

  public void loadTemplate(final ConsentScreenState screenState) {
    // The acceptance and cache-update states use loadTemplate; every other state, such as
    // REVIEW_MARKETING, uses loadTemplateContentByType. Both branches handle the result the same
    // way.
    if (INITIAL_ACCEPTANCE_MARKETING == screenState
        || POST_ACCEPTANCE_MARKETING == screenState
        || CACHE_UPDATE_MARKETING == screenState) {
      addDisposable(
          viewModel.loadTemplate("MARKETING")
              .observeOn(AndroidSchedulers.mainThread())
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
                  templateResponse -> {
                    // Kept so that accept and decline can hand it back to the host.
                    response = templateResponse;
                    // Store template ID in preferences
                    PreferenceProvider.getAnalyticsStore()
                        .setLastUsedMarketingId(templateResponse.id());

                    // The ID is saved even when no view is attached; only the display step is
                    // skipped.
                    if (hasView()) {
                      getViewOrThrow().setContent(Html.fromHtml(templateResponse.content()));
                    }
                  },
                  throwable -> {
                    Timber.e(throwable);
                    if (hasView()) {
                      // The message may be null, in which case the view shows its default string.
                      getViewOrThrow().showTemplateLoadError(throwable.getMessage());
                    }
                  }
              )
      );
    } else {
      addDisposable(
          viewModel.loadTemplateContentByType("MARKETING")
              .observeOn(AndroidSchedulers.mainThread())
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
                  templateResponse -> {
                    response = templateResponse;
                    // Store template ID in preferences
                    PreferenceProvider.getAnalyticsStore()
                        .setLastUsedMarketingId(templateResponse.id());

                    if (hasView()) {
                      getViewOrThrow().setContent(Html.fromHtml(templateResponse.content()));
                    }
                  },
                  throwable -> {
                    // Same error handling as the first branch: log it, then offer retry or close.
                    Timber.e(throwable);
                    if (hasView()) {
                      getViewOrThrow().showTemplateLoadError(throwable.getMessage());
                    }
                  }
              )
      );
    }
  }

  /**
   * POST_ACCEPTANCE_MARKETING sends the acceptance through the view model. INITIAL and
   * CACHE_UPDATE states succeed at once with a local OK status. Any other state emits an error,
   * which goes to Timber::e rather than to showAcceptError.
   */
  public void accept(final ConsentScreenState screenState) {
    Preconditions.checkNotNull(response, "Unable to accept in read only mode!");
    // Marketing analytics is switched on before the accept result is known.
    analytics.setMarketingEnabled(true);

    // Drops any earlier accept request so only the latest result is handled.
    disposeAcceptDisposable();
    acceptDisposable =
        (POST_ACCEPTANCE_MARKETING == screenState
            ? viewModel.acceptTemplate(response.templateType(), response.id())
            : (INITIAL_ACCEPTANCE_MARKETING == screenState
            || CACHE_UPDATE_MARKETING == screenState)
            ? Observable.just(ProcessStatus.success(ResponseWrapper.<Void>createOk()))
            : Observable.<ProcessStatus<ResponseWrapper<Void>>>error(
                new RuntimeException(String.format("Unable to accept in %s state.", screenState))
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                status -> {
                  if (hasView()) {
                    // LOADING shows progress. SUCCESS and ERROR hide it and report the outcome.
                    // Any other status only hides it.
                    if (ProcessStatus.Status.LOADING == status.status()) {
                      getViewOrThrow().showProgress();
                    } else if (ProcessStatus.Status.SUCCESS == status.status()) {
                      getViewOrThrow().hideProgress();
                      getViewOrThrow().onAcceptSuccessful(response);
                    } else if (ProcessStatus.Status.ERROR == status.status()) {
                      getViewOrThrow().hideProgress();
                      getViewOrThrow().showAcceptError(status.throwable().getMessage());
                    } else {
                      getViewOrThrow().hideProgress();
                    }
                  }
                },
                Timber::e
            );
  }

  /**
   * Makes no network call: it turns marketing analytics off and hands the stored template to the
   * view.
   */
  public void decline() {
    Preconditions.checkNotNull(response, "Unable to decline in read only mode!");
    analytics.setMarketingEnabled(false);

    if (hasView()) {
      getViewOrThrow().onDeclineSuccessful(response);
    }
  }

  private void disposeAcceptDisposable() {
    if (!acceptDisposable.isDisposed()) {
      acceptDisposable.dispose();
    }
  }
}
