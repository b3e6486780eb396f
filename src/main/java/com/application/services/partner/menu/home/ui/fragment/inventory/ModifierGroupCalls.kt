package com.application.services.partner.menu.home.ui.fragment.inventory

import com.application.services.partner.menu.home.network.model.ModifierGroup

/** The add-on group's display name when it has one (null when blank or missing). */
internal fun ModifierGroup.getDisplayNameIfPresent(): String? = displayName?.takeIf { it.isNotBlank() }
