package com.elsavo.app.v2.documents

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.DualActionBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.ShopImagePopupData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asks how to add the shop's photo: the camera and gallery buttons post their CTA action to the
 * parent under "fragment_shop_result_request_key" (key "fragment_shop_result_data_key") and close
 * the sheet; the cross and the area above the sheet only close it.
 */
class HpShopImageBottomSheet : BaseHPBottomSheetFragment() {

    /** Sheet of bottom_sheet_hp_shop_image: leadingImage = cross, leadingText = heading,
     *  trailingText = sub heading, trailingImage = shop image, separatorView = area above. */
    lateinit var binding: DualActionBinding

    var data: ShopImagePopupData? = null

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
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_hp_shop_image, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        data = arguments?.getParcelable(DATA_KEY)
        val data = data
        binding.leadingText.setData(text = data?.heading, isVisible = !data?.heading.isNullOrBlank())
        binding.trailingText.setData(text = data?.subHeading, isVisible = !data?.subHeading.isNullOrBlank())
        binding.trailingImage.visibility = if (data?.image.isNullOrBlank()) View.GONE else View.VISIBLE
        data?.image?.takeIf { it.isNotBlank() }?.let { Glide.with(this).load(it).into(binding.trailingImage) }

        binding.primaryButton.text = data?.cameraCTA?.text
        binding.primaryButton.visibility = if (data?.cameraCTA == null) View.GONE else View.VISIBLE
        binding.secondaryButton.text = data?.galleryCTA?.text
        binding.secondaryButton.visibility = if (data?.galleryCTA == null) View.GONE else View.VISIBLE

        binding.primaryButton.setOnClickListener(ClickDispatcher(10, this, data))
        binding.secondaryButton.setOnClickListener(ActionClickListener(11, this, data))
        binding.leadingImage.setOnClickListener(ViewClickHandler(this, 19))
        binding.separatorView.setOnClickListener(TargetClickListener(this, 21))
    }

    companion object {
        @JvmField
        val TAG: String? = HpShopImageBottomSheet::class.java.canonicalName
        const val DATA_KEY = "data_key"

        fun newInstance(data: ShopImagePopupData?): HpShopImageBottomSheet =
            HpShopImageBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
            }
    }
}
