/*
 * Holds one selectable item for a snippet list: labels, price, image, tag and bottom text, plus a
 * mutable stepper count. Its top and bottom corner radii override SnippetItem and Measurable
 * members, and stay null unless set.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

data class ItemSelectionV2Data(
    val id: Long?,
    val labelList: List<TextData>?,
    val price: TextData?,
    val image: ImageData?,
    val tag: TagSnippetData?,
    var stepperCount: Int = 0,
    val bottomText: TextData?,
    val isStepperDisabled: Boolean? = false,
    val shouldHideImageBorder: Boolean? = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null): SnippetItem, Measurable {
    /**
     * An empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
