package com.application.services.uikit.utils

import androidx.recyclerview.widget.RecyclerView

/** Shows the list at its default snap [position] (a plain scroll, as the action list does it). */
fun scrollToSnapPosition(recyclerView: RecyclerView, position: Int) {
    recyclerView.scrollToPosition(position)
}
