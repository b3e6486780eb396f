/*
 * Holds a view group only weakly, so it can still be collected, and a lazily built spotlight
 * queue.
 */
package com.application.services.uikit.tour

import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.LinkedList

class TourManager {
    private var activity: WeakReference<ViewGroup> = WeakReference(null)

    private val spotlightsQueue by lazy { LinkedList<Any>() }
}
