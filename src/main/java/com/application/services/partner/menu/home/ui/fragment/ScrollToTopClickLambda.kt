/*
 * Click handler that ignores both views it receives and passes the menu recycler view to
 * ListUtils2.scrollListNearbyDefaults.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.utils.ListUtils2
import kotlin.jvm.internal.Lambda

class ScrollToTopClickLambda(private val fragment: RestaurantMenuFragment) :
    Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(v: View, clickedView: View) {
        ListUtils2.scrollListNearbyDefaults(
            fragment.binding.restaurantMenuRecyclerView
        )
    }
}
