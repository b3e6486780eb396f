/*
 * Stateless singleton function that wraps a data binding and an optional click listener in a new
 * UniversalListPopupViewHolder, for use wherever a two-argument builder is expected.
 */
package com.elsavo.app.v2.popup

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.viewholders.UniversalListPopupViewHolder

object BindingViewHolderFactory : kotlin.jvm.functions.Function2<ViewDataBinding, OnItemClickListener?, UniversalListPopupViewHolder> {
    override fun invoke(binding: ViewDataBinding, clickListener: OnItemClickListener?) = UniversalListPopupViewHolder(binding, clickListener)
}
