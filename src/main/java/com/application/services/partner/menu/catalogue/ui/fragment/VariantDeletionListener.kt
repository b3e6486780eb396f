/*
 * After the delete confirmation, removes the variant row matching the given group from the
 * fragment's selectedItem and renumbers the group rows that remain. It also drops the variant's
 * value from the first property and rebuilds that property's summary row. It then resubmits the
 * group rows to the recycler adapter. If none are left, it builds one default variant at the base
 * price, hands the item to the presenter and pops the screen. The private extension properties at
 * the end map the screen's model fields onto the names used here.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.catalogue.helper.PropertyValueCodeMapper
import com.application.services.partner.menu.catalogue.ui.viewrenderer.PropertyInfoData
import com.application.services.partner.menu.home.network.model.Price
import com.application.services.partner.menu.home.network.model.Variant
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.databinding.FragmentCreateVariantsBinding
import com.application.services.partner.menu.home.ui.model.ItemVariantPropertyValue
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ItemListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItemData
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Handles the create-variants deletion confirmation. */
class VariantDeletionListener(
    private val fragment: AddVariantFragment,
    private val item: MenuItemGroup?,
) : MaterialDialog.OnButtonClickListener {
    /**
     * Does nothing if no group was given; the button position is never checked.
     */
    override fun onClick(position: Int) {
        item?.let { group ->
            with(fragment) {
                getHelper()
                val renderData = selectedItem
                // The labelled run lets a full reset return out of it early, skipping renumbering
                // and property clean-up, while every step after the run still executes.
                run removal@{
                    if (renderData != null) {
                        val groups = renderData.items?.filterIsInstance<MenuItemGroup>()
                        if (groups != null) {
                            for (existing in groups) {
                                // A row matches by id or by temp id. Blank values never match, so
                                // two rows that both lack ids are not treated as the same row.
                                val idMatches = !existing.id.isNullOrBlank() && existing.id == group.id
                                val tempIdMatches = !existing.tempId.isNullOrBlank() && existing.tempId == group.tempId
                                if (!idMatches && !tempIdMatches) continue
                                // The count covers every row in items, not just group rows. With 3
                                // rows the matching row alone is removed; with 2 or fewer,
                                // everything is cleared. Only the first matching row is handled.
                                if ((renderData.items?.size ?: 0) > 2) {
                                    renderData.items?.remove(existing)
                                    break
                                }
                                // With too few rows left, the whole variant setup is reset
                                renderData.items?.clear()
                                renderData.properties?.clear()
                                renderData.propertyRows?.clear()
                                renderData.sectionItems?.clear()
                                // The section title goes back to the create-variants string.
                                renderData.addVariantTitle = AppContextHolder.mContext.getResources().getString(R.string.create_varaints)
                                return@removal
                            }
                        }
                    }

                    // Positions are 1-based. isLast compares against the number of group rows, so
                    // non-group rows in items do not shift which group counts as last.
                    renderData?.items?.filterIsInstance<MenuItemGroup>()?.forEachIndexed { index, itemGroup ->
                        val order = index + 1
                        // Example: with three group rows the orders are 1, 2 and 3, and only the
                        // third row gets isLast set to true.
                        itemGroup.isLast = renderData?.items?.filterIsInstance<MenuItemGroup>()?.size == order
                        itemGroup.position = order
                    }

                    // Drop the deleted variant's value from the first property
                    val remainingValues = ArrayList<ItemPropertyValue>()
                    // A value is dropped only when its id is blank or equals the group's first
                    // property value id, and its name is blank or equals the variant name. A value
                    // whose id matches but whose name differs is kept.
                    renderData?.properties?.firstOrNull()?.let { property ->
                        property.values?.forEach { value ->
                            if (value.id.isNullOrBlank() || value.id == group.propertyValues?.firstOrNull()?.id) {
                                if (value.name.isNullOrBlank() || value.name == group.variantName) {
                                    return@forEach
                                }
                            }
                            remainingValues.add(value)
                        }
                        property.values = remainingValues
                    }

                    val propertyRows = ArrayList<ListItemData>()
                    // At most one summary row is built, from the first property, with its values
                    // joined through PropertyValueCodeMapper. With no property, the rows end up
                    // empty.
                    renderData?.properties?.firstOrNull()?.let { property ->
                        propertyRows.add(
                            PropertyInfoData(
                                property.name,
                                property.id,
                                property.values?.joinToString(transform = PropertyValueCodeMapper)
                            )
                        )
                    }
                    renderData?.propertyRows = propertyRows
                }
                selectedItem = renderData
                // Only group rows are sent to the adapter, so after a full reset this list is
                // empty.
                val items = renderData?.items?.filterIsInstance<MenuItemGroup>()
                (binding?.recyclerView?.adapter as? ItemListAdapter)?.submitList(items)
                // Posted to the view's queue, so item decorations are redrawn after this click
                // handler returns.
                view?.post(Runnable {
                    binding?.recyclerView?.invalidateItemDecorations()
                })
                // A null list skips this block; an empty list means the last variant is gone.
                if (items != null && items.isEmpty()) {
                    val price = selectedItem?.basePrice
                    val defaultVariants = ArrayList<Variant>()
                    val basePriceList = ArrayList<Price>()
                    selectedItem?.prices?.forEach {
                        // Each service price keeps its service and visibility but takes the base
                        // price. With no prices, the default variant gets an empty price list.
                        basePriceList.add(Price(it.service, price, it.isVisible))
                    }
                    // The new default variant carries this fresh temp id and the base price list.
                    val tempId = AppUtils2.generateUuid()
                    val createdVariant = Variant(null, tempId, null, basePriceList, null, null, null, null, true, null)
                    defaultVariants.add(createdVariant)

                    selectedItem?.defaultVariantList = defaultVariants
                    selectedItem?.basePrice = price

                    selectedItem?.let { presenter?.onViewRendered(it) }
                    // The presenter receives the item before the screen pops itself off the back
                    // stack.
                    parentFragmentManager.popBackStack()
                }

                // Sent on every confirmed deletion. The last field is "true", "false" or "null",
                // depending on items.
                AnalyticsEvent(
                    "variant_deleted_impression",
                    arrayOf(
                        "create_variants_screen",
                        AppPreferences2.getResId(),
                        group.groupKey,
                        "${items?.isEmpty()}"
                    )
                ).send()

                // Marks unsaved changes and enables the confirm button, even when no row matched.
                hasUnsavedChanges = true
                (binding?.confirmButton as? SushiButton)?.isEnabled = true

            }
        }
    }
}

