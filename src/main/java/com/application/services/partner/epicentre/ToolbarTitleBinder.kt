/*
 * Acts as a function object that binds optional title text into the activity's toolbar title view,
 * doing nothing when the binding or view is null.
 */
package com.application.services.partner.epicentre

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindTextView

class ToolbarTitleBinder(val activity: EpicentreActivity) : (TextData?) -> Unit {

    override fun invoke(textData: TextData?) {
        activity.binding?.titleText?.let { bindTextView(it, textData) }
    }
}
