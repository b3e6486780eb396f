/*
 * Binds an optional bottom-container payload to the payment screen. When the payload has a CTA,
 * that CTA drives the NEFT option view and the right-hand panel. When it has a non-empty item
 * list, the left-hand panel is rebuilt as one row per item, a dashed separator and a total row.
 * The two halves are decided separately, so a CTA and items can appear together or alone. Whether
 * a CTA is present also decides the left panel's corner radius and border colour.
 */
package com.elsavo.app.v2.paymentv2

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setLinkText
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginsRes

/**
 * Implementing the one-argument function type lets an instance be passed directly wherever a
 * callback taking Any? is expected.
 */
class BottomContainerBinder(private val activity: HPPaymentV2Activity) : (Any?) -> Unit {

    override fun invoke(input: Any?) {

        // Nullable cast: a null input gives null data and hides both sections, but a non-null
        // value of any other type throws ClassCastException.
        val data = input as HPPaymentV2Interactor.BottomContainerDataInfo?

        val cta = data?.cta
        if (cta != null) {

            with(activity.binding) {

                neftOptionHitv.visibility = true.toVisibility()

                rightLayout.visibility = true.toVisibility()

                val text = cta.fullText
                val textColor = cta.nonTappableTextColor
                val bgColor = cta.bgColor
                // The border uses textColor when borderColor is null, empty or blank. For example,
                // borderColor " " with textColor "#123456" yields "#123456".
                val borderColor =
                    cta.borderColor?.takeIf { !it.isNullOrBlank() }
                        ?: (cta.textColor)
                val imageURL = cta.imageURL


                // Accessibility is enabled only when fullText has visible characters, and every
                // corner gets the same 4f radius.
                neftOptionHitv.setData(
                    text = text,
                    textColor = textColor,
                    imageUrl = imageURL,
                    bgColor = bgColor,
                    borderColor = borderColor,
                    topLeftRadius = 4f,
                    topRightRadius = 4f,
                    bottomRightRadius = 4f,
                    bottomLeftRadius = 4f,
                    showLabel = true,
                    isAccessibilityEnabled = !cta.fullText.isNullOrBlank()
                )

                // A missing or invalid textColor falls back to black for the link.
                neftOptionHitv.setLinkText(
                    fullText = cta.text ?: "",
                    linkColor = cta.textColor?.parseColorOrNull() ?: Color.BLACK,
                    action = NeftOptionClickListener(cta, activity)
                )

                val radii = floatArrayOf(
                    dpFloatToPx(20f), dpFloatToPx(20f),
                    dpFloatToPx(20f), dpFloatToPx(20f),  // top-left, top-right (top corners)
                    0f, 0f, 0f, 0f                    // bottom-right, bottom-left (no radius)
                )
                // The background falls back to sushi_purple_100 when bgColor is null or fails to
                // parse. This border reads cta.borderColor directly and falls back to white, not
                // to the textColor choice made above, so a blank borderColor gives white here.
                rightLayout.setRoundedBackground(
                    bgColor = bgColor?.parseColorOrNull() ?: ContextCompat.getColor(
                        neftOptionHitv.context,
                        R.color.sushi_purple_100
                    ),
                    radii = radii,
                    borderColor = cta.borderColor?.parseColorOrNull() ?: "#FFFFFF".parseColorOrNull(),
                    strokeWidth = getDimensionPixelOffset(R.dimen.sushi_spacing_pico, leftLayout.context)
                )
            }
        } else {
            // Both CTA views are hidden whenever the payload or its CTA is null.
            activity.binding.run {
                neftOptionHitv.visibility = false.toVisibility()
                rightLayout.visibility = false.toVisibility()
            }

        }



        val items = data?.items
        // The left panel is shown only for at least one item, and the separate divider view is
        // shown exactly when the panel is hidden.
        if (data != null && !items.isNullOrEmpty()) {

            activity.binding.leftLayout.visibility = true.toVisibility()
            activity.binding.divider.visibility = false.toVisibility()

            // Clearing first means a repeated bind replaces the rows instead of appending a second
            // copy.
            activity.binding.leftLayout.removeAllViews()

            // With a CTA the top corners are square (0f) and the border is white. Without one they
            // are 20dp converted to pixels and the border is #E6E9EF.
            val cornerRadius =
                (data.cta?.let {
                    0f
                } ?: dpFloatToPx(20f))

            val borderColor = data.cta?.let { "#FFFFFF".parseColorOrNull() } ?: "#E6E9EF".parseColorOrNull()
            val radii = floatArrayOf(
                cornerRadius,
                cornerRadius,              // top corners rounded only without a CTA
                cornerRadius,
                cornerRadius,
                0f, 0f, 0f, 0f                    // bottom-right, bottom-left (no radius)
            )

            // The left panel is always white, with the same pico-spacing stroke width as the right
            // panel.
            activity.binding.leftLayout.setRoundedBackground(
                bgColor = ContextCompat.getColor(
                    activity.binding.leftLayout.context,
                    R.color.white
                ),
                radii = radii,
                borderColor = borderColor,
                strokeWidth = getDimensionPixelOffset(R.dimen.sushi_spacing_pico, activity.binding.leftLayout.context)
            )

            // Each item becomes its own horizontal row added to the left panel in list order, so
            // the rows keep the items' sequence.
            items.forEach { item ->
                val container = LinearLayout(activity).apply {
                    orientation = LinearLayout.HORIZONTAL

                    layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                val label = HPIconTextView(container.context).apply {

                    setData(
                        text = item.label,
                        showLabel = true,
                        isAccessibilityEnabled = !item.label.isNullOrBlank()
                    )

                    // With MATCH_PARENT plus weight 1 beside a WRAP_CONTENT sibling, the label
                    // ends up with the row width minus the value's width. For example, a 300px row
                    // and a 60px value leave the label 240px.
                    layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                }

                val value = HPIconTextView(container.context).apply {
                    setData(
                        text = item.value,
                        showLabel = true,
                        isAccessibilityEnabled = !item.value.isNullOrBlank()
                    )
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                container.addView(label)
                container.addView(value)
                // Item rows get micro vertical spacing, while the total row below uses macro
                // spacing.
                container.setMarginsRes(
                    top = R.dimen.sushi_spacing_micro,
                    bottom = R.dimen.sushi_spacing_micro
                )
                activity.binding.leftLayout.addView(container)
            }

// --- Divider between last item and Total Payable ---
            val divider = View(activity).apply {
                // The separator's height comes from the dimen_2 resource, with 6dp margins above
                // and below it and a dashed drawable as its background.
                val height = getDimensionPixelOffset(R.dimen.dimen_2, activity)
                layoutParams =
                    LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                        setMargins(0, 6f.dp, 0, 6f.dp)
                    }
                background =
                    ContextCompat.getDrawable(activity, R.drawable.shape_dashed_separator)
            }
            activity.binding.leftLayout.addView(divider)

// --- Total Payable Row ---
            val totalRow = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // When totalItem is null, both total views get null text and accessibility off, but
            // the row is still added.
            val totalLabel = HPIconTextView(totalRow.context).apply {
                setData(
                    text = data.totalItem?.label,
                    showLabel = true,
                    isAccessibilityEnabled = !data.totalItem?.label.isNullOrBlank()
                )
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }

            val totalValue = HPIconTextView(totalRow.context).apply {
                setData(
                    text = data.totalItem?.value,
                    showLabel = true,
                    isAccessibilityEnabled = !data.totalItem?.value.isNullOrBlank()
                )
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            totalRow.addView(totalLabel)
            totalRow.addView(totalValue)
            totalRow.setMarginsRes(
                top = R.dimen.sushi_spacing_macro,
                bottom = R.dimen.sushi_spacing_macro
            )
            activity.binding.leftLayout.addView(totalRow)


        } else {
            // Only visibility changes here, so rows from an earlier bind stay inside the hidden
            // panel.
            activity.binding.leftLayout.visibility = false.toVisibility()
            activity.binding.divider.visibility = true.toVisibility()
        }

    }
}
