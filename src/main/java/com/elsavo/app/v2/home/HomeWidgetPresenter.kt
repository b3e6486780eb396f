package com.elsavo.app.v2.home

import android.view.View
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.HPWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.HPWidgetViewHolder

class HomeWidgetPresenter<V : View, C : HPWidgetConfig>(widget: HPWidget<V, C>)
    : HPWidgetViewHolder<V, C>(widget) where  V : HPWidgetView<C> {
     /**
      * An impression is logged on every bind, so a recycled view that binds again logs again.
      */
     override fun bind(config: C) {
        widget.widgetView.bind(config)
         AnalyticsTracker.trackWidgetImpression(config)
    }
}
