package com.application.services.uikit.snippet

/**
 * Callback for a tapped HorizontalItemsRVData together with its adapter position.
 */
interface ActionCardListener {
    fun onItemClick(item : HorizontalItemsRVData , position: Int)

    /** The card at [idx] of [item] became the current one; screens that follow it override this. */
    fun onActionCardClicked(item: HorizontalItemsRVData?, idx: Int) {}

    /** A dialog the carousel's screen showed was answered with button [which] (DialogInterface.BUTTON_*). */
    fun onDialogAction(data: HorizontalItemsRVData?, which: Int) {}
}
