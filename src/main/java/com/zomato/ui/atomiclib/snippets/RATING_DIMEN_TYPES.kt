package com.zomato.ui.atomiclib.snippets

/**
 * Names of the size presets of rating views, as the API sends them in a rating's size field.
 */
@Suppress("ClassName")
object RATING_DIMEN_TYPES {
    const val DEFAULT = "default"
    const val DEFAULT_RATING_SIZE = "default_rating_size"
    const val DEFAULT_SIZE = "default_size"
    const val DEFAULT_TYPE = "default_type"
    const val DIMEN_MEDIUM = "dimen_medium"
    const val EXTRA_SMALL = "extra_small"
    const val HORIZ_AXIS = "horiz_axis"
    const val SIZE_100 = "size_100"
    const val SIZE_100_SECONDARY = "size_100_secondary"
    const val SIZE_14 = "size_14"
    const val SIZE_20 = "size_20"
    const val SIZE_200 = "size_200"
    const val SIZE_300 = "size_300"
    const val SIZE_400 = "size_400"
    const val SIZE_500 = "size_500"
    const val SIZE_600 = "size_600"
    const val SIZE_700 = "size_700"
    const val SIZE_8 = "size_8"
    const val SIZE_SMALL = "size_small"
    const val SIZE_WIDE = "size_wide"
    const val SMALL = "small"
    const val SNIPPET_DIMEN = "snippet_dimen"
    const val TAG_RATING_DIMEN = "tag_rating_dimen"
    const val TAG_SIZE = "tag_size"
    const val RATING_DETAIL = "rating_detail"
}
