/*
 * Shows or hides the listing's product container in response to a widget list. A non-empty list
 * makes the container and anchor view visible, gives the container a gradient background with
 * rounded top corners and a stroke taken from color resources, records the item count on the
 * fragment and submits the extracted widget configs to the adapter. A null or empty list sets the
 * count to zero and hides both views.
 */
package com.elsavo.app.v2.listing

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

class ProductListObserver(private val fragment: HPListingFragment) : (List<HPWidgetConfig>?) -> Unit {

    override fun invoke(list: List<HPWidgetConfig>?) {

        val anchorView: View = fragment.binding.anchorView

        val listContainer: LinearLayoutCompat = fragment.binding.listContainer

        if (!list.isNullOrEmpty()) {
            listContainer.visibility = View.VISIBLE
            anchorView.visibility = View.VISIBLE
            ViewUtils2.setGradientBackground(
                listContainer,
                bgColorString = ViewUtils2.getStringOrNull(
                    R.color.bg_color_type2,
                    context = fragment.requireContext()
                ),
                topStart = 20f.dpFloatToPx(),
                topEnd = 20f.dpFloatToPx(),
                strokeWidth = 1f.dpFloatToPxInt(),
                strokeColorString = ViewUtils2.getStringOrNull(
                    R.color.separator_color_type6,
                    context = fragment.requireContext()
                )
            )
            // totalItems counts the raw list, not the result of extractWidgetConfigs.
            fragment.totalItems = list?.size ?: 0
            fragment.listAdapter?.submitList(list.extractWidgetConfigs())
            // A PostedTask for the fragment runs 250 ms later through the anchor view's message
            // queue.
            fragment.binding.anchorView.postDelayed(androidx.activity.PostedTask(fragment, 29), 250)
        } else {
            fragment.totalItems = 0
            listContainer.visibility = View.GONE
            anchorView.visibility = View.GONE
        }
    }
}
