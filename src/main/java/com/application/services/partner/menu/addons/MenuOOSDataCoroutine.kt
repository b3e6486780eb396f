/*
 * Decides what toggling an add-on switch should produce: either an out-of-stock warning dialog or
 * the stock update to send, never both. Type 9 rows stand for one add-on inside a modifier group,
 * and type 8 rows stand for a whole group. Before stock is turned off, the minimum counts of the
 * row's group and of every group in list are checked, using add-ons fetched through the curator.
 */
package com.application.services.partner.menu.addons

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.addons.MenuAddOnsOOSUseCases.buildOosDialog
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder

/**
 * Returns null when there is nothing to do: no row, an unknown data type, or a payload of the
 * wrong shape. noOfAddIns is passed through unchanged as the update's oosLimit.
 */
suspend fun menuOOSDataCoroutine(
    itemTag: SwitchIconWithTagModel?,
    isChecked: Boolean,
    useCases: MenuAddOnsOOSUseCases,
    list: List<ModifierGroup>,
    repository: MenuAddOnsCurator,
    masterAddOn: List<Catalogue>,
    noOfAddIns: Int
) : Pair<DialogData?, MenuOOSData?>? {
    // Local so the string is looked up only when a dialog is built.
    fun tooManyAddOnsMessage(): String = AppContextHolder.mContext
        .resources.getString(R.string.too_many_add_ons_out_of_stock)

    if (itemTag == null) return null

    when (itemTag.dataType) {
        9 -> {

            // Expected as (owning group, that group's add-ons, the toggled add-on). The casts to
            // ModifierGroup and Catalogue throw ClassCastException if the parts have other types.
            val modifierPayloadData = itemTag.payload as? Triple<*, *, *> ?: return null
            val mainGroup = modifierPayloadData.first as ModifierGroup
            val secondaryGroups = modifierPayloadData.second as List<Catalogue>
            val catalogueItem = modifierPayloadData.third as Catalogue


            // Checks run only when isChecked is false, which they treat as taking one in-stock
            // add-on away.
            if (!isChecked) {
                val enabledCount = secondaryGroups.count { it.inStock == true }
                // Example: min 2 with 2 add-ons in stock gives 1 < 2, so the dialog is returned. A
                // null min counts as 0.
                val adjustedEnabledCount = enabledCount - 1
                val minModifierRequired = mainGroup.min ?: 0
                if (adjustedEnabledCount < minModifierRequired)
                    return useCases.buildOosDialog(tooManyAddOnsMessage()) to null

                val addOnNames = ArrayList<String>()
                // The same check is repeated for every group in list that contains this add-on,
                // collecting the names of the groups that would fall below their own min.
                list.forEach { group ->
                    val catalogueList = repository.getAddOnsForModifierGroup(group, masterAddOn)

                    // The item is part of this group too and taking it out would leave the group below its minimum
                    if (catalogueList.firstOrNull { it.id == catalogueItem.id } != null &&
                        catalogueList.count { it.inStock == true } - 1 < (group.min ?: 0)
                    ) {
                        addOnNames.add(ListUtils2.toNonNullString(group.name))
                    }
                }

                if (addOnNames.isNotEmpty()) {
                    // Names [A, B, C] become "A, B", then the localized and word, then C. A single
                    // name is used as it is.
                    val message = if (addOnNames.size > 1) {
                        "${addOnNames.subList(0, addOnNames.size - 1).joinToString(", ")} ${
                            AppContextHolder.mContext.resources.getString(
                                com.application.services.partner.R.string.and
                            )
                        } ${addOnNames.last()}"
                    } else {
                        addOnNames.firstOrNull().orEmpty()
                    }
                    val toastMessage = AppContextHolder.mContext.resources.getString(
                        R.string.add_ons_also_present_in, message
                    )

                    return useCases.buildOosDialog(toastMessage) to null
                }
            }
            return null to MenuOOSData(
                data = listOf(ListUtils2.toNonNullString(catalogueItem.id)),
                oosLimit = noOfAddIns,
                dataType = itemTag.dataType,
                isChecked = isChecked,
                title = itemTag.title?.text?.toString(),
                modifierGroupId = mainGroup.id,
                catalogItemId = catalogueItem.id
            )
        }

        8 -> {
            // Group rows carry (group, its add-ons). A payload that is not a Pair yields null.
            val payloadData = (itemTag.payload as? Pair<*, *>) ?: return null
            val mainGroup = payloadData.first as ModifierGroup
            val secondaryGroups = payloadData.second as List<Catalogue>


            // Taking a whole group out of stock is refused outright when the group requires at
            // least one add-on.
            if (!isChecked) {
                val minModifierRequired = mainGroup.min
                if (minModifierRequired != null && minModifierRequired > 0)
                    return useCases.buildOosDialog(tooManyAddOnsMessage()) to null

                // Looks for another group holding one of these add-ons in stock that would keep
                // fewer in-stock add-ons than its min once this whole group is gone. Example: a
                // group with min 1 whose only in-stock add-on is shared counts 0 < 1 and blocks
                // the change.
                secondaryGroups.forEach { catalogue ->
                    // Another group that also holds this add-on and would drop below its minimum
                    val conflictingGroup = list.firstOrNull { group ->
                        group.id != mainGroup.id &&
                            repository.getAddOnsForModifierGroup(group, masterAddOn).let { addOns ->
                                addOns.firstOrNull { it.id == catalogue.id && it.inStock == true } != null &&
                                    addOns.count { addOn ->
                                        addOn.inStock == true && secondaryGroups.none { it.id == addOn.id }
                                    } < (group.min ?: 0)
                            }
                    }
                    if (conflictingGroup != null)
                        return useCases.buildOosDialog(tooManyAddOnsMessage()) to null
                }
            }

            // This local shadows the list parameter, and null ids are dropped, so data may be
            // shorter than the group.
            val list = secondaryGroups.mapNotNull { it.id }
            return null to MenuOOSData(
                data = list,
                oosLimit = noOfAddIns,
                dataType = itemTag.dataType,
                isChecked = isChecked,
                title = itemTag.title?.text?.toString(),
                modifierGroupId = mainGroup.id
            )
        }


        else -> return null
    }
}

/**
 * The dialog or the stock update a toggled add-on row asks for (see [menuOOSDataCoroutine]), in
 * the form the add-on screens call it.
 */
suspend fun MenuOOSDataCoroutine(
    switchItem: SwitchIconWithTagModel?,
    isOOS: Boolean,
    useCases: MenuAddOnsOOSUseCases,
    addOns: List<ModifierGroup>,
    menuAddOnsCurator: MenuAddOnsCurator,
    catalogues: List<Catalogue>,
    position: Int,
): Pair<DialogData?, MenuOOSData?>? =
    menuOOSDataCoroutine(switchItem, isOOS, useCases, addOns, menuAddOnsCurator, catalogues, position)

/** The same for the menu screen, which uses the shared add-on use cases. */
suspend fun MenuOOSDataCoroutine(
    switchItem: SwitchIconWithTagModel?,
    isOOS: Boolean,
    addOns: List<ModifierGroup>,
    menuAddOnsCurator: MenuAddOnsCurator,
    catalogues: List<Catalogue>,
    position: Int,
): Pair<DialogData?, MenuOOSData?>? =
    menuOOSDataCoroutine(switchItem, isOOS, MenuAddOnsOOSUseCases, addOns, menuAddOnsCurator, catalogues, position)
