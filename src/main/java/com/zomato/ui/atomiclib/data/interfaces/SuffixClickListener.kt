/*
 * Callback for a click on a suffix button, receiving its TextData2, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

interface SuffixClickListener {
    fun onSuffixButtonClicked(text: TextData2?)
}
