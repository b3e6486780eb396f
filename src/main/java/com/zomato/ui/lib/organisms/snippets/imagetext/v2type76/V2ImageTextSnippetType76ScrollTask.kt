/*
 * A TimerTask that, when run, smooth-scrolls the RecyclerView to the item just before position,
 * doing nothing when the view is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import androidx.recyclerview.widget.RecyclerView

import java.util.TimerTask

class V2ImageTextSnippetType76ScrollTask(val recyclerView: RecyclerView?, val position: Int) : TimerTask() {
    override fun run() {
        recyclerView?.smoothScrollToPosition(position - 1)
    }
}
