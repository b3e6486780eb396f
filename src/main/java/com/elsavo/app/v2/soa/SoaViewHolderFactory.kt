/*
 * Function object that builds a SoaOptionViewHolder from an item binding and an optional click
 * listener, so callers can pass construction around as a plain function.
 */
package com.elsavo.app.v2.soa

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.widgets.hpsoa.SoaOptionViewHolder

object SoaViewHolderFactory : (ViewDataBinding, OnItemClickListener?) -> SoaOptionViewHolder {

    override fun invoke(
        binding: ViewDataBinding,
        listener: OnItemClickListener?
    ): SoaOptionViewHolder {
        return SoaOptionViewHolder(binding, listener)
    }
}
