/*
 * Restyles the home toolbar of an HPServiceableFragment each time a HomeHeader (possibly null) is
 * published, writing directly into the fragment's binding. It first fixes the service mode from
 * OrderingStateAndCurlRecorder and hands it to the fragment. It then styles the loader logo from
 * ElsaVoManager's state, and the search card and camera icon from appModeInfo.searchContainer,
 * using mode-dependent defaults. Next come the mode text, the subtitle tooltip, the cart tab, the
 * banner images with their guidelines and the bag and timer texts. The app bar gradient is applied
 * last. Taps on these views are routed back to fragment methods, and the bag text's prefixIcon is
 * cleared only while that text is rendered.
 */
package com.elsavo.app.v2.serviceable

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.utilities.HPViewUtils
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Applies the home header to the toolbar: app mode, search bar, mode selector,
 * cart tab, banner images and the app bar background.
 */
class HomeHeaderBinder(val fragment: HPServiceableFragment) : (HomeHeader?) -> Unit {

    /**
     * A null header still runs the whole method: every data-driven view falls back to its default
     * and the header selection container ends up hidden.
     */
    override fun invoke(homeHeader: HomeHeader?) {
        // Only the exact string "EXPRESS" selects Express; any other value, null included, gives
        // Standard.
        val serviceMode = if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.Mode.Express
        else AppModeFlags.Mode.Standard
        val isExpress = serviceMode == AppModeFlags.Mode.Express
        // The mode is pushed to the fragment before any view is styled, so the gradient passed
        // along may be null.
        fragment.updateAppModeFlags(isExpress, homeHeader?.appModeInfo?.bgGradient)

        // The cart view is refreshed with false on every header, before the rest of the toolbar is
        // styled.
        fragment.updateCartView(false)

        val binding = fragment.binding
        val state = ElsaVoManager.state

        // Only the two manager states switch the logo views; for any other state they keep their
        // previous visibility.
        binding.loaderBinding.apply {
            if (state is ElsaVoManager.ManagerState.ActiveManagerState) {
                tvLogo.visibility = View.GONE
                ivLogo.visibility = View.VISIBLE
            } else if (state is ElsaVoManager.ManagerState.InactiveManagerState) {
                tvLogo.visibility = View.VISIBLE
                ivLogo.visibility = View.GONE
                HPViewUtils.setTint(imageThree, R.color.sushi_black)

                // The "DINING_ANDROID" client type gets the hamburger drawable; every other client
                // type gets the drawer icon.
                if (ElsaVoManager.getClientType() == "DINING_ANDROID") {
                    imageThree.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_hamburger
                        )
                    )
                } else {
                    imageThree.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_mx_drawer
                        )
                    )
                }
            }
            // The container is hidden here and shown again further down only when homeHeader is
            // non-null.
            homeHeaderSelectionContainer.visibility = View.GONE
        }

        // Both the container and the card open search, so a tap anywhere on the bar behaves the
        // same.
        binding.searchBinding.searchBarContainer.setOnClickListener {
            fragment.openSearch()
        }
        binding.searchBinding.searchCard.setOnClickListener {
            fragment.openSearch()
        }

        val topContainer = homeHeader?.topContainer
        val appModeInfo = homeHeader?.appModeInfo

        // In express mode both fallback colors are fixed ARGB literals; otherwise they come from
        // theme color resources.
        val initialColor = if (isExpress) Color.parseColor("#14FFFFFF")
        else ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type2)
        val color = if (isExpress) Color.parseColor("#1EFFFFFF")
        else ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type14)
        val defaultRadius = 24f

        binding.searchBinding.searchCard.apply {
            // The fallback applies when the context is null or when getColorFromData returns null
            // for missing data.
            setCardBackgroundColor(
                fragment.context?.let {
                    ViewUtils2.getColorFromData(it, appModeInfo?.searchContainer?.bgColor)
                } ?: initialColor
            )
            strokeColor = fragment.context?.let {
                ViewUtils2.getColorFromData(it, appModeInfo?.searchContainer?.border?.color)
            } ?: color
            // A server radius is in dp and is converted, e.g. 12 becomes dpFloatToPx(12); without
            // one the radius is 24dp.
            radius = appModeInfo?.searchContainer?.border?.radius?.let { ViewUtils2.dpFloatToPx(it) }
                ?: ViewUtils2.dpFloatToPx(defaultRadius)
            // With no width supplied, the card keeps the stroke width it already has.
            strokeWidth = appModeInfo?.searchContainer?.border?.width?.let { ViewUtils2.dpFloatToPxInt(it) }
                ?: strokeWidth
        }

        ViewUtils2.setIconData(binding.searchBinding.searchIcon, appModeInfo?.searchContainer?.icon)

        val cameraIcon = binding.searchBinding.cameraIcon
        val cameraDivider = binding.searchBinding.cameraDivider
        // The camera icon and its divider appear only when aiCamera is present, and a tap passes
        // that camera data to the fragment.
        appModeInfo?.searchContainer?.aiCamera?.let { camera ->
            cameraDivider.visibility = HPViewUtils.toVisibility(true)
            cameraIcon.visibility = HPViewUtils.toVisibility(true)
            ViewUtils2.setIconData(cameraIcon, camera.icon)
            cameraIcon.setOnClickListener {
                fragment.openAiCamera(camera)
            }
        } ?: run {
            cameraDivider.visibility = HPViewUtils.toVisibility(false)
            cameraIcon.visibility = HPViewUtils.toVisibility(false)
        }

        binding.loaderBinding.homeHeaderSelectionContainer.visibility = HPViewUtils.toVisibility(homeHeader != null)
        // The app bar is made visible for every header, null included.
        binding.appBar.visibility = HPViewUtils.toVisibility(true)

        binding.loaderBinding.apply {
            // The mode text block runs only when modeText exists, and it also reveals the shimmer
            // container.
            topContainer?.modeText?.let { modeText ->
                shimmerHeaderSelectionContainer.visibility = HPViewUtils.toVisibility(true)
                ViewUtils2.setTextData(modeHeaderText, StyledTextData.create(44, topContainer?.modeText))
                ViewUtils2.setImageData(modeSelectionChangeArrowIcon, modeText.imageData)
                modeText.imageData?.let { imageData ->
                    if (imageData.width != null && imageData.height != null) {
                        val params = LinearLayoutCompat.LayoutParams(
                            imageData.width?.let { ViewUtils2.dpIntToPx(it) }
                                ?: AtomicLibUtils.getDimensionPixelSize(R.dimen.size_20),
                            imageData.height?.let { ViewUtils2.dpIntToPx(it) }
                                ?: AtomicLibUtils.getDimensionPixelSize(R.dimen.size_20)
                        )
                        params.setMargins(
                            0,
                            0,
                            modeSelectionChangeArrowIcon.context.resources.getDimensionPixelSize(R.dimen.size_6),
                            0
                        )
                        modeSelectionChangeArrowIcon.layoutParams = params
                    }
                }
            }

            // All eight values, an x and y radius for each corner, are the same, so modeBg gets
            // uniform 16dp rounded corners.
            val cornerRadius = DimensionUtils.dpToPx(16f)
            HPViewUtils.setRoundedBackground(
                modeBg,
                ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type11),
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                ),
                null,
                null
            )

            subHeaderHitv.setData(topContainer?.subtitle, showShimmer = false)
            // The background and icon are shown only for a non-blank subtitle and only while OrderingStateAndCurlRecorder.homeHeaderModeTooltipDismissed
            // is false.
            modeBg.visibility = HPViewUtils.toVisibility(!topContainer?.subtitle.isNullOrBlank() && !OrderingStateAndCurlRecorder.homeHeaderModeTooltipDismissed)
            homeHeaderIconFont.visibility = HPViewUtils.toVisibility(!topContainer?.subtitle.isNullOrBlank() && !OrderingStateAndCurlRecorder.homeHeaderModeTooltipDismissed)
            HPViewUtils.setTint(homeHeaderIconFont, R.color.bg_color_type11)
            // A tap on the image is forwarded as a click on subHeaderHitv, so both share one
            // handler.
            changeModeImageView.setOnClickListener {
                subHeaderHitv.performClick()
            }

            // The cart tab is shown only when cartSegments exist, with the parent view model
            // attached to its config.
            appModeInfo?.cartSegments?.let { segments ->
                val config = HPCartV2TabWidgetConfig(null, segments)
                config.attachedHPVM = fragment.parentViewModel
                quickAccessCart.visibility = HPViewUtils.toVisibility(true)
                quickAccessCart.setData(config)
            } ?: run {
                quickAccessCart.visibility = HPViewUtils.toVisibility(false)
            }

            val bannerImageUrl = appModeInfo?.bannerData?.imageUrl
            val promoImageUrl = appModeInfo?.bannerData?.promoImageUrl
            // The image load is issued even for a null or blank URL, but the view is then hidden.
            Glide.with(fragment.requireContext()).load(bannerImageUrl).into(shortContainerImage)
            shortContainerImage.visibility = HPViewUtils.toVisibility(!bannerImageUrl.isNullOrBlank())
            Glide.with(fragment.requireContext()).load(promoImageUrl).into(promoImage)
            promoImage.visibility = HPViewUtils.toVisibility(!promoImageUrl.isNullOrBlank())
            // The click passes the loader binding itself as this, along with appModeInfo.
            promoImage.setOnClickListener {
                fragment.handleExplore(appModeInfo, this)
            }

            // Guideline positions arrive as percentages (0-100).
            val percentage = appModeInfo?.bannerData?.viewPercentage
            // E.g. endPercentage 80 gives 0.8; a missing value gives 0, which puts the guideline
            // at the start edge.
            val endPercent = (percentage?.endPercentage ?: 0f) / 100
            val startPercent = (percentage?.startPercentage ?: 0f) / 100
            lottieGuideLeft.setGuidelinePercent(startPercent)
            promoImgGuideRight.setGuidelinePercent(endPercent)

            val bagPrefixIcon = topContainer?.bagText?.prefixIcon
            ViewUtils2.setIconData(bagIcon, bagPrefixIcon)
            // The icon is shown in its own view, so it is kept out of the text while it is set.
            topContainer?.bagText?.prefixIcon = null

            ViewUtils2.setTextData(bagValue, StyledTextData.create(12, topContainer?.bagText))
            // Restoring the icon leaves the published header unchanged for later readers.
            topContainer?.bagText?.prefixIcon = bagPrefixIcon
            ViewUtils2.setTextData(timer, StyledTextData.create(12, topContainer?.timerText))

            // Bag and timer taps hand the whole top container to the fragment, which may be null.
            bagValue.setOnClickListener {
                fragment.onBagValueClicked(topContainer)
            }

            timer.setOnClickListener {
                fragment.onTimerClicked(topContainer)
            }
        }

        // The app bar background changes only when a gradient is supplied; the corner radius comes
        // from the interactor and defaults to 40dp.
        appModeInfo?.bgGradient?.let { gradient ->
            val appBar = fragment.binding.appBar
            appBar.background = gradient.toDrawable(appBar.context)
            val cornerRadius = fragment.parentViewModel.getInteractor().appModeInfo?.cornerRadius ?: 40.0f
            // When setRoundedOutline returns null, the gradient just set is replaced with a
            // fallback gradient built from a single ColorData.
            HPViewUtils.setRoundedOutline(appBar, DimensionUtils.dpToPx(cornerRadius)) ?: run {
                val fallbackGradient = GradientColorData(listOf(ColorData("white", "50")))
                appBar.background = appBar.context?.let { fallbackGradient.toDrawable(it) }
            }
        }
    }

}
