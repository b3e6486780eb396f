/*
 * Routes touch events from many unrelated views and screens through one listener class, choosing a
 * branch by the integer kind passed at construction and casting the stored target to the type that
 * branch expects. Each branch reads or updates state on its target, so the kind and target must be
 * paired correctly or the cast throws ClassCastException. Some branches only record state and
 * return false so the view still handles the event itself, while others consume it by returning
 * true. The story and chat sheet branches need ACTION_DOWN to arrive first, because it stores the
 * starting positions and heights that later MOVE and UP events read.
 */
package com.application.services.uikit.customviews

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.LayoutDirection
import android.view.MotionEvent
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.google.android.material.search.SearchView
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ImageTextType33View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.math.max
import kotlin.math.min

/**
 * Touch listener shared by several views and screens; [kind] selects the handler
 * and [target] is the object the handler works on.
 */
@SuppressLint("ClickableViewAccessibility")
class ViewTouchDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnTouchListener {
    /**
     * The returned Boolean is the usual OnTouchListener contract: true consumes the event and
     * stops the view's own onTouchEvent, false lets it continue.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            // Icon press feedback: a touch anywhere in the gesture is consumed, and the colour is
            // restored on UP, CANCEL or any MOVE, so even a small finger drift removes the pressed
            // look.
            0 -> with(target as IconFont) {
                if (v == null) return@with true
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // dim the text while pressed
                        val hsv = FloatArray(3)
                        Color.colorToHSV(originalTextColor, hsv)
                        hsv[2] *= 1.0f
                        // Keeps hue, saturation and value and sets alpha to (255 * 0.7f).toInt() =
                        // 178, so the pressed state shows as the same colour at about 70% opacity.
                        setTextColor(Color.HSVToColor((255 * 0.7f).toInt(), hsv))
                    }
                    MotionEvent.ACTION_UP -> {
                        setTextColor(originalTextColor)
                        // Because this listener consumes every event, performClick has to be
                        // called here for click listeners on the view to fire.
                        v.performClick()
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_MOVE -> setTextColor(originalTextColor)
                    else -> {
                    }
                }
                true
            }
            1 -> with(target as SearchView) {
                // Only when the host window's soft input mode is exactly SOFT_INPUT_ADJUST_NOTHING
                // does a touch clear focus and hide the keyboard; false is returned so the search
                // view still handles the touch.
                if ((context as? android.app.Activity)?.window?.attributes?.softInputMode == android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) clearFocusAndHideKeyboard()
                false
            }
            // Scratch-card gestures are handled by a static helper on the activity, which gets the
            // activity and event and supplies the return value.
            2 -> DetailedScratchCardActivity.handleScratchCardTouch(target as DetailedScratchCardActivity, event)
            3 -> DetailedScratchCardActivityV2.handleScratchCardTouch(target as DetailedScratchCardActivityV2, event!!)
            4 -> {
                // Smart cast: after this line target is used as ZStoryFragmentType4 for the rest
                // of the branch.
                target as ZStoryFragmentType4
                // The view gets the event first, and the branch then returns true whatever the
                // view did with it.
                v?.onTouchEvent(event)
                when (event?.action) {
                    MotionEvent.ACTION_UP -> {
                        val y = event!!.y
                        // If the player is marked ready, an UP resets that flag and restores the
                        // overlay, progress and icons, then re-enables autoplay and resumes any
                        // paused progress animator and the video.
                        if (target.isPlayerReady) {
                            target.isPlayerReady = false
                            target.binding!!.includedLayout.root.visibility = View.VISIBLE
                            target.storyData?.rightIconsContainer?.toggleButtonContainer?.toggleButton?.let {
                                target.binding!!.playerContainer.visibility = View.VISIBLE
                            } ?: {
                                target.binding!!.playerContainer.visibility = View.GONE
                            }()
                            target.storyData?.rightIconsContainer?.shareIcon?.let {
                                target.binding!!.bottomRightShare.visibility = View.VISIBLE
                            } ?: {
                                target.binding!!.bottomRightShare.visibility = View.GONE
                            }()
                            target.storyData?.progressBarData?.let {
                                target.binding!!.progressBar.visibility = View.VISIBLE
                            } ?: {
                                target.binding!!.progressBar.visibility = View.GONE
                            }()
                            target.storyData?.rightIconsContainer?.moreIcon?.let {
                                target.binding!!.iconLeft.visibility = View.VISIBLE
                            } ?: {
                                target.binding!!.iconLeft.visibility = View.GONE
                            }()
                            target.storyListener?.setAutoPlay(true)
                            target.storyListener?.setAnimationEnabled(false)
                            if (target.progressAnimator?.isPaused == true) target.progressAnimator?.resume()
                            target.videoViewModel?.resumePlayer()
                        } else if (Math.abs(target.touchStartY - y) <= ResourceUtils.getDimen(R.dimen.size_32)) {
                            // The sound toggle always looks at the first entry of vibesList and
                            // acts only when its media content is a NetworkVideoData.
                            val data = target.storiesData?.vibesList?.get(0)
                            val videoData = (data?.storyPageData as? ZStoryType4Data)?.media?.content as? NetworkVideoData
                            if (videoData != null) {
                                val index = target.storyListener?.currentStoryIndex
                                // The sound preference is global, so toggling it here changes
                                // sound for other videos that read VideoPreferences as well.
                                if (VideoPreferences.soundEnabled) {
                                    target.updatePlayPauseIcon(false)
                                    VideoPreferences.updateSoundEnabled(false)
                                    target.videoViewModel?.playerHelper?.mute()
                                    val trackingProvider = SharedAppState.uiInitProvider
                                    if (trackingProvider != null) {
                                        trackingProvider.onDestroy()
                                        BaseTrackingData.fromTrackingDataList(target.storyData?.trackingDataList)
                                            .trackingDataList?.let { safeList ->
                                                val map = HashMap<String, Any?>().apply {
                                                    // var3 carries the current story index, or 0 when
                                                    // the listener or index is missing; var4 is true
                                                    // when sound was just turned off.
                                                    put("var3", index ?: 0)
                                                    put("var4", true)
                                                }
                                                // The tracking event is built on the Default
                                                // dispatcher in GlobalScope, so it is not cancelled
                                                // when the fragment goes away.
                                                GlobalScope.launch(Dispatchers.Default) {
                                                    TapTrackingEvent(safeList, "tap5", map)
                                                }
                                            }
                                    }
                                } else {
                                    target.updatePlayPauseIcon(true)
                                    VideoPreferences.updateSoundEnabled(true)
                                    target.videoViewModel?.playerHelper?.unmute()
                                    val trackingProvider = SharedAppState.uiInitProvider
                                    if (trackingProvider != null) {
                                        trackingProvider.onDestroy()
                                        BaseTrackingData.fromTrackingDataList(target.storyData?.trackingDataList)
                                            .trackingDataList?.let { safeList ->
                                                val map = HashMap<String, Any?>().apply {
                                                    // Same payload as the mute path, except var4 is
                                                    // false because sound was just turned on.
                                                    put("var3", index ?: 0)
                                                    put("var4", false)
                                                }
                                                GlobalScope.launch(Dispatchers.Default) {
                                                    TapTrackingEvent(safeList, "tap5", map)
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // Only rawY and y are stored; MOVE compares raw screen y, while the UP tap
                        // test uses view-relative y.
                        event!!.rawX
                        target.touchStartRawY = event.rawY
                        target.touchStartY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Positive diffY means the finger moved up and negative means it moved
                        // down, measured in raw screen pixels from the DOWN point.
                        val diffY = target.touchStartRawY - event!!.rawY

                        // a downward swipe on the first story closes the screen
                        if (!(target.touchStartRawY > event.rawY) && diffY < -20) {
                            // When the listener is null there is no index and nothing happens;
                            // each MOVE past the threshold repeats this check.
                            val index = target.storyListener?.currentStoryIndex
                            index?.let {
                                if (it != 0) {
                                    // This returns from onTouch itself, not only from the let
                                    // block, so on stories after the first the MOVE is consumed
                                    // with no dismissal.
                                    return true
                                }
                                val trackingProvider = SharedAppState.uiInitProvider
                                if (trackingProvider != null) {
                                    trackingProvider.onDestroy()
                                    BaseTrackingData.fromTrackingDataList(target.storyData?.trackingDataList)
                                        .trackingDataList?.let { safeList ->
                                            val map = HashMap<String, Any?>().apply {
                                                // Unlike the tap events, this payload has only var3,
                                                // which is 0 here because the branch continues only
                                                // on the first story.
                                                put("var3", index)
                                            }
                                            GlobalScope.launch(Dispatchers.Default) {
                                                TapTrackingEvent(safeList, "page_dismiss", map)
                                            }
                                        }
                                }
                                // The activity is finished only if the fragment is still added and
                                // the activity is neither finishing nor destroyed, so repeated
                                // MOVE events past the threshold do not finish it twice.
                                target.takeIf {
                                    it.isAdded
                                }?.activity?.takeIf {
                                    !(it.isFinishing or it.isDestroyed)
                                }?.let {
                                    it.finish()
                                    // Replaces the default exit animation with a fade in plus a
                                    // slide out toward the bottom.
                                    it.overridePendingTransition(
                                        R.anim.fade_in, R.anim.slide_out_bottom
                                    )
                                }
                            }
                        }
                    }
                }
                true
            }
            5 -> {
                // Draggable chat form sheet: DOWN sets up the height limits, MOVE resizes the
                // form, and UP animates it to one of two heights.
                target as ChatFormSheet
                val action = event?.action
                val yPos = event?.y ?: 0f
                val expandedHeight = target.expandedHeight
                val chatFormLayout = target.chatFormLayout
                when {
                    action != null && action == MotionEvent.ACTION_DOWN -> {
                        yPos.toInt()
                        // Each of the three heights is filled only while still null, so the values
                        // from the first touch are reused by every later gesture.
                        target.targetHeight = target.targetHeight ?: target.dragBottomLayout.run {
                            max(0, measuredHeight)
                        }

                        // lastHeight, the upper drag limit, is the form's measured height capped
                        // at expandedHeight, for example min(900, 800) = 800.
                        target.lastHeight = target.lastHeight
                            ?: min(chatFormLayout.measuredHeight, expandedHeight)

                        // startHeight is the snap threshold, halfway between lastHeight and
                        // targetHeight in difference terms: with lastHeight 800 and targetHeight
                        // 200 it is ((800 - 200) * 0.5).toInt() = 300.
                        target.startHeight = target.startHeight
                            ?: ((target.lastHeight ?: chatFormLayout.measuredHeight).minus(
                                target.targetHeight ?: target.dragBottomLayout.run {
                                    max(0, measuredHeight)
                                }
                            ) * 0.5).toInt()
                    }
                    action != null && action == MotionEvent.ACTION_MOVE -> {
                        // event.y is relative to the touched view, so a positive value is read as
                        // dragging down and a negative value as dragging up.
                        val yPos = yPos.toInt()
                        if (yPos > 0) {
                            val params = chatFormLayout.layoutParams
                            val currentHeight = chatFormLayout.measuredHeight
                            // Shrinks by the distance: measured height 600 with y 40 gives 560,
                            // but it never goes below targetHeight, or 0 when that is unset.
                            val newHeight = currentHeight - Math.abs(yPos)
                            params.height = newHeight

                            if (params.height <= (target.targetHeight ?: 0)) {
                                params.height = target.targetHeight ?: 0
                            }
                            chatFormLayout.layoutParams = params
                        } else if (yPos < 0) {
                            val params = chatFormLayout.layoutParams
                            val currentHeight = chatFormLayout.measuredHeight
                            // Grows by the distance: measured height 600 with y -40 gives 640,
                            // capped at lastHeight or, when that is null, expandedHeight.
                            val newHeight = currentHeight + Math.abs(yPos)
                            params.height = newHeight

                            if (params.height >= (target.lastHeight ?: expandedHeight)) {
                                params.height = target.lastHeight ?: expandedHeight
                            }
                            chatFormLayout.layoutParams = params
                        }
                    }
                    action != null && action == MotionEvent.ACTION_UP -> {
                        with(chatFormLayout) {
                            val params = layoutParams
                            val currentHeight = params.height
                            // When no DOWN has set startHeight, collapsedHeight is used as the
                            // threshold instead.
                            val startHeight = target.startHeight ?: target.collapsedHeight
                            val updateListener = target.updateListener
                            // snap to the collapsed or the expanded height
                            if (currentHeight <= startHeight) {
                                ValueAnimator.ofInt(
                                    params.height,
                                    target.targetHeight ?: 0
                                ).apply {
                                    duration = 500
                                    // The animator only produces values; the sheet's
                                    // updateListener is what applies them to the layout.
                                    addUpdateListener(updateListener)
                                    start()
                                }
                            } else {
                                ValueAnimator.ofInt(
                                    params.height,
                                    target.lastHeight ?: expandedHeight
                                ).apply {
                                    duration = 500
                                    addUpdateListener(updateListener)
                                    start()
                                }
                            }
                        }
                    }
                }
                // Every event is consumed so the sheet alone handles the drag.
                true
            }
            6 -> {
                target as ChatWindow
                // Any touch on the chat window clears the stored first-new-message position; false
                // leaves the event to the window.
                target.firstNewMessagePosition = null
                false
            }
            7 -> {
                target as SushiTextInputField
                // Index 2 of compoundDrawablesRelative is the end drawable and index 0 the start
                // one; when no relative drawable is set, the absolute right and left drawables are
                // used.
                var rightDrawable: Drawable? = target.editText.compoundDrawablesRelative[2]
                if (rightDrawable == null) rightDrawable = target.editText.compoundDrawables[2]
                var leftDrawable: Drawable? = target.editText.compoundDrawablesRelative[0]
                if (leftDrawable == null) leftDrawable = target.editText.compoundDrawables[0]
                // Drawable clicks fire only when the finger is lifted.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    if (leftDrawable != null) {
                        if (target.layoutDirection == LayoutDirection.LTR) {
                            // In LTR the start drawable is hit when rawX is at most left plus left
                            // padding plus the drawable width, for example 0 + 16 + 48 = 64.
                            if (event.rawX <= (target.editText.left + target.editText.paddingLeft + leftDrawable.bounds.width())) {
                                target.drawableClickListener?.onDrawableStartClicked()
                                return true
                            }
                        } else if (event.rawX >= (target.editText.right - leftDrawable.bounds.width())) {
                            target.drawableClickListener?.onDrawableStartClicked()
                            return true
                        }
                    }
                    if (rightDrawable != null) {
                        // The end drawable check mirrors the start one, with the sides swapped for
                        // layout direction.
                        return if (target.layoutDirection == LayoutDirection.LTR) {
                            if (event.rawX >= (target.editText.right - rightDrawable.bounds.width())) {
                                target.drawableClickListener?.onDrawableEndClicked()
                                true
                            } else false
                        } else {
                            if (event.rawX <= (target.editText.left + target.editText.paddingLeft + rightDrawable.bounds.width())) {
                                target.drawableClickListener?.onDrawableEndClicked()
                                true
                            } else false
                        }
                    }
                }
                // Taps outside both drawables, and every non-UP event, fall through so the edit
                // text keeps its normal handling.
                false
            }
            // Any touch on the carousel stops auto-scroll for good by clearing shouldAutoScroll on
            // its data, cancels the dots indicator animations and notifies the interaction; false
            // lets the carousel keep scrolling under the finger.
            8 -> with (target as CarouselGalleryView) {
                interaction?.get()?.onCarouselTouch()
                isScrollCancelledByTouch = true
                data?.shouldAutoScroll = false
                dotsIndicator.indicatorAnimators.forEach { it.cancel() }
                cancelAutoScroll()
                false
            }
            9 -> (target as ImageTextType33View).run {
                // Every touch event removes the pending delayed runnable, so the delayed action
                // does not run while the user is touching the view.
                delayHandler.removeCallbacks(delayedRunnable)
                false
            }
            10 -> (target as TextBoxSnippet).run {
                // keep the parent from taking over the gesture until the finger is lifted
                val parent = inputView?.parent
                // This is requested on every event of the gesture, not only DOWN, so the parent
                // keeps getting the request throughout.
                parent?.requestDisallowInterceptTouchEvent(true)
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val parent2 = inputView?.parent
                    parent2?.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            else -> (target as VideoViewModel).run {
                // Any kind without its own branch is treated as a video view model whose gesture
                // detector gets every event; the event is always consumed, even when there is no
                // detector.
                getGestureDetector()?.let { it.onTouchEvent(event!!) }
                true
            }
        }
    }
}
