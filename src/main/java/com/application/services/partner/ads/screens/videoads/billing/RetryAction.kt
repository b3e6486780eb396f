/*
 * Retries by rerunning initArguments; the Int argument is ignored.
 */
package com.application.services.partner.ads.screens.videoads.billing

class RetryAction(
    private val fragment: VideoAdsBillingFragment
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.initArguments()
    }
}
