/*
 * Binds one AppModePopupData onto an HpAppModePopup's views each time it is invoked, so it fits
 * wherever a (AppModePopupData?) -> Unit is expected. It works top to bottom: the container margin
 * from the manager state, the background image, the optional CTA block and its second image, the
 * dismiss icon, the delivery line, the text flipper, and a fixed gradient frame. Every field is
 * read through a nullable chain, so null data or missing parts flow through as nulls instead of
 * throwing. Each element is placed by calling HpAppModePopup.value with its top guideline, its
 * start guideline and that element's percentage.
 */
package com.elsavo.app.v2.popup.appmodepopup

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt

/**
 * Applies [AppModePopupData] to the popup views.
 */
internal class AppModePopupBinder(
    private val popup: HpAppModePopup
) : (AppModePopupData?) -> Unit {

    override fun invoke(data: AppModePopupData?) {
        val binding = popup.binding

        // The when is an expression with no else branch, so it must cover both manager states; for
        // example, an active manager gives a 72dp top margin rounded to whole pixels, and an
        // inactive one gives 64dp.
        val topHeight = when (ElsaVoManager.state) {
            is ElsaVoManager.ManagerState.ActiveManagerState -> 72F.dpFloatToPxInt
            is ElsaVoManager.ManagerState.InactiveManagerState -> 64F.dpFloatToPxInt
        }
        // Only the top margin carries a value; left, right and bottom are reset to zero on every
        // bind.
        binding.containerCl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(0, topHeight, 0, 0)
        }

        val bgImage = data?.backgroundImage
        Glide.with(popup.requireContext()).load(bgImage).into(binding.imageView)
        // The visibility flag is computed from the URL string alone, not from whether the image
        // load succeeds.
        binding.imageView.setVisibleIf(!bgImage.isNullOrBlank())

        val binding_cta = binding.ctaGuidelineStart
        val binding_cta2 = binding.ctaGuidelineTop
        val binding_cta3 = binding.container
        val cta = data?.cta

        // Text, colours, image and gradient are applied only in this branch, so without a cta the
        // container is GONE and none of its content is touched.
        if (cta != null) {
            binding_cta3.visibility = View.VISIBLE
            val ctaText = cta.text
            val ctaImage = cta.imageURL
            val ctaTextColor = cta.textColor

            binding.iconTextView.updateContent(
                text = ctaText,
                textColor = ctaTextColor,
                imageURL = ctaImage
            )

            // All four corners get the same 10dp radius, passed both as the base radius and per
            // corner.
            binding_cta3.setGradientBackground(
                bgColor = cta.bgColor,
                radius = 10F.dpFloatToPx,
                topRightRadius = 10F.dpFloatToPx,
                bottomRightRadius = 10F.dpFloatToPx,
                bottomLeftRadius = 10F.dpFloatToPx
            )

            HpAppModePopup.value(binding_cta2, binding_cta, data?.ctaPercentage)
        } else {
            binding_cta3.visibility = View.GONE
        }

        // The second image depends on the cta, so with no cta it gets a null model and a false
        // visibility flag.
        val imageUrl = if (cta == null) {
            null
        } else {
            cta.ctaBackgroundImage
        }
        Glide.with(popup.requireContext()).load(imageUrl).into(binding.secondImageView)
        binding.secondImageView.visibility = imageUrl.isNullOrBlank().not().toVisibility
        HpAppModePopup.value(binding.ctaGuidelineTop, binding.ctaGuidelineStart, data?.ctaPercentage)

        binding.dismissIconView.let { view ->
            val sh = data?.dismissIcon
            Glide.with(popup.requireContext()).load(sh).into(view)
            view.setVisibleIf(!sh.isNullOrBlank())

            HpAppModePopup.value(
                binding.dismissIconGuidelineTop,
                binding.dismissIconGuidelineStart,
                data?.dismissIconPercentage
            )
        }

        binding.deliveryTimeLineHitv.updateContent(
            text = data?.deliveryTimeLine,
            visibility = !data?.deliveryTimeLine.isNullOrBlank()
        )

        HpAppModePopup.value(
            binding.deliveryTimeLineGuidelineTop,
            binding.deliveryTimeLineGuidelineStart,
            data?.deliveryTimePercentage
        )

        binding.viewFlipper.let { viewFlipper ->
            viewFlipper.removeAllViews()

            // One HPIconTextView is created for each entry of textList; a null textFlipper or
            // textList leaves the flipper with no children.
            data?.textFlipper?.let { textFlipper ->
                textFlipper.textList?.forEach { text ->
                    val ctx = popup.requireContext()
                    HPIconTextView(ctx).apply {
                        updateContent(
                            text = text,
                            textSizeSP = 12f,
                            textColor = textFlipper.textColor
                        )
                        // Each text stays on one line, is truncated with an ellipsis at its end,
                        // and is vertically centred.
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        typeface = ResourcesCompat.getFont(ctx, R.font.ginger_regular)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        viewFlipper.addView(
                            this,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                        )
                    }
                }
            }
            viewFlipper.setInAnimation(
                popup.requireContext(),
                R.anim.anim_slide_in_bottom_mid_300_no_start_offset
            )
            viewFlipper.setOutAnimation(
                popup.requireContext(),
                R.anim.anim_slide_out_mid_top_300_neg_100_start_offset
            )

            // The flip interval falls back to 3000 ms when textFlipper or its time is null, and
            // flipping starts even when no texts were added.
            viewFlipper.flipInterval = data?.textFlipper?.textFlipperTime ?: 3000
            viewFlipper.startFlipping()

            HpAppModePopup.value(
                binding.viewFlipperGuidelineTop,
                binding.viewFlipperGuidelineStart,
                data?.textFlipperPercentage
            )
        }

        val layout = binding.backgroundLayout
        // These colours are fixed and do not depend on the data; the first one is also the stroke
        // colour below.
        val colors = listOf("#1EFFFFFF", "#00FFFFFF")

        layout.setGradientBackground(
            gradientColors = colors,
            radius = 100F.dpFloatToPx,
            topRightRadius = 100F.dpFloatToPx,
            bottomLeftRadius = 100F.dpFloatToPx,
            bottomRightRadius = 100F.dpFloatToPx,
            strokeWidth = 1F.dpFloatToPxInt,
            strokeColor = "#1EFFFFFF"
        )
    }
}
