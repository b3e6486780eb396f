/*
 * Ties a ViewFlipper's automatic flipping to a lifecycle: once an owner is set, it starts on
 * resume, stops on pause or stop, and on destroy stops and detaches from the owner.
 * setLifeCycleOwner moves the observer from any previous owner to the new one, and passing null
 * just detaches. Without an owner, flipping is left to the caller.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ZViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ViewFlipper(context, attrs), LifecycleEventObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Adding an observer to a lifecycle that is already resumed replays the missed events, so
     * flipping starts at once.
     */
    fun setLifeCycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = owner
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> startFlipping()
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> stopFlipping()
            Lifecycle.Event.ON_DESTROY -> {
                stopFlipping()
                // Clearing the reference on destroy releases the finished owner; a later
                // setLifeCycleOwner call can attach a new one.
                lifecycleOwner?.lifecycle?.removeObserver(this)
                lifecycleOwner = null
            }
            else -> {}
        }
    }
}
