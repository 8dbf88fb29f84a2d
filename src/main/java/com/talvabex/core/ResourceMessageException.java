/*
 * Runtime exception that carries a string resource id instead of message text.
 * getMessage(Resources) resolves the id, while getMessage() and getLocalizedMessage() resolve it
 * through CoreApplication and so need onCreate to have run.
 */
package com.talvabex.core;

import android.content.res.Resources;

@SuppressWarnings("unused")
public class ResourceMessageException extends RuntimeException {

    private final int stringResource;

    public ResourceMessageException(int stringResource) {
        this.stringResource = stringResource;
    }

    public ResourceMessageException(int stringResource, Throwable cause) {
        super(cause);
        this.stringResource = stringResource;
    }

    public String getMessage(Resources resources) {
        return resources.getString(stringResource);
    }

    @Override @Deprecated public String getMessage() {
        return getMessage(CoreApplication.getInstance().getResources());
    }

    @Override public String getLocalizedMessage() {
        return getMessage();
    }
}
