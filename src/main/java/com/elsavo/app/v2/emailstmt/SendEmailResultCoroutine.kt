/*
 * Runs the email request for the activity and shows an error or a success toast, then always
 * dismisses the progress dialog and closes the activity.
 */
package com.elsavo.app.v2.emailstmt

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.HPError

suspend fun sendEmailResult(
    activity: HPEmailStatementActivity
) {
    val result = activity.sendEmail()
    if(result.first==null) {
        // The cast requires sendEmail to supply an error whenever the body is null.
        activity.showError(result.second as HPError)
    } else {
        activity.showToast(HPToastPOJO(activity.resources.getString(R.string.email_sent_successfully)))
    }
    activity.progressDialog.dismiss()
    activity.finish()
}
