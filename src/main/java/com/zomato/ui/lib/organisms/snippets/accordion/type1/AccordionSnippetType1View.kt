/*
 * A RecyclerView view holder for one accordion row. It finds its child views once when it is built
 * and keeps the bound data in a mutable field. Taps on the top area go to the Interaction
 * callback, and the holder does not toggle itself. The owner decides the new state and calls
 * updateExpandedState, which swaps the chevron and shows or hides the body container and top
 * separator.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class AccordionSnippetType1View(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)
    val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val container: LinearLayout = itemView.findViewById(R.id.container)
    val bottomSeparator: View = itemView.findViewById(R.id.bottomSeperator)
    val topSeparator: View = itemView.findViewById(R.id.topSeperator)
    val bottomContainerTitle: ZTextView = itemView.findViewById(R.id.bottomContainerTitle)
    val group: Group = itemView.findViewById(R.id.group)

    /**
     * Whoever binds the holder sets this. While it is null, taps on the top container do nothing.
     */
    var accordionData: AccordionSnippetDataType1? = null

    init {
        val topContainer = itemView.findViewById<View>(R.id.topContainer)
        // The listener is attached only once, in init. It reads accordionData at click time, so
        // rebinding the holder to new data needs no new listener.
        topContainer.setOnClickListener {
            accordionData?.let {
                interaction.onAccordionSnippetType1ExpandClicked(it)
            }
        }
    }

    fun updateExpandedState(isExpanded : Boolean) {
        if (isExpanded)  {
            // The top separator shows only when the bound data has a header. For example, with
            // header null it stays GONE even when expanded.
            topSeparator.visibility = if (accordionData?.header == null) View.GONE else View.VISIBLE
            icon.setText(R.string.icon_font_chevron_up)
            container.visibility = View.VISIBLE
        } else {
            icon.setText(R.string.icon_font_chevron_down)
            topSeparator.visibility = View.GONE
            container.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The owner implements this. On each top-container tap it receives the currently bound data.
     */
    interface Interaction {
        fun onAccordionSnippetType1ExpandClicked(accordionSnippetType1: AccordionSnippetDataType1)
    }
}
