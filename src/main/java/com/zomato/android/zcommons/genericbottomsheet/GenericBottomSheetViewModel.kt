/*
 * Contract between the generic bottom sheet and its view model. It combines snippet interaction
 * and bottom-sheet hosting and holds the sheet data. It exposes the LiveData streams that the
 * sheet's observers bind, covering the header, buttons, bottom text, overlay, footer, loading,
 * error and retry states. Dismissal and auto-scroll come as one-shot SingleLiveEvents, so an
 * observer that subscribes later does not receive them again.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

interface GenericBottomSheetViewModel : SnippetInteractionListener, BottomSheetHost {

    /**
     * Null until data is supplied.
     */
    val data: GenericBottomSheetData?
    val headerDataLD: MutableLiveData<GenericBottomSheetData.Header>
    val buttonLiveData: MutableLiveData<GenericBottomSheetData.SnackBarData>
    val topImageLiveData: MutableLiveData<RvPayload>
    val autoScrollEnabled: Boolean?
    val dismissLiveData: MutableLiveData<List<SnippetItem>>
    val bottomTextLiveData: MutableLiveData<TextData3>
    val loadingLiveData: MutableLiveData<ButtonData?>
    val errorLiveData: MutableLiveData<TextData3?>
    val retryLiveData: MutableLiveData<Double>

    /**
     * Accepts null.
     */
    fun setData(data: GenericBottomSheetData?)
    /**
     * Nullable; the button observer treats only true as compact.
     */
    fun isCompactLayout(): Boolean?
    fun getCrossButtonLiveData(): MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons>
    /**
     * Emits nullable values, so observers must handle null.
     */
    fun getFooterLiveData(): MutableLiveData<NitroOverlayData?>
    fun getOverlayLiveData(): MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?>
    fun getAutoScrollEvent(): SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?>
    /**
     * This event fires once per dismissal and is not redelivered.
     */
    fun getDismissEvent(): SingleLiveEvent<Void?>

    /** Loads the sheet's data again (the error overlay's retry). */
    fun retry()
}
