package com.zomato.ui.lib.organisms.snippets.form.type1

import android.text.Editable
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * UI model bound by FormSnippetType1View: a title, subtitle, an input field (its hint and start
 * icon come from inputData), an action button and a message below. inputValue is the last
 * submitted text, editable the text being typed, and isLoading swaps the button for a loader.
 */
data class ZFormSnippetDataType1(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val inputData: ZTextData? = null,
    val buttonData: ButtonData? = null,
    var message: ZTextData? = null,
    var inputValue: String? = null,
    val isEditable: Boolean = true,
    var isLoading: Boolean = false
) : SnippetItem {
    var editable: Editable? = null

    /** False makes the keyboard's Done key do nothing instead of submitting the field. */
    var isSubmitAllowedOnDone: Boolean = true
}
