/*
 * Drives a marketing consent screen. Once a view is attached, it fetches the MARKETING template
 * through a shared ConsentViewModel and keeps the latest response. Accept and decline record the
 * user's choice through Analytics, then hand that response back to the view. takeView must run
 * before loadTemplate, because the view model is obtained there, and accept or decline need a
 * loaded response. Progress and errors reach the view only while one is attached, and dropView
 * cancels a pending load.
 */
package com.talvabex.app.travipay.gdpr.growth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.gdpr.ConsentViewModel;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import timber.log.Timber;

public class GrowthMarketingPresenter extends BasePresenter<GrowthMarketingFragment> {

  /**
   * Obtained from the view's ViewModelProviders scope in takeView; null until then.
   */
  @Nullable private ConsentViewModel viewModel;
  /**
   * Last successfully loaded MARKETING template; accept, decline and getMarketingContent all read
   * it.
   */
  @Nullable private TemplateResponse response;

  /**
   * Starts as an empty disposable so dispose() can be called before any load has run.
   */
  private Disposable loadTemplateDisposable = Disposables.empty();

  private final Analytics analytics;

  @Inject
  GrowthMarketingPresenter(final Analytics analytics) {
    this.analytics = analytics;
  }


  @Override public void takeView(@NonNull final GrowthMarketingFragment view)
    throws NullPointerException {
    super.takeView(view);
    viewModel = ViewModelProviders.of(view, ViewModelDaggerFactory.newInstance())
                                  .get(ConsentViewModel.class);
  }


  @Override public void dropView(@NonNull final GrowthMarketingFragment view)
    throws NullPointerException {
    super.dropView(view);
    loadTemplateDisposable.dispose();
  }


  void loadTemplate() {
    // Cancels any earlier load, so only the newest request can set response or touch the view.
    loadTemplateDisposable.dispose();
    loadTemplateDisposable = viewModel.loadTemplate("MARKETING")
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .doOnSubscribe(disposable -> {
                                        if (hasView()) {
                                          getViewOrThrow().setProgressVisible(true);
                                        }
                                      })
                                      .doFinally(() -> {
                                        if (hasView()) {
                                          getViewOrThrow().setProgressVisible(false);
                                        }
                                      })
                                      .subscribe(response -> {
                                        this.response = response;
                                        // Persists the loaded template id in the analytics
                                        // preference store so it can be read back later.
                                        PreferenceProvider.getAnalyticsStore()
                                                          .setLastUsedMarketingId(response.id());
                                      }, e -> {
                                        Timber.e(e);
                                        if (hasView()) {
                                          getViewOrThrow() //
                                            .showTemplateLoadError(e.getMessage());
                                        }
                                      });
  }


  public void accept() {
    // Requires a loaded template, and checks it before the analytics flag is changed.
    Preconditions.checkNotNull(response);
    analytics.setMarketingEnabled(true);
    if (hasView()) {
      getViewOrThrow().onAcceptSuccessful(response);
    }
  }


  public void decline() {
    Preconditions.checkNotNull(response);
    analytics.setMarketingEnabled(false);
    if (hasView()) {
      getViewOrThrow().onDeclineSuccessful(response);
    }
  }


  /**
   * Returns an empty string both when nothing has loaded and when the template has no content, so
   * callers never receive null.
   */
  String getMarketingContent() {
    if (response != null && response.content() != null) {
      return response.content();
    } else {
      return "";
    }
  }

}
