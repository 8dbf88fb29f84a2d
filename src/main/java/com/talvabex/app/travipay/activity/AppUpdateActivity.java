/*
 * Shows a screen asking the user to upgrade, with a button that opens the Play Store. While the
 * screen is visible, it polls server info until the minimal-version lock is lifted, then restarts
 * the app. onCreate inflates the layout and injects serverInfoProvider through the nested
 * Component, which must happen before onStart subscribes. onStart starts the polling subscription
 * and onStop disposes it, so polling runs only between those two callbacks. Each ServerInfo
 * received is stored in the provider before its cache is read, so the lock check sees the fresh
 * value.
 */
package com.talvabex.app.travipay.activity;

import android.os.Bundle;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.databinding.AppUpdateActivityBinding;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.core.model.ServerInfo;
import com.talvabex.core.utils.MyAndroidHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class AppUpdateActivity extends BaseActivity {

    /**
     * The same wait applies after a failed fetch and after a completed one, before resubscribing.
     * With 8, a source that emits once and completes is fetched again roughly every 8 seconds.
     */
    private static final int RETRY_DELAY_IN_SECONDS = 8;

    private AppUpdateActivityBinding binding;

    @Inject
    ServerInfoProvider serverInfoProvider;

    private Disposable serverInfoDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AppUpdateActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerAppUpdateActivity_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .build().inject(this);

        binding.btnUpgradeApp.setOnClickListener(view -> openPlayStoreForUpgrade());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Disposes any subscription still alive, so a repeated onStart cannot leave two polling
        // loops running.
        if (serverInfoDisposable != null && !serverInfoDisposable.isDisposed()) {
            serverInfoDisposable.dispose();
        }
        // Keep polling server info; restart the app once it is no longer locked by the minimal version.
        Disposable disposable = serverInfoProvider.serverInfoObservable()
                .retryWhen(throwableObservable ->
                        throwableObservable.delay(RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS))
                .repeatWhen(objectObservable ->
                        objectObservable.delay(RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ServerInfo>() {
                    @Override
                    public void onNext(ServerInfo serverInfo) {
                        Timber.d(serverInfo.toString());

                        // Stores first because the lock check below reads the provider's cache
                        // rather than the local serverInfo.
                        serverInfoProvider.storeServerInfo(serverInfo);
                        if (!serverInfoProvider.getServerInfoCache()
                                .isAppLockedDueMinimalVersion()) {
                            Actions.restartApp(AppUpdateActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        serverInfoDisposable = disposable;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (serverInfoDisposable != null && !serverInfoDisposable.isDisposed()) {
            serverInfoDisposable.dispose();
        }
    }

    public void openPlayStoreForUpgrade() {
        MyAndroidHelper.openGooglePlayStore(this);
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class)
    public interface Component {
        void inject(AppUpdateActivity activity);
    }
}
