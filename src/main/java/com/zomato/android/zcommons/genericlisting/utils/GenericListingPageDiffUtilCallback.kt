/*
 * Tells the list's diffing which snippet items are the same entry and whether their contents
 * changed, for three snippet types only. Any other pair, whether of another shared type or of
 * different types, returns false in both checks, so such items are never treated as the same
 * entry.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.commons.helpers.ListUtils

class GenericListingPageDiffUtilCallback : UniversalDiffCallback<SnippetItem>() {
    override fun itemsMatch(oldItem: SnippetItem, newItem: SnippetItem): Boolean {
        return when {
            oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7 -> {
                oldItem.videoData?.url == newItem.videoData?.url
                        && oldItem.mediaFilePaths.size == newItem.mediaFilePaths.size
                        && oldItem.mediaFilePaths.indices.all {
                            val leftItem = ListUtils.getItem(it, oldItem.mediaFilePaths)
                            val rightItem = ListUtils.getItem(it, newItem.mediaFilePaths)
                            leftItem != null && rightItem != null && leftItem == rightItem
                        }
            }
            oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1 -> {
                // Counter items are matched by their displayed value, while contentsMatch compares
                // their ids instead.
                oldItem.counterData?.value == newItem.counterData?.value
            }
            oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13 -> {
                oldItem.imageData?.url == newItem.imageData?.url
            }
            else -> false
        }
    }

    override fun contentsMatch(oldItem: SnippetItem, newItem: SnippetItem): Boolean {
        return when {
            oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7 -> {
                // Video contents compare only the video id, while image-text items use the image
                // url in both checks.
                oldItem.videoData?.id == newItem.videoData?.id
            }
            oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1 -> {
                oldItem.id == newItem.id
            }
            oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13 -> {
                oldItem.imageData?.url == newItem.imageData?.url
            }
            else -> false
        }
    }
}
