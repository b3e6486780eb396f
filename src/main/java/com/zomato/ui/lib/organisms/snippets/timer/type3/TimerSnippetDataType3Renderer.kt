/*
 * Renders the type-3 timer snippet in a recycler list and applies partial updates to it without a
 * full rebind. createViewHolder builds one TimerSnippetType3View and wraps it in a delegating
 * holder. rebindView first runs the base fixed-width rebind, then walks the payloads in order and
 * applies each TimerEvent. Most events update both the view's cached snippetData and the widgets
 * shown on screen, so the data and the view stay in step.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerInteraction
import android.view.ViewGroup
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * The interaction is handed to every view this renderer creates.
 */
class TimerSnippetDataType3Renderer(
    val interaction: TimerInteraction
) : FixedWidthRenderer<TimerSnippetDataType3>(TimerSnippetDataType3::class.java) {

    /**
     * The single view is passed for all three delegate slots of the holder.
     */
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<TimerSnippetDataType3> {
        val ctx = parent.context
        val view = TimerSnippetType3View(ctx, timerInteraction = interaction)
        return DelegatingWindowAwareViewHolder(view, view, view)
    }

    override fun rebindView(
        item: TimerSnippetDataType3,
        holder: WindowAwareViewHolder<TimerSnippetDataType3>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, so the payload changes below are applied on top of it; with
        // an empty payload list only the base rebind happens.
        super<FixedWidthRenderer>.rebindView(item, holder, payloads)
        val view = holder?.itemView as? TimerSnippetType3View
        view?.let {
            // Payloads that match no TimerEvent branch are ignored. rightContainerView is read
            // again for each payload and may be null.
            payloads.forEach {
                val rightContainer = view.rightContainerView
                when(it) {
                    is TimerEvent.TimeUpdated -> {
                        val newTime = it.time
                        // The new time is written to the cached data and to the title view, so a
                        // later full bind shows the same text.
                        view.snippetData?.rightContainer?.bottomContainer?.titleData?.text = newTime
                        view.rightTitleView?.text = newTime
                        view.snippetData?.rightContainer?.progress = it.progress
                        rightContainer?.setProgress(it.progress)
                    }
                    is TimerEvent.ShimmerToggled -> view.playOverlay(it.isActive)
                    is TimerEvent.LottieToggled -> {
                        // The two flags are always opposite: an enabled event sets shimmer active
                        // to true and starts-when-visible to false. A disabled event only flips
                        // the flags and runs no animation.
                        view.snippetData?.overlayContainerData?.isShimmerStateActive = it.isEnabled
                        view.snippetData?.overlayContainerData?.startLottieAnimationWhenSnippetVisible = !it.isEnabled
                        if (it.isEnabled) {
                            // Slide the overlay view up out of sight while the lottie view slides in from below it
                            view.overlayLottieView1?.let { frontCloud ->
                                val animator = AnimatorUtil.getObjectAnimator(
                                    frontCloud,
                                    300L,
                                    AnimatorUtil.TRANSLATION_Y,
                                    frontCloud.height * -1.0f
                                )
                                // The front and back animators use different listener types, and
                                // each animator is stored on the view before it starts.
                                animator.addListener(OverlayEndHideListener(view))
                                view.primaryAnimator = animator
                                animator.start()
                            }
                            // The back view starts one front-view height below its rest position,
                            // for example 120 px, and animates to 0 over 300 ms. If the front view
                            // is absent, it starts at 0 and does not move.
                            view.overlayLottieView2?.let { backCloud ->
                                backCloud.translationY = view.overlayLottieView1?.height?.toFloat() ?: 0f
                                val animator = AnimatorUtil.getObjectAnimator(
                                    backCloud,
                                    300L,
                                    AnimatorUtil.TRANSLATION_Y,
                                    0f
                                )
                                animator.addListener(OverlayEndHideAnimatorListener(view))
                                view.secondaryAnimator = animator
                                animator.start()
                            }
                            // The loading animation data is applied after both animators have
                            // started.
                            view.overlayLottieView2?.let { backCloud ->
                                ZLottieAnimationView.applyAnimationData(
                                    backCloud,
                                    view.snippetData?.overlayContainerData?.loadingStateAnimationData
                                )
                            }
                        }
                    }
                    is TimerEvent.DataUpdated -> {
                        // Only non-empty values from the update replace the current ones
                        it.data?.titleData?.takeIf { !it.text.isNullOrEmpty() }?.let {
                            // A null or empty text keeps the current title; the same rule applies
                            // to the subtitle.
                            view.snippetData?.titleData = it
                        }
                        it.data?.subtitleData?.takeIf { !it.text.isNullOrEmpty() }?.let {
                            view.snippetData?.subtitleData = it
                        }
                        // The icon is checked on its code, not on any text.
                        it.data?.leftIconData?.takeIf { !it.code.isNullOrEmpty() }?.let {
                            view.snippetData?.leftIconData = it
                        }
                        // Static views are redrawn after the title, subtitle and icon merge. The
                        // right-container changes below come after this call and are not covered
                        // by it.
                        view.bindStaticViews()
                        it.data?.rightContainer?.let {
                            it.topContainer?.titleData?.takeIf { !it.text.isNullOrEmpty() }?.let { titleData ->
                                view.snippetData?.rightContainer?.topContainer?.titleData = titleData
                            }
                            // The border colour is stored and applied only when ViewUtils2
                            // resolves it to a colour; a null result leaves both the data and the
                            // stroke unchanged.
                            it.borderColor?.let { borderColorData ->
                                val newBorderColor = ViewUtils2.getColor(view.context, borderColorData)
                                newBorderColor?.let { newColor ->
                                    view.snippetData?.rightContainer?.borderColor = borderColorData
                                    rightContainer?.setDefaultStrokeColor(newColor)
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
