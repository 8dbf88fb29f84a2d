/*
 * Declares the activity-scoped Dagger component that injects the activation activities and their
 * progress dialogs; ActivationActivity builds it in createActivityComponent and injects itself in
 * onCreate.
 */
package com.talvabex.shared.activation;

import com.talvabex.shared.activation.dialogs.ActivationConfirmProgressDialog;
import com.talvabex.shared.activation.dialogs.OperatorsProgressDialog;
import com.talvabex.shared.activation.dialogs.RegisterInitProgressDialog;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.SharedAppComponent;

import dagger.Component;

/**
 * The dependency exposes SharedAppComponent's bindings here, and ActivityScope bindings live as
 * long as one component instance.
 */
@ActivityScope @Component(dependencies = SharedAppComponent.class)
public interface ActivationComponent {

	void inject(ActivationActivity activity);

	void inject(ActivationConfirmActivity activity);

	void inject(RegisterProfileCheckProgressDialog dialog);

	void inject(ActivationConfirmProgressDialog dialog);

	void inject(OperatorsProgressDialog dialog);

	void inject(RegisterInitProgressDialog dialog);

}
