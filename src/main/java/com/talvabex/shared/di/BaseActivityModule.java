/*
 * Dagger module that exposes one fixed BaseActivity to an activity-scoped graph, returning the
 * instance given at construction unchanged.
 */
package com.talvabex.shared.di;

import com.talvabex.shared.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseActivityModule {

    BaseActivity mBaseActivity;

    public BaseActivityModule(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    @ActivityScope
    @Provides BaseActivity providesBaseActivity() {
        return mBaseActivity;
    }


}
