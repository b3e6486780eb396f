/*
 * Renders a card snippet from V2ImageTextSnippetType60Data: a rounded image, a title and subtitle,
 * up to two tags, a right-hand pair of text lines and an optional right button. The constructor
 * inflates the layout once and caches the child views. setData stores the item in currentData and
 * then pushes its fields into those views, so the click listeners set up at construction read
 * whichever item was bound last. Card and right-button clicks go to the optional interaction, and
 * a right-button click also launches tap tracking. setData launches an impression event only while
 * the item's isTracked flag is false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults as setBackgroundColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toColorInt
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.utils.resizeImageToData as setSize

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The interaction is optional. With null, clicks still run but reach no callback, yet right-button
 * tap tracking still fires, because it does not depend on the interaction.
 */
class V2ImageTextSnippetType60View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V2ImageTextSnippetType60Interaction? = null,
) : ConstraintLayout(context, attributeSet, defStyle, defStyleRes),
    DataBindable<V2ImageTextSnippetType60Data> {
    /**
     * Last item passed to setData. While it is null, a card click calls the callback with null and
     * a right-button click does nothing.
     */
    var currentData : V2ImageTextSnippetType60Data? = null

    /**
     * Stroke width and corner radius are read once here and used by the background call in
     * setData.
     */
    val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Because of the safe call on resources these two are nullable Int, so every padding call
     * falls back to defaultZero.
     */
    val tagSidePadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val tagVerticalPadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    private val imageView: ZRoundedImageView
    private val secondaryTagView: ZTag
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val tagView: ZTag
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightButtonContainer: FrameLayout
    private val rightButton: ZButton
    private val rightButtonLoader: ZProgressView

    init {
        // Inflates into this view itself, so the findViewById lookups below only work after this
        // call.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_60, this)

        imageView = findViewById(R.id.image)
        secondaryTagView = findViewById(R.id.secondary_tag_view)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        tagView = findViewById(R.id.tag_view)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightButtonContainer = findViewById(R.id.right_button_container)
        rightButton = findViewById(R.id.right_button)
        rightButtonLoader = findViewById(R.id.right_button_loader)

        setPaddingRes(this,
            start = R.dimen.sushi_spacing_base,
            top = R.dimen.sushi_spacing_base,
            end = R.dimen.sushi_spacing_base,
            bottom = R.dimen.sushi_spacing_base
        )

        setOnClickListener { interaction?.onV2ImageTextSnippetType60Clicked(currentData) }

        // The same scale animator is put on the card in setData, but only when the bound data has
        // a click action.
        rightButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )

        // Both blocks below read currentData at click time, so they act on the most recently bound
        // item, not the one present when the listener was created.
        rightButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                // The callback passed on is built from the button, its loader and the bound item.
                // Separately, setRightButton shows the loader instead of the button while
                // isLoading is true.
                currentData?.let { data ->
                    interaction?.onV2ImageTextSnippetType60RightButtonClicked(
                        currentData
                            ?.rightButton,
                        TimelineUtils.getButtonProgressCallback(
                            rightButton,
                            rightButtonLoader,
                            data
                        )
                    )
                }
                // Tap tracking for the right button, unless disabled on the button data
                currentData?.let { data ->
                    val buttonData = data.rightButton
                    // Tap tracking needs a non-null button whose disableClickTracking returns
                    // false and a non-null provider. initTracking runs before the launch, and
                    // nothing is sent when trackingDataList is null.
                    if (buttonData != null && !buttonData.disableClickTracking()) {
                        val trackingProvider = SharedAppState.uiInitProvider
                        if (trackingProvider != null) {
                            trackingProvider.initTracking()
                            // The event runs in GlobalScope on the Default dispatcher, so it is
                            // not cancelled when this view is detached or rebound.
                            currentData?.rightButton?.trackingDataList?.let { trackingData ->
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = TapTrackingEvent(trackingData, "tap", null, null)
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Each call rewrites every view and the animator, so a recycled view does not keep fields from
     * an earlier item. With null data, both tags and the right-button container are hidden.
     */
    override fun setData(data: V2ImageTextSnippetType60Data?) {
        currentData = data
        imageView.setImageData(currentData?.imageData, 1f)
        imageView.setSize(currentData?.imageData, R.dimen.size_48, R.dimen.size_48)
        titleView.setTextData(
            TextData3.fromTextModel(
                34,
                currentData?.titleData,
                colorAttr = R.attr.color_text_default
            )
        )
        subtitleView.setTextData(
            TextData3.fromTextModel(
                23,
                currentData?.subtitleData,
                colorResId = R.color.sushi_grey_600
            )
        )

        val tagData = currentData?.tagData
        val verticalPadding = tagVerticalPadding
        val horizontalPadding = tagSidePadding

        // The primary tag shows whenever tagData exists, while the secondary tag also needs a
        // non-null title. Both use tag size 2, the same red colour and theme-colour arguments, and
        // the same padding.
        if (tagData != null) {
            tagView.visibility = VISIBLE
            tagView.setTagSize(2)
            tagView.setZTagDataWithVisibility(
                TextLayoutData.create(
                    currentData?.tagData,
                    R.color.sushi_red_600,
                    R.attr.themeColor600
                )
            )
            tagView.setPadding(
                horizontalPadding ?: defaultZero,
                verticalPadding ?: defaultZero,
                horizontalPadding ?: defaultZero,
                verticalPadding ?: defaultZero
            )
        } else {
            tagView.visibility = GONE
        }

        val tagData2 = currentData?.tagData2

        // A tagData2 that is present but has a null title hides the secondary tag just as a
        // missing tagData2 does.
        if (tagData2?.title != null) {
            secondaryTagView.visibility = VISIBLE
            secondaryTagView.setTagSize(2)
            secondaryTagView.setZTagDataWithVisibility(
                TextLayoutData.create(
                    currentData?.tagData2,
                    R.color.sushi_red_600,
                    R.attr.themeColor600
                )
            )
            secondaryTagView.setPadding(
                horizontalPadding ?: defaultZero,
                verticalPadding ?: defaultZero,
                horizontalPadding ?: defaultZero,
                verticalPadding ?: defaultZero
            )
        } else {
            secondaryTagView.visibility = GONE
        }

        subtitle1View.setTextData(
            TextData3.fromTextModel(
                22,
                currentData?.rightContainer?.titleData,
                colorResId = R.color.sushi_grey_700
            )
        )
        subtitle2View.setTextData(
            TextData3.fromTextModel(
                22,
                currentData?.rightContainer?.subtitleData,
                colorAttr = R.attr.color_text_default
            )
        )

        // Must come after currentData is assigned, since setRightButton reads isLoading from
        // currentData rather than from its argument.
        setRightButton(data?.rightButton)

        // bgColor is tried first. The surface-primary token is used both when toColorInt yields
        // null and when context is null. Stroke colour below follows the same pattern with
        // borderColor and sushi_grey_100.
        val backgroundColor = context?.run {
            toColorInt(this, currentData?.bgColor) ?:
            getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
        } ?: getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)

        val strokeColor = context?.run {
            toColorInt(this, currentData?.borderColor) ?: ContextCompat.getColor(
                context, R.color.sushi_grey_100)
        } ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        // The shadow is removed only when shouldHideShadow is exactly true. A null or false value
        // keeps the dimen_point_five elevation.
        elevation = if (currentData?.shouldHideShadow == true)
            0f
        else
            resources.getDimension(R.dimen.dimen_point_five)

        setBackgroundColor(
            color = backgroundColor,
            cornerRadius = cornerRadius,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth,
            null
        )

        // Press animation is tied to clickAction.actionData. It is cleared otherwise so that an
        // animator from a previous item does not carry over.
        if (currentData?.clickAction?.actionData != null) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
        } else {
            stateListAnimator = null
        }

        // This relies on tag visibility set above, so it must stay after both tag blocks. With
        // either tag VISIBLE the top margin is snippets_between_spacing, otherwise
        // sushi_spacing_femto. A provided layoutConfig replaces this margin logic entirely.
        if (currentData?.titleData?.layoutConfig == null) {
            titleView.setMarginsRes(
                top = if (tagView.visibility == VISIBLE || secondaryTagView.visibility == VISIBLE) R.dimen.snippets_between_spacing else R.dimen.sushi_spacing_femto
            )
        } else{
            titleView.setLayoutConfig(currentData?.titleData?.layoutConfig)
        }

        // Impression tracking fires only once per data item
        currentData?.let { dataItem ->
            if (!dataItem.isTracked) {
                val trackingProvider = SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.initTracking()
                    dataItem.trackingDataList?.let { trackingData ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = TapTrackingEvent(trackingData, "impression", null, null)
                        )
                    }
                }
            }
            // The flag is set even when no provider exists or trackingDataList is null. An item
            // that sends nothing on its first bind therefore sends no impression on later binds
            // either.
            dataItem.isTracked = true
        }
    }

    /**
     * The loader and the button are mutually exclusive inside the container. For example,
     * isLoading true gives a VISIBLE loader and a GONE button. The parameter shadows the
     * rightButton field, hence this.rightButton for the view.
     */
    private fun setRightButton(rightButton: ButtonData?) {
        if (rightButton != null) {
            rightButtonContainer.visibility = VISIBLE
            ZButton.setButtonData(this.rightButton, rightButton)
            rightButtonLoader.visibility = if (currentData?.isLoading == true) VISIBLE else GONE
            this.rightButton.visibility = if (currentData?.isLoading == true) GONE else VISIBLE
        } else {
            rightButtonContainer.visibility = GONE
        }
    }

    /**
     * Host callbacks: a card click passes the whole bound item, possibly null. A right-button
     * click passes the button data and the ActionContext built by
     * TimelineUtils.getButtonProgressCallback.
     */
    interface V2ImageTextSnippetType60Interaction {
        fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

        fun onV2ImageTextSnippetType60RightButtonClicked(
            data: ButtonData?,
            value: ActionContext? )
    }

    companion object {
        /**
         * Padding used for both tags when the spacing dimensions could not be read because
         * resources was null.
         */
        const val defaultZero = 0
    }
}
