package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Contract the sheet observes: LiveData fields drive header, buttons, overlay and auto-scroll,
 * while the getters expose the remaining state streams.
 */
interface GenericBottomSheetViewModel : SnippetInteractionListener, BottomSheetHost {

    var data: GenericBottomSheetData?
    val headerDataLD: MutableLiveData<GenericBottomSheetData.Header?>
    val buttonLiveData: MutableLiveData<*>
    val secondaryButtonLiveData: MutableLiveData<*>
    /**
     * SingleLiveEvent, so a scroll config is delivered once and not replayed to a re-attached
     * observer.
     */
    val autoScrollEvent: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?>
    val isAutoScrollEnabled: Boolean?
    val isCompactLayout: Boolean?
    val overlayLiveData: MutableLiveData<*>

    fun getBottomTextLiveData(): MutableLiveData<*>
    fun getTopImageLiveData(): MutableLiveData<*>
    fun getFooterLiveData(): MutableLiveData<*>
    fun getCrossButtonLiveData(): MutableLiveData<*>
    fun getDismissLiveData(): MutableLiveData<*>
    /**
     * Unlike getDismissLiveData, this event fires once per dismissal and is not redelivered.
     */
    fun getDismissEvent(): SingleLiveEvent<*>
    fun getErrorLiveData(): MutableLiveData<*>
    fun getRetryLiveData(): MutableLiveData<*>
    fun getLoadingLiveData(): MutableLiveData<*>
}
