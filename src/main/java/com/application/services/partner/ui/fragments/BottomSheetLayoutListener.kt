/*
 * On each global layout pass, posts a DispatchRunnable for this fragment and binding onto the list
 * view, so it runs after the callback returns.
 */
package com.application.services.partner.ui.fragments

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.StatefulScreenBinding

class BottomSheetLayoutListener(private val binding: StatefulScreenBinding, private val fragment: GenericBottomSheetFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        (binding.listView as RecyclerView).post(DispatchRunnable(1, fragment, binding))
    }
}
