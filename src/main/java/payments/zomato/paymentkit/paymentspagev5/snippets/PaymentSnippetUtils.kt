/*
 * Extension helpers that style a payment snippet and switch it between its collapsed and expanded
 * states. handleSnippetExpandCollapse shows or hides the separator, bottom container, triangles
 * and expanded container, and can animate the change.
 * setPaymentSnippetType1ContainerBackgroundDrawable clears and repaints the snippet, its container
 * and an optional top container with state-specific colours, radii and stroke, then recolours the
 * check box and sets state padding. The other helpers rotate the right icon, hide the right
 * button, colour the triangle view and raise the soft keyboard. A null expanded flag counts as
 * expanded for backgrounds, check box and padding, but as collapsed in
 * handleSnippetExpandCollapse, toggleRightButtonState and toggleRightIcon.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ExpandCollapseUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProviderImpl

/**
 * Cloning first copies every child's current constraints into the set, so applying it back changes
 * only the right icon's bottom anchor.
 */
fun PaymentSnippetType1View.clearRightIconBottomConstraint() {
    val constraintSet = ConstraintSet().apply {
        clone(this@clearRightIconBottomConstraint)
        clear(R.id.right_icon, ConstraintSet.BOTTOM)
    }
    constraintSet.applyTo(this)
}

/**
 * Builds a new provider around this activity on every call; nothing is cached.
 */
fun FragmentActivity.getPaymentsSnippetInteractionProvider(): PaymentsSnippetInteractionProvider =
    PaymentsSnippetInteractionProviderImpl(this)



/**
 * Only an explicit false uses the unselected colour; true, a null flag or null data use the
 * selected colour. Nothing happens when the snippet has no check_box view.
 */
fun View.handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data: PaymentSnippetType1Data?, paymentSnippetType1View: PaymentSnippetType1View) {
    paymentSnippetType1View.findViewById<View>(R.id.check_box)?.let { checkBox ->
        when (data?.isExpanded) {
            false -> {
                setCheckBoxBgColor(this, data, checkBox, data?.unSelectedBgColorData)
            }
            else -> {
                setCheckBoxBgColor(this, data, checkBox, data?.selectedBgColorData)
            }
        }
    }
}

/**
 * The duration lambda divides the value ExpandCollapseUtils passes by screen density, truncates
 * it, then multiplies. For example, 300 at density 3.0 gives 100, and a multiplier of 2 gives 200.
 */
fun handleSnippetExpandCollapse(
    data: PaymentSnippetType1Data?,
    animate: Boolean,
    animationSpeedMultiplier: Long,
    paymentSnippetType1View: View,
    expandedContainer: View) {
    val separator = paymentSnippetType1View.findViewById<View>(R.id.separator)
    val bottomContainer = paymentSnippetType1View.findViewById<View>(R.id.bottom_container)
    val triangleViewAbove = paymentSnippetType1View.findViewById<View>(R.id.triangle_view_above)
    val triangleViewBelow = paymentSnippetType1View.findViewById<View>(R.id.triangle_view_below)
    // Null data or a null flag takes the collapsed branch here.
    if (data?.isExpanded == true) {
        // When expanded, the separator is made INVISIBLE so it keeps its space; without separator
        // data it is GONE.
        data.separatorData?.let {
            separator.visibility = View.INVISIBLE
        } ?: separator.setVisibility(View.GONE)
        bottomContainer.visibility = View.GONE
        triangleViewAbove.visibility = View.GONE
        triangleViewBelow.visibility = View.GONE
        // Made visible in both cases, so with animate false the expanded content simply appears.
        expandedContainer.visibility = View.VISIBLE
        if (animate)
            ExpandCollapseUtils.expand(expandedContainer) {
                (it / expandedContainer.resources.displayMetrics.density).toLong() * animationSpeedMultiplier
            }
    } else {
        data?.separatorData?.let {
            separator.visibility = View.VISIBLE
        } ?: separator.setVisibility(View.GONE)
        // The bottom container and both triangles are shown together only when data has a
        // bottomContainer; otherwise all three are GONE.
        data?.bottomContainer?.let {
            bottomContainer.visibility = View.VISIBLE
            triangleViewAbove.visibility = View.VISIBLE
            triangleViewBelow.visibility = View.VISIBLE
        } ?: run {
            bottomContainer.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
        }
        // The container is set GONE directly only on the non-animated path; the animated path
        // leaves hiding to ExpandCollapseUtils.collapse.
        if (animate)
            ExpandCollapseUtils.collapse(expandedContainer) {
                (it / expandedContainer.resources.displayMetrics.density).toLong() * animationSpeedMultiplier
            }
        else
            expandedContainer.visibility = View.GONE
    }
}

/**
 * The colour is applied only when data has imageTextCheckBox3Data. If colorData yields no colour,
 * it falls back to sushi_white.
 */
