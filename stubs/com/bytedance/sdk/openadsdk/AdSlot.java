/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt here: init succeeds and every ad request answers "no ad". It sends nothing anywhere. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
