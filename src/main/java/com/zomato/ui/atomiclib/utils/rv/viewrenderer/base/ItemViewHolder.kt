/*
 * A bare ViewHolder that wraps a single view and adds nothing.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v)
