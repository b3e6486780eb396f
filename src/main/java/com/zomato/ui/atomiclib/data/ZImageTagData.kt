package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

// The arguments are not stored.
open class ZImageTagData(
    textData: TextData2? = null,
    tagObjectData: TagSnippetData? = null,
    imageData: ImageData2? = null,
    bgColor: ColorData? = null
) : Serializable
