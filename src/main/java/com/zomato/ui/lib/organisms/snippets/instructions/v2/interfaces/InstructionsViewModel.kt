/*
 * Contract for editing instruction input and exposing title, subtitle and play state as observable
 * LiveData.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData

interface InstructionsViewModel {
    fun onTextChanged(text: String)
    fun clearInput()
    fun dismissInput()
    fun getTitle(): LiveData<String>
    fun getSubtitle(): LiveData<String>
    fun getPlayState(): LiveData<Int>
}
