package com.application.services.partner.data.model.stories

/**
 * Whether any of [campaigns] still has a story the user has not read: its read position
 * (one-based, the number of stories read; null counts as none) is before its last story.
 */
fun hasUnseenStories(campaigns: List<StoriesCampaign?>): Boolean = campaigns.any { campaign ->
    campaign != null && (campaign.readIndex ?: 0) < (campaign.stories?.result?.collection?.stories?.size ?: 0)
}
