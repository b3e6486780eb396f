/*
 * Bottom sheet for choosing one value of a dropdown promo field. The parent fragment must
 * implement PromoRowCallback, and the first element of its current selection supplies the title
 * and the inputs. Each input becomes a radio button with its own checked listener. The binding is
 * held only between onCreateView and onDestroyView, and the listener only between onAttach and
 * onDetach.
 */
package com.application.services.partner.promos.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.OffersHomeBinding
import com.application.services.partner.promos.viewrenderers.PromoDropdownInputItem
import com.application.services.partner.promos.viewrenderers.PromoRowCallback
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.math.roundToInt

class ValueSelectorBottomSheet : BaseBottomSheetFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var listener: PromoRowCallback? = null
    var binding: OffersHomeBinding? = null

    override fun getPeekHeight(root: View): Int {
        // The cap is 60% of the screen height, rounded; on a 2000-pixel screen it is 1200.
        var maxHeight = (
            0.6f * AppContextHolder.mContext
                .resources.displayMetrics.heightPixels
        ).roundToInt()
        val actualHeight = root.getMeasuredHeight()
        // With a 1200 cap, a 900-pixel root returns 900 and leaves the layout unchanged. A
        // 1500-pixel root returns 1200, and the radio group container's height is set to 0.
        if (actualHeight < maxHeight) maxHeight = actualHeight
        else binding?.valueSelectorRadioGroupContainer?.run {
            layoutParams = layoutParams.apply {
                height = 0
            }
        }
        return maxHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val target = parentFragment
        // Throws when the parent fragment is null or does not implement PromoRowCallback, so a
        // wrong host fails at attach time.
        listener = target as? PromoRowCallback
            ?: throw RuntimeException("$target must implement OnValueSelectedListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return OffersHomeBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed; later binding uses are
        // null-safe.
        binding = null
    }
    
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the selection is missing or its first element is not a PromoDropdownInputItem, item
        // is null and neither a title nor any buttons are shown.
        val item = listener?.getSelection()?.first as? PromoDropdownInputItem
        binding?.tvTitle?.text = item?.title
        val verticalSpacing = AppContextHolder.mContext
                .resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_base).toInt()
        item?.selectedDropdownButton?.inputs?.forEach { button ->
            binding?.rgValues?.addView(
                    SushiRadioButton(requireContext()).apply {
                        text = button.title
                        isChecked = button.selected
                        // The id comes from the value's hash code, so equal values give equal ids.
                        id = button.value.hashCode()
                        setPadding(
                            verticalSpacing, verticalSpacing,
                            verticalSpacing, verticalSpacing
                        )
                        // Each button gets its own listener that holds that button's input, the
                        // item and this sheet.
                        setOnCheckedChangeListener(RadioCheckedListener(button, item, this@ValueSelectorBottomSheet))
                    }
            )
        }
        binding?.ivClose?.setOnDebouncedClickListener { dismissAllowingStateLoss() }
    }
}
