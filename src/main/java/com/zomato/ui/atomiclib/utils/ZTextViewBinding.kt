package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3

/**
 * Binds textData to textView (ViewUtils2.setTextData): the view is hidden when there is no text.
 */
fun setTextData(textView: ZTextView?, textData: TextData3?) = ViewUtils2.setTextData(textView, textData)
