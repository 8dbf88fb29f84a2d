/*
 * On every profile update, posts the status from its own BannerManager to the banner status bus.
 * It returns false so later update steps still run.
 */
package com.talvabex.appcore.session;

import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.model.TravipayProfile;

public class UpdateBannerStateProcess implements ProfileUpdateProcess {

    private final BannerManager bannerManager;

    UpdateBannerStateProcess(TokenManager tokenManager, SessionManager sessionManager) {
        this.bannerManager = new BannerManager(tokenManager, sessionManager);
    }

    @Override
    public boolean onProfileUpdate(TravipayProfile profile) {
        RxBusRepository.BANNER_STATUS_EVENT.post(bannerManager.getStatus());
        return false;
    }
}
