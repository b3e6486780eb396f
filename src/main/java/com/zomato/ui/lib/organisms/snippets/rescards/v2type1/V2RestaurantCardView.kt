/*
 * Shows a restaurant card: it inflates a layout, styles its image and view switcher, and hands
 * binding and interactions to a ResCardHelper built for this view. setData forces the data's
 * rating size to the default and then passes the data to the helper. The two getters reach into
 * the helper's view switcher for its renderers.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper

class V2RestaurantCardView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, set, defStyleAttr), DataBindable<V2RestaurantCardDataType1> {

    val helper: ResCardHelper

    init {
        inflate(context, R.layout.layout_v2_res_cart_type_1, this)
        val imageView = findViewById<ZRoundedImageView>(R.id.image)
        val viewSwitcher = findViewById<ViewSwitcher>(R.id.view_switcher)

        // The same spacing dimen serves as both the image corner radius and the view switcher
        // padding.
        val eightDp = ViewUtils.getDimen(R.dimen.sushi_spacing_macro, context)
        ViewUtils.applyCornerRadius(eightDp, 0, imageView)
        val bottomSwitcherPadding = ViewUtils.getDimen(R.dimen.sushi_spacing_macro, context)
        ViewUtils.setPadding(viewSwitcher, bottomSwitcherPadding)

        // The helper is created after the layout is inflated.
        helper = ResCardHelper(this)
        // The card animates on view state changes as defined in scale_animator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Reading either getter goes through helper.viewSwitcherLazy.value.
     */
    val animationPauserListener: ItemTracker
        get() = helper.viewSwitcherLazy.value.getSnippetRenderer()

    val windowAwareVHImpl: AttachAwareViewRenderer
        get() = helper.viewSwitcherLazy.value.getViewRenderer()

    fun setInteraction(restaurantInteraction: RestaurantInteraction) {
        helper.setInteraction(restaurantInteraction)
    }

    override fun setData(data: V2RestaurantCardDataType1?) {
        // This overwrites any rating size carried by the data and mutates the caller's object,
        // which changes its hashCode. With null data nothing is set, and the helper receives null
        // and a null click action.
        data?.ratingSize = RATING_DIMEN_TYPES.DEFAULT_RATING_SIZE
        helper.bind(data, clickAction = data?.secondaryClickAction)
    }
}
