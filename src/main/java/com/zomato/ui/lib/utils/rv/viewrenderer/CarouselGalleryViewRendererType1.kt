/*
 * Renders ZCarouselGalleryRvData as a full-width carousel whose height is a fixed fraction of the
 * screen width, and applies partial updates to single carousel pages. createViewHolder builds the
 * view holding the interaction through a weak reference. rebindView reads the item view back as
 * CarouselGalleryView and handles each payload in turn. It rebinds a page's toggle button,
 * forwards lifecycle changes, or updates the selected state of matching InfoRailType8 pages. Pages
 * are reached through the view's inner viewPager, either by child index or by a position-based
 * tag.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.button.ButtonEvent
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import java.lang.ref.WeakReference

/**
 * Declared open, so subclasses can extend the renderer.
 */
open class CarouselGalleryViewRendererType1(val interaction: CarouselGalleryView.CarouselGalleryInteraction? = null):
     ViewWidthRenderer<ZCarouselGalleryRvData>(clazz = ZCarouselGalleryRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCarouselGalleryRvData> {
        // The interaction is held weakly; once it is collected or if it was null, get() returns
        // null and the toggle binding below receives no SnippetInteraction.
        val viewGroup = CarouselGalleryView(parent.context, interaction = WeakReference(interaction))
        // Height is fixed at creation: a 1080 px screen gives 1080 / 1.75 = 617.14, truncated to
        // 617 px, and existing holders are not resized later.
        val  ratio: Int = (ViewUtils.getScreenWidth(parent.context) / 1.75F).toInt()
        viewGroup.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ratio
            )
        return DataViewHolder(viewGroup, viewGroup)
    }

    override fun rebindView(item: ZCarouselGalleryRvData,  holder: DataViewHolder<ZCarouselGalleryRvData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        // Cast once before the loop; if the item view is not a CarouselGalleryView, every branch
        // does nothing.
        val viewGroup = holder?.itemView as? CarouselGalleryView
        for (payload in payloads) {
            when (payload) {
                is CarouselPayload -> {
                    // If viewPager has no child at payload.position, or that child has no ZButton
                    // with id rightAction, the chain stops and nothing is bound.
                    payload.toggleButtonData?.let { toggleData ->
                        viewGroup?.viewPager
                            ?.getChildAt(payload.position)
                            ?.findViewById<ZButton>(R.id.rightAction)
                            ?.let {
                                ToggleButtonHelper.bindToggleButton(it, toggleData, viewGroup?.interaction?.get() as? SnippetInteraction)
                            }
                    }
                }

                is Lifecycle.State -> {
                    // Lifecycle changes go to the carousel view unchanged.
                    viewGroup?.onLifecycleStateChanged(payload)
                }
                is ButtonEvent.TypedEvent -> {
                    // Typed events without a targetId are ignored.
                    payload.targetId?.let { targetId ->
                        val eventType = payload.type
                        viewGroup?.data?.items?.let { list ->
                            val collectItems = list.takeIf {
                                // Only the first item's type is compared to the event type; if it
                                // differs, collectItems is null and no page is updated.
                                getOrNull(0, it)?.type == eventType
                            }
                            collectItems?.map { it.itemData }
                                ?.filterIsInstance<InfoRailType8Data>()
                                ?.filterIndexed { index, baseSnippetData ->
                                    var matchFound = false
                                    // Every InfoRailType8Data whose id equals targetId is updated,
                                    // not just the first match.
                                    if (baseSnippetData.id == targetId) {
                                        // Carousel pages are tagged by their position
                                        val snippet =
                                            (viewGroup?.viewPager?.findViewWithTag<View>("carousal${index}") as? InfoRailType8Snippet)
                                        // snippet is null when no view carries that tag or it is
                                        // another type, and then updateSelectedState is skipped.
                                        snippet?.updateSelectedState(payload.selected)
                                        matchFound = true
                                    }
                                    matchFound
                                }
                        }
                    }
                }
                else -> {}
            }
        }
    }


}
