package com.elsavo.app.v2.widgets.hprestsetup

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpGstDetailsBinding
import com.elsavo.app.hpuikit.utilities.EditTextWatcher
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.GSTInfoData

/**
 * Row of the GST choice list; when selected and input is required it also shows a GST number
 * field.
 */
class GstDetailsHolder(
    private val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    private var gstWatcher: EditTextWatcher? = null

    override fun bind(item: Any?) {
        val data = item as GSTInfoData
        val binding = binding as AdapterItemHpGstDetailsBinding

        binding.dashedView.visibility = (data.isLastItem != true).toVisibility()
        // Label and radio are hidden for a single-element item and shown otherwise.
        if (data.singleElement == true) {
            binding.gstHitv.visibility = View.GONE
            binding.gstRb.visibility = View.GONE
        } else {
            binding.gstHitv.visibility = View.VISIBLE
            binding.gstRb.visibility = View.VISIBLE
        }

        binding.gstRb.setOnCheckedChangeListener(null)
        binding.gstRb.isChecked = data.isSelected == true
        binding.gstRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) clickListener(data)
        }
        binding.gstHitv.text = data.text

        binding.gstHitv.typeface = ResourcesCompat.getFont(
            binding.root.context,
            if (data.isSelected == true) {
                R.font.ginger_semibold
            } else R.font.ginger_regular
        )

        // Input Layout
        binding.tilGst.visibility =
            (data.isInputRequired == true && data.isSelected == true).toVisibility()

        val gstErrorLayout = binding.saveGstHitv
        // The error layout shows only for the selected input row with a non-blank errorStr; it
        // is enabled only when the value has 15 characters.
        gstErrorLayout.visibility =
            (data.isInputRequired == true && data.isSelected == true && !data.errorStr.isNullOrBlank()).toVisibility()
        gstErrorLayout.isEnabled = data.inputStr?.let { it.isNotBlank() && it.length == 15 } == true

        val gstInput = binding.etGst
        gstWatcher?.let { gstInput.removeTextChangedListener(it) }
        gstInput.setText(data.inputStr)
        // The watcher writes straight into data.inputStr, so the typed text survives rebinding; the
        // previous watcher is removed before a new one is added on every bind.
        gstInput.addTextChangedListener(
            EditTextWatcher(gstInput) { gst ->
                data.inputStr = gst

                // A GST number is exactly 15 characters long
                val tooSmall = gst.isBlank() || gst.length != 15

                // Visibility follows any non-blank text, while enabling needs exactly 15
                // characters, e.g. 14 characters shows the layout but leaves it disabled.
                gstErrorLayout.visibility = (!gst.isBlank()).toVisibility()
                gstErrorLayout.isEnabled = !tooSmall
            }.also { gstWatcher = it }
        )

        // Focus is cleared before reporting so the field's editing ends before the listener acts
        // on inputStr.
        gstErrorLayout.setOnClickListener {
            binding.etGst.clearFocus()
            clickListener(data)
        }

        binding.tvErrorGst.setCustomViewData(
            titleText = data.errorStr,
            titleImageVisible = true,
            isTitleTextColorBold = !data.inputStr.isNullOrBlank() && data.isInputRequired == true && data.isSelected == true
        )

        binding.tvErrorGst.setOnClickListener { clickListener(data) }
    }

    private fun clickListener(data: GSTInfoData) {
        listener?.onItemClick(absoluteAdapterPosition, "action_gst_location_onboarding", data)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
