/*
 * Item touch listener that passes every intercepted touch to the binding's gestureDetector. It
 * returns false, so the RecyclerView and its children still receive and handle the touch.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.AdsCardSelectionBinding as GestureLayoutBinding

internal class GestureForwardingTouchListener(val binding: GestureLayoutBinding) :
    RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        binding.gestureDetector.onTouchEvent(e)
        return false
    }
}
