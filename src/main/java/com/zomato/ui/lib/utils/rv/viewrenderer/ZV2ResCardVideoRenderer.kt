/*
 * Creates and rebinds holders for video restaurant cards of type ZV2ResCardVideoData3.
 * createViewHolder either takes a pre-built ResCardV2Type3View from the shared CardKeyRegistry and
 * rewires its interaction, or builds a new card with its own player container, view model and
 * playback controller. rebindView runs the base rebind first, then routes each payload to the
 * card: toggle animation, visibility, tooltip, lifecycle-driven play and pause, sound, and API
 * requests.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.TooltipPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.CardKeyRegistry
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

class ZV2ResCardVideoRenderer(
    val interaction: RestaurantInteraction?,
    val reuseViews: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardVideoData3>(
    ZV2ResCardVideoData3::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData3> {
        // Take the next pre-created card from the registry when reuse is enabled
        var cardView : ResCardV2Type3View? = if (reuseViews == true) {
            val reusedView = try {
                // This follows the same cursor scheme as the other registry. With 2 items and
                // count 0, the first two calls reuse items[0] and items[1]. From then on count
                // stays at 2 and new cards are built.
                if (CardKeyRegistry.count < CardKeyRegistry.items.size) {
                    val viewAtIndex = getSafely(CardKeyRegistry.count, CardKeyRegistry.items)
                    if (viewAtIndex != null) CardKeyRegistry.count++
                    viewAtIndex
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                SharedAppState.uiInitProvider?.logThrowable(e)
                null
            }
            // A reused card gets this renderer's interaction on itself and on its helper. It does
            // not get the minimum height or the interaction setter, which only new cards receive
            // below.
            reusedView?.apply {
                interaction = this@ZV2ResCardVideoRenderer.interaction
                setHelperInteraction(interaction)
            }
        } else {
            null
        }

        if (cardView == null) {
            val playerViewContainer = ZPlayerViewContainer(parent.context)
            // The player view is looked up by R.id.playerView and force-unwrapped, so a container
            // without that id throws here.
            val playerView: PlayerView? = playerViewContainer.findViewById(R.id.playerView)
            // One NonAutoplayVideoViewModel instance is handed to both the playback controller and
            // the card.
            val nonAutoplayVideoViewModel = NonAutoplayVideoViewModel()
            val playbackController = VideoPlaybackController(
                zPlayerView = playerView!!,
                viewModel = nonAutoplayVideoViewModel
                )
            cardView = ResCardV2Type3View(
                parent.context,
                null,
                0,
                nonAutoplayVideoViewModel,
                playerViewContainer,
                playbackController,
                interaction
            )

            cardView.apply {
                // Minimum height is 70% of screen height, truncated to an Int. For example, a 2400
                // px screen gives 1680.
                minimumHeight = (ViewUtils2.getScreenHeight() * 0.7).toInt()
                setInteractionSetter(ResCardInteractionSetter(this, this@ZV2ResCardVideoRenderer))
            }
        }

        // The card is boxed in a Ref.ObjectRef before being handed to ResCardVideoViewHolder.
        return ResCardVideoViewHolder(Ref.ObjectRef<ResCardV2Type3View>().apply { element = cardView })
    }

    override fun rebindView(
        item: ZV2ResCardVideoData3,
        viewHolder: DataViewHolder<ZV2ResCardVideoData3>?,
        payloads: List<Any>
    ) {
        val data = item as ZV2ResCardVideoData3
        val holder = viewHolder as DataViewHolder<*>?
        super.rebindView(data, viewHolder, payloads)

        // Payloads are handled one by one in list order. A holder whose view is not a
        // ResCardV2Type3View, and any payload type not listed below, is skipped.
        for (pld in payloads) {
            when (pld) {
                is TogglePayload -> {
                    val view = holder?.itemView as? ResCardV2Type3View
                    val state = pld.state

                    view?.let { v ->
                        v.currentData?.let {
                            ToggleButtonHelper.toggleAnimation(it, v.topRightLottie, state)
                        }
                    }
                }

                is CompletelyVisiblePayload -> {
                    val view = holder?.itemView as? ResCardV2Type3View
                    view?.apply {
                        if (pld.visible) {
                            visibilityHandler.onVisible()
                        } else {
                            visibilityHandler.onInvisible()
                        }
                    }
                }

                is TooltipPayload -> {
                    val view = holder?.itemView as? ResCardV2Type3View
                    val isTooltip = pld.showTooltip
                    view?.apply {
                        // updateTooltip takes no arguments, so the card itself decides what to
                        // show.
                        updateTooltip()
                    }
                }

                is Lifecycle.State -> {
                    val view = holder?.itemView as? ResCardV2Type3View
                    view?.run {
                        val state = pld
                        // Lifecycle states are ordered, so RESUMED resumes the player and STARTED
                        // alone pauses it. CREATED, INITIALIZED and DESTROYED leave it untouched.
                        if (state >= Lifecycle.State.RESUMED) {
                            videoViewModel?.resumePlayer()
                        } else if (state >= Lifecycle.State.STARTED) {
                            videoViewModel?.pausePlayer()
                        }
                    }
                }

                is SoundChangedPayload -> {
                    val view = holder?.itemView as? ResCardV2Type3View
                    view?.setSoundState(pld.isSoundEnabled)
                }

                is ApiRequestPayload -> {
                    val view = holder?.itemView as? ResCardV2Type3View
                    view?.handleApiRequest(pld)
                }
            }
        }
    }
}
