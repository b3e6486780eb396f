/*
 * Runs one of several deferred UI actions picked by an integer kind. position serves as an index,
 * an offset or a pixel amount, and target is the object acted on, cast to whatever type that kind
 * expects. Callers build an instance and post it to run later, as the layout listener in this
 * package does with kind 7 for a chat window. A target of the wrong type for its kind makes run
 * throw ClassCastException, so the caller must pair kind and target correctly.
 */
package androidx.camera.view

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.media3.ui.SharedAnimatorUpdateListener
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.utils.photoshoot.ui.fragment.MultiPhotoPreviewFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.elsavo.app.databinding.HomeFeedBinding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.utility.Pinview
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.ProviderRenderer
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselResCardView
import com.zomato.ui.lib.utils.ImageLoadUtils

class a_2(
    val position: Int,
    val kind: Int,
    val target: Any?
) : Runnable {

    /**
     * Lets callers pass a ViewGroup target directly; it delegates unchanged to the primary
     * constructor.
     */
    constructor(position: Int, kind: Int, target: ViewGroup) : this(position, kind, target as Any?)

    override fun run() {
        when (kind) {
            0 -> (target as d_2).b = position
            1 -> {
                val rv = target as RecyclerView
                ColorUtils.scrollToItem(rv, position)
                // Scrolling comes first so the layout manager can return a view for the position;
                // if no view is found, the method returns without animating.
                val card = rv.layoutManager?.H(position) ?: return
                val cardView = card as? ViewGroup
                // The animation ends on the card's current tint, or on the primary color when it
                // has none, so the card goes back to its starting look.
                val startColor = card.backgroundTintList?.defaultColor
                    ?: AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
                val colors = listOf(
                    AppContextHolder.getColor(R.color.colorTertiaryVariant),
                    AppContextHolder.getColor(R.color.colorPrimary),
                    AppContextHolder.getColor(R.color.colorTertiaryVariant),
                    AppContextHolder.getColor(R.color.colorPrimary),
                    AppContextHolder.getColor(R.color.colorTertiaryVariant),
                    AppContextHolder.getColor(R.color.colorPrimary),
                    startColor
                )
                // Seven colors make six segments over 3500 ms, about 583 ms each, flashing between
                // the tertiary variant and primary colors three times before settling.
                val animator = ValueAnimator.ofObject(ArgbEvaluatorCompat(), *colors.toTypedArray())
                animator.duration = 3500L
                // cardView is null when the found view is not a ViewGroup, and the listener
                // receives it that way.
                animator.addUpdateListener(SharedAnimatorUpdateListener(cardView, 2))
                animator.start()
            }
            2 -> {
                val fragment = target as MultiPhotoPreviewFragment
                fragment.adapter?.notifyDataSetChanged()
                (fragment.binding?.recyclerView as RecyclerView?)?.u0(position - 1)
            }
            // nothing to run for this kind
            3 -> Unit
            4 -> (target as HPAddToCartViewV2).counterUpdate?.invoke(HPAddToCartViewV2.Action.INPUT_BOX_DONE(position))
            5 -> {
                val pinview = target as Pinview
                // This enables and focuses the field after position, so position + 1 must be a
                // valid index in editTextList.
                val it = pinview.editTextList[position + 1]
                it.isEnabled = true
                it.requestFocus()
            }
            6 -> (target as HomeFeedBinding).primaryList.u0(position)
            7 -> {
                val chatWindow = target as ChatWindow
                // Zero or negative amounts can be clamped: if the stored offset is smaller in
                // magnitude than the request, it scrolls by the offset instead. For example,
                // position -50 with offset 20 scrolls by 20. Positive amounts always scroll by
                // position unchanged.
                if (position <= 0) {
                    val offset = chatWindow.scrollOffset
                    if (Math.abs(offset.get()) < Math.abs(position)) {
                        chatWindow.scrollBy(0, offset.get())
                        return
                    }
                }
                chatWindow.scrollBy(0, position)
            }
            8 -> {
                (target as? RecyclerView.Adapter<*>)?.notifyItemChanged(position, CompletelyVisiblePayload(false))
            }
            9 -> (target as ItemAdapter).run q@{
                val callback = loadMoreCallback
                // Loading starts when the items after position number no more than the threshold,
                // which is 4 without a callback. For example, 20 items at position 17 leave 3,
                // which is within 4.
                val currentBuffer = callback?.getVisibleThreshold() ?: 4
                callback?.takeIf { itemCount - position <= currentBuffer }?.takeIf { it.hasMoreData() }
                    ?.takeIf { loadMoreState == ItemAdapter.AdapterCallback.FINISHED }?.let {
                        // The state moves to STARTED before onLoadMore, so later runs skip loading
                        // until something sets the state back to FINISHED.
                        updateLoadMoreState(ItemAdapter.AdapterCallback.STARTED)
                        it.onLoadMore()
                    }

                footerProvider?.takeIf { itemCount - position <= currentBuffer }?.takeIf { it.shouldShowFooter() }
                    ?.takeIf { footerProvider != null }?.let {
                        val x =
                            takeIf { itemCount > 0 }?.let { getItem(itemCount - 1) }
                        // the footer is already the last item
                        if (x is ProviderRenderer.RendererItem) return@q
                        // The footer is appended after the current items only when isFooterAdded
                        // reports it absent, so repeated runs near the end do not stack footers.
                        if (!isFooterAdded()) {
                            footerProvider?.getFooterItem()?.let {
                                addItem(items.size, it)
                            }
                        }
                    }
            }
            else -> {
                val carouselView = target as CarouselResCardView
                // prepare the images of the neighbouring cards
                for (index in listOf(position - 1, position + 1)) {
                    // Each neighbour index is mapped through getRealPosition before lookup, and
                    // any neighbour for which the data, snippet or image is null is skipped.
                    val mediaSnippets = carouselView.carouselData?.mediaSnippets ?: continue
                    val snippet = getOrNull(carouselView.getRealPosition(index), mediaSnippets) ?: continue
                    val imageData = snippet.getMediaContent()?.mediaData as? ImageData2 ?: continue
                    val snippetData: BaseSnippetData? = carouselView.carouselData
                    // The image is sized for the carousel's visible card count, or 1.0 when none
                    // is set, before it is prefetched.
                    ImageLoadUtils.updateImageDimensions(imageData, snippetData?.visibleCards ?: 1.0f, null)
                    ImageLoadUtils.prefetchImage(imageData)
                }
            }
        }
    }
}
