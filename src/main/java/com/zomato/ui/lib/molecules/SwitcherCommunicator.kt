/*
 * Callbacks through which a switcher hands item binding, position selection, view switches and
 * tracking data to its host.
 */
package com.zomato.ui.lib.molecules

import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

interface SwitcherCommunicator<T> {
    fun onPositionSelected(position: Int)
    fun bindItemView(view: View?, item: Any?, parent: ViewGroup)
    fun onViewSwitched(view: ViewSwitcher, item: Any?)
    fun onItemTracked(item: UiTrackingData?)
}
