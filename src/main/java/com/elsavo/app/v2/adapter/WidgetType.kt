/*
 * Widget entry that gives a layout view type, a holder factory for that layout, and its item.
 */
package com.elsavo.app.v2.adapter

import android.os.Parcelable
import androidx.databinding.ViewDataBinding

interface WidgetType<T> : Parcelable {
  val viewType: Int
  val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder
  val item: T
}
