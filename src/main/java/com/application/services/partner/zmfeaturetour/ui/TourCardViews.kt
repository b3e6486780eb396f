package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.services.partner.menu.databinding.ItemDetailsBinding
import com.application.services.partner.menu.databinding.OutOfStockBinding
import com.application.services.partner.menu.databinding.RestaurantItemBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.zmfeaturetour.databinding.OrderCardBinding
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

// The tour screens read the built bindings' views under the names below.

/** The step card itself (the root of the step_details layout), which the order tour positions. */
val StepDetailsBinding.stepView: View
    get() = root

/** The sample order card itself (the root of the order_card layout), which the order tour moves. */
val OrderCardBinding.orderCard: View
    get() = root

/** The line under the title bar (its viewLine), which the go-online sheet puts its banner below. */
val TitleBarBinding.dividerView: View
    get() = viewLine

/** The menu item's recommended icon. */
val OutOfStockBinding.tvRecommendedIcon: SushiTextView
    get() = recommendedIcon

/** The menu item's stock text ("In stock" / "Out of stock"). */
val OutOfStockBinding.tvStockStatus: SushiTextView
    get() = outOfStockText

/** The restaurant row's name. */
val RestaurantItemBinding.tvRestaurantNameTitle: SushiTextView
    get() = nameText

/** The restaurant row's description line (its type text). */
val RestaurantItemBinding.resDesc: SushiTextView
    get() = typeText

/** The restaurant row's logo. */
val RestaurantItemBinding.imgRestaurantLogo: SushiRoundedImageView
    get() = posterImage

/** The menu item's moderation comment container. */
val ItemDetailsBinding.tvImageHoldeCommentll: FrameLayout
    get() = imageHoldeCommentLayout

/** The menu item's image. */
val ItemDetailsBinding.itemIcon: SushiRoundedImageView
    get() = imgPoster

/** The tab strip's icons are images in the built binding: their colour is set as a tint. */
fun ImageView.setTextColor(color: Int) {
    setColorFilter(color)
}

/** The step card's container (stepLayout of the step_details layout) inside an included step view. */
val View.stepContainer: View?
    get() = findViewById(com.application.services.partner.R.id.stepLayout)
