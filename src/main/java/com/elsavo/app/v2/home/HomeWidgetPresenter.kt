/*
 * Binds the config to the widget's view, which must be an HPWidgetView or the cast throws
 * ClassCastException. Only after binding is a widget impression for the same config reported.
 */
package com.elsavo.app.v2.home

import android.view.View
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.HPWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.HPWidgetViewHolder

class HomeWidgetPresenter<C>(widget: HPWidget)
    : HPWidgetViewHolder(widget) {
     override fun bind(config: HPWidgetConfig) {
        (widget.widgetView as HPWidgetView).bind(config)
         AnalyticsTracker.trackWidgetImpression(config)
    }
}
