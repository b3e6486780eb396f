package androidx.constraintlayout.motion.widget

import com.application.services.partner.network.oauth.migrateAccessToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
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
class m : LoginCallback {

    override fun onStart() {
        c("migration started", "token migration")
    }

    override fun onSuccess() {
        c("migration succeeded", "token migration")
    }

    override fun onFailure(error: String?, message: String?) {
        c("$error $message", "token migration failed")
    }

    /** The login kit's answer with the migrated token and the user it belongs to. */
    fun onSuccess(oauthToken: OauthToken, userId: Int?) {
        GlobalScope.launch(Dispatchers.IO) {
            migrateAccessToken(oauthToken, userId, this@m)
        }
    }

    fun onError(message: String?, extraInfo: String?) {
        c("$message $extraInfo", "token migration failed")
    }

    /** Logs a migration step to the crash reports, under its title. */
    fun c(message: String, title: String) {
        FirebaseCrashlytics.getInstance().log("$title: $message")
    }
}
