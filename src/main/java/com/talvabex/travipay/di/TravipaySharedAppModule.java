/*
 * Subclass of SharedAppModule that swaps in an activation provider whose clearActivation also
 * resets the registration reminder.
 */
package com.talvabex.travipay.di;

import android.app.Application;

import com.talvabex.shared.activation.ActivationProviderBase;
import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.shared.di.SharedAppModule;
import com.talvabex.travipay.managers.RegisterReminderManager;

public class TravipaySharedAppModule extends SharedAppModule{
    public TravipaySharedAppModule(Application application, AppSetup info, ActivationSetup activationSetup) {
        super(application, info, activationSetup);
    }

    @Override
    public ActivationProvider activationProvider(Application application){
        return new ActivationProviderBase(application){
            @Override public void clearActivation() {
                // The base clearing runs first; the reminder reset then uses the Application
                // captured from the factory method's parameter.
                super.clearActivation();
                RegisterReminderManager.resetReminder(application);
            }
        };
    }
}
