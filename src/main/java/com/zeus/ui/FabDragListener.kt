package com.zeus.ui

import android.content.Intent
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/*
* Touch listener for the floating button: it lets the button be dragged
* around and, on a short tap, opens [ZeusActivity] or asks it to close.
*
* It accepts a callback function to trigger view updates.
* */
class FabDragListener(
private val handler: Handler,
private val longPressRunnable: Runnable,
private val updateViewFunction: () -> Unit
) : View.OnTouchListener{

    private val params: WindowManager.LayoutParams? = null

    /**
     * A DOWN event records the start point and arms the long press. MOVE drags the button and
     * cancels the long press once it moves far enough. UP cancels the long press and treats a
     * short, near-still touch as a tap.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The button's own window params, which the service gave it when adding it.
        val layoutParams = params ?: view.layoutParams as WindowManager.LayoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                DragState.originX = layoutParams.x
                DragState.originY = layoutParams.y
                DragState.downRawX = event.rawX.toInt()
                DragState.downRawY = event.rawY.toInt()
                DragState.deltaX = 0
                DragState.deltaY = 0
                DragState.downTime = System.currentTimeMillis()
                // If UP or a large enough move does not arrive within 1000 ms, longPressRunnable
                // runs.
                handler.postDelayed(longPressRunnable, 1000) // Adjust the delay as needed
                return true
            }

            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressRunnable)
                // A tap means the touch lasted at most 300 ms and stayed under 10 px on both axes.
                if (System.currentTimeMillis() - DragState.downTime <= 300) {
                    // These are signed deltas, so their magnitudes are compared to catch drags in
                    // any direction.
                    if (kotlin.math.abs(DragState.deltaX) < 10 && kotlin.math.abs(DragState.deltaY) < 10) {
                        // The tap toggles the state. When the screen is revealed, the tap
                        // broadcasts the button's screen position so the activity can close;
                        // otherwise it starts ZeusActivity with that position.
                        if (DragState.isRevealed) {
                            val broadcaster: LocalBroadcastManager =
                                LocalBroadcastManager.getInstance(view.getContext())
                            val intent = Intent("unreveal_fab_action");
                            val outLocation = IntArray(2)
                            view.getLocationOnScreen(outLocation)
                            intent.putExtra("x", outLocation[0])
                            intent.putExtra("y", outLocation[1])
                            broadcaster.sendBroadcast(intent)
                            DragState.isRevealed = false
                        } else {
                            val outLocation = IntArray(2)
                            view.getLocationOnScreen(outLocation)
                            // NEW_TASK is needed because the view's context may not be an
                            // Activity.
                            view.getContext().startActivity(
                                Intent(
                                    view.getContext(),
                                    ZeusActivity::class.java
                                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("x", outLocation[0])
                                    .putExtra("y", outLocation[1])
                            )
                            DragState.isRevealed = true
                        }
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                DragState.deltaX = (event.rawX - DragState.downRawX).toInt()
                DragState.deltaY = (event.rawY - DragState.downRawY).toInt()

                // The long press is cancelled when either axis moves more than 10 px, so a
                // straight horizontal or vertical drag also cancels it.
                if (kotlin.math.abs(DragState.deltaX) > 10 || kotlin.math.abs(DragState.deltaY) > 10) {
                    handler.removeCallbacks(longPressRunnable)
                }
                // The new position is the position at DOWN plus the total finger travel, not a sum
                // of steps, so rounding errors do not build up.
                layoutParams.x = DragState.originX+DragState.deltaX
                layoutParams.y = DragState.originY + DragState.deltaY
                updateViewFunction()

                return true
            }
            else -> return false
        }
    }
}
