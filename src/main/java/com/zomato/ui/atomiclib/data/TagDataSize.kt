package com.zomato.ui.atomiclib.data

/**
 * Size names of tags, as the API sends them in a tag's size field.
 */
object TagDataSize {
    const val BOTTOM_TAG = "bottom_tag"
    const val DEFAULT = "default"
    const val SIZE_EXTRA_EXTRA_LARGE = "extra_extra_large"
    const val SIZE_EXTRA_LARGE = "extra_large"
    const val SIZE_EXTRA_SMALL = "extra_small"
    const val SIZE_LARGE = "large"
    const val SIZE_MEDIUM = "medium"
    const val SIZE_SMALL = "small"
    const val SMALL = "small"
    const val TINY = "tiny"
}