private fun setCheckBoxBgColor(containerView: View, data: PaymentSnippetType1Data?, checkBox : View?, colorData: ColorData?) {
    data?.imageTextCheckBox3Data?.let {
        checkBox?.setBackgroundColor(ViewUtils2.getColorFromData(containerView.context, colorData)
            ?: ThemeUtils.getColor(containerView.context, R.color.sushi_white))
    }
}

/**
 * A null flag counts as expanded. Either state's spacing falls back to a zero-dimension default.
 */
private fun View.setPadding(data: PaymentSnippetType1Data?, isExpanded: Boolean?){
    if (isExpanded != false)
        ViewUtils2.setPaddingFromSnippet(this, data?.spacingConfigData?.expandedState, resources.getDimensionPixelOffset(R.dimen.dimen_0))
    else
        ViewUtils2.setPaddingFromSnippet(this, data?.spacingConfigData?.defaultState, resources.getDimensionPixelOffset(R.dimen.dimen_0))
}

/**
 * Applies the margins and padding of [data]'s layout config to [view]; nothing without one.
 */
fun ViewUtils2.applyLayoutConfig(view: View?, data: PaymentSnippetType1Data?) =
    applyLayoutConfig(view, data?.layoutConfigData)

/**
 * Both backgrounds are reset first, so a drawable from the other state does not survive a state
 * switch.
 */
fun View.setPaymentSnippetType1ContainerBackgroundDrawable(data: PaymentSnippetType1Data?, container: View, paymentSnippetType1View: PaymentSnippetType1View, topContainerView : View? = null) {
    container.background = null
    paymentSnippetType1View.background = null
    // This view's own colour comes from the unselected colour, falling back to the surface-primary
    // token.
    setBackgroundColor(ViewUtils2.getColorFromData(context, data?.unSelectedBgColorData)
        ?: ViewUtils2.getColorFromToken(container.context, ColorToken.COLOR_SURFACE_PRIMARY))
    // Margins and padding from the layout config are applied here; the setPadding call at the end
    // then overrides the padding for the current state.
    ViewUtils2.applyLayoutConfig(this, data)
    // Only an explicit false takes the collapsed path. Null data goes to the expanded branch and
    // gets its 16dp radius defaults.
    if (data?.isExpanded == false) {

        // Precedence runs top container, then the default corner state, then data.topRadius, then
        // 0. For example, with no top-container radius and a default-state topRadius of 8f, the
        // result is 8f.
        val topRadius = data.topContainerData?.topRadius
            ?: data.cornerConfigData?.defaultState?.topRadius
            ?: data.topRadius
            ?: 0f
        // Unlike the top radius, the bottom radius ignores topContainerData.
        val bottomRadius =  data.cornerConfigData?.defaultState?.bottomRadius
            ?: data.bottomRadius
            ?: 0f

        if(data.topContainerData != null) {
            if (topContainerView != null) {
                // When collapsed, the top container uses the same radii as the main container,
                // with a teal token fallback.
                ViewUtils2.setRoundedBackground(
                    topContainerView,
                    ViewUtils2.getColorFromData(context, data.topContainerData.bgColor)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TEAL_100),
                    floatArrayOf(
                        topRadius, topRadius,
                        topRadius, topRadius,
                        bottomRadius, bottomRadius,
                        bottomRadius, bottomRadius
                    )
                )
            }

        } else {
            if (topContainerView != null) {
                topContainerView.background = null
            }
        }

        // The first four array entries take the top radius and the last four the bottom. The
        // stroke uses data.strokeWidth converted by getPixels, else the half-point dimension.
        ViewUtils2.setRoundedBackgroundWithStroke(container,
            ViewUtils2.getColorFromData(context, data.unSelectedBgColorData)
                ?: ViewUtils2.getColorFromToken(container.context, ColorToken.COLOR_SURFACE_PRIMARY),
            floatArrayOf(topRadius,topRadius,topRadius,topRadius,bottomRadius,bottomRadius,bottomRadius,bottomRadius),
            ViewUtils2.getColorFromData(context, data.unSelectedBorderColorData)
                ?: ViewUtils2.getColorFromToken(container.context, ColorToken.COLOR_SURFACE_PRIMARY),
            data.strokeWidth?.let { ViewUtils2.getPixels(it) }
                ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five), null,
            null)
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data, paymentSnippetType1View)
    } else {
        // Top Container Drawable
        if(data?.topContainerData != null) {
            // When expanded, the top container prefers its own radii, then the data's. The top
            // radius falls back to 0 and the bottom to 16dp.
            val topRadius = data.topContainerData.topRadius ?: data.topRadius ?: 0f
            val bottomRadius = data.topContainerData.bottomRadius ?: data.bottomRadius ?: ViewUtils2.getDimensionFloat(R.dimen.dimen_16, context)
            if (topContainerView != null) {
                ViewUtils2.setRoundedBackground(topContainerView,
                    ViewUtils2.getColorFromData(context, data.topContainerData.bgColor)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TEAL_100),
                    floatArrayOf(topRadius,topRadius,topRadius,topRadius,bottomRadius,bottomRadius,bottomRadius,bottomRadius))
            }
        } else {
            if (topContainerView != null) {
                topContainerView.background = null
            }
        }

        // Bottom Container Drawable
        val topRadius = data?.cornerConfigData?.expandedState?.topRadius
            ?: data?.topRadius
            ?: ViewUtils2.getDimensionFloat(R.dimen.dimen_16, context)

        // Both expanded radii fall back to 16dp when neither the expanded corner state nor the
        // data gives a value.
        val bottomRadius = data?.cornerConfigData?.expandedState?.bottomRadius
            ?: data?.bottomRadius
            ?: ViewUtils2.getDimensionFloat(R.dimen.dimen_16, context)
        // Even when expanded, the container keeps the unselected background but takes the selected
        // border, with sushi_blue_300 as fallback.
        ViewUtils2.setRoundedBackgroundWithStroke(container,
            ViewUtils2.getColorFromData(context, data?.unSelectedBgColorData)
                ?: ViewUtils2.getColorFromToken(container.context, ColorToken.COLOR_SURFACE_PRIMARY),

            floatArrayOf(topRadius,topRadius,topRadius,topRadius,bottomRadius,bottomRadius,bottomRadius,bottomRadius),
            ViewUtils2.getColorFromData(context, data?.selectedBorderColorData)
                ?: ThemeUtils.getColor(context, com.application.services.partner.R.color.sushi_blue_300),
            data?.strokeWidth?.let { ViewUtils2.getPixels(it) } ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            null, null)
        // After the check box, the outer snippet is painted with the selected background. It
        // reuses the container's top radius with bottom corners set to 0f, so only its top is
        // rounded.
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data, paymentSnippetType1View)


        // Payment Snippet Drawable
        ViewUtils2.setRoundedBackgroundWithStroke(paymentSnippetType1View,
            ViewUtils2.getColorFromData(context, data?.selectedBgColorData)
                ?: ThemeUtils.getColor(context, com.application.services.partner.R.color.sushi_blue_100),
            floatArrayOf(topRadius,topRadius,topRadius,topRadius,0f,0f,0f, 0f),
            ViewUtils2.getColorFromData(context, data?.selectedBorderColorData)
                ?: ThemeUtils.getColor(context, com.application.services.partner.R.color.sushi_blue_300),
            data?.strokeWidth?.let { ViewUtils2.getPixels(it) } ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            null, null)
    }
    // Runs last so the state padding wins over the padding from the layout config.
    setPadding(data, data?.isExpanded)
}

