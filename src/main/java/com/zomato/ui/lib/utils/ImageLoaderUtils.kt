package com.zomato.ui.lib.utils

/** The image loading helpers under the name the accordion snippets import. */
typealias ImageLoaderUtils = ImageLoadUtils
