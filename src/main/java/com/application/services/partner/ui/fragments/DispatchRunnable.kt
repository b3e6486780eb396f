package com.application.services.partner.ui.fragments

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * Work that screens post to a view's queue, so it runs after the pending layout pass; [kind]
 * tells what [target] and [payload] are.
 * - 24: the product details page's widget list ([payload]) goes to its widgets list.
 * - 26: the [ViewPager2] [target] moves to page [payload].
 * - 27: the cart badge [View] [target] plays the cart bounce of the quick links screen [payload].
 */
class DispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            24 -> {
                val fragment = target as HPProductDetailsFragment
                (fragment.binding.widgetsRv.adapter as? HPWidgetAdapter)?.submitList(payload as List<Any?>?)
            }
            26 -> {
                val pager = target as ViewPager2
                val position = payload as Int
                pager.setCurrentItem(position, true)
            }
            27 -> {
                val view = target as View
                view.startAnimation((payload as HPQLDetailFragment).cartAnimation)
            }
        }
    }
}
