/*
 * Wraps a list of snippet items as one serializable dynamic form payload.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class ChatDynamicFormViewData(
    val viewList: List<SnippetItem>
) : Serializable
