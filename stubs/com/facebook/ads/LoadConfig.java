// Stand-in for Meta Audience Network, which no registry here serves: the configuration of one load, with its listener.
package com.facebook.ads;

public final class LoadConfig {
    final AdListener listener;

    LoadConfig(AdListener listener) {
        this.listener = listener;
    }

    /** Builds a load configuration. */
    public static final class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
