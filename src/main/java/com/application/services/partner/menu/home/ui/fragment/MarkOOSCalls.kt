package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.catalogue.helper.CatalogueSectionBuilder
import com.application.services.partner.menu.catalogue.helper.selectedVariantIds
import com.application.services.partner.menu.catalogue.helper.variantRows
import com.application.services.partner.data.model.TimingSelectOption
import com.application.services.partner.menu.home.network.response.ItemStockTimingDetails
import com.application.services.partner.menu.home.network.response.ManageStockAvailabilityData
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.viewmodel.CatalogueViewModel
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// The mark-out-of-stock sheet's names as its helpers read them.

/** The sheet's view model. */
internal fun MarkOOSBottomSheetFragment.getViewModel(): CatalogueViewModel = viewModel

/** Shows the rows the view model builds (its lists hold list items only). */
internal fun ListAdapter.submitList(items: ArrayList<Any>) = submitList(items.filterIsInstance<ListItem>())

/** The ids of the ticked variants. */
internal val CatalogueSectionBuilder.selectedItems: List<String>
    get() = selectedVariantIds()

@JvmName("selectedItemsOf") internal fun CatalogueSectionBuilder.getSelectedItems(): List<String> = selectedVariantIds()

/** The ticked variant rows. */
internal fun CatalogueSectionBuilder.getSelectedVariants(): List<MenuItemGroup> = variantRows().filter { it.isActive() }

/** The variant stock screen's header and buttons. */
internal val MarkItemOutOfStockDetailsResponse.manageVariantsStockData: ManageStockAvailabilityData?
    get() = manageStockAvailabilityData

/** The timing screen's options. */
internal val ItemStockTimingDetails.timingOptions: ArrayList<TimingSelectOption>?
    get() = timingSelectOptionList
