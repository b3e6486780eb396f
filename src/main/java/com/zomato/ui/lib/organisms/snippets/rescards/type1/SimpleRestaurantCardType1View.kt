/*
 * Shows a SimpleRestaurantCardType1 as a ConstraintLayout that inflates the type 1 card layout
 * into itself. Binding and interaction handling are delegated to one ResCardHelper built around
 * the view.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper

class SimpleRestaurantCardType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<SimpleRestaurantCardType1> {

    val helper: ResCardHelper

    /**
     * Inflation runs before the helper is created, so the layout's children already sit under this
     * view when the helper receives it.
     */
    init {
        View.inflate(context, R.layout.layout_res_card_type_1, this)
        helper = ResCardHelper(this)
        // Adds a state-driven scale animation loaded from the scale_animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    fun setInteraction(restaurantInteraction: RestaurantInteraction) {
        helper.setInteraction(restaurantInteraction)
    }

    override fun setData(type: SimpleRestaurantCardType1?) {
        // Null data passes null for both the item and its click action; the large corner radius
        // resource is always used.
        helper.bind(type, clickAction = type?.secondaryClickAction, corners = R.dimen.sushi_corner_radius_large)
    }
}
