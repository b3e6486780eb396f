/*
 * Connects instruction views to the sheet's audio view models. The state lambda gets the player's
 * seek events and the text lambda gets the recording's URL events, both observed on a
 * LifecycleOwner held through a WeakReference.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zomato.lifecycle.observeEvent
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsBindingListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsViewStateLambda
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsViewTextLambda
import java.lang.ref.WeakReference

class AudioEventBinder(private val sheet: GenericFormBottomSheet) : InstructionsBindingListener {
    override fun bindViewState(reference: WeakReference<LifecycleOwner>, layout: InstructionsViewStateLambda) {
        // The inner return leaves bindViewState when the view model or its seekEvent is null. A
        // collected owner skips observation through the safe call.
        reference.get()?.let { observeEvent(sheet.audioPlayerViewModel?.seekEvent ?: return, it, Observer(IntegerCallbackLambda(layout))) } }

    override fun bindTextState(reference: WeakReference<LifecycleOwner>, layout: InstructionsViewTextLambda) {
        val lifecycleOwner = reference.get() ?: return
        val audioUrlEvent = sheet.audioRecordingViewModel?.audioUrlEvent
        // IntegerCallbackLambda and StringCallbackLambda wrap the layout lambdas so each fits the
        // Observer constructor.
        observeEvent(audioUrlEvent ?: return, lifecycleOwner, Observer(StringCallbackLambda(layout))) }
}
