/*
 * Function object that builds a DeleteReasonViewHolder from a binding and an optional click
 * listener by calling its constructor.
 */
package com.elsavo.app.profile

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.viewholders.DeleteReasonViewHolder

private object ProfileItemViewHolderFactory : (ViewDataBinding, OnItemClickListener?) -> DeleteReasonViewHolder by (::DeleteReasonViewHolder)
