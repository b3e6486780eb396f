/*
 * Accepts a ViewHolder only when it implements DecorableHolder and rejects every other holder
 * type.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorableHolder

internal object IsSupportedViewHolderPredicate: (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(vh: RecyclerView.ViewHolder): Boolean = vh is DecorableHolder
}
