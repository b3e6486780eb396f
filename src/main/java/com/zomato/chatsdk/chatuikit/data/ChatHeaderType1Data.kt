/*
 * Carries the content of a chat header: an optional title, subtitle, user image, right-side action
 * icons and a tag.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import java.io.Serializable

/**
 * The two radii and tagData override the implemented interfaces and default to null; the radii
 * stay reassignable.
 */
data class ChatHeaderType1Data(
        val title: TextData2?,
        val subtitle: TextData2?,
        val userImage: ImageData2?,
        val rightIcons: List<ActionableIcon>?,
        override var bottomRadius: Float? = null,
        override var topRadius: Float? = null,
        override val tagData: TagSnippetData? = null
) : Serializable, Measurable, TagDataProvider
