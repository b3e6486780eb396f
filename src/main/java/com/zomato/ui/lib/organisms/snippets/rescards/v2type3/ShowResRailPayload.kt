/*
 * Pairs an optional list of snippet items with optional animation data, both null by default.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class ShowResRailPayload(
    val list: List<SnippetItem>? = null,
    val animationData: AnimationData? = null
) : Serializable
