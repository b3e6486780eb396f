package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

/**
 * Views of the type 16 image text snippet built ahead of time. The renderer hands them out in
 * order, advancing [arrayIndex] past each one it takes, and builds new views once they run out.
 */
object ImageTextViewPoolType16 {
    val viewsArray: MutableList<ImageTextSnippetType16View> = ArrayList()

    var arrayIndex: Int = 0
}
