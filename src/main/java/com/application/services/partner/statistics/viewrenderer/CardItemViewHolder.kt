/*
 * Holds a sale-card binding together with its CardItemViewModel and resolves five colours once,
 * when the holder is built, so they are not looked up again on each bind.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.ItemSaleCardBinding
import com.application.services.partner.statistics.rendererdata.CardItemRendererData
import com.application.services.partner.statistics.viewmodel.CardItemViewModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CardItemViewHolder(
    binding: ItemSaleCardBinding,
    val viewModel: CardItemViewModel
) : ViewBindingViewHolder<CardItemRendererData>(binding) {

    /**
     * Theme attributes are resolved against the item view's context so they follow its theme,
     * while the resource colours below come through AppContextHolder without that context.
     */
    val textColorSecondary = AppContextHolder.resolveThemeColor(android.R.attr.textColorSecondary, itemView.context)
    val textColorSecondaryVariant =
        AppContextHolder.getColorRes(R.color.textColorSecondaryVariant)
    val colorPrimary = AppContextHolder.resolveThemeColor(android.R.attr.colorPrimary, itemView.context)
    val grey200 = AppContextHolder.getColorRes(R.color.sushi_merchant_grey_200)
    val white = AppContextHolder.getColorRes(R.color.sushi_white)
}
