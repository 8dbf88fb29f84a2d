/*
 * Backs the main screen with two jobs: running the one-time preference migration and re-posting
 * the active-parking notification. runPreferenceMigration returns LiveData that emits a single
 * placeholder object once the migration has finished or been skipped, so the observer only waits
 * for a signal. updateNotifications reads the active parking from user preferences.
 */
package com.talvabex.app;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.app.travipay.managers.MyNotificationManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.storage.migrations.PreferenceMigration;
import com.talvabex.core.model.ActiveParking;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class MainViewModel extends ViewModel {

    private final MyNotificationManager notificationManager;

    @Inject
    MainViewModel(MyNotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /**
     * The migration runs on the io scheduler and its result is delivered on the main thread. A
     * migration error is replaced by a placeholder via onErrorReturnItem, so observers get the
     * completion signal even when the migration fails.
     */
    LiveData<Object> runPreferenceMigration(final Context context) {
        if (!isMigrationRequired()) {
            Timber.i("No migration required.");

            MutableLiveData<Object> data = new MutableLiveData<>();
            // postValue allows this method to be called from any thread; observers receive the
            // value on the main thread.
            data.postValue(new Object());

            return data;
        }

        return LiveDataReactiveStreams.fromPublisher(Single.fromCallable(() -> {
            PreferenceMigration.executeMigration(context);
            return new Object();
        }).onErrorReturnItem(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable());
    }

    void updateNotifications() {
        // Nothing is posted unless the notification manager reports a reminder to show.
        boolean isNotificationPermissionEnabled = notificationManager.hasReminderToShowOnNotificationSwitch();
        if (!isNotificationPermissionEnabled) {
            return;
        }

        ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        // Only an active parking produces a notification; an inactive one is left untouched.
        if (activeParking.isActive()) {
            notificationManager.createParkingActiveNotification(activeParking);
        }
    }

    boolean isMigrationRequired() {
        return PreferenceMigration.isMigrationRequired();
    }
}
