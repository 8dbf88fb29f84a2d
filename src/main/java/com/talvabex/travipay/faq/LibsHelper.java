/*
 * Builds a support-library fragment that lists automatically detected libraries and shows the app
 * version and each library's license.
 */
package com.talvabex.travipay.faq;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mikepenz.aboutlibraries.LibsBuilder;

class LibsHelper {
    public static Fragment fragment(Context context) {
        return new LibsBuilder()
                .withAutoDetect(true)
                .withAboutVersionShown(true)
                .withLicenseShown(true)
                .supportFragment();
    }
}
