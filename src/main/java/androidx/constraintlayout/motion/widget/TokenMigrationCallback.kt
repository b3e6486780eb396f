package androidx.constraintlayout.motion.widget

import com.application.services.partner.network.oauth.migrateAccessToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.chatsdk.chatcorekit.network.request.FormResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.ChatMediaFile
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadStatus
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.loginkit.callbacks.LoginCallback
import com.zomato.loginkit.model.OauthToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The callback of the legacy token migration (ConfigManager starts it with a MigrationAction):
 * once the login kit has the new OAuth token, the restaurant settings are fetched and the tokens
 * saved (migrateAccessToken); failures are only logged.
 */
class TokenMigrationCallback : LoginCallback {

    override fun onStart() {
        logStep("migration started", "token migration")
    }

    override fun onSuccess() {
        logStep("migration succeeded", "token migration")
    }

    override fun onFailure(error: String?, message: String?) {
        logStep("$error $message", "token migration failed")
    }

    /** The login kit's answer with the migrated token and the user it belongs to. */
    override fun onSuccess(oauthToken: OauthToken, userId: Int?) {
        GlobalScope.launch(Dispatchers.IO) {
            migrateAccessToken(oauthToken, userId, this@TokenMigrationCallback)
        }
    }

    override fun onError(message: String?, extraInfo: String?) {
        logStep("$message $extraInfo", "token migration failed")
    }

    /** Logs a migration step to the crash reports, under its title. */
    fun logStep(message: String, title: String) {
        FirebaseCrashlytics.getInstance().log("$title: $message")
    }

    /**
     * The dynamic form helpers of the support tickets (the same generated class hosts them): the
     * files still to upload and the form's answers.
     */
    companion object {
        /**
         * The attachment files of the form's sections that are not uploaded yet (any status but
         * COMPLETED), with the count of all attached files.
         */
        @JvmStatic
        fun pendingUploads(sections: List<TicketFormData>?): Pair<List<ChatMediaFile>, Int> {
            val files = sections.orEmpty()
                .flatMap { it.inputFields.orEmpty() }
                .flatMap { (it.content as? ChatInputAttachmentData)?.uploadedItems.orEmpty() }
            return files.filter { it.status != FileUploadStatus.COMPLETED } to files.size
        }

        /**
         * The form's answers, one per answered field: a text field's text, an attachment field's
         * uploaded file keys, a date range field's range. Fields without an answer are left out.
         */
        @JvmStatic
        fun formResponses(sections: List<TicketFormData>?): ArrayList<FormResponse> {
            val responses = ArrayList<FormResponse>()
            sections.orEmpty().flatMap { it.inputFields.orEmpty() }.forEach { field ->
                val id = field.id ?: return@forEach
                val answer: Any? = when (val content = field.content) {
                    is ChatInputTextData -> content.currentText
                    is ChatInputAttachmentData -> content.uploadedItems
                        ?.filter { it.status == FileUploadStatus.COMPLETED }
                        ?.mapNotNull { it.mediaSource?.key }
                        ?.takeIf { it.isNotEmpty() }
                    is ChatInputDateRangePickerData -> content.dateRange
                    else -> null
                }
                answer?.let { responses.add(FormResponse(id, it)) }
            }
            return responses
        }
    }
}
