/*
 * Defers work on a newly supplied RecyclerView by posting a runnable built with the sheet to that
 * view's queue.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSetupLambda(private val sheet: GenericFormBottomSheet) : Function1<RecyclerView, Unit> {
    override fun invoke(view: RecyclerView) { view.post(com.facebook.appevents.codeless.ReadMoreVisibilityUpdate(sheet, 19)) }
}
