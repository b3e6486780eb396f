/*
 * Takes the click action from the given tag layout's tag data and sends it through the fragment
 * currently held by the bridge, not the fragment passed in. Nothing happens when the tag, its
 * action or that fragment is null.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import kotlin.jvm.internal.Lambda

internal class ClickActionHandler(private val tagLayout: TagLayoutDataType5?, private val bridge: ChatMainWindowBridge) : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        tagLayout?.tagData?.clickAction?.let { action ->
            bridge.fragment?.let { activeFragment ->
                ChatMainWindowFragment.sendGenericActionable(activeFragment, listOf(action))
            }
        }
    }
}
