/*
 * Callback that receives one chosen text string, which is never null.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

interface TextActionListener {
    fun onTextSelected(text: String)
}
