/*
 * Click handler that opens an add-category-item bottom sheet from the menu fragment.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.menu.catalogue.ui.fragment.AddCategoryItemBottomSheet
import com.application.services.partner.ui.activities.BaseActivity

class AddCategoryItemClickListener(private val fragment: RestaurantMenuFragment) : Function2<View, View, kotlin.Unit> {
    override fun invoke(view: View, it: View) {
        // The sheet goes on the fragment's child fragment manager without a tag, and nothing
        // happens unless the activity is a BaseActivity.
        fragment.run { (activity as BaseActivity?)?.run { AddCategoryItemBottomSheet().show(childFragmentManager, null) } }
    }
}
