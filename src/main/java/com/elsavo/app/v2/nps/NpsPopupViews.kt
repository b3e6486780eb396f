package com.elsavo.app.v2.nps

import android.view.View
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver

/**
 * Builds the NPS popup's views from what the view model last posted (nothing yet before
 * initialize): the heading, image and description (MerchantOnboardingObserver 5), the scale's end
 * labels and one cell per rating, and the send-feedback button (NpsChangeObserver 1). A tapped
 * rating opens the feedback page with it selected (NpsSubmitBlock), then the popup closes.
 */
fun HPNPSPopup.setupViews() {
    viewModel.staticDataEvent.value?.let { MerchantOnboardingObserver(this, 5).onChanged(it) }
    val scale = viewModel.scaleDataEvent.value
    binding.includedBinding.apply {
        ratingGp.visibility = if (scale != null) View.VISIBLE else View.GONE
        leftHitv.setData(scale?.leftText, isVisible = !scale?.leftText.isNullOrBlank())
        rightHitv.setData(scale?.rightText, isVisible = !scale?.rightText.isNullOrBlank())
        ratingLl.removeAllViews()
        scale?.ratingDataList?.forEach { item ->
            ratingLl.addView(HPIconTextView(requireContext()).apply {
                setData(item.rating.toString(), textColor = item.textColor, backgroundColor = item.ratingColor)
                setOnClickListener {
                    NpsSubmitBlock(this@setupViews, item).invoke()
                    dismissPopup()
                }
            })
        }
    }
    NpsChangeObserver(this, 1).onChanged(viewModel.submitButtonEvent.value)
}
