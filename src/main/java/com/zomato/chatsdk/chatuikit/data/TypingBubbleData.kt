/*
 * A list item pairing the owner's image with a typing animation, usable wherever a SnippetItem is
 * expected.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class TypingBubbleData(
    val ownerImage: ImageData,
    val typingAnimation: AnimationData
) : SnippetItem
