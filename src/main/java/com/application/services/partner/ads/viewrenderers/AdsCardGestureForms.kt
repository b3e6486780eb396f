package com.application.services.partner.ads.viewrenderers

import android.view.GestureDetector
import android.view.MotionEvent
import com.application.services.partner.promos.databinding.AdsCardSelectionBinding
import java.util.WeakHashMap

private val cardGestureDetectors = WeakHashMap<AdsCardSelectionBinding, GestureDetector>()

/**
 * The card's tap detector: a single tap on the card's nested list clicks the card itself, so the
 * whole card answers as one selectable item. One detector per card, made on first use.
 */
internal val AdsCardSelectionBinding.gestureDetector: GestureDetector
    get() = cardGestureDetectors.getOrPut(this) {
        GestureDetector(root.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = root.performClick()
        })
    }
