/*
 * Supplies a radio-button listener that ignores clicks and allows every new selection; subclasses
 * can override only the selection-changed callback, which does nothing by default.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonSnippetType3View

open class BottomSheetInteractionProvider : RadioButtonSnippetType3View.RadioButtonSnippetType3Listener {
    final override fun onRadioButtonSnippet3ButtonClicked(value: RadioButton3Snippet?) = Unit
    override fun onRadioButtonSnippet3SelectedChanged(value: RadioButton3Snippet?) = Unit
    final override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean = true
}
