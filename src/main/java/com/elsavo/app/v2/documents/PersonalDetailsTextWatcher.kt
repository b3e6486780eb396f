/*
 * Calls submitPersonalDetails with the activity after each edit to a watched field, and does
 * nothing in the other two callbacks.
 */
package com.elsavo.app.v2.documents

import android.text.Editable
import android.text.TextWatcher

class PersonalDetailsTextWatcher(private val activity: HpRestPersonalDetailsActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The Editable is not read; the static call receives only the activity.
     */
    override fun afterTextChanged(s: Editable?) {
        HpRestPersonalDetailsActivity.submitPersonalDetails(activity)
    }
}
