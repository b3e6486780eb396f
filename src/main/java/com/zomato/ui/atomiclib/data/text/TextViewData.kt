package com.zomato.ui.atomiclib.data.text

/**
 * The text resolved for a view, known to callers under this name too.
 */
typealias TextViewData = TextData3
