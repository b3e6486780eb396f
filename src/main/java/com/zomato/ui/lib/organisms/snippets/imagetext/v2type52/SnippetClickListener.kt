/*
 * Routes a click to one of many image-text snippet views, chosen by the integer clickType given
 * when the listener is built. Each branch casts the held ViewGroup to the class paired with that
 * number, reads the snippet's current data and passes it to that view's interaction or listener
 * callback. Some branches first send "tap" tracking events on a GlobalScope coroutine on
 * Dispatchers.Default, so that work can finish after onClick returns. Case 6 reads and writes the
 * shared mute flags in VideoPreferences.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.facebook.internal.security.GsonProvider
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ImageTextSnippetV2Type53View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView as V2ImageTextSnippetType52View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetViewType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType22Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextType41Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.V3ImageTextType42Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ImageTextSnippetType43View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.ImageTextType46View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetType49View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * snippetView must be an instance of the class that clickType selects; this pairing is only
 * checked by the cast inside onClick, where a wrong pairing throws ClassCastException.
 */
class SnippetClickListener(val snippetView: ViewGroup, val clickType: Int): View.OnClickListener {
    override fun onClick(view: View) {
        // Values 0 to 28 each select a fixed class; any other value, for example 29 or -1, falls
        // to the else branch and is treated as a type 49 view.
        when (clickType) {
            // callOnClick runs whatever click listener is registered on the snippet view itself
            // and does nothing if none is set.
            0 -> (snippetView as V2ImageTextSnippetType52View).let {
                it.callOnClick()
            }
            1 -> (snippetView as ImageTextSnippetV2Type53View).let {
                it.interaction?.v2ImageTextSnippetType53SnippetClick(it.snippetData)
            }
            2 -> (snippetView as ZV2ImageTextSnippetType58).let {
                // return@let leaves the block without calling the interaction when snippetData is
                // null.
                it.interaction?.v2ImageTextSnippetType58Click(it.snippetData ?: return@let)
            }
            3 -> (snippetView as V2ImageTextSnippetView).let {
                it.interaction?.onV2ImageTextSnippetDataType59RightIcon2Clicked(it.currentData)
            }
            4 -> (snippetView as V2ImageTextSnippetType62View).let {
                // Tracking needs both currentData and a non-null provider; the button callback
                // below runs in every case.
                it.currentData?.let { snippetData ->
                    GsonProvider.provider?.let { provider ->
                        provider.onDestroy()
                        // The tracking coroutine is not tied to the view's lifecycle, so it may
                        // run before or after the callback below.
                        snippetData.button?.trackingDataList?.let { trackingList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                PartnerAtomicTracker.trackEvents(trackingList, "tap", null)
                            }
                        }
                    }
                }
                it.interaction?.v2ImageTextSnippetType62ButtonClick(it.currentData)
            }
            5 -> (snippetView as ZV2ImageTextSnippetType65View).let {
                // return@let skips the callback when either currentData or its clickAction is
                // null, so the callback only gets a non-null action.
                it.interaction?.onV2ImageTextSnippetType65Clicked(it.currentData?.clickAction ?: return@let, it.currentData)
            }
            6 -> (snippetView as V2ImageTextSnippetType68View).let {
                // A non-blank parentId reads that video's own flag; a null or blank id falls back
                // to the global autoPlayEnabled value.
                val isStartMutedFlagEnabled: Boolean = if (!it.data?.parentId.isNullOrBlank()){
                    VideoPreferences.getFlag(it.data?.parentId!!)
                } else {
                    VideoPreferences.autoPlayEnabled
                }
                // Example: a flag of true gives shouldTurnSoundOn false, so setSoundState(false)
                // runs and false is stored for that parentId.
                val shouldTurnSoundOn = !isStartMutedFlagEnabled
                it.setSoundState(shouldTurnSoundOn)
                // A blank but non-null parentId still gets an override entry, although the read
                // above used the global flag for it.
                it.data?.parentId?.let { parentId ->
                    VideoPreferences.flagOverrides[parentId] = shouldTurnSoundOn
                }
                // The listener receives the new sound state, not the flag that was read.
                it.listener?.onMuteButtonClicked(it.data, shouldTurnSoundOn)
            }
            7 -> (snippetView as V2ImageTextSnippetType70View).let {
                it.interaction?.onV2ImageTextSnippetType70Clicked(it.currentData)
            }
            8 -> (snippetView as V2ImageTextSnippetType76ViewHolder).let{
                // The callback always runs first; tracking follows only if data is non-null, click
                // tracking is not disabled and a provider exists.
                it.interaction?.onV2ImageTextSnippetType76Clicked(it.data)
                it.data?.let { baseTrackingData ->
                    if (!baseTrackingData.disableClickTracking()) {
                        GsonProvider.provider?.let { provider ->
                            provider.onDestroy()
                            // it.data is read again here rather than using baseTrackingData.
                            it.data?.trackingDataList?.let { trackingList ->
                                GlobalScope.launch(Dispatchers.Default) {
                                    PartnerAtomicTracker.trackEvents(trackingList, "tap", null)
                                }
                            }
                        }
                    }
                }
            }
            // The whole snippetData is passed to the increment handler.
            9 -> (snippetView as V2ImageTextSnippetViewType78).let {
                it.interaction?.onMetadataInterfaceStepperIncrementClicked(it.snippetData)
            }
            // Case 10 only casts and calls nothing, so a click does nothing unless the view's
            // class is wrong.
            10 -> snippetView as V2ImageTextSnippetType81View
            11 -> (snippetView as V3ImageTextSnippetType10).let {
                // The left container's click action is passed and may be null.
                it.listener?.onZV3ImageTextSnippetType10Clicked(it.data?.leftContainer?.clickAction)
            }
            12 -> (snippetView as ZV3ImageTextSnippetType13View).let {
                it.interaction?.onZV3ImageTextSnippetType13Click(it.snippetData?.clickAction)
            }
            13 -> (snippetView as V3ImageTextSnippetType26View).let {
                // Same tracking pattern as case 4, but with the provider from AtomicLibUtils; the
                // bottom button callback runs whether or not tracking happened.
                AtomicLibUtils.provider?.let { provider ->
                    provider.onDestroy()
                    it.data?.bottomButton?.trackingDataList?.let { trackingList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(trackingList, "tap", null)
                        }
                    }
                }
                it.bottomButtonListener?.onV3ImageTextType26BottomButtonClicked(
                    it.data?.bottomButton?.clickAction
                )
            }
            // Case 14 only casts, like case 10.
            14 -> snippetView as ImageTextSnippetType27View
            15 -> (snippetView as V3ImageTextSnippetType29).let {
                // The action is handled first, then the view is tracked and the listener told.
                it.handleClickAction(it.data?.rightIcon?.clickAction)
                // trackView only runs when both the provider and the value its onDestroy returns
                // are non-null.
                AtomicLibUtils.provider?.onDestroy()?.let { uiTracker ->
                    uiTracker.trackView(it.data?.rightIcon)
                }
                it.listener?.onV3ImageTextSnippetType29IconClicked(it.data?.rightIcon)
            }
            16 -> (snippetView as V3ImageTextSnippetType57).let {
                // metadata and primaryToggle are passed separately, and either may be null.
                it.interaction?.onZV3ImageTextSnippetType57TopRightIconClick(
                    it.data?.metadata, it.data?.primaryToggle)
            }
            17 -> (snippetView as ZV3ImageTextSnippetView).let {
                it.interaction?.onV3ImageTextSnippetType82Clicked(it.data)
            }
            18 -> (snippetView as V3ImageTextSnippetType15View).let {
                it.interaction?.onV3ImageTextSnippetType15Click(it.data)
            }
            19 -> (snippetView as ZV3ImageTextSnippetType22).let {
                // Case 19 calls no interaction; it only runs the view's handleNoData.
                it.handleNoData()
            }
            20 -> (snippetView as V3ImageTextSnippetType22Holder).let {
                // Nothing is called when currentData is null.
                it.currentData?.let { data ->
                    it.interaction?.onV3ImageTextSnippetType24RightButtonClick(data)
                }
            }
            21 -> (snippetView as ZV3ImageTextSnippetType25View).let {
                // Haptic feedback is played on the clicked view, not on snippetView, and it plays
                // even when interaction is null.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                it.interaction?.onZV3ImageTextSnippetType25Clicked(it.snippetData)
            }
            22 -> (snippetView as V3ImageTextSnippetType30View).let {
                val snippetData = it.snippetData
                // Copying to a local val lets the null check make snippetData non-null; this
                // branch passes true, while the else branch passes false.
                if (snippetData != null) {
                    it.interaction?.onV3ImageTextSnippetType30Clicked(snippetData,true)
                }
            }
            23 -> (snippetView as V3ImageTextSnippetView).let {
                it.interaction?.onV3ImageTextSnippetType31Clicked(it.data?.clickAction)
            }
            24 -> (snippetView as V3ImageTextType41Snippet).let {
                // The check looks only at clickAction, but the whole snippetData is passed on.
                if (it.snippetData?.clickAction != null) {
                    it.interaction?.onV3ImageTextSnippetType41Click(it.snippetData)
                }
            }
            25 -> (snippetView as V3ImageTextType42Snippet).let {
                // data is passed as it is and may be null.
                it.interaction?.onZV3ImageTextSnippetType42TagClicked(it.data)
            }
            26 -> (snippetView as ImageTextSnippetType43View).let { snippetType43View ->
                var userTypedValue = snippetType43View.amountInputField.editText.text?.toString()
                // Removes the first occurrence of the prefix from the typed text: the cut starts
                // right after the prefix, so with prefix "Rs " and text "Rs 250" the result is
                // "250".
                try {
                    // Text without the prefix, such as "250", is left unchanged; null text stays
                    // null here.
                    if (snippetType43View.prefix.isNotEmpty() &&
                            userTypedValue?.contains(snippetType43View.prefix) == true) {
                        val prefixIndex = userTypedValue.indexOf(snippetType43View.prefix)
                        userTypedValue = userTypedValue.substring(prefixIndex + snippetType43View.prefix.length)
                    }
                } catch (e: Exception) {
                    // Any exception is logged and the value as read so far is still used below.
                    AtomicLibUtils.logException(e)
                }
                // The trimmed value is written back into the snippet data before the callback,
                // with null stored as an empty string, while the callback still receives the raw
                // value, which may be null.
                snippetType43View.snippetData?.textField?.valueText?.text = userTypedValue ?: ""
                snippetType43View.interaction?.onZV3ImageTextSnippetType43ButtonClickHandled(
                    snippetType43View.snippetData,
                    userTypedValue
                )
            }
            27 -> (snippetView as V3ImageTextSnippetType45).let{
                // snippetData is passed even when it is null.
                it.interaction?.onZV3ImageTextSnippetType45Clicked(it.snippetData)
            }
            28 -> (snippetView as ImageTextType46View).let {
                // Only the click action is passed, not the whole snippet data.
                it.interaction?.onZV3ImageTextSnippetType46Clicked(it.snippetData?.clickAction)
            }
            else -> (snippetView as V3ImageTextSnippetType49View).let {
                // This branch handles every clickType not listed above and passes false as the
                // second argument.
                it.interaction?.onV3ImageTextSnippetType49Clicked(it.snippetData,false)
            }
        }
    }
}
