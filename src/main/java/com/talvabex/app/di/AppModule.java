/*
 * Supplies the app-level objects that need the Application or need wiring by hand. Each @Provides
 * method is @AppScope, so the component builds each result once and shares it. ReminderManager,
 * TravipayProvider and SupportFeedbackProvider are built with the same Application that was passed
 * to the constructor.
 */
package com.talvabex.app.di;

import android.app.Application;

import com.talvabex.app.travipay.managers.MyNotificationManager;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.providers.PredictiveParkingProvider;
import com.talvabex.app.travipay.providers.SupportFeedbackProvider;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.di.AppScope;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.storage.AppPreferences;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.core.services.PredictiveParkingService;
import com.talvabex.core.services.UserService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

@Module
public class AppModule {

    /**
     * Set once by the constructor and used by the methods that need a context.
     */
    protected final Application application;

    public AppModule(final Application application) {
        this.application = application;
    }

    @Provides
    @AppScope
    public MyNotificationManager providesMyNotificationManager(MyNotificationManagerProxy proxy){
        // Binds the existing proxy object under a second type, so no new object is made and both
        // types resolve to the same instance. If the bound proxy is not a MyNotificationManager,
        // the cast throws ClassCastException on first injection.
        return (MyNotificationManager)proxy;
    }

    @Provides
    @AppScope
    public ReminderManager providesReminderManager(MyNotificationManagerProxy proxy){
        return new ReminderManager(application, proxy);
    }

    @Provides
    @AppScope
    public PredictiveParkingProvider providePredictiveParkingProvider(PredictiveParkingService service){
        return new PredictiveParkingProvider(service);
    }

    @Provides
    @AppScope
    public TravipayProvider travipayProvider(final CurrentLocationProvider currentLocationProvider,
                                             ReminderManager reminderManager,
                                             AppPreferences appPreferences,
                                             SettingsPreferences settingsPreferences) {
        // The reminderManager argument is the @AppScope instance from providesReminderManager, so
        // TravipayProvider shares it with every other injector of ReminderManager.
        return new TravipayProvider(application, currentLocationProvider, reminderManager, appPreferences, settingsPreferences);
    }

    @Provides
    @AppScope
    public SupportFeedbackProvider supportFeedbackProvider(final Provider<UserService> userServiceProvider){
        // Passing the Provider rather than a UserService means no UserService is resolved when
        // this provider is built, only when get() is later called on it.
        return new SupportFeedbackProvider(application, userServiceProvider);
    }

}
