/*
 * Wraps an action type, its data and a URL into a redirection request, which the redirection
 * controller then handles for the activity held here.
 */
package com.elsavo.app.v2.notification.utilities

import androidx.appcompat.app.AppCompatActivity

class ActionRedirectHandler(private val activity: AppCompatActivity) :
    Function3<String, String?, String?, Unit> {
    /**
     * A null URL is still passed on, as the only element of args.
     */
    override fun invoke(actionType: String, actionData: String?, url: String?) {
        // Create the redirection action to be handled.
        val redirectionAction = RedirectionController.RedirectionRequest(
            actionType = actionType,
            actionData = actionData, args = arrayOf(url)
        )
        // Handle the action.
        RedirectionController.handleActivityAction(activity, redirectionAction)
    }
}
