/*
 * Asks the user to confirm emailing a statement. On yes it shows the progress dialog and runs
 * sendEmailResult on the activity's coroutine scope, and on no it just closes. sendEmail is the
 * network step that sendEmailResult calls.
 */
package com.elsavo.app.v2.emailstmt

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPEmailStatementActivity: BaseHPActivity() {

    companion object {
        const val initialValue = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.email_statement))
            .setPositiveButton(R.string.yes) { _, _ ->
                progressDialog.show()
                launch { sendEmailResult(this@HPEmailStatementActivity) }
            }
            .setNegativeButton(R.string.no) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create().apply {
                // With both cancel paths turned off, the screen only ends through the yes or no
                // button.
                setCanceledOnTouchOutside(false)
            }.show()
    }

    suspend fun sendEmail(): Pair<String?, HPError?> {
        val urlString: String = NetworkConstants.Endpoints.EMAIL_STATEMENT
        val data = postRequest(urlString)
        // A non-null response body becomes the first value. Otherwise the second value from
        // postRequest passes through, and that value may itself be null.
        return data.first?.let{
           Pair(it, null)
        } ?: Pair(null, data.second)
    }
}
