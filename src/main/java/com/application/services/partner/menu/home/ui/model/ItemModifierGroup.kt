/*
 * Serializable reference to a modifier group by its nullable id.
 */
package com.application.services.partner.menu.home.ui.model

import java.io.Serializable

data class ItemModifierGroup(
    val modifierGroupId: String?
) : Serializable
