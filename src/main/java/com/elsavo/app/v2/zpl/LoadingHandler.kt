package com.elsavo.app.v2.zpl

/** Shows the full-screen loader while a request of the screen runs. */
class LoadingHandler(private val activity: HPZPLDeviceActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) activity.showLoader() else activity.hideLoader()
    }
}
