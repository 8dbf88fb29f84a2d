/*
 * Hands out the BaseActivity given to its constructor, under ActivityScope.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.BaseActivity;

import dagger.Provides;

/**
 * BaseActivity Module
 *
 * DEPRECATED
 */
@dagger.Module
@Deprecated
public class BaseActivityModule {

    /**
     * Set once in the constructor and returned unchanged, so the module serves only the activity
     * it was built with.
     */
    BaseActivity mBaseActivity;

    @Deprecated
    public BaseActivityModule(BaseActivity activity) {
        this.mBaseActivity = activity;
    }

    @ActivityScope
    @Provides
    BaseActivity providesBaseActivity() {
        return mBaseActivity;
    }
}
