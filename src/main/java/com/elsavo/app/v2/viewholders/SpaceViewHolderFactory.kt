/*
 * A singleton function object that builds a SpaceViewHolder from a binding and an optional
 * listener, wherever a (ViewDataBinding, OnItemClickListener?) -> SpaceViewHolder factory is
 * expected.
 */
package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener

object SpaceViewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> SpaceViewHolder {
    override fun invoke(
        binding: ViewDataBinding,
        listener: OnItemClickListener?
    ): SpaceViewHolder = SpaceViewHolder(binding, listener)
}
