/*
 * Binds the payment page's bottom area from BottomContainerData: the CTA button, a bottom info
 * strip whose rounded background is drawn on topDivider, and a separate low-balance strip. Each
 * part is shown when its data is present and hidden when it is null, so a null data object hides
 * all of them except the divider, which stays visible. Sizes from the data are converted from dp
 * to pixels before use, and resource colors stand in when the data gives no color.
 */
package com.elsavo.app.v2.orderscheduling.payment

import android.graphics.Color
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BottomContainerBinder(private val fragment: HPSchedulePaymentFragment) : Function1<HPSchedulePaymentInteractor.BottomContainerData?, Unit> {
    override fun invoke(data: HPSchedulePaymentInteractor.BottomContainerData?) {
        fragment.binding.apply {
            // ctaData is read through a safe call, so a null data object behaves like a response
            // with no CTA.
            val ctaData = data?.cta
            // The container is visible only when both a CTA and bottom info are present,
            // independent of the button's own visibility set below.
            ctaContainer.visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(
                ctaData != null && data?.bottomInfoData != null
            )
            // The divider is made visible on every bind; its background is only restyled when
            // bottom info is present.
            topDivider.visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(true)
            ctaButton.run {
                if (ctaData != null) {
                    visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(true)
                    text = ctaData.text
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so the text and background colors must be valid color strings.
                    setTextColor(Color.parseColor(ctaData.textColor))
                    setBackgroundColor(Color.parseColor(ctaData.bgColor))
                    // The corner radius goes from dp to integer pixels; a missing radius gives
                    // square corners (0).
                    cornerRadius = ctaData.cornerRadius?.dpFloatToPxInt() ?: 0
                } else
                    visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(false)
            }
            // let runs on the nullable value itself, so the null check inside decides between
            // showing and hiding the strip.
            data?.bottomInfoData.let {
                if (it != null) {
                    // The strip's own background is left as is; its rounded background and border
                    // are applied to topDivider, with the fill defaulting to white and the border
                    // color to sushi_grey_900.
                    bottomInfoLayout.visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(true)
                    ViewUtils2.setImageData(bottomInfoImage, it.image)
                    it.image?.apply {
                        // The image size is overridden only when both width and height are set,
                        // each converted from dp via dpToPx; otherwise the view keeps its existing
                        // layout params.
                        if (width!=null && height!=null) {
                            bottomInfoImage.layoutParams =
                                LinearLayoutCompat.LayoutParams(
                                    width?.let { w -> ViewUtils2.dpToPx(w) } ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_32),
                                    height?.let { h -> ViewUtils2.dpToPx(h) } ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_32))
                        }
                    }
                    ViewUtils2.setTextData(
                        bottomInfoTitle, TextData3.TextDataFactory.fromTextModel(
                            12, it.title
                        )
                    )
                    // Corner radii are passed as x/y pairs, two values per corner
                    com.elsavo.app.hpuikit.utilities.ViewUtils2.setRoundedBackground(
                        topDivider,
                        ViewUtils2.getColorFromData(topDivider.context, it.bgColor) ?: ContextCompat.getColor(
                            topDivider.context,
                            R.color.white
                        ),
                        floatArrayOf(
                            (it.border?.radiusParams?.topLeftRadius).dpFloatToPx(),
                            (it.border?.radiusParams?.topLeftRadius).dpFloatToPx(),
                            (it.border?.radiusParams?.topRightRadius).dpFloatToPx(),
                            (it.border?.radiusParams?.topRightRadius).dpFloatToPx(),
                            (it.border?.radiusParams?.bottomRightRadius).dpFloatToPx(),
                            (it.border?.radiusParams?.bottomRightRadius).dpFloatToPx(),
                            (it.border?.radiusParams?.bottomLeftRadius).dpFloatToPx(),
                            (it.border?.radiusParams?.bottomLeftRadius).dpFloatToPx(),
                        ),
                        ViewUtils2.getColorFromData(
                            topDivider.context,
                            it.border?.color
                        ) ?: ContextCompat.getColor(topDivider.context, R.color.sushi_grey_900),
                        it.border?.width?.let { borderWidth -> com.google.android.gms.internal.clearcut.BorderDpConverter.dpToPx(borderWidth) },
                    )
                } else
                    bottomInfoLayout.visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(false)
            }

            // Low-balance info is handled independently of bottom info, so either strip can be
            // shown without the other.
            val lowBalanceBottomInfoData = data?.lowBalanceBottomInfoData
            if (lowBalanceBottomInfoData != null) {
                lowBalanceLayout.visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(true)
                ViewUtils2.setImageData(lowBalanceImage, lowBalanceBottomInfoData.image)
                lowBalanceBottomInfoData.image?.apply {
                    // Same sizing rule as the bottom info image: both dimensions are required
                    // before the layout params are replaced.
                    if (width!=null && height!=null) {
                        lowBalanceImage.layoutParams =
                            LinearLayoutCompat.LayoutParams(
                                width?.let { w -> ViewUtils2.dpToPx(w) } ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_32),
                                height?.let { h -> ViewUtils2.dpToPx(h) } ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_32))
                    }
                }
                ViewUtils2.setTextData(
                    lowBalanceTitle, TextData3.TextDataFactory.fromTextModel(
                        12, lowBalanceBottomInfoData.title
                    )
                )
                // Unlike the bottom info strip, the rounded background is drawn on the low-balance
                // layout itself, and a missing border color falls back to white rather than grey;
                // corners follow the same clockwise x/y order starting at top-left, and a null
                // border width is passed on as null.
                com.elsavo.app.hpuikit.utilities.ViewUtils2.setRoundedBackground(
                    lowBalanceLayout,
                    ViewUtils2.getColorFromData(
                        lowBalanceLayout.context,
                        lowBalanceBottomInfoData.bgColor
                    )?: ContextCompat.getColor(
                        lowBalanceLayout.context,
                        R.color.white
                    ),
                    floatArrayOf(
                        (lowBalanceBottomInfoData.border?.radiusParams?.topLeftRadius).dpFloatToPx(),
                        (lowBalanceBottomInfoData.border?.radiusParams?.topLeftRadius).dpFloatToPx(),
                        (lowBalanceBottomInfoData.border?.radiusParams?.topRightRadius).dpFloatToPx(),
                        (lowBalanceBottomInfoData.border?.radiusParams?.topRightRadius).dpFloatToPx(),
                        (lowBalanceBottomInfoData.border?.radiusParams?.bottomRightRadius).dpFloatToPx(),
                        (lowBalanceBottomInfoData.border?.radiusParams?.bottomRightRadius).dpFloatToPx(),
                        (lowBalanceBottomInfoData.border?.radiusParams?.bottomLeftRadius).dpFloatToPx(),
                        (lowBalanceBottomInfoData.border?.radiusParams?.bottomLeftRadius).dpFloatToPx(),
                    ),
                    ViewUtils2.getColorFromData(
                        lowBalanceLayout.context,
                        lowBalanceBottomInfoData.border?.color
                    )?: ContextCompat.getColor(lowBalanceLayout.context, R.color.white),
                    lowBalanceBottomInfoData.border?.width?.let { borderWidth -> com.google.android.gms.internal.clearcut.BorderDpConverter.dpToPx(borderWidth) },
                )
            } else
                lowBalanceLayout.visibility = com.elsavo.app.hpuikit.utilities.ViewUtils2.toVisibility(false)
        }
    }
}
