/*
 * Wraps the NoteHolder constructor as a two-argument function from a view binding and an optional
 * click listener, with one shared instance in the companion.
 */
package com.elsavo.app.v2.documents

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.widgets.hprestsetup.NoteHolder

/**
 * Constructor reference creating a [NoteHolder].
 */
class SetupWidgetCtorRefE : Function2<ViewDataBinding, OnItemClickListener?, NoteHolder> {
    override fun invoke(p1: ViewDataBinding, p2: OnItemClickListener?): NoteHolder = NoteHolder(p1, p2)

    companion object {
        val instance: SetupWidgetCtorRefE = SetupWidgetCtorRefE()
    }
}
