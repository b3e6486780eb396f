/*
 * Holds the views of one plan row and repaints them for the selected or unselected state. The item
 * renderer stores the bound item and the current selected id on the holder, then calls
 * applySelectedState. A click on the root only reports the item through the interaction, which
 * owns the selection, and the holder does not change its own look on click. Colors and radio icons
 * come from the interaction's colorConfiguration, and resource colors are used when a configured
 * color does not parse.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getBackgroundColor
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.parseColorData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class PlanWidgetSnippetType2ItemViewHolder(
    itemView: View,
    val interaction: PlanWidgetSnippetType2Interaction?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set by the renderer on each bind and null before the first bind, so a click before binding
     * does nothing.
     */
    var item : PlanWidgetSnippetType2ItemData? = null
    /**
     * The selected id this holder was last drawn with; rebindView compares against it to skip
     * repaints that would change nothing.
     */
    var selectedId : String? = null
    val titleText: ZTextView? = itemView.findViewById(R.id.titleText)
    val subtitle: ZTextView? = itemView.findViewById(R.id.subtitle)
    val priceText: ZTextView? = itemView.findViewById(R.id.priceText)
    val radioButton: ZIconFontTextView? = itemView.findViewById(R.id.radio_button)
    val separator: View? = itemView.findViewById(R.id.separator)
    val root: View? = itemView.findViewById(R.id.root)


    init {
        root?.setOnClickListener { item?.let { interaction?.onItemSelected(it) } }
        // Clips the children to the outline of the rounded background that applySelectedState
        // sets.
        root?.clipToOutline = true
    }

    fun applySelectedState(selected: Boolean) {
        // The title is rebuilt with a different text type value for each state, which is why it is
        // set here rather than in bindView.
        ViewUtils2.setTextData(titleText, ZTextData.create(if (selected) 25 else 15, item?.title, textColorAttr = R.attr.color_text_default))
        // The separator is only shown for an unselected item that has header text
        var showSeparator = false
        separator?.run {
            item?.header?.text?.let {
                showSeparator = !it.isBlank() && !selected
            }
            // INVISIBLE rather than GONE keeps the separator's space, so the row height stays the
            // same when the selection changes.
            visibility = if (showSeparator) View.VISIBLE else View.INVISIBLE
        }
        // With no colorConfiguration, the background, stroke and radio icon are left as they were.
        interaction?.colorConfiguration?.let { data ->
            root?.run {
                // If there is no context, the radius and the stroke width are both zero.
                val radius = itemView.context?.resources?.getDimension(R.dimen.sushi_corner_radius) ?: 0f
                val stroke = itemView.context?.let { getDimensionPixelOffset(R.dimen.dimen_point_five, it) } ?: 0
                val radio = radioButton
                if (selected) {
                    // A configured color that fails to parse falls back to the resource color
                    // after the elvis.
                    val strokeColor = itemView.context?.let { parseColorData(it, data.selectedStrokeColor) }
                        ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_400)
                    val bgColor = itemView.context?.let { parseColorData(it, data.selectedBgColor) }
                        ?: getBackgroundColor(itemView.context)
                    setRoundedBackground(root, bgColor, radius, strokeColor, stroke)
                    // A configured selectedIcon supplies the glyph; otherwise the filled
                    // check-circle icon-font string is used.
                    radio?.text = data.selectedIcon.let { icon ->
                        if (icon != null) icon.trimmedCode else itemView.context?.getString(R.string.icon_font_check_circle_fill)
                    }
                    itemView.context?.let {
                        radio?.setTextColor(parseColorData(it, data.selectedIcon?.color) ?: (it.resources.getColor(R.color.z_gold_text_color)))
                    }
                }
                else {
                    val strokeColor = itemView.context?.let { parseColorData(it, data.defaultStrokeColor) }
                        ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
                    val bgColor = itemView.context?.let { parseColorData(it, data.defaultBgColor) }
                        ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_050)
                    setRoundedBackground(root, bgColor, radius, strokeColor, stroke)
                    // This mirrors the selected branch, falling back to the outline check-circle
                    // glyph.
                    radio?.text = data.defaultIcon.let { icon ->
                        if (icon != null) icon.trimmedCode else itemView.context?.getString(R.string.icon_font_check_circle)
                    }
                    itemView.context?.let {
                        // Color comes from defaultIcon, falling back to grey only when that
                        // is absent.
                        radio?.setTextColor(parseColorData(it, data.defaultIcon?.color) ?: (it.resources.getColor(R.color.z_color_grey)))
                    }
                }
            }
        }
    }

    interface PlanWidgetSnippetType2Interaction {
        fun onItemSelected(item: PlanWidgetSnippetType2ItemData)
        val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
        fun getSelectedId(): String?
    }
}
