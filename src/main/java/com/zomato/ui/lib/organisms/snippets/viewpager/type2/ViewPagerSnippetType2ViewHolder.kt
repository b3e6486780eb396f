/*
 * A card holder that finds its text views, sends taps on its root to the callback with the bound
 * item, and paints the selected or unselected look. The renderer writes currentItem and selectedId
 * and then calls applySelection, which reads currentItem's header. Colours come from the
 * callback's colorConfiguration, and each colour falls back to a fixed colour when it can't be
 * resolved. Without a callback, taps do nothing and no colour styling is applied.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.dimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData

class ViewPagerSnippetType2ViewHolder(
    itemView: View, val callback: ViewPagerSnippetType2Callback?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Taps that arrive before the first bind are ignored, because this is still null.
     */
    var currentItem: ViewPagerSnippetType2ItemData? = null
    /**
     * Compared with currentItem's id to decide whether this card is drawn as selected.
     */
    var selectedId: String? = null

    // Views
    val headerView: ZTextView? = itemView.findViewById(R.id.header)
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    val subtitle3View: ZTextView? = itemView.findViewById(R.id.subtitle3)
    val separatorView: View? = itemView.findViewById(R.id.separator)
    val rootView: View? = itemView.findViewById(R.id.root)

    init {
        rootView?.setOnClickListener {
            val currentItem = this.currentItem ?: return@setOnClickListener
            callback?.onItemSelected(currentItem)
        }
        // Clipping to the outline keeps child backgrounds, such as the header fill, inside the
        // rounded corners.
        rootView?.setClipToOutline(true)
    }

    fun applySelection(selected: Boolean) {
        // The separator shows only on unselected cards that have header text. It is set before the
        // early returns, so it updates even without a colour configuration.
        separatorView?.isInvisible = currentItem?.header?.text.isNullOrBlank() || selected
        val colorConfig = callback?.colorConfiguration
        val root = rootView ?: return
        // With no root or configuration, the card keeps whatever colours it had before.
        val config = colorConfig ?: return
        val radius = itemView.context?.resources?.getDimension(R.dimen.corner_radius_base) ?: 0f
        val header = headerView
        if (selected) {
            val stroke = itemView.context?.let { resolveColorData(it, config.selectedStrokeColor) }
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_400)
            val bg = itemView.context?.let { resolveColorData(it, config.selectedBgColor) }
                ?: getColorForToken(itemView.context, ColorToken.COLOR_BACKGROUND_SECONDARY)
            // The selected card gets a thicker stroke than the unselected one, which uses
            // dimen_point_five.
            setSolidBackground(
                root,
                color = bg,
                radius = radius,
                strokeColor = stroke,
                strokeWidth = itemView.context?.let { dimen(R.dimen.sushi_spacing_between_small, it) } ?: 0
            )
            // The header is filled with the stroke colour and white text, so it joins the selected
            // border.
            header?.setBackgroundColor(stroke)
            header?.setTextColor(ContextCompat.getColor(itemView.context, R.color.sushi_white))
            // Only selected cards are raised; the unselected branch sets the elevation back to 0.
            root.elevation =
                itemView.context?.resources?.getDimension(R.dimen.elevation_small) ?: 0f
        } else {
            val stroke = itemView.context?.let { resolveColorData(it, config.defaultStrokeColor) }
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
            val bg = itemView.context?.let { resolveColorData(it, config.defaultBgColor) }
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_050)
            setSolidBackground(
                root,
                color = bg,
                radius = radius,
                strokeColor = stroke,
                strokeWidth = (itemView.context?.let { dimen(R.dimen.dimen_point_five, it) } ?: 0)
            )
            // A transparent fill clears the stroke colour left over from an earlier selected
            // state.
            header?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_transparent))
            // The item's own header colour is used first; the theme's tertiary text colour is the
            // fallback.
            header?.setTextColor(
                resolveColorData(itemView.context, currentItem?.header?.color) ?: ThemeUtils.getColorFromAttr(
                    android.R.attr.textColorTertiary,
                    itemView.context
                )
            )
            root.elevation = 0f
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Implemented by the tab holder, which supplies colours and the selected id and receives taps.
     */
    interface ViewPagerSnippetType2Callback {
        val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData?
        val tabId: String
        fun onItemSelected(data: ViewPagerSnippetType2ItemData)
    }
}
