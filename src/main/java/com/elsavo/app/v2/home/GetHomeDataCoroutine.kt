/*
 * Loads home data from the cached signed-in response and returns at once if there is none. It
 * publishes the cart count, then runs the wallet fetch and notification sync concurrently in the
 * given scope and waits for both. Next it stores the outlet's serviceability status on the
 * interactor and publishes it. It may then request a pincode popup, and it finally tracks the
 * home-shown event.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ServiceabilityStatus
import com.elsavo.app.v2.beans.toServiceabilityStatus
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SignedInUserCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun HPHomeVM.getHomeDataCoroutine(scope: CoroutineScope) {
    val signedInUserResponseCache = SignedInUserCache.signedInUserResponse ?: return
    signedInUserResponseCache.cartProductsCount?.let { cartCount ->
        cartCountLiveData.setValue(cartCount)
    }

    val walletJob = scope.async {
        fetchWalletData()
    }

    val notificationJob =  scope.async {
        syncNotificationStatus()
    }

    // join returns without rethrowing a wallet job failure, whereas await rethrows one from the
    // notification sync.
    walletJob.join()
    notificationJob.await()

    val outletDetails = signedInUserResponseCache.outlet
    (interactor as HomeInteractor).serviceabilityStatus =
        outletDetails?.serviceabilityStatus.toServiceabilityStatus()
    val serviceabilityStatus = (interactor as HomeInteractor).serviceabilityStatus

    if (serviceabilityStatus is ServiceabilityStatus.Serviceable) {
        serviceabilityStatusLiveData.setValue(serviceabilityStatus)
    } else if (serviceabilityStatus is ServiceabilityStatus.SemiServiceable) {
        serviceabilityStatusLiveData.setValue(
            serviceabilityStatus
        )
    } else if (serviceabilityStatus is ServiceabilityStatus.NotServiceable) {
        // A NotServiceable status with a missing or blank image path is never published.
        outletDetails?.nonServiceabilityAsset?.imagePath?.let {
            if (it.isNotBlank()) {
                // The status is published from both callbacks, so it appears only after the image
                // load attempt ends.
                HPUtils.loadImage(context, it, 0, 0,
                    onReady = {
                        serviceabilityStatusLiveData.setValue(
                            (interactor as HomeInteractor).serviceabilityStatus
                        )
                    },
                    onFailed = {
                        serviceabilityStatusLiveData.setValue(
                            (interactor as HomeInteractor).serviceabilityStatus
                        )
                    })
            }
        }
    }


    val manager = ElsaVoManager.state
    if (manager is ElsaVoManager.ManagerState.ActiveManagerState) {
        // The popup needs an active manager, an outlet without a zipcode, and an outlet status
        // other than Initiated.
        if (SignedInUserCache.signedInUserResponse?.outlet?.outletAddress?.zipcode.isNullOrBlank()) {
            if (SignedInUserCache.signedInUserResponse?.outlet?.outletStatus != "Initiated") {
                redirectionAction.setValue(
                    RedirectionController.RedirectionRequest(
                        actionType = "PINCODE_POPUP",
                        args = arrayOf("home")
                    )
                )
            }

        }
    }
    BaseHPVM.trackEvent("hp_home_shown", null)
}
