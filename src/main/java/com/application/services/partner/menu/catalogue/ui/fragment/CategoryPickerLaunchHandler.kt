/*
 * Saves the category rows from the given list as the variants value, then opens one of two
 * category-picking fragments, chosen by the fragment's action type.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import android.os.Bundle
import com.application.services.partner.ui.activities.BaseActivity

/**
 * Stores the picked variants and opens the category picker.
 */
class CategoryPickerLaunchHandler(val fragment: EditCatalogueFragment) : (List<Any?>?) -> Unit {
    override fun invoke(list: List<Any?>?) {
        list?.let {
            // Only MenuCategoryRVData entries are kept; a null list leaves the stored variants as
            // they were, but a picker still opens.
            fragment.menuViewModel?.variantsLiveData?.setValue(it.filterIsInstance<MenuCategoryRVData>())
        }
        // Action type 5 gets PickCategoryFragment and every other value gets
        // ChooseCategoryFragment, both with pick type 2; the host activity must be a BaseActivity
        // or the cast throws.
        if (fragment.actionType == 5) {
            fragment.activity?.let { activity ->
                (activity as BaseActivity).showFragment(
                    PickCategoryFragment.newInstance(2)
                )
            }
        } else {
            fragment.activity?.let { activity ->
                val chooseFragment = ChooseCategoryFragment()
                chooseFragment.arguments = Bundle().apply { putInt("action_pick_type", 2) }
                (activity as BaseActivity).showFragment(chooseFragment)
            }
        }
    }
}
