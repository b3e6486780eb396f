/*
 * Asks for confirmation before a time slot is deleted. A debounced click opens a MaterialDialog
 * with a delete icon, a Delete button wired to DeleteConfirmCallback and a Keep button with no
 * listener. On Delete, the callback maps the clicked view to a slot index and passes it to the
 * renderer's communicator through onPriceChanged.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.helper.PriceVariantListener
import com.application.services.partner.menu.databinding.CategoryEditActiveSlotsBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.partner.R as PartnerR

class SlotTextClickListener(
  private val binding: CategoryEditActiveSlotsBinding,
  private val renderer: ActiveSlotsRenderer
) : DebouncedOnClickListener() {
  override fun onDebouncedClick(view: View) {
    binding.apply {
      val context = root.context ?: return
      val materialDialog =
        MaterialDialog(context, AppContextHolder.getString(R.string.delete_slot_confirmation))
      materialDialog.setIcon(AppContextHolder.getString(PartnerR.string.iconfont_delete))
      materialDialog.setPositiveButton(
        AppContextHolder.getString(PartnerR.string.delete), null, DeleteConfirmCallback(binding, renderer, view)
      )
      materialDialog.setNegativeButton(
        AppContextHolder.getString(PartnerR.string.keep), null as MaterialDialog.OnButtonClickListener?
      )
      materialDialog.show()
    }
  }

  class DeleteConfirmCallback(
    private val binding: CategoryEditActiveSlotsBinding,
    private val renderer: ActiveSlotsRenderer,
    private val it: View
  ) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
      val self: PriceVariantListener = renderer.communicator
      // The view is compared with each slot's delete icon in turn (timings1, timings2, timings3);
      // a view that matches none also gives 0, the same as the first slot.
      val value = when (it) {
        binding.dinein.dinein -> 0
        binding.delivery.delivery -> 1
        binding.takeaway.takeaway -> 2
        else -> 0
      }
      // onPriceChanged is the only call made on confirm; the callback does not change the
      // binding's views itself.
      self.onPriceChanged(value)
    }
  }
}

// The three slots by the meal they hold (0, 1, 2 as the save takes them) and each slot's delete icon.
private val CategoryEditActiveSlotsBinding.dinein get() = timings1
private val CategoryEditActiveSlotsBinding.delivery get() = timings2
private val CategoryEditActiveSlotsBinding.takeaway get() = timings3
private val com.application.services.partner.menu.databinding.ActiveSlotTimeRangeBinding.dinein: android.view.View get() = deleteIcon
private val com.application.services.partner.menu.databinding.ActiveSlotTimeRangeBinding.delivery: android.view.View get() = deleteIcon
private val com.application.services.partner.menu.databinding.ActiveSlotTimeRangeBinding.takeaway: android.view.View get() = deleteIcon
