/*
 * Binds one rail data model to an inflated layout: separators, four text fields, two images, a
 * button, a horizontal row of child item views, a background and an optional height animation.
 * setData is the single entry point. It stores the model in a field that the button handler and
 * InfoRailType5AnimatorListener read later, so those callbacks see the most recently bound model.
 * Events from child items go to the same interaction listener. Flags on the model
 * (isAlreadyAnimated, isTracked) are changed on the model itself, so binding the same object again
 * does not repeat that work.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker as TrackingDataSender
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZigZagDivider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.data.button.ToggleButtonData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class InfoRailType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType5Listener? = null
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    DataBindable<InfoRailType5Data> {

    /**
     * Kotlin runs init blocks and property initializers in textual order. The inflate must stay
     * above the findViewById properties below, or those lookups run on an empty view and fail on
     * their non-null types.
     */
    init {
        View.inflate(context, R.layout.layout_info_rail_type_5, this)
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val scrollContainer: LinearLayout = findViewById(R.id.bottom_item_scroll_container)

    private val scrollView: HorizontalScrollView = findViewById(R.id.bottom_item_scroll_view)

    private val bottomSeparator: ZigZagDivider = findViewById(R.id.bottom_ticket_clip_separator)

    private val topSeparator: ZigZagDivider = findViewById(R.id.top_ticket_clip_separator)

    private val button: ZButton = findViewById(R.id.button)

    private val leftImage: ZRoundedImageView = findViewById(R.id.left_image)

    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)

    private val subtitle1: ZTextView = findViewById(R.id.subitle1)

    private val subtitle2: ZTextView = findViewById(R.id.subitle2)

    private val title: ZTextView = findViewById(R.id.title)

    private val subtitle3: ZTextView = findViewById(R.id.subitle3)

    /**
     * Internal so that InfoRailType5AnimatorListener can read this field and set isAlreadyAnimated
     * on it.
     */
    internal var data: InfoRailType5Data? = null
    /**
     * Kept across binds so that a running animation can be cancelled before a new one starts or
     * when new data does not animate.
     */
    private var animator: ValueAnimator? = null

    init {
        // The handler reads the field when the click happens, not when it is registered, so it
        // reports whatever setData stored last.
        button.setOnClickListener {
            interaction?.onInfoRailType5ButtonClicked(data) // the listener takes the rail data
        }
    }

    companion object {
        const val VERSION = 0
    }

    override fun setData(data: InfoRailType5Data?) {
        this.data = data

        // Resolved once and used twice: for the separator backgrounds and as the color of the flat
        // background fallback below.
        val stroke = context?.let { ViewUtils.getColorFromData(it, data?.bgColor) }

        // A separator is shown only when its type is set. It then takes the rail's background
        // color, or transparent when no color resolves; each separator is handled the same way.
        if (data?.topSeparator?.snippetConfigSeparatorType != null) {
            topSeparator.visibility = View.VISIBLE
            if (stroke != null) {
                topSeparator.setBackgroundColor(stroke)
            } else {
                topSeparator.setBackgroundResource(android.R.color.transparent)
            }
        } else {
            topSeparator.visibility = View.GONE
        }

        if (data?.bottomSeparator?.snippetConfigSeparatorType != null) {
            bottomSeparator.visibility = View.VISIBLE
            if (stroke != null) {
                bottomSeparator.setBackgroundColor(stroke)
            } else {
                bottomSeparator.setBackgroundResource(android.R.color.transparent)
            }
        } else {
            bottomSeparator.visibility = View.GONE
        }

        ViewUtils.setTextData(title, TextData3.create(23, data?.titleData, defaultTextColor = R.color.sushi_grey_800))
        ViewUtils.setTextData(subtitle1, TextData3.create(23, data?.subtitleData, defaultTextColor = R.color.sushi_grey_800))
        ViewUtils.setTextData(subtitle2, TextData3.create(37, data?.subtitle2Data, defaultTextColor = R.color.sushi_grey_800))
        ViewUtils.setTextData(subtitle3, TextData3.create(23, data?.subtitle3Data, defaultTextColor = R.color.sushi_grey_800))

        ViewUtils.setImageDimensions(leftImage, data?.imageData, 6.0f, R.dimen.size_21) // size; the next line loads
        ViewUtils.setImageAspectRatio(leftImage, data?.imageData, 6.0f)

        ViewUtils.setImageDimensions(rightImage, data?.rightImageData, 0.88f, R.dimen.size_133) // size; the next line loads
        ViewUtils.setImageAspectRatio(rightImage, data?.rightImageData, 0.88f)

        button.updateVisibility(data?.buttonData, R.dimen.dimen_0)

        // The bottom row is built only when snippetData is a SnippetItemListResponse. A null or
        // any other type hides the scroll view.
        var listResponse = data?.bottomItem?.snippetData as? SnippetItemListResponse<*>

        if (listResponse != null) {
            scrollView.visibility = View.VISIBLE
            // The child views are rebuilt on every bind. Without this clear, items from earlier
            // binds would pile up in the row.
            scrollContainer.removeAllViews()
            var totalHorizontalPadding =
                this.context.resources.getDimension(R.dimen.sushi_spacing_extra)
            var itemPadding =
                this.context.resources.getDimension(R.dimen.sushi_spacing_page_side)
            // Worked width example: a 1080 px screen, 2.5 items per screen, 16 px item padding and
            // 24 px extra spacing give 1080 / 2.5 − (32 + 24) = 376 px per item.
            var numItems = ViewUtils.getFloatDimen(R.dimen.items_per_screen_image_text_v2_type_16,
                this.context)
            // Item width so that the configured number of items fit on one screen
            var adjustedItemPadding = (ViewUtils.getScreenWidth(this.context) / numItems) -
                (itemPadding.times(2) + totalHorizontalPadding)

            // This is a hard cast. An element that is null or of another type throws
            // ClassCastException here instead of being skipped.
            val intermediateList = listResponse.items?.map {
                ZV2ImageTextSnippetDataType16.create(it as com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16)
            }

            // The first item uses sushi_spacing_macro for the first margin and the last item uses
            // it for the end margin. All others use sushi_spacing_micro. A single item gets macro
            // on both sides.
            intermediateList?.forEachIndexed { i, it ->
                val topPaddingDimen =
                    if (i == 0) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_micro
                val bottomPaddingDimen =
                    if (i == intermediateList.size - 1) R.dimen.sushi_spacing_macro
                    else R.dimen.sushi_spacing_micro

                // Each child forwards stepper, tap and toggle events to this snippet's listener
                // through this@InfoRailType5Snippet. The anonymous object's own members therefore
                // never shadow it.
                var v = ImageTextSnippetType16View(
                    context,
                    interaction = object : ImageTextSnippetType16View.ImageTextSnippetType16Interaction {
                        override fun onV2ImageTextSnippetType16StepperIncrement(
                            atomCartSnippetType3Data: ZV2ImageTextSnippetDataType16?
                        ) {
                            this@InfoRailType5Snippet.interaction?.onV2ImageTextSnippetType16StepperIncrement(atomCartSnippetType3Data)
                        }

                        override fun handleV2ImageTextSnippetType16Tap(atomCartSnippetType3Data: ZV2ImageTextSnippetDataType16?) {
                            context?.let {
                                com.facebook.internal.security.SharedAppState.uiInitProvider?.sendTapAction(it)
                            }
                            this@InfoRailType5Snippet.interaction?.handleV2ImageTextSnippetType16Tap(atomCartSnippetType3Data)
                        }

                        override fun onToggleInteracted(
                            data: ToggleButtonData?,
                            sourceId: String,
                            clickedView: View?
                        ) {
                            this@InfoRailType5Snippet.interaction?.onToggleInteracted(data, sourceId, clickedView)
                        }
                    }
                )
                // The computed width is cut down to whole pixels by toInt.
                v.layoutParams = LinearLayout.LayoutParams(adjustedItemPadding.toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                ViewUtils.setMargins(v, topPaddingDimen, end = bottomPaddingDimen)
                v.setData(it)
                scrollContainer.addView(v)
            }

            // Only a null items list hides the row. An empty list leaves it visible but with no
            // children.
            if (intermediateList == null) {
                scrollView.visibility = View.GONE
            }

        } else
            scrollView.visibility = View.GONE

        // Gradient data wins over bgColor. Note that apply sets cornerRadius to 0 on the model's
        // own gradient object, not on a copy, before the drawable is made.
        if (data?.gradientColorData != null)
            background = data.gradientColorData?.apply { cornerRadius = 0f }
                ?.createBackgroundDrawable(
                    context,
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
        else if (data?.bgColor != null) {
            // A square flat background. When bgColor resolves to no color, themeColor100 from the
            // current theme is used instead.
            ViewUtils.setRoundedBackground(
                0f,
                stroke ?: ThemeUtils.getColorFromAttr(R.attr.themeColor100, context),
                this
            )
        } else {
            // Cleared so that a background from an earlier bind does not stay on this view.
            background = null
        }

        val height: Int? = data?.viewPossibleHeight
        // Animates only when requested, not yet done for this model and with a positive height.
        // For example, height 300 runs values from 300 down to 0 over 600 ms.
        if (data?.shouldAnimateOnLoad == true && data.isAlreadyAnimated.not() && height != null
            && height > 0
        ) {
            // Cancelled before being replaced, so that two animators never feed updates to this
            // view at once.
            animator?.run { if (isRunning) cancel() }

            animator = ValueAnimator.ofInt(height, 0)
            animator?.apply {
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener(ViewHeightAnimatorListener(this@InfoRailType5Snippet, height))
                addListener(InfoRailType5AnimatorListener(this@InfoRailType5Snippet))
                duration = 600
                start()
            }
        } else {
            // Stops an animation left from an earlier bind when the new data should not animate.
            animator?.run { if (isRunning) cancel() }
        }

        if (data != null && !data.isTracked) {
            com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
                it.onDestroy()
                data.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(Dispatchers.Default) {
                        TrackingDataSender.trackEvents(trackingDataList, "impression", null)
                    }
                }
            }
        }

        // Set for any non-null model, even when no impression was sent, so later binds of it skip
        // the tracking block.
        data?.isTracked = true
    }
}
