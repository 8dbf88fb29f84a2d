package com.talvabex.appcore;

import com.talvabex.appcore.di.AppCoreComponentProvider;
import com.talvabex.core.CoreApplication;

/**
 * The Application of the parts built on appcore. The concrete Application builds the
 * AppCoreComponent (it alone knows the ProxyModule implementation) and hands it out through
 * {@link AppCoreComponentProvider}, which CoreInjectHelper looks up on the application context.
 */
public abstract class AppCoreApplication extends CoreApplication implements AppCoreComponentProvider {

    /**
     * The running Application, as this type. Throws before onCreate has run, like
     * CoreApplication.getInstance().
     */
    public static AppCoreApplication getInstance() {
        return (AppCoreApplication) CoreApplication.getInstance();
    }
}
