package com.elsavo.app.v2.paymentstatus

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * One observer class for the status screen's content; [id] picks what it shows: 0 the widgets,
 * 1 the main and the secondary CTA, 2 the heading.
 */
class ViewStateObserver(private val activity: HPPaymentStatusActivityV2, private val id: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> activity.adapter?.submitList(value as? List<HPWidgetConfig>)
            1 -> {
                val ctas = value as? Pair<CTA?, CTA?>
                activity.binding.actionButton.apply {
                    visibility = if (ctas?.first != null) View.VISIBLE else View.GONE
                    text = ctas?.first?.text
                }
                activity.binding.hpBottomSecondCta.apply {
                    val secondary = ctas?.second
                    visibility = if (secondary != null) View.VISIBLE else View.GONE
                    text = secondary?.text
                    setOnClickListener { activity.handleCtaAction(secondary?.action) }
                }
            }
            2 -> activity.binding.headerTextHptv.text = value as? String
        }
    }
}
