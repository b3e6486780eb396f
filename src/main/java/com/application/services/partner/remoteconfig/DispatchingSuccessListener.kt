package com.application.services.partner.remoteconfig

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A Tasks success listener that hands the result to [function]. [kind] names the caller that built
 * it (3: the flexible app update starter); every kind forwards the result the same way.
 */
class DispatchingSuccessListener<T>(
    val kind: Int,
    private val function: (T) -> Unit
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        function(result)
    }
}
