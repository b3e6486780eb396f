package com.elsavo.app.v2.zpl

import com.elsavo.app.v2.beans.OwnerData

/** Shows the owner card; the second value says whether the change action shows beside it. */
class DeviceInfoHandler(private val activity: HPZPLDeviceActivity) : (Pair<OwnerData?, Boolean>) -> Unit {
    override fun invoke(info: Pair<OwnerData?, Boolean>) {
        activity.showOwnerData(info.first, info.second)
    }
}
