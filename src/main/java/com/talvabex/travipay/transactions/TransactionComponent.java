/*
 * Dagger component with activity scope that takes its services from AppComponent and injects
 * TransactionActivity.
 */
package com.talvabex.travipay.transactions;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.di.AppComponent;

import dagger.Component;

@ActivityScope @Component(dependencies = AppComponent.class ) public interface TransactionComponent  {

  void inject(TransactionActivity activity);
}
