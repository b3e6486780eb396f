/*
 * Reacts to a Boolean flag by starting a Play in-app update check. On true, it asks a fresh
 * AppUpdateManager for update info and, once that task succeeds, hands the result through a
 * DispatchingSuccessListener to a FlexibleUpdateStarter; on false, it does nothing.
 */
package com.elsavo.app.v2.serviceable

import com.application.services.partner.remoteconfig.DispatchingSuccessListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.elsavo.app.v2.utilities.AppUpdateListener
import com.elsavo.app.v2.utilities.FlexibleUpdateStarter

class AppUpdateCheckHandler(private val fragment: HPServiceableFragment):(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        when(p1){
            true->{
                fragment.run {
                    // requireActivity throws if the fragment is not attached, so the check must
                    // run while it is.
                    val appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                    val appUpdateListener = AppUpdateListener(appUpdateViewModel, appUpdateManager)
                    appUpdateInfoTask.addOnSuccessListener(
                        DispatchingSuccessListener(
                            3,
                            FlexibleUpdateStarter(
                                appUpdateManager,
                                appUpdateListener,
                                requireActivity(),
                                appUpdateViewModel
                            )
                        )
                    )
                }
            }
            false -> {}
        }
    }

}
