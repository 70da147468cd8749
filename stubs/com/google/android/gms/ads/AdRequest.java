// Stand-in for the Google Mobile Ads SDK, which is not served here: see README.
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing, since the stand-in has no ad server to send it to.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * Ignores deviceId; the SDK records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
