/*
 * Describes the type-32 snippet's optional top section: an image, a right tag, a sticky title, a
 * gradient and a separator, all null by default. Serializing an instance needs every non-null
 * field to be serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class ZV3Type32TopContainerData(
    val image: ImageData2? = null,
    val rightTag: TagSnippetData? = null,
    val stickyTitleData: TextData3? = null,
    val gradientColorData: GradientColorData? = null,
    val separator: SnippetConfigSeparator? = null
): Serializable {

    companion object
}
