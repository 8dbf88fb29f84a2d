/*
 * Asks the backend for migration notices each time the splash starts, then routes to either the
 * migration screen or the main screen. An entry is used only when its app name, stage and country
 * all match, and only while the current time lies between its start and end. No match, an expired
 * window or a request error all lead to the main screen. The subscription is disposed in onStop,
 * so a result that arrives after the screen stops does not navigate.
 */
package com.talvabex.app;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvabex.app.migration.AppMigrationActivity;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.core.managers.LocaleManager;
import com.talvabex.core.model.MigrationInfoResponse;
import com.talvabex.core.utils.GsonHelper;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    /**
     * Compared with each entry's migration stage using exact, case-sensitive equality.
     */
    public static final String MIGRATION_STAGE_END_OF_LIFE = "endOfLife";

    /**
     * Compared with each entry's app name using exact, case-sensitive equality.
     */
    public static final String MIGRATION_APP_NAME = "sunhill";

    /**
     * Set in onSubscribe so that onStop can cancel the request that is in flight.
     */
    private Disposable migrationDisposable;

    @Override
    protected void onStop() {
        // onStop may run before any subscription or after a previous stop; clearing the field
        // keeps dispose from running twice.
        if (migrationDisposable != null) {
            migrationDisposable.dispose();
            migrationDisposable = null;
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new Retrofit instance is built on every start.
        final AppMigrationApiInterface appVersion = createApiInterface();

        appVersion.getMigrationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MigrationInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        migrationDisposable = disposable;
                        Timber.d("SUBSCRIBE");
                    }

                    @Override
                    public void onSuccess(List<MigrationInfoResponse> migrationInfoResponses) {
                        Timber.d("SUCCESS");
                        Timber.d(migrationInfoResponses.toString());

                        // Only the entry side of the comparison is lowercased, so the match also
                        // needs this code to be lowercase already.
                        final String country = LocaleManager.getDefaultLanguageCode(getBaseContext().getResources());
                        final MigrationInfoResponse defaultResponse = null;
                        MigrationInfoResponse foundResponse = defaultResponse;

                        for (MigrationInfoResponse migrationInfoResponse : migrationInfoResponses) {
                            Timber.d("Checking %s - %s, %s - %s, %s - %s", migrationInfoResponse.app(), MIGRATION_APP_NAME,
                                    migrationInfoResponse.migrationStage(), MIGRATION_STAGE_END_OF_LIFE,
                                    migrationInfoResponse.country(), country);
                            // The break means the first matching entry in list order wins and
                            // later entries are never checked.
                            if (migrationInfoResponse.app().equals(MIGRATION_APP_NAME) &&
                                    migrationInfoResponse.migrationStage().equals(MIGRATION_STAGE_END_OF_LIFE) &&
                                    country.equals(migrationInfoResponse.country().toLowerCase())) {
                                Timber.d("Found match - showing dialog!");
                                foundResponse = migrationInfoResponse;
                                break;
                            }
                        }

                        // This is a reference comparison with null. It is true only when no
                        // entry matched exactly, and then the main screen opens.
                        if (foundResponse == defaultResponse) {
                            startMainActivity();
                            return;
                        }

                        // The dates are seconds since the epoch; for example, 1700000000 becomes
                        // 1700000000000 ms. The long literal keeps the product long even if the
                        // field is an int.
                        final Date startDate = new Date(foundResponse.startDate() * 1000L);
                        final Date endDate = new Date(foundResponse.endDate() * 1000L);

                        Timber.d("Found date start %s", startDate.toString());
                        Timber.d("Found date end %s", endDate.toString());

                        // Both bounds are exclusive: a time exactly at the start or the end goes
                        // to the main screen.
                        if (DateUtils.now().after(startDate) && DateUtils.now().before(endDate)) {
                            startMigrationActivity(foundResponse);
                        } else {
                            startMainActivity();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network and parsing failures both fall back to the main screen instead
                        // of blocking startup.
                        Timber.e(throwable);
                        startMainActivity();
                    }
                });
    }

    /**
     * The whole response travels as an intent extra, so its type must be serializable or
     * parcelable. finish removes the splash from the back stack.
     */
    public void startMigrationActivity(@NonNull MigrationInfoResponse response) {
        Intent intent = new Intent(this, AppMigrationActivity.class);
        intent.putExtra("EXTRA_RESPONSE", response);
        startActivity(intent);

        finish();
    }

    public void startMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public AppMigrationApiInterface createApiInterface() {
        return provideRetrofit().create(AppMigrationApiInterface.class);
    }

    /**
     * The RxJava2 adapter lets the interface return a Single, and the Gson converter uses the
     * shared Gson from GsonHelper.
     */
    public Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(MyApplication.backendBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
