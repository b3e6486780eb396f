/*
 * One shared factory that the background widget type hands to the adapter; each call builds a new
 * BackgroundItemViewHolder from the given binding and listener.
 */
package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener

object BackgroundViewHolderFactory : (ViewDataBinding, OnItemClickListener?) -> BackgroundItemViewHolder {
    override fun invoke(binding: ViewDataBinding, listener: OnItemClickListener?): BackgroundItemViewHolder {
        return BackgroundItemViewHolder(binding, listener)
    }
}
