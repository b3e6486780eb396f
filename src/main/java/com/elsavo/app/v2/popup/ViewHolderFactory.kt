/*
 * Singleton factory that wraps a data binding and an optional click listener in a
 * PaymentDetailsViewHolder wherever a creation function is expected.
 */
package com.elsavo.app.v2.popup

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.viewholders.PaymentDetailsViewHolder

object ViewHolderFactory : (ViewDataBinding, OnItemClickListener?) -> PaymentDetailsViewHolder {
    override fun invoke(binding: ViewDataBinding, listeners: OnItemClickListener?): PaymentDetailsViewHolder = PaymentDetailsViewHolder(binding, listeners)
}
