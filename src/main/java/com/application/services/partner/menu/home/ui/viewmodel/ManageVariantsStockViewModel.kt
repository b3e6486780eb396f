/*
 * Holds the state of the variants stock screen: the variant rows, one-shot flags for whether
 * enabling, disabling or selection is possible, and item click events. The rows live in a lazily
 * created curator that both the fetch coroutine and the toggle checks read. Every item click is
 * forwarded as an event and then recomputes the three flags from the curator's current rows.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.helper.CatalogueSectionBuilder
import com.application.services.partner.menu.catalogue.helper.ManageItemVariantsDataCuratorImpl
import com.application.services.partner.menu.catalogue.helper.selectedVariantIds
import com.application.services.partner.menu.catalogue.listeners.CatalogueActionListener
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ManageVariantsStockViewModel(
    repository: RestaurantMenuRepoImpl
) : MenuBaseViewModel(repository), ItemActionListener {

    /**
     * FetchVariantsStockCoroutine fills this with either the merged rows or an error message.
     */
    val variantsLiveData = MutableLiveData<Resource<List<ListItem>>>()
    val canEnableItems = SingleLiveEvent<Boolean>()
    val canDisableItems = SingleLiveEvent<Boolean>()
    val hasNoSelectableItems = SingleLiveEvent<Boolean>()
    val itemClickEvent = SingleLiveEvent<Pair<ListItem?, Int>>()
    /**
     * The curator is created on first access, so the fetch and later toggle checks share one
     * instance.
     */
    val curator by lazy<CatalogueSectionBuilder> {
        ManageItemVariantsDataCuratorImpl()
    }

    /** The screen's variant rows (their curator), as the out-of-stock tap reads them. */
    fun variantsData(): CatalogueSectionBuilder = curator

    /** The ids of the ticked variants at the time of reading, as the in-stock tap sends them. */
    val selectedIds: LiveData<List<String>>
        get() = MutableLiveData(curator.selectedVariantIds())

    fun updateToggleStates() {
        // With no rows this returns without setting any flag, so observers keep the previous
        // values.
        val items = curator.rows.takeIf { it.isNotEmpty() } ?: return
        // Only rows that implement CatalogueActionListener are checked. The flag is true as soon
        // as one of them accepts handleToggle(true). These writes use value, so this must run on
        // the main thread.
        canEnableItems.value = items.filterIsInstance<CatalogueActionListener>().any { item -> item.handleToggle(true) }
        canDisableItems.value = items.filterIsInstance<CatalogueActionListener>().any { item -> item.handleToggle(false) }
        // This is true once any listener row reports that it is not active.
        hasNoSelectableItems.value = items.filterIsInstance<CatalogueActionListener>().any { item -> !item.isActive() }
    }

    /**
     * This screen ignores value changes.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}

    /**
     * The click event is emitted before the flags are recomputed.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        itemClickEvent.value = Pair(item, position)
        updateToggleStates()
    }
}
