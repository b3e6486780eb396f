package com.elsavo.app.v2.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The full-screen dialog's root: every touch event it receives is first handed to [eventListener]
 * ([MotionEventConsumer], which ignores them, until a screen sets its own), then dispatched as usual.
 */
class DispatchEventsConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var eventListener: (MotionEvent?) -> Unit = MotionEventConsumer

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        eventListener(ev)
        return super.dispatchTouchEvent(ev)
    }
}
