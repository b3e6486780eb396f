/*
 * Creates and rebinds holders for ImageTextSnippetDataType13 items. When reuseViews is true,
 * createViewHolder first takes a pre-built ImageTextSnippet13View from the shared
 * ImageTextSnippetRegistry and advances its count cursor. If that yields nothing, it builds a new
 * view. Either way it then sets layout params, the interaction and the item width. rebindView
 * passes the payloads to the base class first, then shakes the card for each AnimatorPayload.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetRegistry
import java.io.Serializable

class ImageTextType13Renderer(
    val interaction: ImageTextSnippet13View.ImageTextSnippet13Interaction?,
    viewType: Int = 1,
    val reuseViews: Boolean? = false
) : ViewWidthRenderer<ImageTextSnippetDataType13>(
    ImageTextSnippetDataType13::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType13> {
        // Take the next pre-created view from the registry when reuse is enabled
        var view: ImageTextSnippet13View? = if (reuseViews == true) {
            try {
                // The registry's count is a cursor over items that every instance shares. For
                // example, with 3 items and count 1 this call takes items[1] and moves count to 2.
                // Once count reaches 3, every later call builds a new view.
                val viewAtIndex = if (
                    ImageTextSnippetRegistry.count < ImageTextSnippetRegistry.items.size
                )
                    getSafely(ImageTextSnippetRegistry.count, ImageTextSnippetRegistry.items)
                else null
                // The cursor advances only when a view was actually returned. A null slot leaves
                // count where it is, and the caller builds a new view.
                if (viewAtIndex != null) ImageTextSnippetRegistry.count++
                viewAtIndex
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An index failure is logged and then treated like an exhausted registry, so
                // creation still succeeds with a fresh view.
                SharedAppState.uiInitProvider?.logThrowable(e)
                null
            }
        } else {
            null
        }

        if (view == null) {
            view = ImageTextSnippet13View(parent.context)
        }

        view.apply {
            // Reused and new views both get these params and this renderer's interaction. A
            // registry view therefore picks up the current interaction, not whatever it was
            // created with.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setInteraction(interaction)
        }
        ViewUtils2.setItemWidth(
            view,
            R.dimen.items_per_screen_plan_widget_snippet_type_13,
            viewWidth
        )
        return HelperViewRenderer(view, view)
    }

    /**
     * Payload asking a bound card to shake. Equality and hash depend only on data, so two payloads
     * with equal AnimationData compare equal, and null data hashes to 0.
     */
    data class AnimatorPayload(val data: AnimationData?): Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnimatorPayload) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }
    }

    override fun rebindView(
        item: ImageTextSnippetDataType13,
        viewHolder: DataViewHolder<ImageTextSnippetDataType13>?,
        payloads: List<Any>
    ) {
        val data = item as ImageTextSnippetDataType13
        val holder = viewHolder as DataViewHolder<*>?
        super.rebindView(data, viewHolder, payloads)

        for (pd in payloads) {
            when (pd) {
                is AnimatorPayload -> {
                    val view = holder?.itemView
                    if (view is ImageTextSnippet13View) {
                        val animationData = pd.data
                        // Clearing the state list animator keeps state-driven animations from
                        // running on the view alongside the shake.
                        view.stateListAnimator = null
                        val margin =
                            ViewUtils2.getDimension(
                                R.dimen.sushi_spacing_page_side,
                                view.context
                            )
                        // Without animation data the shake runs once. The amount passed to the
                        // shake is the page-side spacing dimension.
                        val cycles = animationData?.repeatCount ?: 1
                        AnimatorUtil.shake(margin, cycles, view).start()
                    }
                }
            }
        }
    }
}
