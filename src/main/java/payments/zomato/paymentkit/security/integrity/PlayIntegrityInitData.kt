/*
 * Holds the cloud project number the helper sets on each token request.
 */
package payments.zomato.paymentkit.security.integrity

import java.io.Serializable

data class PlayIntegrityInitData(
    val cloudProjectId: Long
) : Serializable
