package com.talvabex.appcore.session;

import com.talvabex.core.model.TravipayProfile;

/**
 * A step that SessionManager runs after each successful profile load. Returning true skips every
 * later step.
 */
public interface ProfileUpdateProcess {

    /**
     *
     * @param profile the new profile
     * @return true to stop further processing at this step
     */
    boolean onProfileUpdate(TravipayProfile profile);
}
