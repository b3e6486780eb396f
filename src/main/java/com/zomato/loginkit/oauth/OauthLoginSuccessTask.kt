/*
 * Delivers a migration result by casting the request to MigrationAction and passing the OAuth
 * token and the user id to its callback.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.common.LoginResult
import com.zomato.loginkit.model.LoginDetails

internal class OauthLoginSuccessTask(
    private val request: LoginActionRequest,
    private val result: LoginResult<LoginDetails>
) : Function0<Unit> {

    /**
     * Any other request subtype throws ClassCastException. A null data or oauthToken throws
     * NullPointerException, while the user id may be null.
     */
    override fun invoke() {
        (request as LoginActionRequest.MigrationAction).migrationCallback.onSuccess(
            result.data!!.oauthToken!!,
            result.data?.user?.id
        )
    }
}
