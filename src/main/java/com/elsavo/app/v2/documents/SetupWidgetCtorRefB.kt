/*
 * Wraps the GstDetailsHolder constructor as a two-argument function from a view binding and an
 * optional click listener, with one shared instance in the companion.
 */
package com.elsavo.app.v2.documents

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.widgets.hprestsetup.GstDetailsHolder

/**
 * Constructor reference creating a [GstDetailsHolder].
 */
class SetupWidgetCtorRefB : Function2<ViewDataBinding, OnItemClickListener?, GstDetailsHolder> {
    override fun invoke(p1: ViewDataBinding, p2: OnItemClickListener?): GstDetailsHolder = GstDetailsHolder(p1, p2)

    companion object {
        val instance: SetupWidgetCtorRefB = SetupWidgetCtorRefB()
    }
}
