/*
 * Immutable pair of a travel-pay profile and its user id, visible only within this package.
 */
package com.talvabex.appcore.analytics;

import com.talvabex.core.model.TravipayProfile;

final class ProfileMetaInfo {
    final TravipayProfile profile;
    final String userId;

    ProfileMetaInfo(TravipayProfile profile, String userId){
        this.profile = profile;
        this.userId = userId;
    }
}
