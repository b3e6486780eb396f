package com.zomato.android.zcommons.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference

/**
 * Runs the kit's interactions that need no screen of their own, such as an api call made when a
 * sheet is dismissed.
 */
object ZCommonsKitInteractionHandler {

    /**
     * Makes the api call of the action for the kit registered under the tag. The activity is held
     * weakly and only lends its context; a missing action does nothing.
     */
    fun onAction(
        commonsKitTag: String?,
        data: ApiCallActionData?,
        weakActivity: WeakReference<out Activity?>? = null,
    ) {
        ClickActionApiHelper.executeClickAction(
            commonsKitTag,
            data,
            context = weakActivity?.get(),
        )
    }
}
