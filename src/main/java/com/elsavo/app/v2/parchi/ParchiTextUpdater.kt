/*
 * Writes nullable TextData into the activity's messageText view. It wraps the text with
 * StyledTextData.create, using the fixed first argument 22, then applies it through
 * ViewUtils.setTextData.
 */
package com.elsavo.app.v2.parchi

import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils

internal class ParchiTextUpdater(
    private val activity: HPParchiImageActivity
) : (TextData?) -> Unit {
    override fun invoke(text: TextData?) {
        ViewUtils.setTextData(activity.binding.messageText, StyledTextData.create(22, text))
    }
}
