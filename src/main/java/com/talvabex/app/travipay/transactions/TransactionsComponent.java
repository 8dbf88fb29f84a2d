/*
 * Dagger component in activity scope that takes its bindings from AppComponent and injects the
 * transactions fragment and the details bottom sheet.
 */
package com.talvabex.app.travipay.transactions;

import com.talvabex.app.di.AppComponent;
import com.talvabex.appcore.di.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface TransactionsComponent {

    void inject(TransactionsFragment fragment);

    void inject(TransactionDetailsBottomSheet bottomSheet);
}
