/*
 * Callbacks a radio snippet invokes on title taps and selection changes.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

interface RadioButtonInteraction {
    fun onRadioButtonSnippet8TitleClicked(d: RadioButtonData2?)

    fun onRadioButtonSnippet8SelectedChanged(d: RadioButtonData2?)
}
