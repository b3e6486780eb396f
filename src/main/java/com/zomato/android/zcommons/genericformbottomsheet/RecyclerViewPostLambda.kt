/*
 * Queues a runnable built from the sheet and the given view onto the sheet's RecyclerView, so it
 * runs later on that view's UI thread.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

class RecyclerViewPostLambda(private val sheet: GenericFormBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) { sheet.recyclerView.post(com.facebook.appevents.CarouselAutoScrollStarter(18, sheet, view)) }
}
