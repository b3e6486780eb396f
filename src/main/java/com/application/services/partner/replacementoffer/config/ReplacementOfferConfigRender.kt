package com.application.services.partner.replacementoffer.config

import android.content.Context
import com.application.services.partner.data.model.order.DialogData
import com.application.services.uikit.utils.showLongToast

/*
 * The config screen's render steps, run by the fragment on each state emission and dialog event.
 */

/** Draws [this] state into the screen through the screen's state collector. */
suspend fun ReplacementOfferConfigState.renderState(fragment: ReplacementOfferConfigFragment) =
    StateRenderCollector<ReplacementOfferConfigState>(fragment).emit(this)

/**
 * Shows the state's one-shot events: the error message, as a toast. The message is consumed when
 * shown, so a state drawn again does not repeat it.
 */
fun ReplacementOfferConfigState.renderEvents(context: Context) {
    context.showLongToast(errorMessage?.getValue())
}

/** Shows the dialog of a created offer; its dismissal returns to the tracking screen. */
fun ReplacementOfferConfigFragment.renderDialogData(dialogData: DialogData?) =
    DialogDataHandler(this).invoke(dialogData)
