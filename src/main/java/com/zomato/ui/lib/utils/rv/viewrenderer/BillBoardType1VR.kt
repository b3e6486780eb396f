/*
 * Renders ViewPagerV2Data as a billboard pager, sizes its height from the screen width, and drives
 * video sound and playback from update payloads. createViewHolder wraps a BillBoardType1Pager in a
 * ViewPager2SnippetViewRenderer. bindView resets the layout height on every full bind. rebindView
 * casts the item view back to BillBoardType1Pager and reacts to toggle, lifecycle, visibility and
 * sound payloads. Lifecycle and visibility payloads both write the pager's lifecycleState, so the
 * last such payload processed decides it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1Pager

class BillBoardType1VR(val interaction: BillBoardType1Pager.PagerInteraction? = null):
    ViewWidthRenderer<ViewPagerV2Data>(clazz = ViewPagerV2Data::class.java ) {

    /**
     * Width-to-height ratio that bindView uses to derive the fixed height.
     */
    val aspectRatio: Float = 1.8F


    override fun bindView(item: ViewPagerV2Data, holder: DataViewHolder<ViewPagerV2Data>?) {
        super.bindView(item, holder)

        // Skipped when the holder, its view or the context is null.
        holder?.itemView?.context?.let {
            // Example: a 1080 px wide screen gives 1080 / 1.8 = 600 px; toInt drops any fraction.
            val ratio: Int = (ViewUtils.getScreenWidth(it) / aspectRatio).toInt()
            // The fixed height applies only when the bottom dots background is shown; otherwise
            // the pager wraps its content. Params are replaced on each bind, so a reused holder
            // takes the new item's height.
            holder?.itemView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                if (item.shouldShowBottomDotsIndicatorBg) ratio else ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerV2Data> {
        val  viewGroup = BillBoardType1Pager(parent.context, pagerInteraction = interaction)
        return ViewPager2SnippetViewRenderer(viewGroup)
    }

    override fun rebindView(item: ViewPagerV2Data, holder: DataViewHolder<ViewPagerV2Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // If the item view is not a BillBoardType1Pager, every payload is ignored.
            val billboardView = holder?.itemView as? BillBoardType1Pager
            if (billboardView != null) {
                when (payload) {
                    is TogglePayload -> {
                        val adapter = billboardView.pagerAdapter
                        // Sends the toggle payload to every page of the inner adapter as a partial
                        // change, so each page receives it as a payload.
                        adapter?.notifyItemRangeChanged(0, adapter.itemCount, payload)
                    }
                    is Lifecycle.State -> {
                        // Stored before branching, so the pager records the state even when
                        // neither playback branch runs, as for states below STARTED.
                        billboardView.lifecycleState = payload
                        when {
                            // RESUMED must be checked first because RESUMED also compares >=
                            // STARTED; swapping the branches would send resumed states into the
                            // STARTED case.
                            payload >= Lifecycle.State.RESUMED -> {
                                // Without a snippet id the global autoplay preference sets the
                                // sound; with one, the stored flag for that snippet id is used.
                                if (billboardView.data?.snippetId.isNullOrBlank()) {
                                    billboardView.setSoundState(VideoPreferences.autoPlayEnabled)
                                } else {
                                    billboardView.setSoundState(
                                        VideoPreferences.getFlag(
                                            flag = billboardView.data?.snippetId!!
                                        )
                                    )
                                }
                                billboardView.onPlaybackStopped()
                            }
                            payload >= Lifecycle.State.STARTED -> {
                                billboardView.onPlaybackStarted()
                            }
                            else -> {}
                        }
                    }
                    is CompletelyVisiblePayload -> {
                        val isVisible = payload.visible
                        // Playback info is saved before the state changes, on both visibility
                        // outcomes.
                        billboardView.savePlaybackInfos()
                        // Full visibility sets RESUMED and anything less sets STARTED, the same
                        // two states the Lifecycle.State case acts on.
                        if (isVisible) {
                            billboardView.lifecycleState = Lifecycle.State.RESUMED
                            billboardView.onPlaybackStopped()
                        } else {
                            billboardView.lifecycleState = Lifecycle.State.STARTED
                            billboardView.onPlaybackStarted()
                        }
                    }
                    is SoundChangedPayload -> {
                        // Sets the sound straight from the payload, without consulting
                        // VideoPreferences.
                        billboardView.setSoundState(payload.isSoundEnabled)
                    }
                    else -> {}
                }


            }
        }
    }
}
