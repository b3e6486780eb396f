/*
 * A SwipeRefreshLayout whose spinner uses the rebranded dark primary colour. Any exception thrown
 * by the base touch handlers is caught and its stack trace printed.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R

class HPRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.colorPrimaryDarkHPRebranded)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reports the event as not intercepted, so children still receive it.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reports the event as not consumed.
            false
        }
    }
}
