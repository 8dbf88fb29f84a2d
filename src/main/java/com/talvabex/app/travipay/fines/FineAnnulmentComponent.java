/*
 * Declares the activity-scoped component that takes its dependencies from AppCoreComponent and
 * injects the fine activity and two fragments.
 */
package com.talvabex.app.travipay.fines;

import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.AppCoreComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppCoreComponent.class)
public interface FineAnnulmentComponent {
  void inject(FineAnnulmentActivity activity);
  void inject(FineCheckFragment fineCheckFragment);
  void inject(FineSCAFragment fineSCAFragment);
}
