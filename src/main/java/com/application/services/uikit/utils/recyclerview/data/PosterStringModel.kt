package com.application.services.uikit.utils.recyclerview.data

import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A short text shown as a poster or strip segment, with an optional icon at its start and at its
 * end; [position] is its place in a rotating strip, when it has one.
 */
data class PosterStringModel(
    val text: TextData? = null,
    val leftIcon: IconData? = null,
    val rightIcon: IconData? = null,
    val position: Int? = null,
) : ListItem {

    /** A poster text with a tag icon at its top left (the growth cards' posters). */
    constructor(poster: TextData?, topLeftTagData: IconData?, position: Int?) :
        this(poster, topLeftTagData, null, position)

    /** A text segment with an icon at its end (the ads' sales pitch strip). */
    constructor(segmentTextData: TextData?, endDrawableData: IconData?) :
        this(segmentTextData, null, endDrawableData, null)
}
