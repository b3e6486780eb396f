package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders the cart item snippet type 1 (CartItemSnippetDataType1) in a CartItemSnippetType1View
 * that reports its button, stepper and image taps to [interaction].
 */
class CartItemSnippetType1VR(
    val interaction: CartItemSnippetType1View.CartItemInteraction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<CartItemSnippetDataType1>(CartItemSnippetDataType1::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CartItemSnippetDataType1> {
        val view = CartItemSnippetType1View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
