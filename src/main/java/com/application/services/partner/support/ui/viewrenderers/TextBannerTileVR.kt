package com.application.services.partner.support.ui.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Renders a "banner_text" tile of a support page: its text on a rounded, tinted background.
 */
class TextBannerTileVR :
    ItemViewBinder<TextBannerTileData, ViewBindingViewHolder<TextBannerTileData>>(TextBannerTileData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TextBannerTileData> {
        val textView = SushiTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setPadding(padding, padding, padding, padding)
            setCornerRadiusBackground(
                AppContextHolder.getColor(R.color.sushi_blue_050),
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro)
            )
        }
        return ViewBindingViewHolder(textView)
    }

    override fun bind(item: TextBannerTileData, holder: ViewBindingViewHolder<TextBannerTileData>) {
        holder.bind(item)
        val textView = holder.itemView as? SushiTextView ?: return
        textView.applyLayoutMargins(item.layoutConfigData)
        with(SupportViewStyler) { textView.bindSupportText(item.supportText) }
    }
}
