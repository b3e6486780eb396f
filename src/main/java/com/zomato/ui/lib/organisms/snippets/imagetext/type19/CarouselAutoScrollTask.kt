/*
 * Timer task that calls autoScroll on its target, held weakly; once the target is collected, each
 * run does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import java.lang.ref.WeakReference
import java.util.TimerTask

class CarouselAutoScrollTask(
    private val targetRef: WeakReference<AutoScrollTarget>,
) : TimerTask() {
    override fun run() {
        targetRef.get()?.autoScroll()
    }
}
