/*
 * Renders a share card from a ShareActionUiState, captures it as a bitmap, then hides the live
 * card and sets up the share button. The state's no-content data goes to the NoContentView first,
 * and rendering stops there when that data is present. Otherwise the rating snippet root is sized
 * and its texts are bound. Image URLs are then passed to downloadBitmapsCoroutine, and afterwards
 * the images and grid cells are bound from fragment.bitmapCache and fragment.loadImage. After a
 * 500 ms pause, the snippet root is drawn into shareImage and the live views are set to GONE.
 */
package com.application.services.partner.ui.fragments

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import com.application.services.partner.R
import com.application.services.partner.databinding.FormRowBinding
import com.application.services.partner.databinding.RatingSnippetBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.viewmodels.ShareActionUiState
import com.application.services.partner.ui.viewmodels.SingleItemLayoutConfigurator
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.databinding.CenterTitleBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * The early steps use the passed binding directly. Everything after the downloads goes through the
 * fragment's nullable binding, so a missing view there skips that step.
 */
internal class ShareActionStateCoroutine(
    private val binding: FormRowBinding,
    private val state: ShareActionUiState,
    private val fragment: ShareActionFragment,
) {
    /**
     * Suspends at coroutineScope and delay, so it must run in a coroutine. The views it touches
     * must only be changed from the main thread.
     */
    suspend fun invokeSuspend() {
        (binding.ncv as NoContentView).setStateData(state.ncv, ShareActionStateListener(fragment))
        val ncvState = state.ncv
        // A non-null ncv means the no-content view is handling the screen, and none of the card is
        // built or captured.
        if (ncvState != null) return

        val ratingSnippetBinding = binding.ratingItemBinding as RatingSnippetBinding
        ratingSnippetBinding.rootView.apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = state.width ?: ViewGroup.LayoutParams.MATCH_PARENT
                // More than one grid item forces WRAP_CONTENT and ignores state.height. For
                // example, 4 items give wrap; 1 item with height 300 gives 300; 1 item with no
                // height gives wrap.
                height =
                    if ((state.gridData?.size ?: 0) > 1) ViewGroup.LayoutParams.WRAP_CONTENT else state.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        state.topLeftTitle?.let {
            // Both corner texts are limited to one line with macro end padding.
            ratingSnippetBinding.iconText.bindTextView(
                it.copy(
                    layoutConfigData = it.layoutConfigData.copy(paddingEnd = R.dimen.sushi_spacing_macro),
                    maxLines = 1
                )
            )
        }
        state.topLeftSubtitle?.let {
            ratingSnippetBinding.ratingItem.bindTextView(
                it.copy(
                    layoutConfigData = it.layoutConfigData.copy(
                        paddingEnd = R.dimen.sushi_spacing_macro
                    ),
                    maxLines = 1
                )
            )
        }
        // title
        state.title?.let {
            // Unlike the corner texts, this uses apply, which changes the layoutConfigData object
            // and then assigns it back to the title.
            it.layoutConfigData = it.layoutConfigData.apply {
                paddingStart = R.dimen.sushi_listing_image_size
                paddingEnd = R.dimen.sushi_listing_image_size
            }
            ratingSnippetBinding.titleText.bindTextView(it)
        }

        // Null URLs are dropped. Grid URLs come before the background, top-right and bottom URLs
        // in allUrls.
        val urls = listOfNotNull(
            state.bgImage?.url,
            state.topRightImage?.url,
            state.bottomImage?.url,
        )
        // A null gridData, null grid entries and entries without a bottom image URL all contribute
        // nothing.
        val gridData = state.gridData?.mapNotNull { it?.bottomImage?.url }.orEmpty()
        val allUrls = gridData + urls

        // coroutineScope returns only after any coroutines started inside it finish, so the cache
        // reads below come after the download call.
        coroutineScope {
            downloadBitmapsCoroutine(urls = allUrls, fragment = fragment)
        }

        // getFont can return null. In that case, the center title below gets a null typeface.
        val typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.bungee)

        // background image
        state.bgImage?.let { imageData ->
            val url = imageData.url
            // A cached bitmap is used directly as the background. Otherwise, the URL is loaded in
            // the view lifecycle's scope, with a null URL passed as an empty string.
            fragment.bitmapCache[url]?.let {
                fragment.binding?.ratingItemBinding?.rootView?.background = BitmapDrawable(fragment.resources, it)
            } ?: run {
                fragment.binding?.ratingItemBinding?.rootView?.let { r ->
                    ViewUtils2.loadBackgroundImage(r, l0.lifecycleScopeOf(fragment.viewLifecycleOwner), url.nullToEmpty())
                }
            }
        }
        // top image
        fragment.loadImage(
            fragment.binding?.ratingItemBinding?.footerView as? ImageView,
            state.topRightImage
        )
        // bottom image
        fragment.loadImage(
            fragment.binding?.ratingItemBinding?.subtitleText as? ImageView,
            state.bottomImage
        )
        // With 1 to 3 items, only the first item's title and subtitle fill the center views.
        // Exactly 4 items fill four cells. Zero items or more than 4 bind nothing here.
        if (state.gridData.orEmpty().count() in 1..3) {
            state.gridData?.takeIf { it.isNotEmpty() }?.firstOrNull()?.title?.let {
                (fragment.binding?.ratingItemBinding?.avatarImage as? CenterTitleBinding)?.let { r ->
                    it.layoutConfigData = it.layoutConfigData.apply {
                        // Negative top and bottom padding is applied to the first item's title
                        // before binding it.
                        paddingBottom = R.dimen.negative_nano_minwidth
                        paddingTop = R.dimen.negative_nano_minwidth
                    }
                    r.centerTitle.bindTextView(it)
                }
                (fragment.binding?.ratingItemBinding?.avatarImage as? CenterTitleBinding)?.let { r -> r.centerTitle.typeface = typeface }
            }
            state.gridData?.takeIf { it.isNotEmpty() }?.firstOrNull()?.subtitle?.let {
                (fragment.binding?.ratingItemBinding?.avatarImage as? CenterTitleBinding)?.let { r -> r.centerSubtitle.bindTextView(it) }
            }
        } else if (state.gridData.orEmpty().count() == 4) {
            // Every non-null item is bound into avatarImage in turn, so each binding replaces the
            // one before it.
            state.gridData?.takeIf { it.isNotEmpty() }?.forEach {
                if (it != null) {
                    fragment.bindDataContainer(
                        fragment.binding?.ratingItemBinding?.avatarImage,
                        it.title,
                        it.subtitle,
                        it.bottomImage
                    )
                }
            }
            // Binding the first item after the loop means avatarImage ends with item 0's data.
            state.gridData?.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { data ->
                fragment.bindDataContainer(
                    fragment.binding?.ratingItemBinding?.avatarImage,
                    data.title,
                    data.subtitle,
                    data.bottomImage,
                )
            }

            // Items at indexes 1, 2 and 3 go to priceText, distanceText and dividerView. A missing
            // or null item leaves its cell unbound.
            state.gridData?.takeIf { it.isNotEmpty() }?.getOrNull(1)?.let { data ->
                fragment.bindDataContainer(
                    fragment.binding?.ratingItemBinding?.priceText,
                    data.title,
                    data.subtitle,
                    data.bottomImage
                )
            }
            state.gridData?.takeIf { it.isNotEmpty() }?.getOrNull(2)?.let { data ->
                fragment.bindDataContainer(
                    fragment.binding?.ratingItemBinding?.distanceText,
                    data.title,
                    data.subtitle,
                    data.bottomImage
                )
            }
            state.gridData?.takeIf { it.isNotEmpty() }?.getOrNull(3)?.let { data ->
                fragment.bindDataContainer(
                    fragment.binding?.ratingItemBinding?.dividerView,
                    data.title,
                    data.subtitle,
                    data.bottomImage
                )
            }
        }
        // The 500 ms pause comes before capture. drawToBitmap throws if the root has not been laid
        // out. A null binding or root gives a null bitmap.
        delay(500)
        val bitmap = fragment.binding?.ratingItemBinding?.rootView?.drawToBitmap()
        (fragment.binding?.shareImage as? ImageView)?.setImageBitmap(bitmap)

        // Once captured, the live row and card are hidden, so only shareImage shows the card.
        fragment.binding?.rowRoot?.visibility = View.GONE
        fragment.binding?.ratingItemBinding?.rootView?.visibility = View.GONE

        // setupShareButton runs before the label is built, and only when actionButton exists.
        fragment.binding?.actionButton?.let { button ->
            fragment.setupShareButton()
            val heading = l0.spannableOf(AppContextHolder.getString(R.string.share_text))
            val heading2 =
                AppContextHolder.getString(R.string.iconfont_icon_share_up_thick).takeIf { it.isNotBlank() }
            // When the icon string is non-blank, a space is inserted at index 0 and the icon span
            // is applied at index 0. The result reads as the icon, a space, then the share text.
            if (heading2 != null) {
                heading.insert(0, " ")
                ColorUtils.applyIconSpan(heading, heading2, 0)
            }
            button.bindButton(
                ButtonData(
                    text = heading,
                    bgColor = AppContextHolder.getColor(R.color.color_white_trans_25),
                    maxWidth = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_alone),
                    rounded = true,
                    layoutConfigData = SharedKitHelpers.buildLayoutConfigData(SingleItemLayoutConfigurator),
                )
            )
        }
    }

    /**
     * When the no-content view reports a state, the fragment refreshes its UI state.
     */
    class ShareActionStateListener(private val fragment: ShareActionFragment) :
        (NoContentViewStateData) -> Unit {
        override fun invoke(it: NoContentViewStateData) {
            fragment.updateUiState()
        }
    }
}
