/*
 * Routes clicks for several widgets through one View.OnClickListener: methodId picks the
 * behaviour, and the four untyped slots are cast to different types in each branch. Branch 0 moves
 * tab selection between two Segment objects and reports it to the tab widget and its view model.
 * Branch 1 logs tracking data, then either shakes a disabled widget and sends its error toast or
 * sends a click action. Any other id only casts its slots and does nothing more. If a slot's type
 * does not match the chosen branch, the cast throws ClassCastException.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.view.View
import android.view.animation.AnimationUtils

import com.application.services.partner.R
import com.elsavo.app.databinding.HPTextImageType1Binding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.HPWidgetTextImageType1Data
import com.elsavo.app.v2.beans.Segment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.hptextimagetype1.HpTextImageType1View
import com.elsavo.app.v2.widgets.hptextimagetype1.HpTextImageType1WidgetConfig
import com.zomato.android.zcommons.search.renderers.AutoSuggestDeeplinkRenderer
import com.zomato.android.zcommons.search.viewholders.DeeplinkViewHolder

class HPCartV2TabClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val methodId: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (methodId) {
            0 -> {
                val target = first as Segment?
                val toDeselect = second as Segment?
                val widgetView = third as HPCartV2TabWidgetView
                val config = fourth as HPCartV2TabWidgetConfig
                // Clicking the tab that is already selected does nothing. A null target also gets
                // past this check.
                if (target?.isSelected != true) {
                    target?.let {
                        // isSelected is false or null here, so false becomes true and null stays
                        // null.
                        it.isSelected = it.isSelected?.not()
                    }
                    // The other tab is cleared after the target is set, so at most these two tabs
                    // change.
                    toDeselect?.isSelected = false
                    widgetView.tabChangeListener?.onTabSelected(config, target?.selectedView)

                    config.viewModel?.handleAction(target?.selectedView, "action_cart_tab_click")
                }
            }
            1 -> {
                val widgetView = first as HpTextImageType1View
                val data = second as HPWidgetTextImageType1Data?
                val layout = third as HPTextImageType1Binding
                val data1 = fourth as HpTextImageType1WidgetConfig
                // Tracking is skipped when the JSON result is null or blank.
                JsonUtils.toJson(data?.trackingParams)?.let {
                    if (it.isNotBlank()) {
                        AnalyticsTracker.trackAction(it)
                    }
                }
                // Only an explicit false counts as disabled. A null data or a null enabled flag
                // takes the click path.
                if (data?.enabled == false) {
                    // Shake the widget and show the error toast
                    AnimationUtils.loadAnimation(widgetView.context, R.anim.shake).also { animation ->
                        layout.container.startAnimation(animation)
                    }
                    // data cannot be null here, because the false check above passed.
                    data1.viewModel?.handleAction(data.errorToast, "widget_error_toast")
                } else {
                    // The widget config itself is sent, not the click data.
                    data1.viewModel?.handleAction(data1, "widget_click")
                }
            }
            else -> {
                // Auto-suggest deeplink items take no action on click
                first as DeeplinkViewHolder
                // These casts still run, so a wrong slot type throws even though nothing else
                // happens.
                second as String
                third as AutoSuggestDeeplinkRenderer.Data
            }
        }
    }
}
