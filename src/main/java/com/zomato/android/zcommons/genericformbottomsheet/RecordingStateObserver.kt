package com.zomato.android.zcommons.genericformbottomsheet

/**
 * While an audio instruction is being recorded the sheet cannot be dismissed by a swipe or a tap
 * outside it; it can again once the recording ends.
 */
class RecordingStateObserver(private val sheet: GenericFormBottomSheet) : Function1<Boolean?, Unit> {
    override fun invoke(recording: Boolean?) {
        sheet.isCancelable = recording != true
    }
}
