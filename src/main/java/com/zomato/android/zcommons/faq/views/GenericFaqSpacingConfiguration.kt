/*
 * Chooses the spacing for each item in the FAQ list by looking at that item's neighbours in the
 * ItemAdapter. Text and image-text type 60 items that follow an accordion type 5 item get a loose
 * top gap. A tab item directly above an accordion gets a femto bottom gap. Every other item uses
 * the spacing its own data carries as a SpacingWrapper, or none. The three nested Spacing classes
 * hold these fixed gaps and read their sizes from dimension resources on each access.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextSnippetData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class GenericFaqSpacingConfiguration: SpacingDecoration.SpacingConfigProvider {
    /**
     * Sets only the top side, to sushi_spacing_loose; the other three sides return Int.MIN_VALUE.
     */
    class LooseTopSpacing(private val context: Context): Spacing {
        override val topSpacing: Int
            get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        override val bottomSpacing: Int
            get() = Int.MIN_VALUE
        override val leftSpacing: Int
            get() = Int.MIN_VALUE
        override val rightSpacing: Int
            get() = Int.MIN_VALUE

    }

    /**
     * Returns the same values as LooseTopSpacing; used for image-text type 60 items that follow an
     * accordion.
     */
    class ImageTextSpacing(private val context: Context): Spacing {
        override val topSpacing: Int
            get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        override val bottomSpacing: Int
            get() = Int.MIN_VALUE
        override val leftSpacing: Int
            get() = Int.MIN_VALUE
        override val rightSpacing: Int
            get() = Int.MIN_VALUE

    }


    /**
     * Sets only the bottom side, to sushi_spacing_femto; the other three sides return
     * Int.MIN_VALUE.
     */
    class FemtoBottomSpacing(private val context: Context): Spacing {
        override val bottomSpacing: Int
            get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        override val topSpacing: Int
            get() = Int.MIN_VALUE
        override val rightSpacing: Int
            get() = Int.MIN_VALUE
        override val leftSpacing: Int
            get() = Int.MIN_VALUE
    }

    /**
     * Called by SpacingDecoration for each item. Returns null when the adapter is not an
     * ItemAdapter, or when no neighbour rule applies and the item's data is not a SpacingWrapper.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): Spacing? {
        val adapter = parent.adapter as? ItemAdapter ?: return null
        val context = parent.context ?: return null
        // The item before and the item after are read along with the current one, at position - 1
        // and position + 1.
        val current = adapter.getItem(position) as SnippetItem?
        val previous = adapter.getItem(position - 1) as SnippetItem?
        val next = adapter.getItem(position + 1) as SnippetItem?

        if (current is TextSnippetData) {
            // Example: in [accordion, text], the text at position 1 sees an accordion before it
            // and gets LooseTopSpacing in place of its own spacing.
            return (if (previous is AccordionSnippetDataType5) {
                LooseTopSpacing(context)
            } else {
                (current as? SpacingWrapper)?.getSpacingData()
            })
        } else if (current is V2ImageTextSnippetType60Data) {
            // The same rule for image-text type 60 items: after an accordion they get
            // ImageTextSpacing instead of their own spacing.
            return (if (previous is AccordionSnippetDataType5) {
                ImageTextSpacing(context)
            } else {
                (current as? SpacingWrapper)?.getSpacingData()
            })
        } else if (current is TabSnippetData) {
            // Only tab items look forward: a tab directly above an accordion gets
            // FemtoBottomSpacing.
            return if (next is AccordionSnippetDataType5) {
                FemtoBottomSpacing(context)
            } else {
                (current as? SpacingWrapper)?.getSpacingData()
            }
        }

        // Reached only for item types not matched above; each of those returns its own spacing
        // data, or null if it carries none.
        return (current as? SpacingWrapper)?.getSpacingData()
    }
}
