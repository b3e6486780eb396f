/*
 * Runs a web page's call-to-action as a two-argument callback whose arguments are ignored. The
 * page data's action type picks the step, and any type other than the two handled here does
 * nothing.
 */
package com.elsavo.app.v2.webpage

import android.os.Bundle
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.tabs.HPTabsInteractor

class ApiSignUpAction(
    private val fragment: HPWebPageFragment,
    private val webPageData: HPWebPageInteractor.WebPageData
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (webPageData.actionType) {
            "API" -> {
                // resume only launches the reload, so "ZPL_SIGN_UP" is posted to the event stream
                // before the new page data arrives.
                fragment.viewModel.resume()
                fragment.viewModel.eventLiveData.value = "ZPL_SIGN_UP"
            }

            "ELSAVO_CREDITS" -> {
                // Sends a "HOME" redirection whose single bundle names the credits tab, by its
                // class's simple name, as the default tab.
                RedirectionController.handleFragmentAction(
                    fragment, RedirectionController.RedirectionRequest(
                        actionType = "HOME",
                        args = arrayOf(Bundle().apply {
                            putString(
                                "DEFAULT_TAB_VALUE",
                                HPTabsInteractor.Tab.ElsavoCreditsTab::class.java.simpleName
                            )
                        })
                    )
                )
            }
        }
    }
}
