package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonType7Snippet

/**
 * The form's type 7 radio buttons: their changes go to the form's presenter.
 */
class FormRadioButtonInteraction(private val presenter: GenericFormPresenter) :
    RadioButtonType7Snippet.RadioButtonInteraction {

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data) {
        presenter.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data) {
        presenter.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun onSlotSelectionMade() {
        presenter.onSlotSelectionMade()
    }
}
