/*
 * Shows a bottom sheet offering up to two actions, described by a SupportOption passed in the
 * arguments together with an order id and a customer number. onCreateView inflates the sheet
 * layout and binds the header toolbar onto the same root; onDestroyView drops both bindings.
 * onViewCreated titles the sheet from the option's widget, then styles and wires one button per
 * widget option. When only one option exists, it taps that button straight away. Without an
 * option, it shows an error toast and dismisses.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.support.databinding.BottomSheetBinding
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast

class OtherHelpSupportBottomSheet : BaseBottomSheetFragment() {

    companion object {
        val TAG = "OtherHelpSupportBottomSheet"
    }

    private var buttonsBinding: BottomSheetBinding? = null
    private var binding: HeaderToolbarBinding? = null

    override fun getPeekHeight(view: View): Int {
        return  view.measuredHeight
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        buttonsBinding = BottomSheetBinding.inflate(inflater, container, false)
        // The header binding is bound to the root of the sheet layout, so both bindings refer to
        // views in one tree, and the header's views must exist in that layout.
        binding = HeaderToolbarBinding.bind(buttonsBinding?.root!!)
        return buttonsBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        buttonsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportOption = arguments?.getParcelable<SupportOption>("support_option")
        if(supportOption != null) {
            // The back icon is hidden and the close icon is shown, wired to dismiss the sheet.
            binding!!.ivBack.visibility = View.GONE
            binding!!.ivClose.visibility = View.VISIBLE
            binding!!.ivClose.setDebouncedClick{
                dismiss()
            }
            val utils = SupportUtils
            val metaData = supportOption.metaData
            val orderId = arguments?.getString("order_id")
            val customerNumber = arguments?.getString("customer_number")

            binding!!.tvTitle.text = metaData?.widget?.title
            val actionUtils = SupportActionUtils()

            // getOrNull keeps a null or short widgetOption list from throwing; a missing first
            // option hides btn1.
            val widgetOptionOne = metaData?.widget?.widgetOption?.getOrNull(0)
            if(widgetOptionOne != null) {
                buttonsBinding!!.btn1.visibility = View.VISIBLE
                val context = requireContext()
                val title = widgetOptionOne.supportText?.textVal
                val backgroundColor = widgetOptionOne.bgColor
                val buttonType = widgetOptionOne.buttonType
                val iconHex = widgetOptionOne.iconHex
                with(SupportViewStyler) { buttonsBinding?.btn1?.applyButtonStyle(title, backgroundColor, buttonType, iconHex) }
                // The first option's handler receives the option, this sheet, the shared action
                // helper, the parent SupportOption, and the order and customer values.
                buttonsBinding!!.btn1.setDebouncedClick(SupportOptionClickListener2(
                    widgetOptionOne,
                    this,
                    actionUtils,
                    supportOption,
                    orderId,
                    customerNumber,
                ))

                // With a single option, run its action right away
                val widgetOptionTwo = metaData?.widget?.widgetOption?.getOrNull(1)
                // Example: with a widgetOption list of size 1, index 1 is null, so btn1 is clicked
                // programmatically during view creation; with size 2, both buttons wait for the
                // user.
                if(widgetOptionTwo == null) {
                    buttonsBinding!!.btn1.performClick()
                }


            } else {
                buttonsBinding!!.btn1.visibility = View.GONE
            }
            // Looked up again because the earlier lookup is scoped to the first-option branch;
            // when index 0 is null but index 1 exists, only btn2 is shown.
            val widgetOptionTwo = metaData?.widget?.widgetOption?.getOrNull(1)
            if(widgetOptionTwo != null) {
                buttonsBinding!!.btn2.visibility = View.VISIBLE
                requireContext()
                with(SupportViewStyler) { buttonsBinding?.btn2?.applyButtonStyle(widgetOptionTwo.supportText?.textVal, widgetOptionTwo.bgColor, widgetOptionTwo.buttonType, widgetOptionTwo.iconHex) }
                // The second button uses a different handler type but passes the same arguments as
                // the first.
                buttonsBinding!!.btn2.setDebouncedClick(SecondaryOptionClickListener(
                    widgetOptionTwo,
                    this,
                    actionUtils,
                    supportOption,
                    orderId,
                    customerNumber,
                ))
            } else {
                buttonsBinding!!.btn2.visibility = View.GONE
            }
        } else {
            // Reached when support_option is missing from the arguments; dismissAllowingStateLoss
            // lets the sheet close even after state has been saved.
            context?.showToast(toastColor = R.color.sushi_merchant_grey_800, message = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
            dismissAllowingStateLoss()
        }
    }

}
