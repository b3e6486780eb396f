package com.elsavo.app.v2.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The item view is the widget's view, created once when the holder is built.
 */
abstract class HPWidgetViewHolder<V, C : HPWidgetConfig>(
    val widget: HPWidget<V, C>
) : RecyclerView.ViewHolder(widget.widgetView)
    where V : View, V : HPWidgetView<C> {

    abstract fun bind(config: C)
}
