package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.google.android.material.button.MaterialButton

/**
 * Why the outlet searched for cannot be switched to (the search's invalid state): image, heading
 * and subheading, and the state's CTA, which carries out its action and closes the sheet.
 */
class InvalidReasonBottomSheet : BaseHPBottomSheetFragment() {

    companion object {
        val TAG: String? = InvalidReasonBottomSheet::class.java.canonicalName
        const val OUTLET_SWITCH_INVALID_REASON_DATA_KEY = "outlet_switch_invalid_reason_data_key"

        fun newInstance(key: String, data: InvalidStateData) = InvalidReasonBottomSheet().apply {
            arguments = Bundle().apply {
                putString("invalid_reason_data_key", key)
                putParcelable(key, data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val key = arguments?.getString("invalid_reason_data_key")
        val data = key?.let { arguments?.getParcelable<InvalidStateData>(it) }
        val padding = 16.dpIntToPxInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(HPImageView(context).apply {
                visibility = (!data?.imagePath.isNullOrBlank()).toVisibility()
                Glide.with(context).load(data?.imagePath).into(this)
            })
            addView(HPIconTextView(context).apply { setData(text = data?.heading, isVisible = !data?.heading.isNullOrBlank()) })
            addView(HPIconTextView(context).apply { setData(text = data?.subHeading, isVisible = !data?.subHeading.isNullOrBlank()) })
            addView(MaterialButton(context).apply {
                val cta = data?.cta
                visibility = (cta != null).toVisibility()
                text = cta?.text
                setOnClickListener {
                    cta?.action?.actionType?.let { type ->
                        RedirectionController.handleFragmentAction(
                            this@InvalidReasonBottomSheet,
                            RedirectionController.RedirectionRequest(type, cta.action.actionData?.toString())
                        )
                    }
                    dismiss()
                }
            })
        }
    }
}
