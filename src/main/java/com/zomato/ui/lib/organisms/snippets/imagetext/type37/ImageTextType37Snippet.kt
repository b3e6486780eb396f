/*
 * Binds an ImageTextSnippetDataType37 model onto an inflated card layout, showing or hiding each
 * optional part (texts, tag, buttons, images, rating, toggle) depending on whether its data is
 * present. The constructor inflates the layout once and wires the root, toggle and bottom-button
 * click listeners. After that, setData stores the model in snippetData and rebinds every view, so
 * the listeners read the latest model through the snippet. setData ends by starting or cancelling
 * the countdown held on the RichCardViewHolder, which is handed the current interaction, so
 * interaction should be set before setData. Card stroke, radius, elevation, margins and padding
 * come from the model, with fallback dimensions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.v2.productdetails.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RichCardViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SnippetCountDownTimer
import com.zomato.zimageloader.ZImageLoader

class ImageTextType37Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType37> {

    /**
     * Created in init only after the layout is inflated, so its view lookups find the inflated
     * children.
     */
    val viewHolder: RichCardViewHolder
    val rootLayout: ConstraintLayout
    val voteButton: ZButton

    /**
     * Holds the last model passed to setData, including null. ToggleClickListener reads the toggle
     * data from here at click time.
     */
    var snippetData: ImageTextSnippetDataType37? = null
    /**
     * May be null. Calls made through it are then skipped, and the countdown is created with a
     * null listener.
     */
    var interaction: ImageTextType37Interaction? = null

    init {
        // Inflation must run first, because every findViewById below and the RichCardViewHolder
        // depend on the inflated children.
        View.inflate(getContext(), R.layout.layout_image_text_snippet_type_37, this)
        val bottomButton = findViewById<ZButton>(R.id.bottom_button)
        rootLayout = findViewById(R.id.snippet_37_root_container)
        voteButton = findViewById(R.id.voteToggleButton)
        viewHolder = RichCardViewHolder(this)

        // Listeners are installed once rather than on each bind, so they must look up the current
        // model at click time instead of capturing one.
        viewHolder.toggleButton.setOnClickListener(ToggleClickListener(this))
        rootLayout.setOnClickListener(SnippetClickListener(this, 16))
        bottomButton.setOnClickListener(HeaderClickListener(this, 10))
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun setData(data: ImageTextSnippetDataType37?) {
        // Stored before the null check, so binding null clears snippetData but leaves the views
        // showing the previous model.
        snippetData = data
        data ?: return
        val interaction = this.interaction

        ViewUtils2.bindTextData(viewHolder.title, TextData3.fromTextModel(25, data.titleData, colorAttr = R.attr.color_text_default))
        ViewUtils2.bindTextData(viewHolder.subtitle, TextData3.fromTextModel(22, data.subtitleData, colorResId = R.color.sushi_grey_700))
        ViewUtils2.bindTextData(viewHolder.subtitle2, TextData3.fromTextModel(22, data.subtitle2, colorResId = R.color.sushi_grey_500))
        ViewUtils2.bindTextData(viewHolder.subtitle3, TextData3.fromTextModel(22, data.subtitle3, colorAttr = R.attr.themeColor500))
        // The separator shows only when isEnabled is exactly true; false and null both hide it.
        val isBottomSeparatorEnabled = data.isEnabled == true
        if (isBottomSeparatorEnabled) viewHolder.separator.visibility = View.VISIBLE else viewHolder.separator.visibility = View.GONE

        // A tag takes the toggle's place: when tagData exists the toggle is hidden, and the later
        // toggle block applies the same rule.
        data.tagData?.let {
            ZImageTagView.bind(viewHolder.tagView, it)
            viewHolder.toggleButton.visibility = View.GONE
        } ?: run { viewHolder.tagView.visibility = View.GONE }

        data.bottomButton?.let { bottomButtonData ->
            val bottomButton = viewHolder.bottomButton
            val buttonType = ViewUtils2.getButtonTypeIndex(bottomButtonData.type)

            // Type 2 buttons get padding on the right and bottom
            if (buttonType == 2) {
                bottomButton.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.size_3),
                    resources.getDimensionPixelSize(R.dimen.size_3)
                )
            }
            bottomButton.updateVisibility(data.bottomButton, R.dimen.spacing_between_3dp)
            viewHolder
        } ?: run { viewHolder.bottomButton.visibility = View.GONE }

        val imageSize = viewHolder.sizeLarge

        // This branch is taken when the image has a width but no height. The container loses its
        // padding, wraps its content, and loads with a size_48 placeholder. For example, width 40
        // with height null lands here, while width 40 with height 40, or no width at all, uses the
        // rounded layout at sizeLarge with a size_54 container.
        if (data.imageData?.width != null && (data.imageData?.width == null || data.imageData?.height == null)) {
            viewHolder.imageContainer.setPadding(0, 0, 0, 0)
            viewHolder.imageContainer.layoutParams = viewHolder.imageContainer.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            com.zomato.ui.lib.utils.ViewUtils2.loadImageWithPlaceholder(data.imageData, viewHolder.image, R.dimen.size_48)
        } else {
            com.zomato.ui.lib.utils.ViewUtils2.setRoundedImageLayout(viewHolder.imageContainer, viewHolder.image, data.imageData, imageSize, false)
            com.zomato.ui.lib.utils.ViewUtils2.setImageContainer(viewHolder.image, viewHolder.imageContainer, data.imageData, R.dimen.size_54)
        }
        viewHolder.leftImage.apply {
            // When the left image data carries no ratio, the view falls back to a square aspect
            // ratio of 1.
            ViewUtils2.applyImageAspectRatio(this, data.leftImageData, fallbackAspectRatio = 1F, dimenRes = R.dimen.size_30)
            ViewUtils2.loadImageOrHide(this, data.leftImageData, null)
        }

        viewHolder.titleTag.bindTagIfTextPresent(data.rightTag)

        // Shown only when the text is non-blank; a null button, a null text or a text such as "  "
        // all hide it.
        if (data.rightButton?.text?.isNullOrBlank() == false) {
            viewHolder.actionButton1.apply {
                bindButton(data.rightButton)
                visibility = View.VISIBLE
            }
        } else {
            viewHolder.actionButton1.visibility = View.GONE
        }

        val imageBig = data.imageBig
        // Visibility is decided by the raw url, while the image is loaded from the url returned by
        // resolveThemedData().
        if (imageBig?.url.isNullOrEmpty()) {
            viewHolder.imageBig.visibility = View.GONE
        } else {
            ZImageLoader.loadUrlWithFade(
                viewHolder.imageBig,
                imageBig?.resolveThemedData()?.url,
                0,
                data.imageBig?.crossFadeConfig?.toCrossFadeConfig()
            )
            viewHolder.imageBig.visibility = View.VISIBLE
        }

        if (data.rightButton2?.text?.isNullOrBlank() == false) {
            viewHolder.actionButton2.apply {
                bindButton(data.rightButton2)
                visibility = View.VISIBLE
            }
        } else {
            viewHolder.actionButton2.visibility = View.GONE
        }

        // Shown only for a value that is non-null and non-zero; for example, 0 hides the rating
        // and 4.2 shows it.
        data.rating?.value?.let {
            if (it.isNonZero()) {
                viewHolder.rating.setRating(it)
                viewHolder.rating.visibility = View.VISIBLE
            } else {
                viewHolder.rating.visibility = View.GONE
            }
        } ?: run { viewHolder.rating.visibility = View.GONE }

        if (data.tagData == null) {
            data.toggleButton?.let {
                ToggleButtonHelper.bindToggleButton(viewHolder.toggleButton, it)
                viewHolder.tagView.visibility = View.GONE
            } ?: run { viewHolder.toggleButton.visibility = View.GONE }
        } else {
            viewHolder.toggleButton.visibility = View.GONE
        }

        viewHolder.image?.let {
            // Inactive data desaturates the image to 0 and fades the item to 0.7 alpha. Active
            // data sets both back to 1, so a view rebound from inactive to active data is
            // restored.
            ViewUtils2.setSaturation(it, if (data.isInactive == true) 0f else 1f)
        }

        (viewHolder.itemView as? ViewGroup).apply {
            ViewUtils2.setAlphaExcluding(
                viewGroup = this,
                alpha = if (data.isInactive == true) 0.7f else 1f,
                excludeView = null
            )
        }

        // Runs after the views are bound, and passes the interaction that is current at this
        // moment to any new timer.
        startOrStopCountdown(data)

        // Clearing the listener when there is no clickAction stops a rebound view from firing the
        // previous model's action.
        data.clickAction?.let {
            viewHolder.itemView.setOnClickListener(ButtonClickListener(14, this, it, data))
        } ?: viewHolder.itemView.setOnClickListener(null)
        // With a border color, the stroke uses the resolved color, or transparent if it cannot be
        // resolved, at dimen_point_seven width. Without one, the stroke is femto width and
        // transparent.
        data.borderColor?.let {
            setStrokeColor(ViewUtils2.resolveColorData(context, it) ?: ContextCompat.getColor(context, R.color.color_transparent))
            strokeWidth = ViewUtils2.getDimenPixels(R.dimen.dimen_point_seven, context)
        }
            ?: run {
                strokeWidth = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_femto, context)
                setStrokeColor(ContextCompat.getColor(context, R.color.color_transparent))
            }

        data.rightButton?.let { button ->
            button.clickAction?.let {
                viewHolder.actionButton1.setOnClickListener(ClickActionListener(12, this, it, data))
            }
        }

        if (isBottomSeparatorEnabled) {
            viewHolder.separator.visibility = View.VISIBLE
        } else {
            viewHolder.separator.visibility = View.GONE
        }

        // Margins and padding on the root both come from the same layoutConfig.
        ViewUtils2.setLayoutMargins(rootLayout, data.layoutConfig)
        ViewUtils2.setPaddingFromConfig(rootLayout, data.layoutConfig)
        val cardUiData = data.cardUiData
        // Radius is given in dp and converted to pixels; for example, 8 dp at density 2 gives 16
        // px. Elevation is used as given, with no conversion, and both fall back to
        // sushi_spacing_femto.
        radius = cardUiData?.radius?.let { dp -> ViewUtils2.dpToPixels(dp).toFloat() } ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        elevation = cardUiData?.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        background = null
    }

    /**
     * The countdown runs only when isSelected is exactly false and a startTime exists; any other
     * case cancels it. lastCurrentTime is treated as an absolute end time in milliseconds, and
     * startTime holds the remaining seconds.
     */
    @Suppress("LongMethod")
    private fun startOrStopCountdown(data: ImageTextSnippetDataType37) {
        // Start the countdown if the snippet is not selected and has a start time
        if (data.isSelected == false && data.leftTimer?.startTime != null) {

            // When an end time is known, recompute the remaining time from it, or stop the timer once it has passed
            if (data.leftTimer?.lastCurrentTime != null) {
                val timer = data.leftTimer?.lastCurrentTime?.minus(System.currentTimeMillis()) ?: 0L
                // For example, if lastCurrentTime is now plus 90,500 ms, integer division sets
                // startTime to 90. If the end time has passed, startTime is cleared, so the let
                // block below is skipped.
                if (timer > 0) {
                    // Remaining time in seconds
                    data.leftTimer?.startTime = data.leftTimer?.lastCurrentTime?.minus(System.currentTimeMillis())?.div(1000)
                } else {
                    data.leftTimer?.startTime = null
                    viewHolder.countDownTimer?.cancel()
                    viewHolder.countDownTimer = null
                }
            }

            data.leftTimer?.startTime?.let { time ->
                val progressCircle = viewHolder.progressCircle
                progressCircle.layoutParams?.apply {
                    // Each side is the image size converted to pixels, plus twice the border
                    // width, plus sizeSmall. For example, 48 dp with a 2 dp border at density 1
                    // gives 52 plus sizeSmall. sizeLarge is used when the image has no size on
                    // that side.
                    width = data.imageData?.width?.let {
                        ViewUtils2.dpIntToPixels(it) + (
                            data.imageData?.border?.width?.let { ViewUtils2.dpToPixels(it) }
                                ?: 0
                            ) * 2 + viewHolder.sizeSmall
                    }
                        ?: viewHolder.sizeLarge
                    height = data.imageData?.height?.let {
                        ViewUtils2.dpIntToPixels(it) + (
                            data.imageData?.border?.width?.let { ViewUtils2.dpToPixels(it) }
                                ?: 0
                            ) * 2 + viewHolder.sizeSmall
                    }
                        ?: viewHolder.sizeLarge
                }
                // The maximum is taken from initialStartTime when it is set, so progress spans the
                // whole original duration rather than only the time left.
                data.leftTimer?.progressColor?.let { progressCircle.setProgressColor(it) }
                // Set the progress bar max value, which is equal to the total time initially set
                progressCircle.max = (data.leftTimer?.initialStartTime?.times(1000L) ?: (time * 1000L)).toInt()
                // Create a timer start from the left time and initiate the progress bar
                viewHolder.countDownTimer?.cancel()
                // The old timer is cancelled just before this, so only one timer drives the
                // holder. The new timer runs for time times 1000 ms; for example, 90 s gives
                // 90,000 ms.
                viewHolder.countDownTimer = SnippetCountDownTimer(
                    snippet = data,
                    holder = viewHolder,
                    listener = interaction,
                    milliseconds = time * 1000L
                ).start()
            }
        } else {
            // Cancel any running countdown
            viewHolder.countDownTimer?.cancel()
            // Clearing the reference means the next bind does not cancel or reuse a finished
            // timer.
            viewHolder.countDownTimer = null
        }
    }

    /**
     * Implemented by the host to receive this snippet's events. The toggle callback passes a
     * function that the host calls with true to have the toggle rebound.
     */
    interface ImageTextType37Interaction {
        fun onSnippetType37Clicked(action: ActionItemData, data: ImageTextSnippetDataType37)
        fun onSnippetType37RightButtonClicked(action: ActionItemData, data: ImageTextSnippetDataType37)
        fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: ((Boolean) -> Unit)?)
        fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)
        fun onSnippetType37TimerEnd(action: ActionItemData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
