package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.image.ImageData2

/**
 * A tag that shows only an image: [topLeftImageData] is the tag's image, drawn by ZImageTagView.bind
 * like any other tag image.
 */
class ImageTagData(
    val topLeftImageData: ImageData2? = null
) : TagSnippetData(image = topLeftImageData)
