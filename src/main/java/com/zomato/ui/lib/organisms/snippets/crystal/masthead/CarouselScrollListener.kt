package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.view.View

/**
 * Every scroll change asks the view to track the carousel images now on screen, from the same
 * data object it was built with.
 */
class CarouselScrollListener(
    val mastHeadView: MastHeadBaseView<*>,
    val carouselData: CenterImageCarouselData
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        mastHeadView.trackVisibleImages(carouselData)
    }
}
