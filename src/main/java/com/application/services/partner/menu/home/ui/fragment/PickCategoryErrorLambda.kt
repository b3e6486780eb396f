/*
 * On any failure, opens a new category-picking screen in the host activity through the menu
 * fragment, ignoring the throwable.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.catalogue.ui.fragment.PickCategoryFragment

class PickCategoryErrorLambda(
    private val fragment: RestaurantMenuFragment
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.showFragmentInActivity(
            PickCategoryFragment.newInstance(3)
        )
    }

}
