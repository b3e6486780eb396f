/*
 * Builds the recycler item for a snippet that shows an image or inline video, and passes lifecycle
 * and sound payloads to it on rebind. Each view holder is wired in order: container, player view,
 * state listener, lifecycle-aware helper and then the snippet, and all of them share one reference
 * to the snippet. Playback is gated by the lifecycle state stored here, because the helper refuses
 * to play until it has seen RESUMED.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

// viewWidth is forwarded to the base renderer.
class V3ImageTextRendererType50(
    val interaction: V3ImageTextVideoSnippet.V3ImageTextVideoListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetData>(V3ImageTextSnippetData::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetData> {
        val containerView = ZPlayerViewContainer(parent.context)
        val playerView: PlayerView = containerView.findViewById(R.id.playerView)
        // The listener and the view holder both need the snippet, but the snippet must be built
        // with them first. This empty reference breaks that cycle, and it must be filled before
        // the holder is created, because the holder's constructor casts its element.
        val rendererRef = Ref.ObjectRef<V3ImageTextVideoSnippet>()
        val playerStateListener = PlayerStateListenerVM(rendererRef)
        val playerHelper =
            LifecycleAwarePlayerHelper(
                zPlayerView = playerView,
                viewModel = playerStateListener,
                restorePlaybackPos = true
            )
        val snippet = V3ImageTextVideoSnippet(
            context = parent.context,
            videoVM = playerStateListener,
            playerViewContainer = containerView,
            toroImplementation = playerHelper,
            interaction = interaction
        )
        rendererRef.element = snippet

        ViewUtils2.setItemsPerScreenWidth(
            snippet,
            R.dimen.items_per_screen_image_text_v3_type_50,
            viewWidth,
            0,
            124
        )

        snippet.minimumHeight = ViewUtils2.getDimensionPixelSize(R.dimen.size_200, parent.context)
        BaseDeferredInflateView.inflateDefault(rendererRef.element)

        val holder = V3ImageTextViewHolder(playerHelper, rendererRef)
        // The position is read on each call, so the helper always sees the holder's current
        // adapter position rather than a value captured at creation.
        playerHelper.positionProvider = {
            holder.adapterPosition
        }
        return holder
    }

    override fun rebindView(
        item: V3ImageTextSnippetData,
        holder: DataViewHolder<V3ImageTextSnippetData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            if (it is Lifecycle.State) {
                val view = holder?.itemView as? V3ImageTextVideoSnippet
                    ?: return@forEach
                view.toroImplementation.lifecycleState = it
                // RESUMED resumes playback, and STARTED pauses it; the STARTED branch catches only
                // STARTED, because RESUMED is matched first. For CREATED or lower, nothing is
                // called, but the stored state still makes canPlay return false.
                when {
                    it.isAtLeast(Lifecycle.State.RESUMED) -> view.videoVM?.resumePlayer()

                    it.isAtLeast(Lifecycle.State.STARTED) -> view.videoVM?.pausePlayer()

                }
            } else {
                // A non-lifecycle payload matters only if it carries a sound toggle, and any other
                // payload is ignored after the base rebind.
                val view = holder?.itemView as? V3ImageTextVideoSnippet
                if (it is SoundChangedPayload) {
                    view?.setSoundState(it.isSoundEnabled)
                }
            }
        }
    }
}
