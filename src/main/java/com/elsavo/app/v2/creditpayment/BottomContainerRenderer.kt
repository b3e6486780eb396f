/*
 * Renders the credit payment screen's bottom area from a nullable BottomContainerDataInfo into the
 * fragment's binding. When a NEFT option CTA is present, a tappable strip with rounded top corners
 * is shown above the summary. The summary card is rebuilt from scratch on each call: one
 * label/value row per bottomContainerData entry, a dashed separator, then a payable row taken from
 * footerData. When there are no rows, the card is hidden and the footer container is shown
 * instead, so the two views swap visibility.
 */
package com.elsavo.app.v2.creditpayment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setMarginsDimen

class BottomContainerRenderer(val fragment: HPCreditPaymentFragment) : (HPCreditPaymentInteractor.BottomContainerDataInfo?) -> Unit {
    override fun invoke(bottomContainerDataInfo: HPCreditPaymentInteractor.BottomContainerDataInfo?) {
        val binding = fragment.binding

        // The NEFT strip depends only on the CTA. It is drawn even when the summary card below
        // ends up hidden.
        if(bottomContainerDataInfo?.neftOptionCTA != null) {
            binding.neftOptionHitv.setVisibility(ViewUtils2.toVisibility(true))
            binding.neftOptionContainer.setVisibility(ViewUtils2.toVisibility(true))

            // The stroke uses borderColor when it is non-blank and falls back to the CTA's
            // textColor otherwise.
            HPIconTextView.bind(
                view = binding.neftOptionHitv,
                text = bottomContainerDataInfo.neftOptionCTA.fullText,
                textColor = bottomContainerDataInfo.neftOptionCTA.nonTappableTextColor,
                backgroundColor =  bottomContainerDataInfo.neftOptionCTA.bgColor,
                paddingTop = 4f,
                paddingBottom = 4f,
                paddingRight = 4f,
                paddingLeft = 4f,
                isVisible = true,
                isTextVisible = !bottomContainerDataInfo.neftOptionCTA.fullText.isNullOrBlank(),
                leftImageUrl = bottomContainerDataInfo.neftOptionCTA.imageURL,
                strokeColor = if(!bottomContainerDataInfo.neftOptionCTA.borderColor.isNullOrBlank()) bottomContainerDataInfo.neftOptionCTA.borderColor  else bottomContainerDataInfo.neftOptionCTA.textColor
            )

            // Replaces the bound text with link-styled text whose taps go to CtaClickHandler. A
            // null text becomes an empty string.
            ViewUtils2.setLinkText(
                binding.neftOptionHitv,
                bottomContainerDataInfo.neftOptionCTA.text ?: bottomContainerDataInfo.neftOptionCTA.text.orEmpty(),
                Color.parseColor(bottomContainerDataInfo.neftOptionCTA.textColor),
                CtaClickHandler(bottomContainerDataInfo.neftOptionCTA, fragment)
            )

            val radii = floatArrayOf(
                dpFloatToPx(20f), dpFloatToPx(20f), dpFloatToPx(20f), dpFloatToPx(20f),
                0f,0f, 0f,0f
            )
            // The purple resource colour is used both when bgColor is null and when
            // parseColorOrNull cannot parse it, since the elvis operator catches a null result
            // from let.
            val fillColor = bottomContainerDataInfo.neftOptionCTA.bgColor?.let { parseColorOrNull(it) } ?: ContextCompat.getColor(binding.neftOptionHitv.context, R.color.sushi_purple_100)
            val strokeWidthPx = dimenToPx(R.dimen.sushi_spacing_pico, binding.bottomContainer.context)
            // A missing or unparseable borderColor falls back to white.
            val strokeColor = bottomContainerDataInfo.neftOptionCTA.borderColor?.let { parseColorOrNull(it) } ?: parseColorOrNull("#FFFFFF")

            ViewUtils2.setRoundedBackground(
                view = binding.neftOptionContainer,
                fillColor = fillColor,
                radii = radii,
                strokeColor = strokeColor,
                strokeWidth = strokeWidthPx
            )
        }else {
            // Without a CTA, both strip views are hidden so a previous call's strip does not
            // linger.
            binding.neftOptionHitv.setVisibility(ViewUtils2.toVisibility(false))
            binding.neftOptionContainer.setVisibility(ViewUtils2.toVisibility(false))
        }

        // A null info, a null list or a list ListUtils2 reports empty all take this branch. In
        // that case footerData is not rendered here.
        if (bottomContainerDataInfo == null || bottomContainerDataInfo?.bottomContainerData == null || ListUtils2.isEmpty(bottomContainerDataInfo.bottomContainerData)) {
            binding.bottomContainer.setVisibility(ViewUtils2.toVisibility(false))
            binding.footerContainer.setVisibility(ViewUtils2.toVisibility(true))
        } else {
            binding.bottomContainer.setVisibility(ViewUtils2.toVisibility(true))
            binding.footerContainer.setVisibility(ViewUtils2.toVisibility(false))
            // Clears rows from any earlier call; without this, each update would append a second
            // set of rows.
            binding.bottomContainer.removeAllViews()

            // When the NEFT strip sits above, the card's top is square so it joins the strip's
            // rounded top. Otherwise the card rounds its own top by 20dp.
            val topRadius = if (bottomContainerDataInfo.neftOptionCTA != null) 0f else dpFloatToPx(20f)
            // With the strip present the border is white; the light grey after the elvis is used
            // only if parsing white returns null.
            val strokeColor = if (bottomContainerDataInfo.neftOptionCTA != null)
                parseColorOrNull("#FFFFFF") ?: parseColorOrNull("#E6E9EF")
            else
                parseColorOrNull("#E6E9EF")


            val radii = floatArrayOf(
                topRadius, topRadius, topRadius, topRadius,
                0f,0f, 0f,0f
            )
            val fillColor = ContextCompat.getColor(binding.bottomContainer.context, R.color.white)
            val strokeWidthPx = dimenToPx(R.dimen.sushi_spacing_pico, binding.bottomContainer.context)

            ViewUtils2.setRoundedBackground(
                view = binding.bottomContainer,
                fillColor = fillColor,
                radii = radii,
                strokeColor = strokeColor,
                strokeWidth = strokeWidthPx
            )

            // Each entry becomes one horizontal row. The label has weight 1 and takes whatever
            // width the value leaves. For example, in a 300px row with a 90px value, the label
            // gets 210px.
            for (data in bottomContainerDataInfo.bottomContainerData) {
                val container = LinearLayout(fragment.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                // Blank labels or values keep their views in the row but hide the text.
                val label = HPIconTextView(container.context)
                HPIconTextView.bind(
                    view = label,
                    text = data.label,
                    isVisible = true,
                    isTextVisible = !data.label.isNullOrBlank()
                )
                label.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )

                val value = HPIconTextView(container.context)
                HPIconTextView.bind(
                    view = value,
                    text = data.value,
                    isVisible = true,
                    isTextVisible = !data.value.isNullOrBlank()
                )
                value.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                container.addView(label)
                container.addView(value)
                setMarginsDimen(container, top = R.dimen.sushi_spacing_micro, bottom = R.dimen.sushi_spacing_micro)
                binding.bottomContainer.addView(container)
            }

            val dashedView = View(fragment.context).apply {
                val height = fragment.context?.let { dimenToPx(R.dimen.dimen_2, it) } ?: dpToPx(1f)
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height
                ).apply {
                    setMargins(0,dpToPx(6f),0,dpToPx(6f))
                }
                background = fragment.context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.shape_dashed_separator) }
            }
            binding.bottomContainer.addView(dashedView)

            // The payable row is added even when footerData is null. Its label and value then get
            // null text and stay hidden, but the row still takes space.
            val payableContainer = LinearLayout(fragment.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            val payableLabel = HPIconTextView(payableContainer.context)
            HPIconTextView.bind(
                view = payableLabel,
                text = bottomContainerDataInfo.footerData?.label,
                isVisible = true,
                isTextVisible = !bottomContainerDataInfo.footerData?.label.isNullOrBlank()
            )
            payableLabel.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )

            val payableValue = HPIconTextView(payableContainer.context)
            HPIconTextView.bind(
                view = payableValue,
                text = bottomContainerDataInfo.footerData?.value,
                isVisible = true,
                isTextVisible = !bottomContainerDataInfo.footerData?.value.isNullOrBlank()
            )
            payableValue.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            payableContainer.addView(payableLabel)
            payableContainer.addView(payableValue)
            setMarginsDimen(payableContainer, top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)
            binding.bottomContainer.addView(payableContainer)
        }
    }
}
