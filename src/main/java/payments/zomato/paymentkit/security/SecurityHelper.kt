/*
 * Runs root detection in two stages: a local check first, then Play Integrity checks only when the
 * local check does not report a rooted device.
 */
package payments.zomato.paymentkit.security

import android.content.Context
import payments.zomato.paymentkit.security.integrity.PlayIntegrityApiService
import payments.zomato.paymentkit.security.integrity.PlayIntegrityHelper
import payments.zomato.paymentkit.security.integrity.PlayIntegrityInitData

object SecurityHelper: ISecurityHelper {

    override suspend fun checkValidityV3(
        context: Context,
        integrityApiService: PlayIntegrityApiService,
        playIntegrityInitData: PlayIntegrityInitData
    ): RootResponseWrapper {
        val initialCheckResponse = SecurityHelpersHelper.isRooted(context, null)
        // A rooted local result is returned as is, so its reason code reaches the caller and no
        // PlayIntegrityHelper is created.
        if(initialCheckResponse.isDeviceRooted){
            return initialCheckResponse
        }
        // A new PlayIntegrityHelper is built on each call, and its result, Success or Failed,
        // becomes this call's answer.
        return PlayIntegrityHelper(context, integrityApiService, playIntegrityInitData).runIntegrityChecks()
    }
}
