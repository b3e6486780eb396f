/*
 * Hands each redirection request to RedirectionController.handleActivityAction, with the wallet
 * detail activity as the host.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.notification.utilities.RedirectionController

internal class RedirectionLambda(private val activity: HPWalletDetailActivity): Function1<RedirectionController.RedirectionRequest, Unit>{
  override fun invoke(redirectionData: RedirectionController.RedirectionRequest) {
    RedirectionController.handleActivityAction(activity, redirectionData)
  }
}
