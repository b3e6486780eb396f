/*
 * Builds the wallet detail's bottom summary card from BottomContainerDataInfo: one label and value
 * row per bottomContainerData item, then a dashed separator, then a footer row from footerData.
 * Each call clears the layout and rebuilds it, so the card shows only the latest info. The card
 * layout and the divider are shown alternately: a list that passes the check shows the card and
 * hides the divider, anything else does the reverse.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

internal class BottomContainerBinder(private val activity: HPWalletDetailActivity): Function1<WalletInteractor.BottomContainerDataInfo?, Unit>{
  override fun invoke(info: WalletInteractor.BottomContainerDataInfo?) {
    (info?.bottomContainerData?.takeIf {
      !ListUtils2.isEmpty(it)
    }?.let {
      val data = it
      activity.binding.layout.visibility = true.toVisibility()
      activity.binding.divider.visibility = false.toVisibility()
      // Removing the old children first keeps repeated calls from stacking duplicate rows.
      activity.binding.layout.removeAllViews()
      val corners = 20f.dpFloatToPx()
      val stroke = "#E6E9EF".parseColorOrNull()
      // The first four array entries get the 20dp value and the last four get zero, with a
      // pico-spacing stroke in the parsed color.
      activity.binding.layout.setRoundedBackground(
          ContextCompat.getColor(activity.binding.layout.context, R.color.white),
          floatArrayOf(corners, corners, corners, corners, 0f, 0f, 0f, 0f),
          stroke,
          ViewUtils2.resolveDimen(R.dimen.sushi_spacing_pico, activity.binding.layout.context)
      )
      data.forEach {
        // Inside the nested apply blocks, it still refers to the current list item, because apply
        // binds the view as this.
        LinearLayout(activity.binding.layout.context).apply {
          orientation = LinearLayout.HORIZONTAL
          layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
          addView(
              HPIconTextView(context).apply {
                setConfig(
                    text = it.label,
                    isMarkdown = true,
                    visible = !it.label.isNullOrBlank()
                )
                // Width -1 (MATCH_PARENT) with weight 1 lets the label take the space left by the
                // wrap-content value on its right.
                layoutParams = LinearLayout.LayoutParams(
                    -1,
                    -2,
                    1.0f
                )
              }
          )
          val largeValue = HPIconTextView(context).apply {
            setConfig(
                text = it.value,
                isMarkdown = true,
                visible = !it.value.isNullOrBlank()
            )
            layoutParams = LinearLayout.LayoutParams(
                -2,
                -2
            )
          }
          addView(largeValue)

          ViewUtils2.setPadding(
              view = this,
              top = R.dimen.sushi_spacing_micro,
              bottom = R.dimen.sushi_spacing_micro
          )
          activity.binding.layout.addView(this)
        }
      }
      // A full-width dashed separator, dimen_2 tall with a 6dp margin above and below, divides the
      // item rows from the footer.
      View(activity).apply {
        val height = ViewUtils2.resolveDimen(R.dimen.dimen_2, activity)
        val margin = ViewUtils2.dpToPx(6f)
        layoutParams = LinearLayoutCompat.LayoutParams(-1, height).apply {
          setMargins(0, margin, 0, margin)
        }
        background = ContextCompat.getDrawable(activity, R.drawable.shape_dashed_separator)
        activity.binding.layout.addView(this)
      }

      // The footer row is added even when footerData is null; its two text views are then
      // configured with visible false.
      LinearLayout(activity).apply {
          orientation = LinearLayout.HORIZONTAL
          layoutParams = ViewGroup.LayoutParams(-1, -2)
          addView(
              HPIconTextView(context).apply {
                setConfig(
                    text = info.footerData?.label,
                    isMarkdown = true,
                    visible = !info.footerData?.label.isNullOrBlank()
                )
                layoutParams = LinearLayout.LayoutParams(
                    -1,
                    -2,
                    1.0f
                )
              }
          )
          addView(
              HPIconTextView(context).apply {
                setConfig(
                    text = info.footerData?.value,
                    isMarkdown = true,
                    visible = !info.footerData?.value.isNullOrBlank()
                )
                layoutParams = LinearLayout.LayoutParams(
                    -2,
                    -2
                )
              }
          )
          // Footer padding uses macro spacing, where item rows use micro.
          ViewUtils2.setPadding(
              view = this,
              top = R.dimen.sushi_spacing_macro,
              bottom = R.dimen.sushi_spacing_macro
          )
          activity.binding.layout.addView(this)
        }
    }) ?: run {
      activity.binding.layout.visibility = false.toVisibility()
      activity.binding.divider.visibility = true.toVisibility()
    }
  }
}
