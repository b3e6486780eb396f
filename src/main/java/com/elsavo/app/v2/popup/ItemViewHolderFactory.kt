/*
 * Supplies a two-argument function that builds a TptListPopupViewHolder, passing the data binding
 * and the optional click listener straight to its constructor.
 */
package com.elsavo.app.v2.popup

import androidx.databinding.ViewDataBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.viewholders.TptListPopupViewHolder

object ItemViewHolderFactory : Function2<ViewDataBinding, OnItemClickListener?, TptListPopupViewHolder> {
  override fun invoke(
    binding: ViewDataBinding,
    preFetcher: OnItemClickListener?
  ): TptListPopupViewHolder {
    return TptListPopupViewHolder(binding, preFetcher)
  }
}