/**
 * The fill matches the snippet's unselected background, and the outline matches the selected
 * border and stroke width, with the same fallbacks as the expanded container.
 */
fun PaymentTriangleView.setTriangleColor(data: PaymentSnippetType1Data?) {
    setColor(ViewUtils2.getColorFromData(context, data?.unSelectedBgColorData)
        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
        ViewUtils2.getColorFromData(context, data?.selectedBorderColorData)
            ?: ThemeUtils.getColor(context, com.application.services.partner.R.color.sushi_blue_300),
        data?.strokeWidth?.let { ViewUtils2.getPixels(it) } ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
}

/**
 * Runs the same steps as runShowKeyboardView, but posted on this view's handler with a 500 ms
 * delay.
 */
fun View.showKeyboardView(textField: ZTextInputField) {
    postDelayed({
        textField.editText.requestFocus()
        val imm = textField.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(textField.editText, InputMethodManager.SHOW_IMPLICIT)
    }, 500)
}

/**
 * The delayed step of [showKeyboardView]: focuses this field's text and shows the keyboard for it.
 */
fun ZTextInputField.runShowKeyboardView() {
    // Focus is requested before showSoftInput, which targets the field's editText with
    // SHOW_IMPLICIT.
    editText.requestFocus()
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Only true hides the button; false or null shows it.
 */
fun PaymentSnippetType1View.toggleRightButtonState(isExpanded: Boolean?) {
    when(isExpanded) {
        true -> {
            rightButton.visibility = View.GONE
        }
        else -> {
            rightButton.visibility = View.VISIBLE
        }
    }
}

fun PaymentSnippetType1View.toggleRightIcon(isExpanded: Boolean?, shouldAnimate: Boolean = false) {
    // The rotation is absolute, so calling this again with the same state leaves the icon where it
    // is.
    val rotation = when(isExpanded) {
        true -> 180
        else -> 0
    }
     if (shouldAnimate) {
         // The running animation is kept in toggleIconAnimation and lasts rotateAnimDuration.
         // Without animation, the rotation is set at once.
         toggleIconAnimation = rightIcon?.animate()?.rotation(rotation.toFloat())?.setDuration(rotateAnimDuration)
         toggleIconAnimation?.start()
     } else {
         rightIcon?.rotation = rotation.toFloat()
     }
}
