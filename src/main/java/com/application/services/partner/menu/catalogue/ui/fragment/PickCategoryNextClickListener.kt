/*
 * Runs when next is tapped on the category picker. It publishes the selected categories to the
 * shared home view model, sends an analytics event, then navigates according to the
 * action_pick_type argument. Values 1 and 3 lead to an edit catalogue screen, while any other
 * value only pops the picker entry.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.utils.collectSelectedNames
import com.application.services.partner.utils.AppPreferences2

class PickCategoryNextClickListener(
    private val fragment: PickCategoryFragment,
) : (View, View) -> Unit {
    override fun invoke(
        p1: View,
        p2: View,
    ) {
        val selectedVariantScreens = fragment.viewModel?.getSelectedCategories(list = fragment.adapter?.currentList)
        // variantsLiveData is set even when the selection is null, but in that case pairLiveData
        // keeps its old value.
        fragment.homeViewModel.value?.variantsLiveData?.value = selectedVariantScreens?.toList()
        selectedVariantScreens?.let {
            fragment.homeViewModel.value?.pairLiveData?.value = Pair(null, it)
        }
        AnalyticsEvent(
            eventName = "menu_item_pick_subcategory_next_click",
            "pick_category_screen",
            AppPreferences2.resId,
            AppPreferences2.userId,
            collectSelectedNames(selectedVariantScreens).toString(),
        ).send()
        // Flag 1 pops inclusively, removing the ChooseCategoryFragment entry along with every
        // entry above it.
        fragment.fragmentManager?.popBackStack("ChooseCategoryFragment", 1)
        val actoinPickType = fragment.arguments?.getInt("action_pick_type")
        if (actoinPickType == 1) {
            val fm =
                fragment.fragmentManager
                    ?: return
            // An existing edit screen is reused by popping down to it, since flag 0 keeps that
            // entry. A new one is built only when it is absent.
            if (fragment.hasBackStackEntry(fm, "EditCatalogueFragment")) {
                fm.popBackStack("EditCatalogueFragment", 0)
            } else {
                val editCatalogueFragment = EditCatalogueFragment()
                editCatalogueFragment.arguments =
                    Bundle().apply {
                        putInt("action_type", 1)
                    }
                fragment.showFragmentInActivity(editCatalogueFragment)
            }
        }
        // Value 3 always builds a fresh edit screen, after one more pop.
        if (actoinPickType == 3) {
            fragment.fragmentManager?.popBackStack()
            val editCatalogueFragment = EditCatalogueFragment()
            editCatalogueFragment.arguments =
                Bundle().apply {
                    putInt("action_type", 1)
                }
            fragment.showFragmentInActivity(editCatalogueFragment)
        }
    }
}
