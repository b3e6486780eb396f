/*
 * One listener class serves many unrelated views, each with its own behaviour. Its result follows
 * View.OnTouchListener, where true consumes the event. Most kinds therefore return false so the
 * view's own handling still runs.
 */
package com.application.services.partner.utils

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownScreen
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1View
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGLayoutViewHolder

// Touch listener shared by several views; kind selects how the captured target handles the event.
internal class TouchDispatcher(private val target: Any, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return when (kind) {
            // Runs the lambda only when the finger lifts, and never consumes the event.
            0 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val onclicklistener = target as (() -> Unit)?
                    onclicklistener?.invoke()
                }
                false
            }
            // Blocks seekbar touches only while the flag is exactly true; null lets them through.
            1 -> (target as VideoFragment).disableSeekbarInteraction == true
            2 -> {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    (target as HPStepperView).decrementing = false
                }
                false
            }
            3 -> DetailedScratchCardActivityV2.handleScratchCardTouch(target as DetailedScratchCardActivityV2, event)
            4 -> {
                val t = target as TextView
                // Dims to 0.65 while pressed or moving and restores on up or cancel. performClick
                // is called by hand because this branch consumes everything, even when v is null.
                v?.let {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> t.alpha = 0.65f
                        MotionEvent.ACTION_UP -> {
                            t.alpha = 1f
                            it.performClick()
                        }
                        MotionEvent.ACTION_MOVE -> t.alpha = 0.65f
                        MotionEvent.ACTION_CANCEL -> t.alpha = 1f
                    }
                }
                true
            }
            5 -> {
                val ds = target as DropdownScreen
                val dropdownView = ds.dropdownView
                // Stops the parent intercepting on every event so the dropdown keeps the gesture,
                // then hands control back on lift.
                dropdownView?.parent?.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP && dropdownView != null) {
                    dropdownView.parent?.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            6 -> {
                (target as AudioInstructionPillView).onPillTouched()
                false
            }
            7 -> {
                val viewmodel = target as VideoViewModel
                // Feeds the detector and consumes the event even when there is no detector.
                if (viewmodel.isGestureDisabled()) false else {
                    val h = viewmodel.getGestureDetector()
                    h?.onTouchEvent(event)
                    true
                }
            }
            8 -> {
                val pager = target as ViewPagerSnippetType1View
                // Auto-scroll pauses while a finger is down or moving and resumes on any other
                // action.
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> pager.setAutoScroll(false)
                    else -> pager.setAutoScroll(true)
                }
                false
            }
            else -> {
                // Any unlisted kind falls back to the holder's layout view, or false without one.
                val bgLayoutView = (target as BGLayoutViewHolder).bgLayoutView
                bgLayoutView?.onTouchEvent(event) ?: false
            }
        }
    }
}
