package com.zomato.android.zcommons.faq.views

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class FaqOverlayShowFunction(
    private val fragment: GenericFaqFragment
) : (NitroOverlayData?) -> Unit {
    /**
     * Does nothing while the fragment has no overlay. The span count is forced to 5 before the
     * fade-in and fade-out animators, both 450 ms, are attached.
     */
    override fun invoke(data: NitroOverlayData?) {
        with(fragment) {
            val nitroOverlay = overlay ?: return
            data?.spanCount = 5
            nitroOverlay.setItemAnimated(
                data,
                AnimatorUtil.fadeIn(nitroOverlay, 450L),
                AnimatorUtil.fadeOut(nitroOverlay, 450L)
            )
        }
    }
}
