/*
 * Forwards every checkbox click to its InputFieldSnippet, which then re-checks whether its submit
 * button should be enabled.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View

class InputFieldCheckBoxListener(private val inputSnippet: InputFieldSnippet): CheckBoxSnippetType4View.CheckBoxSnippetType4Interaction {
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        inputSnippet.updateSubmitState()
    }
}
