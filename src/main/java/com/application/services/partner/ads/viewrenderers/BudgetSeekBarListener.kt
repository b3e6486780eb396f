/*
 * Keeps the budget card in step with the slider. Starting a drag calls onNextStep and swaps the
 * edit box for the display. Each progress change snaps the value into intValue1, shows it
 * formatted and hides the error. The label or the reset link shows depending on whether intValue1
 * differs from intValue2. Releasing reports intValue1 through onTabSelected, so it sends the value
 * from the last progress change.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.ads.view.seekbar.RangeSeekBar
import com.application.services.partner.ads.view.seekbar.RangeSeekBarListener
import com.application.services.uikit.utils.setTextOrHide
import kotlin.math.ceil

class BudgetSeekBarListener(
    private val viewModel: BudgetSliderRvData,
    private val state: AdsCardViewHolder,
) : RangeSeekBarListener {
    override fun onStopTrackingTouch() {
        state.adsInteraction.onTabSelected(state.intValue1)
    }

    override fun onStartTrackingTouch() {
        state.adsInteraction.onNextStep()
        state.layoutBinding.etBarValue.clearFocus()
        state.layoutBinding.etBarValue.visibility = View.GONE
        state.layoutBinding.barDisplayValue.visibility = View.VISIBLE
    }

    override fun onProgressChanged(bar: RangeSeekBar, progress: Float) {
        // Round the progress up to the next multiple of the slider step (100 by default)
        state.intValue1 = ((viewModel.steps
            ?.toFloat()
            ?: 100f).run { (ceil((progress / this)) * this).toInt() })
        state.layoutBinding.barDisplayValue.setTextOrHide(state.priceFormat.format(state.intValue1))
        (state.layoutBinding.textLabel).visibility =
            if (state.intValue1 != state.intValue2) View.INVISIBLE else View.VISIBLE

        (state.layoutBinding.resetRecommended).visibility =
            if (state.intValue1 != state.intValue2) View.VISIBLE else View.GONE

        state.layoutBinding.tvErrorView.visibility = View.GONE
    }
}
