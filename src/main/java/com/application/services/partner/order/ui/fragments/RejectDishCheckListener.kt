/*
 * Keeps the reject sheet's selected dish ids in step with each dish checkbox and enables the
 * action view only while at least one id is selected.
 */
package com.application.services.partner.order.ui.fragments

import android.widget.CompoundButton
import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.order.databinding.FooterHeaderListBinding

class RejectDishCheckListener(
    val dish: Dish,
    val binding: FooterHeaderListBinding,
    val sheet: RejectBottomSheetFragment
) : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        val dishId = dish.id
                        val ids = sheet.selectedDishIds
                        // Dishes with a null id are never recorded but still re-check the button;
                        // for example, checking dish 5 gives [5] and enables it, and unchecking it
                        // empties the ids and disables it.
                        if (dishId != null) {
                            if (isChecked) ids.add(dishId) else ids.remove(dishId)
                        }
                        binding.actionView.isEnabled = ids.isNotEmpty()
                    }
                }
