/*
 * Turns a tap on one image-text item into a host callback. It sends tap tracking for the tapped
 * data, then passes the bound item's click action to the host view's InteractionListener.
 * createItemView creates one listener for each item view, bound to that item.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction

internal class StaggeredRvItemClickListener(
    private val host: StaggeredRvType1View,
    private val item: SnippetItem
) : ImageTextType3Interaction {

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        // Tracking runs only when SharedAppState.uiInitProvider is non-null; the click is forwarded to the host either
        // way.
        SharedAppState.uiInitProvider?.let { provider ->
            provider.getTracker()?.trackEvents(type?.trackingDataList, "tap")
        }
        // The cast holds for listeners made by createItemView, which only builds them for
        // ImageTextSnippetDataType3 items; a null host interaction makes this a no-op.
        host.interaction?.onStaggeredRvSnippetType1itemClicked((item as ImageTextSnippetDataType3).clickAction)
    }
}
