/*
 * Calls onFocusLost with the bound data's id when the view loses focus, while gaining focus,
 * unbound data or a null id do nothing.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View

class FocusChangeListener(
    val inputTextViewHolder: InputTextViewHolder,
    val interaction: InputTextViewHolder.InputTextInteraction
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val data = inputTextViewHolder.data
        if (data != null) {
            val id = data.getId()
            if (id != null && !hasFocus) {
                interaction.onFocusLost(id)
            }
        }
    }
}
