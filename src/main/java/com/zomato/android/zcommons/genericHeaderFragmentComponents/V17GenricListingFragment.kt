/*
 * Customises the generic header listing by adding two RecyclerView item decorations and padding
 * the list. One decoration handles spacing, using a config provider built on the adapter. The
 * other draws snippet backgrounds. Its data provider reads per-position values from adapter items
 * by casting them to BackgroundColorProvider, Measurable or ItemDecorator. Items of any other type
 * give null for those values. onPostSetup then applies fixed padding around the list.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration

class V17GenricListingFragment : HomeListGenericHeaderFragment() {
    override fun setupItemDecoration() {
        // Spacing between items is decided by the config provider, which reads the adapter.
        recyclerView?.addItemDecoration(
            SpacingDecoration(GenericListingSpacingConfigProvider(adapter = adapter))
        )
        recyclerView?.addItemDecoration(
            SnippetBackgroundDecoration(
                dataProvider = object : SnippetBackgroundDecoration.SnippetDataProvider {
                    // This always returns null. So do shouldAddShadow, getCornerRadiusData,
                    // getGradientBackground, getBackgroundMarginLookup and
                    // getBackgroundHeightProvider. Only the background colour, the top and bottom
                    // radii and the highlight alignment and colour come from the items.
                    override fun shouldUseDecoration(position: Int): BorderDecorationToggle? {
                        return null
                    }

                    override fun shouldAddShadow(position: Int): Boolean? {
                        return null
                    }

                    // The colour resolves only when the item implements BackgroundColorProvider,
                    // has a bgColor, and the fragment has a context. A fragment that is not
                    // attached gives a null context, and so a null colour.
                    override fun getBackgroundColor(position: Int): Int? =
                        (ListUtils.getSafely(position, adapter.items) as? BackgroundColorProvider)?.bgColor?.let { colorData ->
                            context?.let { context ->
                                ViewUtils.getColorFromData(context, colorData)
                            }
                        }

                    // Top and bottom corner radii come directly from Measurable items. Any other
                    // item gives null.
                    override fun getTopCornerRadius(position: Int): Float? =
                        (ListUtils.getSafely(position, adapter.items) as? Measurable)?.topRadius

                    override fun getBottomCornerRadius(position: Int): Float? =
                        (ListUtils.getSafely(position, adapter.items) as? Measurable)?.bottomRadius

                    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                        return null
                    }

                    override fun getGradientBackground(position: Int): GradientColorHolder? {
                        return null
                    }

                    override fun getSnippetHighlightAlignment(position: Int): String? {
                        // The highlight alignment comes from an ItemDecorator's highlightData. A
                        // missing highlight gives null.
                        return (ListUtils.getSafely(position, adapter.items) as? ItemDecorator)?.highlightData?.highlightAlignment
                    }

                    override fun getBackgroundMarginLookup(): SnippetBackgroundDecoration.MarginLookup? {
                        return null
                    }

                    override fun getBackgroundHeightProvider(position: Int): Float? {
                        return null
                    }

                    override fun getSnippetHighlightColor(position: Int): Int? =
                        (ListUtils.getSafely(position, adapter.items) as? ItemDecorator)?.highlightData?.highlightColor
                            ?.let { colorData ->
                                context?.let { context -> ViewUtils.getColorFromData(context, colorData) }
                            }
                },
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                emptySpaceColorRes = ViewUtils.getThemeColor(context, ColorToken.COLOR_BACKGROUND_SECONDARY),
                context = context
            )
        )
    }

    override fun onPostSetup() {
        (recyclerView)?.apply {
            // Three sides use base spacing. The bottom uses size_170 instead, which leaves a
            // larger gap after the last item.
            setPadding(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                ResourceUtils.getDimensionPixelSize(R.dimen.size_170)
            )
        }
    }

    companion object Companion
}
