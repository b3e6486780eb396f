package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A social link of the learning centre: its title (name), where it leads (link: a deeplink or a
 * web address) and its icon.
 */
data class SocialCardData(
    val name: String? = null,
    val link: String? = null,
    val iconUrl: String? = null,
) : ListItem
