/*
 * Styles a bottom sheet dialog and wires its close controls. It makes the sheet container
 * transparent, gives the content view the primary background color and a corner radius, and shows
 * the layout and close icon, both of which call onClose when tapped.
 */
package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.android.zcommons.tabbed.location.ActionClickListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Every view argument is nullable and each step uses a safe call, so a missing view only skips its
 * own step.
 */
fun applyBottomSheetStyle(
  dialog: Dialog?,
  view: View?,
  layout: FrameLayout?,
  closeView: ZIconFontTextView?,
  onClose: () -> Unit
) {
  // The container is made transparent so that the content view's background, set below, is what
  // shows.
  dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
    setBackgroundColor(ThemeUtils.getColor(context, R.color.color_transparent))
  }

  view?.setBackgroundColor(ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_BACKGROUND_PRIMARY))
  ViewUtils2.setCornerRadius(AtomicLibUtils.getDimension(R.dimen.sushi_spacing_base), 0, view)

  layout?.visibility = View.VISIBLE
  closeView?.visibility = View.VISIBLE
  closeView?.contentDescription = "exit"
  closeView?.setOnClickListener(ActionClickListener(onClose, 2))

  // Tapping the layout runs the same onClose handler as tapping the close icon.
  layout?.setOnClickListener(ActionClickListener(onClose, 2))
}
