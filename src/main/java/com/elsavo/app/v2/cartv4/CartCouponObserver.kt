/*
 * Renders the cart's bottom section from a state holder. Every call refreshes the nudge and shows
 * the container. When checkout container data exists, it styles the footer, syncs the checkbox
 * with the interactor's checkout flag, and wires the info and divider clicks to dispatchers.
 * Otherwise it hides the footer.
 */
package com.elsavo.app.v2.cartv4

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.toPixelSize

class CartCouponObserver(val activity: HPCartActivityV4) :
    Function1<HPCartV4Interactor.CartPageBottomSectionStateHolder?, Unit> {
    override fun invoke(
        holder: HPCartV4Interactor.CartPageBottomSectionStateHolder?
    ) {
        // This is null whenever the holder is null, and it is still passed to toNudgeState.
        var nudgeInfo = holder?.nudgeInfoBottom
        activity.binding.apply {
            container.visibility =
                true.toVisibility()
            nudge.setNudgeInfo(
                activity.viewModel.toNudgeState(nudgeInfo)
            )
            container.visibility = true.toVisibility()
            holder?.checkoutContainer?.let { data ->

                footer.visibility = true.toVisibility()

                // Corner radii arrive in dp and are converted to pixels. Each value fills both the
                // x and the y slot of its corner in the eight-entry array below.
                val bottomLeft = data.radiusParams?.bottomLeftRadius.dpFloatToPx
                val bottomRight = data.radiusParams?.bottomRightRadius.dpFloatToPx
                val topLeft = data.radiusParams?.topLeftRadius.dpFloatToPx
                val topRight = data.radiusParams?.topRightRadius.dpFloatToPx


                // A background or stroke colour that cannot be resolved falls back to white. A
                // missing border or width gives a stroke of 0.
                footer.setRoundedBackground(
                    bgColor = getColorFromData(footer.context, data.bgColor)
                        ?: ContextCompat.getColor(activity, R.color.white),
                    cornerRadii = floatArrayOf(
                        topLeft.toFloat(), topLeft.toFloat(),      // topLeft
                        topRight.toFloat(), topRight.toFloat(),    // topRight
                        bottomRight.toFloat(), bottomRight.toFloat(), // bottomRight
                        bottomLeft.toFloat(), bottomLeft.toFloat() // bottomLeft
                    ),
                    strokeColor = getColorFromData(footer.context, data.border?.strokeColor)
                        ?: ContextCompat.getColor(activity, R.color.white),
                    strokeWidth = data.border?.strokeWidth?.toPixelSize() ?: 0,
                )

                // Overwrites the data's own checked flag, so the box is checked only when
                // isCheckoutEnabled is exactly true; null counts as unchecked.
                data.checkBoxData?.isChecked = (
                    activity.viewModel.getInteractor().isCheckoutEnabled == true
                )
                checkBox.setCheckBoxData(CheckBoxItemData.fromCheckBoxData(data.checkBoxData))
                // A missing isDisabled flag leaves the checkbox enabled.
                checkBox.isEnabled = (data.checkBoxData?.isDisabled == true).not()
                // Disabled gives a grey tint and a visible divider whose click dispatches code 10
                // with this data. Enabled gives a red tint and a hidden divider.
                if (data.checkBoxData?.isDisabled == true) {
                    checkBox.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkBox.context,
                            R.color.sushi_grey_100
                        )
                    )
                    divider.visibility = true.toVisibility()
                    divider.setOnClickListener(
                        DispatchingClickListener(
                            10, activity, data
                        )
                    )
                } else {
                    checkBox.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            checkBox.context,
                            R.color.sushi_red_500
                        )
                    )
                    divider.visibility = false.toVisibility()
                }
                // Shows a 20 by 20 icon with the info CTA's text and image. Its click dispatches
                // code 9 with the same data.
                primaryIcon.setData(
                    text = data.infoCTA?.text,
                    imageUrl = data.infoCTA?.imageURL,
                    iconWidth = 20.0f.toPixelSize(),
                    iconHeight = 20.0f.toPixelSize(),
                    supportLTR = true,
                )
                primaryIcon.setOnClickListener(
                    ClickDispatcher(
                        9,
                        data, activity
                    )
                )
            } ?: run {
                // Only the footer is hidden here; the nudge and the container set above stay as
                // they were set.
                footer.visibility = false.toVisibility()
            }

        }
    }
}
