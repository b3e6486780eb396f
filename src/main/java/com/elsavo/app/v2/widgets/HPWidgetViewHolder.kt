/*
 * Recycler view holder wrapping a widget's prebuilt view; subclasses bind each config to it.
 */
package com.elsavo.app.v2.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class HPWidgetViewHolder(
    val widget: HPWidget
) : RecyclerView.ViewHolder(widget.widgetView) {

    abstract fun bind(config: HPWidgetConfig)
}
