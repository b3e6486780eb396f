package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.view.View

/**
 * The snippet's click listeners: 0 is a tap on the card, 1 a tap on the top container's right icon
 * (its click action goes out with the snippet id as the tooltip key, as the attach-time tooltip uses).
 */
class OrderHistoryType2ClickListener(
    private val snippetView: OrderHistorySnippetType2View,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = snippetView.orderHistoryData ?: return
        when (kind) {
            0 -> snippetView.interaction?.onOrderHistoryType2SnippetClicked(data)
            else -> data.topContainer?.rightIcon?.clickAction?.let { action ->
                snippetView.interaction?.onOrderHistoryType2RightIconClicked(snippetView.id.toString(), action, v ?: snippetView)
            }
        }
    }
}
