package com.elsavo.app.v2.serviceable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.application.services.partner.R
import com.elsavo.app.databinding.AppModeBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AiCamera
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.HPBorderData
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.SearchContainer
import com.elsavo.app.v2.beans.TopContainer
import com.elsavo.app.v2.beans.ViewPercentage
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

/*
 * The home header's names for what it shows.
 *
 * Views of the toolbar (view_hp_toolbar_v2, bound as AppModeBinding by AppModeToolbarBinding's slot
 * table): the "HP" logo text (hp_hitv, found by id: the binding keeps no field for it), the drawer
 * icon (drawer_hpiv), the toolbar body (mx_app_toolbar_llc), the mode selector (header_llc with the
 * mode text header_tv and its arrow header_iv), the mode tip (sub_header_llc with sub_header_hitv,
 * its cap tooltip_cap_hpiv and its dismiss icon dismiss_sub_header_icon_hpiv), the cart tabs
 * (app_mode_tabs), the nudge (app_mode_nudge_media_hpiv, its icon dismiss_nudge_icon_hpiv placed by
 * the two guidelines) and the bag and timer line (subtitle1_icon, subtitle1_tv, subtitle2_tv).
 *
 * Fields of the header beans: the header's mode text is the top container's title (its image the
 * title's suffix image), the tip its info popup message, the bag line subtitle1 and the timer
 * subtitle2; the nudge is the app mode's nudge banner (its media the card background image, its
 * icon the dismiss icon at the dismiss icon percentage, left and top); the search container's
 * background, border and icon, and its AI camera.
 */

val AppModeBinding.tvLogo: View
    get() = root.findViewById(R.id.hp_hitv)

val AppModeBinding.ivLogo: HPImageView
    get() = imageThree

val AppModeBinding.homeHeaderSelectionContainer: ConstraintLayout
    get() = bodyLayout

val AppModeBinding.shimmerHeaderSelectionContainer: LinearLayoutCompat
    get() = actionRow

val AppModeBinding.modeHeaderText: ZTextView
    get() = titleView

val AppModeBinding.modeSelectionChangeArrowIcon: ZRoundedImageView
    get() = avatarImage

val AppModeBinding.modeBg: LinearLayoutCompat
    get() = footerRow

val AppModeBinding.subHeaderHitv: HPIconTextView
    get() = closeIcon

val AppModeBinding.homeHeaderIconFont: HPImageView
    get() = badgeImage

val AppModeBinding.changeModeImageView: HPImageView
    get() = imageTwo

val AppModeBinding.quickAccessCart: HPCartV2TabWidgetView
    get() = cartTabWidget

val AppModeBinding.shortContainerImage: HPImageView
    get() = headerImage

val AppModeBinding.promoImage: HPImageView
    get() = imageOne

val AppModeBinding.lottieGuideLeft: Guideline
    get() = startGuideline

val AppModeBinding.promoImgGuideRight: Guideline
    get() = endGuideline

val AppModeBinding.bagIcon: ZIconFontTextView
    get() = iconText

val AppModeBinding.bagValue: ZTextView
    get() = subtitleText

val AppModeBinding.timer: ZTextView
    get() = priceText

/** The toolbar's root, whose tap attaches the ordering module's client (OffersClickDispatcher 24). */
val AppModeBinding.container: ConstraintLayout
    get() = contentLayout

/** The toolbar's body, which fades as the home list scrolls (AppBarOffsetListener). */
val AppModeBinding.headerLayout: ConstraintLayout
    get() = bodyLayout

/** The mode tip's background, as the tip's dismiss click (DispatchClickListener 23) hides it. */
val AppModeBinding.loadingView: LinearLayoutCompat
    get() = footerRow

/** The mode tip's cap, as the tip's dismiss click (DispatchClickListener 23) hides it. */
val AppModeBinding.contentView: HPImageView
    get() = badgeImage

val TopContainer.modeText: TextData2?
    get() = title

val TopContainer.subtitle: String?
    get() = infoPopupMessage

val TopContainer.bagText: TextData2?
    get() = subtitle1

val TopContainer.timerText: TextData2?
    get() = subtitle2

val TextData2.imageData: ImageData2?
    get() = suffixImage

val AppModeInfo.bannerData: HomeBannerData?
    get() = nudgeBannerData

val HomeBannerData.imageUrl: String?
    get() = cardBackgroundImage

val HomeBannerData.promoImageUrl: String?
    get() = dismissIcon

val HomeBannerData.viewPercentage: ViewPercentage?
    get() = dismissIconPercentage

val ViewPercentage.startPercentage: Float?
    get() = left

val ViewPercentage.endPercentage: Float?
    get() = top

val SearchContainer.bgColor: ColorData?
    get() = backgroundColor

val SearchContainer.icon: IconData?
    get() = prefixIcon

val SearchContainer.aiCamera: AiCamera?
    get() = camera

val HPBorderData.color: ColorData?
    get() = strokeColor

val HPBorderData.radius: Float?
    get() = cornerRadius

val HPBorderData.width: Float?
    get() = strokeWidth

/** The tab config's view model, under the name the header gives it. */
var HPCartV2TabWidgetConfig.attachedHPVM: BaseHPVM<*, *>?
    get() = viewModel
    set(value) {
        viewModel = value
    }

/** The gradient as a drawable (left to right), or null without colours. */
fun GradientColorData.toDrawable(context: Context): GradientDrawable? =
    createBackgroundDrawable(context)
