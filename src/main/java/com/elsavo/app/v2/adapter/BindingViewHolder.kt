/*
 * Holds a row's data binding, whose root becomes the holder's view, plus an optional click
 * listener.
 */
package com.elsavo.app.v2.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ViewDataBinding, val listener: OnItemClickListener?) : RecyclerView.ViewHolder(binding.root)
