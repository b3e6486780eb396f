/*
 * Supplies per-position drawing data to SnippetBackgroundDecoration by looking up the adapter's
 * item and checking which interfaces it implements. Shadows, radii, colors, gradients and
 * highlights come straight from the item itself. Margins also inspect the neighbouring items, so
 * separators and empty snippets take their spacing from an adjacent SpacingWrapper. Colors are
 * resolved through a weakly held Context, so color lookups return null once that Context is gone.
 * A missing item falls through to null results or default margins.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatDataItem
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectedHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import java.lang.ref.WeakReference

class SnippetDecorationProvider(
    private val context: WeakReference<Context>,
    private val adapter: ItemAdapter?
) : SnippetBackgroundDecoration.SnippetDataProvider {
    /**
     * Separators and empty snippets always get a shadow. Other items get one only when they
     * implement SelectedHolder with selected set to true, so the result is never null.
     */
    override fun shouldAddShadow(position: Int): Boolean? {
        val item: SnippetItem? = getOrNull(position, adapter?.items)
        return when {
            item is SnippetConfigSeparatorType -> true
            item is EmptySnippetData -> true
            else -> {
                /**
                 * Adding a shadow to a snippet config only if the snippet is in selected state.
                 */
                (item as? SelectedHolder)?.selected == true
            }
        }
    }

    /**
     * The radius comes from a Measurable item, and any other item yields null; the top radius
     * below works the same way.
     */
    override fun getBottomCornerRadius(position: Int): Float? {
        val item: SnippetItem? = getOrNull(position, adapter?.items)
        return (item as? Measurable)?.bottomRadius
    }

    override fun getTopCornerRadius(position: Int): Float? {
        val item: SnippetItem? = getOrNull(position, adapter?.items)
        return (item as? Measurable)?.topRadius
    }

    /**
     * Each call creates a new lookup object that reads adapter?.items on every query, so margins
     * reflect the current list.
     */
    override fun getBackgroundMarginLookup() = object : SnippetBackgroundDecoration.MarginLookup {
        override fun getLeftMargin(position: Int): Int {
            val snippetItem: SnippetItem? = getOrNull(position, adapter?.items)
            val previousSnippetItem: SnippetItem? = getOrNull(position - 1, adapter?.items)
            val nextSnippetItem: SnippetItem? = getOrNull(position + 1, adapter?.items)
            // Branch order matters: a separator takes spacing from a preceding SpacingWrapper
            // before a following one, and an empty snippet looks only backwards. For example, if
            // leftSpacing is 24 px and the base offset is 8 px, the left margin is 16 px.
            return when {
                (snippetItem is SnippetConfigSeparatorType) && (previousSnippetItem is SpacingWrapper) -> {
                    previousSnippetItem.leftSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                (snippetItem is SnippetConfigSeparatorType) && (nextSnippetItem is SpacingWrapper) -> {
                    nextSnippetItem.leftSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                snippetItem is EmptySnippetData && previousSnippetItem is SpacingWrapper -> {
                    previousSnippetItem.leftSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                snippetItem is SpacingWrapper -> {
                    snippetItem.leftSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                else -> {
                    // Items with no qualifying SpacingWrapper get the femto spacing inset.
                    ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }
        }

        override fun getTopMargin(position: Int): Int? {
            return null
        }

        override fun getRightMargin(position: Int): Int {
            val snippetItem: SnippetItem? = getOrNull(position, adapter?.items)
            val previousSnippetItem: SnippetItem? = getOrNull(position - 1, adapter?.items)
            val nextSnippetItem: SnippetItem? = getOrNull(position + 1, adapter?.items)
            // Mirrors the left-margin rules using rightSpacing, so the two sides match only when
            // the wrapper's left and right spacing are equal.
            return when {
                (snippetItem is SnippetConfigSeparatorType) && (previousSnippetItem is SpacingWrapper) -> {
                    previousSnippetItem.rightSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                (snippetItem is SnippetConfigSeparatorType) && (nextSnippetItem is SpacingWrapper) -> {
                    nextSnippetItem.rightSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                snippetItem is EmptySnippetData && previousSnippetItem is SpacingWrapper -> {
                    previousSnippetItem.rightSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                snippetItem is SpacingWrapper -> {
                    snippetItem.rightSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
                }

                else -> {
                    ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }
        }

        override fun getBottomMargin(position: Int): Int? {
            val snippetItem: SnippetItem? = getOrNull(position, adapter?.items)
            val nextSnippetItem: SnippetItem? = getOrNull(position+1, adapter?.items)
            return when {
                // The last item, or any item followed by a ChatDataItem, gets the size14 gap.
                nextSnippetItem is ChatDataItem || nextSnippetItem == null -> {
                    ChatUiKitAccessor.getPixelOffset(R.dimen.size14)
                }

                else -> {
                    // Non-Measurable items default to radius 0, so only a positive bottom radius
                    // chooses base spacing over femto; for example, a radius of 12f gives base
                    // spacing.
                    val bottomCornerRadius = (snippetItem as? Measurable)?.bottomRadius ?: 0f
                    if(bottomCornerRadius > 0F) ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base) else ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }
        }
    }

    /**
     * No background height is supplied for any position.
     */
    override fun getBackgroundHeightProvider(position: Int): Float? {
        return null
    }

    /**
     * Returns null when the item is not a BackgroundColorProvider, has no bgColor, or the Context
     * has been released.
     */
    override fun getBackgroundColor(position: Int): Int? {
        val backgroundColorData = (getOrNull(position, adapter?.items) as? BackgroundColorProvider)
            ?.bgColor

        return backgroundColorData?.let {
            context.get()?.resolveColor(it)
        }
    }

    /**
     * When the item implements BorderDecorationToggle, the item itself is returned as the toggle.
     */
    override fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
        return getOrNull(position, adapter?.items) as? BorderDecorationToggle
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    /**
     * When the item implements GradientColorHolder, the item itself serves as the gradient holder.
     */
    override fun getGradientBackground(position: Int): GradientColorHolder? =
        getOrNull(position, adapter?.items) as? GradientColorHolder

    /**
     * Returns null if the item is not an ItemDecorator, lacks highlight data or a color, or the
     * Context is gone.
     */
    override fun getSnippetHighlightColor(position: Int): Int? = (getOrNull(position, adapter?.items) as? ItemDecorator)
        ?.highlightData
        ?.highlightColor
        ?.let { context.get()?.resolveColor(it) }

    /**
     * Unlike the color, the alignment is passed through as a raw string without resolution.
     */
    override fun getSnippetHighlightAlignment(position: Int): String? = (getOrNull(position, adapter?.items) as? ItemDecorator)
        ?.highlightData
        ?.highlightAlignment
}
