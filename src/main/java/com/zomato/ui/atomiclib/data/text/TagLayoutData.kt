package com.zomato.ui.atomiclib.data.text

/**
 * The tag's layout data (background, text and border of a tag) under the name some snippets use.
 */
typealias TagLayoutData = TextLayoutData
