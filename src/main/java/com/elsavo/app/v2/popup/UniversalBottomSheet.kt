/*
 * Shows a bottom sheet that cannot be cancelled, built from a GSTConsentPopupData passed in the
 * fragment arguments: header and background images, a heading, a subheading, and a primary and a
 * secondary button. onCreateView inflates AvatarCardBinding into the binding field. onViewCreated
 * runs after it, reads and then removes the argument, fills each view, and styles the buttons with
 * colors from the data or fixed fallbacks. Taps on the two buttons go to GstConsentClickListener
 * and DispatchingClickListener, and each receives this fragment and the same data.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AvatarCardBinding
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe

class UniversalBottomSheet : BaseHPBottomSheetFragment() {

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AvatarCardBinding

    companion object {
        @JvmField
        val TAG: String? = UniversalBottomSheet::class.java.canonicalName
    }

    override fun getTheme(): Int {
        return com.application.services.partner.R.style.BottomSheetDialogStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable off, back presses and taps outside the sheet do not dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AvatarCardBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bgColor = ContextCompat.getColor(requireContext(), R.color.white)
        // Eight values give an x and y radius for each corner, clockwise from top-left, so the top
        // corners round by 24dp and the bottom ones stay square.
        val cornerRadii = floatArrayOf(
            24f.dpFloatToPx(), 24f.dpFloatToPx(), // top-left
            24f.dpFloatToPx(), 24f.dpFloatToPx(), // top-right
            0f.dpFloatToPx(), 0f.dpFloatToPx(),  // bottom-right
            0f.dpFloatToPx(), 0f.dpFloatToPx()   // bottom-left
        )
        binding.rootLayout.setRoundedBackground(
            bgColor,
            cornerRadii,
            ContextCompat.getColor(requireContext(), R.color.white),
            1
        )

        // The safe cast gives null when the key is absent or holds another type. Every later read
        // uses ?., so the sheet still renders, with empty text and fallback colors.
        val popupData = arguments
            ?.getParcelable<GSTConsentPopupData>("HP_UNIVERSAL_BS_DATA_KEY") as? GSTConsentPopupData
        // The key is removed once read, so any later read of these arguments finds no popup data.
        arguments?.remove("HP_UNIVERSAL_BS_DATA_KEY")

        val imageUrl = popupData?.headerImage.nullIfBlankSafe()
        // The image view is made visible only for a non-blank URL; otherwise it keeps the
        // visibility set in the layout.
        if (imageUrl != null) {
            binding.imageView.visibility =
                true.toVisibility()

            Glide.with(requireContext()).load(imageUrl)
                .into(binding.imageView)
        }
        val backgroundImageUrl = popupData?.headerBackgroundImage.nullIfBlankSafe()
        if (backgroundImageUrl != null) {
            binding.shapeableImageView.visibility =
                true.toVisibility()

            Glide.with(requireContext()).load(backgroundImageUrl)
                .into(binding.shapeableImageView)
        }


        val heading = popupData?.heading
        binding.iconTextView.text = heading

        val subHeading = popupData?.subHeading
        binding.iconTextView4.text = subHeading

        val ctaName = popupData?.CTA?.text
        binding.iconTextView3.text = ctaName

        val ctaTextColor = popupData?.CTA?.textColor.nullIfBlankSafe()
        // A null or blank color falls back to "#FFFFFF". A non-blank string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        binding.iconTextView3.setTextColor(Color.parseColor(ctaTextColor ?: "#FFFFFF"))

        val ctaBgColor = popupData?.CTA?.bgColor.nullIfBlankSafe()
        binding.iconTextView3.setCornerRadiusBackground(
            Color.parseColor(ctaBgColor ?: "#EF4F5F"),
            12f.dpFloatToPx(),
            null,
            null
        )

        val closeCta = popupData?.secondaryCTA?.text
        // The color falls back only when textColor is null, not when it is blank. The button shows
        // only for non-blank text, so "  " hides it.
        binding.iconTextView2.setData(
            text = closeCta,
            iconColor = popupData?.secondaryCTA?.textColor ?: "#EF4F5F",
            iconUrl = popupData?.secondaryCTA?.imageURL,
            isVisible = !popupData?.secondaryCTA?.text.orEmpty().isBlank(),
            )

        binding.frameLayout.setCornerRadiusBackground(
            Color.parseColor("#FFFFFF"),
            12f.dpFloatToPx(),
            Color.parseColor("#EF4F5F"),
            1f.dpFloatToPxInt()
        )
        binding.iconTextView3.setOnViewClick(
            GstConsentClickListener(
            this,
            popupData
            )
        )
        binding.iconTextView2.setOnClickListener(
            DispatchingClickListener(18,this,popupData)
        )

    }
}
