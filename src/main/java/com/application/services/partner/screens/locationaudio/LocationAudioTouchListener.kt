/*
 * One touch listener serves many unrelated views. The constructor takes a target object and an
 * integer type, and onTouch casts the target to the class that type selects and forwards the event
 * to a matching handler. A target that does not match its type makes the cast throw, and any type
 * above 13 goes to the type-74 snippet handler. The record button, login, tag and gallery handlers
 * return true and consume the gesture. The other private handlers return false, so normal handling
 * continues.
 */
package com.application.services.partner.screens.locationaudio

import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.aerobar.AerobarContainerView
import com.application.services.uikit.customviews.SearchBarView
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import com.google.android.play.core.splitinstall.l0
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView
import com.zeus.ui.ZeusActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.commons.helpers.ActivityUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74View

class LocationAudioTouchListener(
    val target: Any,
    val type: Int)
    : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean =
        when (type) {
                0 -> { onRecordButtonTouch(target as LocationAudioBottomSheet, event) }

                1 -> { onAerobarTouch((target as AerobarContainerView), event) }

                2 -> { onSearchBarTouch((target as SearchBarView)) }

                3 -> { onActionListTouch((target as ActionListVR), event) }

                4 -> { onAddToCartTouch((target as HPAddToCartViewV2), event) }

                5 -> { onStepperTouch((target as HPStepperView), event) }

                6 -> { onLoginTouch((target as HpLoginActivity), event) }

                7 -> { onCarouselTouch((target as HPCarouselWidgetView)) }

                8 -> { onZeusTouch((target as ZeusActivity)) }

                9 -> { DetailedScratchCardActivity.onRootTouch((target as DetailedScratchCardActivity), event) }

                10 -> { onMultiScrollTouch((target as ZMultiScrollViewRvData)) }

                11 -> { onTagTouch((target as ZTagLayout5), v, event) }

                12 -> { onCarouselGalleryTouch((target as CarouselGalleryView), event) }

                13 -> { onType57Touch((target as V3ImageTextSnippetType57)) }

                else -> { onType74Touch((target as V3ImageTextSnippetType74View)) }

            }

    // Press starts recording (or asks for the mic permission), release or cancel stops it.
    private fun onRecordButtonTouch(sheet: LocationAudioBottomSheet, event: MotionEvent?): Boolean {
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            // lazyOf wraps a value that is already read, so micPermissionRequester is read once
            // and the same instance serves both the check and the request.
            val permissionRequester = lazyOf(sheet.micPermissionRequester)
            if (permissionRequester.value.hasPermission(sheet)) {
                val viewModel = sheet.viewModel
                try {
                    // The calls follow the order MediaRecorder requires: source, output format,
                    // encoder and file, then prepare and start. Out of order, the recorder throws
                    // IllegalStateException.
                    val recorder = MediaRecorder()
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    recorder.setOutputFile(viewModel.outputFile.absolutePath)
                    viewModel.recorder = recorder
                    // The seconds counter is reset to 0 before prepare, so each press counts from
                    // zero.
                    viewModel.elapsedSeconds = 0L
                    recorder.prepare()
                    viewModel.recorder?.start()
                    // State 1 is published only after start succeeds; an exception in prepare or
                    // start goes to the catch and leaves the state unchanged.
                    viewModel.recordingState.value = 1
                    viewModel.timerRunnable.run()
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            } else if (permissionRequester.value.request(sheet).state == 1) {
                // Reached when the permission check failed and request(sheet) returned state 1;
                // shows a titled rationale dialog with allow and cancel labels, and
                // MicPermissionDialogListener as its listener.
                val title = AppContextHolder.getString(R.string.permission_mic_title)
                val rationale = AppContextHolder.getString(R.string.permission_mic_rationale)
                val allowText = AppContextHolder.getString(R.string.allow)
                val cancelText = AppContextHolder.getString(R.string.cancel)
                showTitledDialog(
                    sheet, title, false, Handler(), rationale, null, null, 0, 0, false, null, allowText, null,
                    MicPermissionDialogListener(sheet), cancelText
                )
            }
            // DOWN is consumed even when recording did not start, so this view keeps receiving the
            // gesture, including its closing UP.
            return true
        }
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // Release and cancel both call stopRecording, so a gesture taken over by a parent ends
            // like lifting the finger; MOVE returns false.
            sheet.viewModel.stopRecording()
            return true
        }
        return false
    }

    private fun onAerobarTouch(aerobar: AerobarContainerView, event: MotionEvent?): Boolean {
        // Passes false while a finger is down or moving, and true on UP and every other action,
        // including CANCEL.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> aerobar.onTouchStateChanged(false)
            MotionEvent.ACTION_UP -> aerobar.onTouchStateChanged(true)
            MotionEvent.ACTION_MOVE -> aerobar.onTouchStateChanged(false)
            else -> aerobar.onTouchStateChanged(true)
        }
        return false
    }

    private fun onSearchBarTouch(searchBar: SearchBarView): Boolean {
        searchBar.interactionListener?.onSearchBarTouched()
        return false
    }

    private fun onActionListTouch(actionList: ActionListVR, event: MotionEvent?): Boolean {
        val action = event!!.action
        // True on DOWN and MOVE; UP, CANCEL and other actions clear it.
        actionList.isTouchInProgress =
            action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
        return false
    }

    private fun onAddToCartTouch(addToCartView: HPAddToCartViewV2, event: MotionEvent?): Boolean {
        // Only UP or CANCEL clears the long-press flag; DOWN and MOVE leave it unchanged.
        if (event!!.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            addToCartView.isLongPressActive = false
        }
        return false
    }

    private fun onStepperTouch(stepperView: HPStepperView, event: MotionEvent?): Boolean {
        // Same rule as the add-to-cart handler.
        if (event!!.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            stepperView.isLongPressActive = false
        }
        return false
    }

    // Tracks two-finger taps within a 5 second window.
    private fun onLoginTouch(activity: HpLoginActivity, event: MotionEvent?): Boolean {
        val motionEvent = event!!
        val detector = activity.gestureDetector
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new window opens when none is open (firstDownTime 0) or the last one began
                // over 5000 ms ago. For example, firstDownTime 1000 and eventTime 7000 differ by
                // 6000, so the window restarts at this downTime with the count cleared.
                if (detector.firstDownTime == 0L || motionEvent.eventTime - detector.firstDownTime > 5000L) {
                    detector.firstDownTime = motionEvent.downTime
                    detector.isFirstTapDone = false
                    detector.twoFingerTapCount = 0
                }
            }
            MotionEvent.ACTION_UP -> {
                // The first UP of a window only marks the first tap done. A later UP with exactly
                // 5 two-finger taps inside 5000 ms zeroes firstDownTime.
                if (!detector.isFirstTapDone) {
                    detector.isFirstTapDone = true
                } else if (detector.twoFingerTapCount == 5 && motionEvent.eventTime - detector.firstDownTime < 5000L) {
                    detector.firstDownTime = 0L
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting one of exactly two pointers counts as one two-finger tap; with three or
                // more pointers the window is dropped.
                if (motionEvent.pointerCount == 2) {
                    detector.twoFingerTapCount++
                } else {
                    detector.firstDownTime = 0L
                }
            }
        }
        return true
    }

    private fun onCarouselTouch(carousel: HPCarouselWidgetView): Boolean {
        // Clearing shouldAutoScroll in the config keeps auto-scroll off after this stop.
        carousel.config?.rvData?.scrollConfig?.shouldAutoScroll = false
        carousel.stopAutoScroll()
        return false
    }

    private fun onZeusTouch(activity: ZeusActivity): Boolean {
        ActivityUtils.hideKeyboard(activity)
        return false
    }

    private fun onMultiScrollTouch(data: ZMultiScrollViewRvData): Boolean {
        // Any touch clears shouldAutoScroll, and this listener never sets it back.
        data.shouldAutoScroll = false
        return false
    }

    private fun onTagTouch(layout: ZTagLayout5, v: View?, event: MotionEvent?): Boolean {
        val view = v!!
        // A selected tag ignores touches but still consumes them.
        if (!view.isSelected) {
            val motionEvent = event!!
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    view.performHapticFeedback(1)
                    view.isPressed = true
                }
                MotionEvent.ACTION_UP -> {
                    // The click fires only when the finger is lifted inside 0..width and
                    // 0..height. For example, on a 100-wide view an UP at x 120 skips the click
                    // but still clears the pressed state and notifies the listener.
                    if (motionEvent.x >= 0f && motionEvent.x <= view.width && motionEvent.y >= 0f
                        && motionEvent.y <= view.height) {
                        view.performClick()
                        if (Build.VERSION.SDK_INT >= 27) {
                            view.performHapticFeedback(8)
                        } else {
                            view.performHapticFeedback(1)
                        }
                    }
                    view.isPressed = false
                    // Fill in the snippet data of an update action that has none yet.
                    val updateAction = (layout.data?.tagData?.clickAction?.actionData as? UpdateSnippetActionData)
                        ?.takeIf { it.data == null }
                    if (updateAction != null) {
                        updateAction.rvItemData = layout.data?.rvItemData
                    }
                    // The listener and tracker are called on every UP of an unselected tag, inside
                    // the bounds or not.
                    layout.interaction?.onZTagLayout5Clicked(layout.data)
                    AtomicLibUtils.provider?.getTracker()?.trackClick(layout.data?.tagData)
                }
            }
        }
        return true
    }

    private fun onCarouselGalleryTouch(gallery: CarouselGalleryView, event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_UP) {
            // Uses the item at currentPosition and falls back to index 0 when that lookup gives
            // null; with no items nothing is reported.
            val item = gallery.galleryData?.items?.let { getOrNull(gallery.currentPosition, it) }
                ?: gallery.galleryData?.items?.let { getOrNull(0, it) }
            if (item != null) {
                gallery.interactionRef?.get()?.onCarouselGalleryItemClicked(item)
            }
        }
        return true
    }

    private fun onType57Touch(snippet: V3ImageTextSnippetType57): Boolean {
        // Removing the pending autoScrollRunnable stops the scheduled scroll step; nothing here
        // posts it again.
        snippet.handler.removeCallbacks(snippet.autoScrollRunnable)
        return false
    }

    private fun onType74Touch(snippet: V3ImageTextSnippetType74View): Boolean {
        // Keeps the RecyclerView's parent from intercepting the rest of this gesture, so an
        // enclosing container does not take over the list's drags.
        snippet.recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

}
