/*
 * Holds the views of one staggered snippet and owns an inner recycler of child snippets. init
 * installs a single-span vertical StaggeredGridRvLayoutManager, which the renderer replaces on
 * each bind. It also adds a SpacingDecoration whose spacing comes from each child item or from
 * ItemSpacingConfig. One lazily built adapter is shared by the decoration, the size lookup and the
 * renderer.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class StaggeredHorizontalViewHolder(
    itemView: View,
    private val renderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Lazy wrapper that helperAdapter delegates to; the ItemAdapter is built on first access.
     */
    private val adapter = lazy { ItemAdapter(renderers) }
    internal val defaultSpanCount = 1
    /**
     * Set by the renderer on bind; while it is null, SpanSizeFunction returns 1 for both
     * dimensions.
     */
    internal var data: StaggeredHorizontalData? = null
    /**
     * Default spacing in pixels that ItemSpacingConfig uses for any side an item leaves unset.
     */
    val microSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    val root: ConstraintLayout = itemView.findViewById(R.id.root)
    val bgImage: ZRoundedImageView = itemView.findViewById(R.id.bg_image)

    init {
        (recyclerView as Container).apply {
            layoutManager =
                StaggeredGridRvLayoutManager(
                    StaggeredGridRvLayoutManager.Orientation.VERTICAL,
                    defaultSpanCount
                ).apply {
                    // Int.MIN_VALUE marks no preset width, so spanRatio uses the screen width
                    // before the layout is measured.
                    fallbackWidth = Int.MIN_VALUE
                    useVariableHeightItems = true
                    sizeLookupFunction =
                        StaggeredGridRvLayoutManager.SpanSizeLookup(
                            SpanSizeFunction(
                                this@StaggeredHorizontalViewHolder,
                                defaultSpanCount
                            )
                        )
                    applySpanConfiguration()
                }

            addItemDecoration(
                SpacingDecoration(
                    object : SpacingDecoration.SpacingConfigProvider{
                        override fun getSpacingConfiguration(
                            position: Int,
                            view: View,
                            parent: RecyclerView
                        ): Spacing {
                            // An item that supplies its own Spacing wins; otherwise a new
                            // ItemSpacingConfig is built for each call.
                            return ((helperAdapter.getItem(position) as? SpacingWrapper)?.getSpacingData()) ?: run {
                                ItemSpacingConfig(this@StaggeredHorizontalViewHolder, position)
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Delegates to the lazy adapter, so the first read by the decoration, the size lookup or the
     * renderer creates the ItemAdapter.
     */
    val helperAdapter: ItemAdapter by adapter

    /**
     * Spacing for items that are not SpacingWrapper; it reads the item's ItemSpacing once at
     * construction when the item is an ItemSpacingProvider.
     */
    class ItemSpacingConfig(
        private val holder: StaggeredHorizontalViewHolder,
        position: Int
    ) : Spacing {
        private val itemSpacing: ItemSpacing? =
            ((holder.helperAdapter.getItem(position) as? ItemSpacingProvider)?.getItemSpacing())

        override val bottomSpacing: Int get() {
            // The elvis return exits the getter with microSpacing as is, because it is already in
            // pixels; a set value is taken as dp, so 8 becomes dpToPx(8).
            return itemSpacing?.bottom.run {
                ViewUtils.dpToPx(this ?: return holder.microSpacing)
            }
        }

        override val leftSpacing: Int get() {
            // Same rule for the start side, which maps to leftSpacing.
            return itemSpacing?.start.run {
                ViewUtils.dpToPx(this ?: return holder.microSpacing)
            }
        }

        override val rightSpacing: Int get() {
            // Same rule for the end side, which maps to rightSpacing.
            return itemSpacing?.end.run {
                ViewUtils.dpToPx(this ?: return holder.microSpacing)
            }
        }

        override val topSpacing: Int get() {
            // Same rule for the top side.
            return itemSpacing?.top.run {
                ViewUtils.dpToPx(this ?: return holder.microSpacing)
            }
        }

    }
}
