/*
 * Handles the negative button of the OTP limit pop-up. It opens the HOME redirection with the
 * credit intro tab as the default tab, then closes the onboarding activity.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.CreditOtpLimitPopUp
import com.elsavo.app.v2.tabs.HPTabsInteractor

class HomeRedirectPopUpListener(private val activity:HPCreditOnboardScreensContainerActivity) : CreditOtpLimitPopUp.OtpLimitListener
{
    override fun onNegativeCtaClick()
    {
        activity.run {
            RedirectionController.startActivityWithAction(this, RedirectionController.RedirectionRequest("HOME",
                args = arrayOf<Any?>(Bundle().apply {
                    // The tab is named by its class's simple name.
                    putString("DEFAULT_TAB_VALUE", HPTabsInteractor.Tab.CreditIntroTab::class.java.simpleName)
                })))
            // After the finish, Back does not return to onboarding.
            this.finish()
        }
    }
}
