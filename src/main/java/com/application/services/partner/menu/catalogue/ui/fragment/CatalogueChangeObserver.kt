/*
 * Reacts to an observed value in one of two ways, chosen by type. With type 0 it treats the value
 * as a menu item. Only when the fragment's actionType is 2 and its view model exists does it store
 * the item as selected and load its catalogue in a coroutine on the view model's scope, passing
 * secondary info and the menu response read before launch. Any other type treats the value as
 * customisation data and opens an add-variant screen on a copy of it. It then sends an analytics
 * event whether or not an activity is attached.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.viewmodel.loadCatalogue
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.ui.activities.BaseActivity
import kotlinx.coroutines.launch

class CatalogueChangeObserver(private val fragment: EditCatalogueFragment, private val type: Int) :
    Observer<Any?> {
    @Suppress("USELESS_CAST")
    override fun onChanged(item: Any?) {
        when (type) {
            0 -> {
                val menuItemRvData: MenuItemRVData? = item as MenuItemRVData?
                if (fragment.actionType == 2) {
                    fragment.viewModel?.let {
                        val secondaryInfo = fragment.menuViewModel?.secondaryInfo
                        val currentMenuResponse = fragment.homeViewModel?.menuResponse
                        it.selectedItem = menuItemRvData
                        it.viewModelScope.launch {
                            it.loadCatalogue(
                                menuItemRvData,
                                secondaryInfo,
                                currentMenuResponse
                            )
                        }
                    }
                }
            }

            else -> {
                // The cast throws if the value is null or is not customisation data.
                val addCustomisationRvData = item as AddCustomisationsRvData
                val copiedData = fragment.copyRenderData(addCustomisationRvData)
                fragment.activity?.let { activity ->
                    val sourceActivity = activity as BaseActivity

                    // Type 1 when the item has no properties (null or empty list), otherwise 2;
                    // for example, three properties give 2.
                    val name: Int = if (addCustomisationRvData.itemPropertyList.isNullOrEmpty()) {
                        1
                    } else {
                        2
                    }
                    val addVariantFragment = AddVariantFragment.newInstance(
                        entity = copiedData,
                        type = name,
                    )
                    // The variant screen reports back to the fragment, which acts as its
                    // presenter.
                    addVariantFragment.presenter = fragment
                    sourceActivity.showFragment(addVariantFragment)
                }
                //Analytics
                AnalyticsEvent(
                    "menu_create_variant_tap",
                    arrayOf(
                        "edit_menu_screen",
                        AppPreferences2.getResId(),
                        addCustomisationRvData.itemPropertyList?.size.toString(),
                        "price_edit"
                    )
                ).send()
            }
        }
    }
}
