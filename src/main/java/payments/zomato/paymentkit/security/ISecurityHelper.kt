/*
 * Declares the suspend root check that callers run. The companion's impl() always returns the
 * single SecurityHelper object, so every caller shares one instance.
 */
package payments.zomato.paymentkit.security

import android.content.Context
import payments.zomato.paymentkit.security.integrity.PlayIntegrityApiService
import payments.zomato.paymentkit.security.integrity.PlayIntegrityInitData

interface ISecurityHelper {
    suspend fun checkValidityV3(
        context: Context,
        integrityApiService: PlayIntegrityApiService,
        playIntegrityInitData: PlayIntegrityInitData
    ): RootResponseWrapper

    companion object {
        private val impl = SecurityHelper
        fun impl(): ISecurityHelper = impl
    }
}
