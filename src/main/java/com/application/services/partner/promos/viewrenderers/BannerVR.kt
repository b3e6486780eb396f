/*
 * Shows a colored title banner from the banner_view layout, with an optional trailing icon glyph.
 * bind writes the title and applies the optional background and text colors. It shows the end icon
 * only when its value is non-empty, styling it with the same colors or theme defaults. Every color
 * string goes through Color.parseColor, which throws IllegalArgumentException on a value it cannot
 * parse.
 */
package com.application.services.partner.promos.viewrenderers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.IconTitleBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

class BannerVR(val universalInteractionListener: ItemActionListener? = null) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder> (
    BannerRVData2::class.java
) {
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val bannerData = item as BannerRVData2
        // The unchecked cast relies on holders made by createViewHolder. The binding safe-cast
        // below then leaves the view untouched if the binding is not an IconTitleBinding.
        with(holder as ViewBindingViewHolder<ViewBinding>) {
            with(binding as? IconTitleBinding) {
                this?.titleText?.text = bannerData.title
                // A null bgColor skips both calls, and the views keep whatever background they
                // already have.
                bannerData.bgColor?.let { bgColor ->
                    this?.rootLayout?.setBackgroundColor(Color.parseColor(bgColor))
                    this?.titleText?.setBackgroundColor(Color.parseColor(bgColor))
                }
                bannerData.titleTextColor?.let { titleTextColor ->
                    this?.titleText?.setTextColor(Color.parseColor(titleTextColor))
                }
                val endIcon = bannerData.endIconUrl
                if (endIcon != null && endIcon.isNotEmpty()) {
                    // ivEndIcon is used as a text view: the icon value is turned into a glyph
                    // string and set as its text, not loaded as an image.
                    this?.ivEndIcon?.text = OrderingStateAndCurlRecorder.iconFontGlyph(endIcon)
                    // The glyph reuses the title color when one is given, otherwise sushi_white
                    // from the app theme.
                    this?.ivEndIcon?.setTextColor(bannerData.titleTextColor?.let { titleTextColor ->
                        Color.parseColor(titleTextColor)
                    } ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_white, AppContextHolder.mContext.theme))
                    this?.ivEndIcon?.visibility = View.VISIBLE
                    // The container gets a background only in this branch: the banner color, or
                    // sushi_teal_500 when bgColor is null.
                    this?.container?.setBackgroundColor(bannerData.bgColor?.let { bgColor ->
                        Color.parseColor(bgColor)
                    } ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_teal_500, AppContextHolder.mContext.theme))
                } else {
                    // GONE also frees the icon's space, so a recycled holder does not show the
                    // previous item's icon.
                    this?.ivEndIcon?.visibility = View.GONE
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout comes from the zmfeaturepromos R class, while the colors above come from the
        // partner R class.
        return ViewBindingViewHolder<BannerRVData2>(IconTitleBinding.bind(LayoutInflater.from(parent.context).inflate(com.application.services.partner.zmfeaturepromos.R.layout.banner_view, parent, false)))
    }
}
