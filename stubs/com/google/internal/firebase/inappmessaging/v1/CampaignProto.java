// Stand-in for Firebase In-App Messaging, which is not served here: a campaign as the service sends it.
package com.google.internal.firebase.inappmessaging.v1;

public final class CampaignProto {
    private CampaignProto() {
    }

    /** A campaign with its payload, plain or part of an experiment. */
    public static final class ThickContent {
        private final PayloadCase payloadCase;
        private final CampaignPayload payload;

        public ThickContent(PayloadCase payloadCase, CampaignPayload payload) {
            this.payloadCase = payloadCase;
            this.payload = payload;
        }

        public PayloadCase getPayloadCase() {
            return payloadCase;
        }

        public CampaignPayload getVanillaPayload() {
            return payloadCase == PayloadCase.VANILLA_PAYLOAD ? payload : CampaignPayload.EMPTY;
        }

        public CampaignPayload getExperimentalPayload() {
            return payloadCase == PayloadCase.EXPERIMENTAL_PAYLOAD ? payload : CampaignPayload.EMPTY;
        }

        public enum PayloadCase {
            VANILLA_PAYLOAD,
            EXPERIMENTAL_PAYLOAD,
            PAYLOAD_NOT_SET
        }
    }

    /** The id and time window of a campaign. */
    public static final class CampaignPayload {
        static final CampaignPayload EMPTY = new CampaignPayload("", 0L, 0L);

        private final String campaignId;
        private final long campaignStartTimeMillis;
        private final long campaignEndTimeMillis;

        public CampaignPayload(String campaignId, long campaignStartTimeMillis, long campaignEndTimeMillis) {
            this.campaignId = campaignId;
            this.campaignStartTimeMillis = campaignStartTimeMillis;
            this.campaignEndTimeMillis = campaignEndTimeMillis;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public long getCampaignStartTimeMillis() {
            return campaignStartTimeMillis;
        }

        public long getCampaignEndTimeMillis() {
            return campaignEndTimeMillis;
        }
    }
}
