/*
 * Handles a backspace press on an empty input: it closes the dropdown popup, removes the last
 * visible chip and passes that chip's String tag to deselectOption.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.view.KeyEvent
import android.view.View

class DropdownKeyListener(private val screen: DropdownScreen) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return try {
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val editText = screen.textInputLayout?.editText
                if (editText != null && editText.text?.length == 0) {
                    screen.dropdownView?.dismissDropDown()
                    val chipLayout = screen.chipLayout
                    var lastChip: View? = null
                    if (chipLayout != null) {
                        // lastChip ends as the visible child with the highest index, because each
                        // later match overwrites it; hidden chips are skipped.
                        for (i in 0 until chipLayout.childCount) {
                            if (chipLayout.getChildAt(i).visibility == View.VISIBLE) {
                                lastChip = chipLayout.getChildAt(i)
                            }
                        }
                    }
                    var option: String? = null
                    val tag = lastChip?.tag
                    if (tag is String) {
                        option = tag
                    }
                    if (lastChip != null) {
                        chipLayout?.removeView(lastChip)
                        screen.deselectOption(option)
                    }
                    // The key is consumed whenever the input is empty, even when no chip was
                    // removed. Any exception returns false, so the key falls through to default
                    // handling.
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
