package com.elsavo.app.v2.popup.widgetbottomsheet

/** The sheet's image widget asked for a photo: the camera opens. */
class CameraLaunchLambda(val sheet: WidgetBottomSheet) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        sheet.launchCamera()
    }
}
