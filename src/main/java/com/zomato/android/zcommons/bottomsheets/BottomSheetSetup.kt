/*
 * Styles a dialog-hosted bottom sheet: clears the framework sheet container's background, colours
 * and rounds the content view, shows the sheet layout, and wires the back button and the sheet
 * layout to one shared click action.
 */
package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.applyCornerOutline
import com.zomato.ui.atomiclib.utils.getColorForToken

object BottomSheetSetup {

    fun setUpBottomSheet(
        dialog: Dialog?,
        contentLayout: View,
        bottomSheetLayout: FrameLayout,
        backButton: ZIconFontTextView?,
        backgroundColor: Int? = null,
        clickAction: () -> Unit = {},
    ) {
        // A null dialog or a missing design_bottom_sheet view leaves the container untouched; the
        // remaining steps still run.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))

        // Falls back to the theme's primary background token when no colour is passed.
        contentLayout.setBackgroundColor(
            backgroundColor
                ?: contentLayout.context.getColorForToken(ColorToken.COLOR_BACKGROUND_PRIMARY),
        )
        applyCornerOutline(
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
            0,
            contentLayout,
        )

        bottomSheetLayout.visibility = View.VISIBLE

        //Setting up content description
        backButton?.apply {
            visibility = View.VISIBLE
            contentDescription = AtomicLibUtils.getString(R.string.accessibility_toolbar_back)
            setOnClickListener { clickAction.invoke() }
        }

        // Taps on the sheet layout run the same action as the back button; with the default empty
        // lambda both do nothing.
        bottomSheetLayout.setOnClickListener { clickAction.invoke() }
    }
}
