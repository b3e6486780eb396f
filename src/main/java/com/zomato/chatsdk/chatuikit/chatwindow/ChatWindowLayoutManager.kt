/*
 * A grid layout manager for the chat window that passes every argument to
 * SpanLayoutConfigGridLayoutManager and turns off predictive item animations.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ChatWindowLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    spanLayoutProvider: SpanLayoutConfigGridLayoutManager.SpanLayoutProvider? = null,
) : SpanLayoutConfigGridLayoutManager(
    context,
    spanCount,
    orientation,
    spanLayoutProvider,
) {
    /**
     * Returning false makes RecyclerView run simple item animations and skip the predictive
     * pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations() = false
}
