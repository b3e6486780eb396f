package com.elsavo.app.v2.documents

import android.text.Editable
import android.text.TextWatcher

/** Each change of the e-mail field hands the typed name and e-mail to the view model. */
class EmailTextWatcher(private val activity: HpRestPersonalDetailsActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        HpRestPersonalDetailsActivity.submitPersonalDetails(activity)
    }
}
