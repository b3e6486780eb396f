package com.zeus.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zeus.data.interfaces.StreamItem

/**
 * Base view holder for all types of events
 */
abstract class BaseViewHolder<T : StreamItem>(view: View) : RecyclerView.ViewHolder(view)
