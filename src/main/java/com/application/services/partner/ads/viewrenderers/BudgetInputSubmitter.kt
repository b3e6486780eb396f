/*
 * Checks the budget typed into etBarValue. Blank input falls back to minBudget, and the rupee sign
 * and commas are removed, so "₹1,500" becomes "1500". The value must lie within minBudget and
 * maxBudget, bounds included. In range, the edit box gives way to the formatted display, the
 * slider moves and onTabSelected gets the value. Out of range, onBackPressed is called, the error
 * view shows and the cleaned text is put back with the cursor at its end. Input that toInt cannot
 * parse throws before any view changes, and the exception is caught.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.google.android.play.core.splitinstall.l0

class BudgetInputSubmitter(private val state: AdsCardViewHolder) : () -> Unit {
    override fun invoke() {
        val input = state.layoutBinding.etBarValue.text.toString()
        val budget = input.ifBlank { state.minBudget.toString() }
        try {
            val n = budget.replace("₹", "").replace(",", "")
            val min = state.minBudget
            val max = state.maxBudget
            val value = n.toInt()
            val callbacks = state.adsInteraction
            val binding = state.layoutBinding
            if (min <= value && value <= max) {
                state.layoutBinding.apply {
                    barDisplayValue.run {
                        etBarValue.clearFocus()
                        etBarValue.visibility = View.GONE
                        // Inside run, the bare visibility belongs to barDisplayValue, so the
                        // display replaces the hidden edit box.
                        visibility = View.VISIBLE
                    }
                    rangeSlider.setProgress(n.toFloat())
                    callbacks.onTabSelected(n.toInt())
                    tvErrorView.visibility = View.GONE
                    barDisplayValue.text = state.priceFormat.format(n.toInt())
                }
            } else {
                callbacks.onBackPressed()
                binding.tvErrorView.visibility = View.VISIBLE
                binding.etBarValue.setText(n)
                binding.etBarValue.setSelection(n.length)
            }
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }
}
