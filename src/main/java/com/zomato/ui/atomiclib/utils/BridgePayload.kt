/*
 * Pairs a SnippetItem-matching predicate with the payload for matching items.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class BridgePayload(
    val predicate: (SnippetItem) -> Boolean,
    val payload: Any?
) : Serializable
