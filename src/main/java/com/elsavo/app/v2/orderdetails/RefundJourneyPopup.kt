package com.elsavo.app.v2.orderdetails

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ActionSummaryBinding
import com.elsavo.app.databinding.BottomSheetRefundDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.RefundJourneyData
import com.elsavo.app.v2.beans.RefundJourneyDetail
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The refund journey of an order (REFUND_STATES_POPUP data): heading, refund mode icon and
 * reason, up to three refund steps, and the reference number (copyable) with its footer nudge.
 */
class RefundJourneyPopup : BaseHPBottomSheetFragment() {

    /**
     * bottom_sheet_refund_details: imageView = close, badgeImage = refund mode icon, titleView =
     * heading, labelView = reason, cardView = reference card (subLabelView label, hintView number,
     * secondImageView copy), actionIcon = footer, actionButton = okay, stepOne..stepThree = steps.
     */
    lateinit var binding: BottomSheetRefundDetailsBinding

    override fun getTheme(): Int = R.style.BottomSheetDialogStyleTransparentBackground

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_refund_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val data: RefundJourneyData? = arguments?.getParcelable(DATA_KEY)

        binding.titleView.setData(text = data?.heading, isVisible = !data?.heading.isNullOrBlank())
        binding.labelView.setData(text = data?.subHeading, isVisible = !data?.subHeading.isNullOrBlank())
        binding.badgeImage.visibility = if (data?.icon.isNullOrBlank()) View.GONE else View.VISIBLE
        data?.icon?.takeIf { it.isNotBlank() }?.let { Glide.with(this).load(it).into(binding.badgeImage) }

        val steps = listOf(binding.stepOne, binding.stepTwo, binding.stepThree)
        val details = data?.details.orEmpty()
        steps.forEachIndexed { index, step ->
            bindStep(step, details.getOrNull(index), index == 0, index == minOf(details.size, steps.size) - 1)
        }

        val footer = data?.footer
        binding.cardView.visibility = if (footer?.value.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.subLabelView.setData(text = footer?.label)
        binding.hintView.setData(text = footer?.value)
        binding.actionIcon.setData(text = footer?.nudge?.title, isVisible = !footer?.nudge?.title.isNullOrBlank())
        binding.secondImageView.setOnClickListener { copyReference(footer?.value) }

        binding.imageView.setOnClickListener(ViewClickDispatcher(this, 22))
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 27))
    }

    /** One refund step: its icon, state and time; the connecting lines stop at the ends. */
    private fun bindStep(step: ActionSummaryBinding, detail: RefundJourneyDetail?, isFirst: Boolean, isLast: Boolean) {
        step.root.visibility = if (detail == null) View.GONE else View.VISIBLE
        if (detail == null) return
        detail.image?.takeIf { it.isNotBlank() }?.let { Glide.with(this).load(it).into(step.iconView) }
        step.titleView.setData(text = detail.text)
        step.subtitleView.setData(text = detail.value, isVisible = !detail.value.isNullOrBlank())
        step.dividerTop.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        step.dividerBottom.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    private fun copyReference(reference: String?) {
        if (reference.isNullOrBlank()) return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("reference", reference))
        showToast(HPToastPOJO("Copied"))
    }

    companion object {
        @JvmField
        val TAG: String? = RefundJourneyPopup::class.java.canonicalName
        const val DATA_KEY = "data"

        fun newInstance(data: RefundJourneyData?): RefundJourneyPopup = RefundJourneyPopup().apply {
            arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
        }
    }
}
