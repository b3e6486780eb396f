package com.application.services.partner.menu.addons

import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModifierGroup

class AddOnsForModifierGroupLoader(
    private val modifierGroup: ModifierGroup,
    private val catalogues: List<Catalogue>
) {

    fun load(): List<Catalogue> {
        val addOnsForModifierGroup = mutableListOf<Catalogue>()

        // For each variant of the group, every catalogue holding that variant id is added. A
        // catalogue matching two variants is added only once, and null variants give an empty list.
        modifierGroup.variants?.forEach { variant ->
            val items = catalogues.filter { addOn ->
                addOn.variants?.find { it.variantId == variant.variantId } != null
            }

            addOnsForModifierGroup.addAll(items.filter { item -> addOnsForModifierGroup.none { it === item } })
        }

        return addOnsForModifierGroup
    }
}