// The variant screen's names as this listener reads them: the rows (dataList, kept in a mutable
// list by the screen), the properties, the property summary rows (displayUI) and the variant list.
private val AddCustomisationsRvData.items: MutableList<ListItem>?
    get() = dataList as? MutableList<ListItem>

/**
 * These casts give null when the list is not mutable, which makes each removal step above skip
 * without error.
 */
private val AddCustomisationsRvData.properties: MutableList<ItemProperty>?
    get() = itemPropertyList as? MutableList<ItemProperty>

private var AddCustomisationsRvData.propertyRows: MutableList<ListItem>?
    get() = displayUI as? MutableList<ListItem>
    set(value) {
        // Assigning null stores an empty list.
        displayUI = value.orEmpty()
    }

private val AddCustomisationsRvData.sectionItems: MutableList<ListItem>?
    get() = variantsList as? MutableList<ListItem>

// A variant row's unsaved id, its last-row flag and the key its analytics name it by (its name).
private val MenuItemGroup.tempId: String?
    get() = tempReferenceId

private var MenuItemGroup.isLast: Boolean
    get() = isLastItem
    set(value) {
        isLastItem = value
    }

private val MenuItemGroup.groupKey: String?
    get() = variantName

// A property's id and values, and a value's id and name (its text).
private val ItemProperty.id: String?
    get() = propertyId

/**
 * The setter lets the filtered value list be written back to propertyValueList.
 */
private var ItemProperty.values: List<ItemPropertyValue>?
    get() = propertyValueList
    set(value) {
        propertyValueList = value
    }

private val ItemPropertyValue.id: String?
    get() = propertyValueId

private val ItemPropertyValue.name: String?
    get() = value

private val ItemVariantPropertyValue.id: String?
    get() = propertyValueId

/** The property mapper of the screen (ItemPropertyMapper's companion). */
private fun AddVariantFragment.getHelper() = propertyMapper

private val FragmentCreateVariantsBinding.confirmButton: SushiButton
    get() = confirmBtn
