// Stand-in for com.appboy.configuration.AppboyConfig (Braze/Appboy SDK, not served on these machines).
package com.appboy.configuration;

public class AppboyConfig {

    private AppboyConfig() {
    }

    public static class Builder {
        /**
         * Each setter ignores its value, and the built config carries nothing, unlike the real
         * builder.
         */
        public Builder setCustomEndpoint(String endpoint) {
            return this;
        }

        public Builder setDefaultNotificationChannelName(String name) {
            return this;
        }

        public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig();
        }
    }
}
