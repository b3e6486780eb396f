/*
 * Renders one image-and-text card with a quantity stepper from a V2ImageTextSnippetDataType69 and
 * reports clicks, views and stepper changes through Interaction. setData stores the data in
 * snippetData and then binds the image and title, rebuilds the subtitle rows, installs the rounded
 * outline, sizes the text container, configures the stepper and binds the top-left tag. Click,
 * attach, payload and tracking code all read that stored snippetData rather than taking data as an
 * argument. cornerRadius is shared with RoundedOutlineProvider, which reads it whenever the
 * outline is computed. onPayload updates only the stepper count and its constraints, without a
 * full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.ImageTagData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.zimageloader.ZImageLoader

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetView.Interaction
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataBindable<V2ImageTextSnippetDataType69> {

    /**
     * Last bound data, null until the first non-null setData; setTitleImage reads its image data
     * from here, so it must be assigned before that call.
     */
    var snippetData: V2ImageTextSnippetDataType69? = null
    private val spannableBuilder = SpannableStringBuilder()

    val stepper: ZStepperV3
    private val gradientView: View
    private val image: ZRoundedImageView
    private val imageTag: ZImageTagView
    private val textContainer: LinearLayout
    private val title: ZTextView
    private val verticalSubtitlesLayout: LinearLayout

    /**
     * Radius in pixels read by RoundedOutlineProvider; set from a dimen in init and set again on
     * every bind by setTitleImage.
     */
    var cornerRadius: Float
    /**
     * Width-to-height ratio used when the image data carries no aspect ratio.
     */
    private val defaultAspectRatio = 1.23f

    init {
        // Inflation must come first so the findViewById lookups below can resolve the child views.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_69, this)
        stepper = findViewById(R.id.dish_stepper)
        gradientView = findViewById(R.id.gradient_view)
        image = findViewById(R.id.image)
        imageTag = findViewById(R.id.image_tag)
        textContainer = findViewById(R.id.textContainer)
        title = findViewById(R.id.title)
        verticalSubtitlesLayout = findViewById(R.id.verticalSubtitlesLL)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        elevation = resources.getDimensionPixelOffset(R.dimen.elevation_small).toFloat()

        // The click passes whatever snippetData holds at click time, which is null before the
        // first bind.
        setOnClickListener {
            interaction.handleV2ImageTextSnippetType69Interaction(snippetData)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        clipToPadding = false

        // The stepper listener is given this view, so stepper callbacks can reach the bound data
        // and the Interaction.
        stepper.setStepperInterface(Type69StepperListener(this))
    }

    /**
     * The data default Int.MIN_VALUE means wrap content; any other value is used as a pixel
     * height, e.g. 200 gives a 200px text container, and params are reassigned only when the
     * height changes or the data is null.
     */
    private fun setContainerHeight(snippetData: V2ImageTextSnippetDataType69?) {

        val container = when {
            snippetData?.maxContainerHeight == Int.MIN_VALUE -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            else -> {
                snippetData?.maxContainerHeight
            }
        }

        val layoutParams = textContainer.layoutParams
        // With null data, container is null and the unchanged params are reassigned.
        if (container == null || layoutParams.height != container) {
            container?.let {
                layoutParams.height = it
            }
            textContainer.layoutParams = layoutParams
        }
    }

    /**
     * Acts only when the stepper sits directly in a ConstraintLayout; edits are made in place on
     * the existing params object, and nothing here reassigns them or requests a layout.
     */
    private fun setStepperConstraints(integer: Int?) {

        val layoutParams = stepper.layoutParams

        val constraintLayoutParams = when (layoutParams) {
            is ConstraintLayout.LayoutParams -> layoutParams
            else -> null
        }

        constraintLayoutParams?.run {
            // A positive count stretches the stepper to match its parent and anchors it to the
            // parent; zero or null shrinks it to wrap content and clears the anchor with
            // -1.
            if (integer != null && integer > 0) {
                val parentId = ConstraintLayout.LayoutParams.PARENT_ID
                width = ViewGroup.LayoutParams.MATCH_PARENT
                startToStart = parentId
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                // unset
                startToStart = -1
            }
        }
    }

    /**
     * Besides the image and title, this also refreshes cornerRadius, so it must run before the
     * outline provider is installed in setData.
     */
    private fun setTitleImage(snippetData: V2ImageTextSnippetDataType69?) {
        image.setAspectRatio(
            snippetData?.imageData?.aspectRatio ?: defaultAspectRatio
        )
        // The gradient stays visible while loading and is hidden only on successful completion;
        // the failure callback leaves it shown.
        gradientView.visibility = View.VISIBLE
        ViewUtils2.setImageData(
            image,
            this.snippetData?.imageData,
            0,
            object : ZImageLoader.ImageLoadingListener {
                override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                    gradientView.visibility = View.GONE
                    image.setImageBitmap(bitmap)
                }

                override fun onLoadingFailed(
                    view: View?,
                    e: Exception?,
                    throwables: List<Throwable?>?
                ) {
                }

                override fun onLoadingStarted(view: View?) {}
            },
            ContextCompat.getDrawable(context, R.drawable.img_placeholder)
        )

        // Text view type 33 is the fallback style when the title data names none.
        val dTitle = ZTextData.fromTextModel(
            defaultTextViewType = 33,
            data = snippetData?.titleData,
            defaultAttrColor = R.attr.color_text_default
        )

        ViewUtils2.setTextData(title, dTitle)
        // A null or non-positive titleLineCount gives 1 line; the data class default is 0.
        title.setLines(this.snippetData?.titleLineCount?.takeIf { it > 0 } ?: 1)

        // Corner setup
        val cornerValue = snippetData?.cornerRadius
        // corner_radius is in dp, e.g. 12 becomes dpToPx(12) pixels; without it the
        // sushi_corner_radius dimen is used.
        cornerRadius = cornerValue?.let {
            ViewUtils2.dpToPx(it).toFloat()
        } ?: resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    }

    /**
     * A null result from ZStepperData.create hides the stepper; otherwise the count, maximum, type
     * and enabled state are applied, and a disabled state's title becomes the disabled message.
     */
    private fun setupStepperData(snippetData: V2ImageTextSnippetDataType69?) {

        val data = ZStepperData.create(snippetData?.stepperData)

        when (data) {
            null -> stepper.visibility = View.GONE

            else -> {
                stepper.visibility = View.VISIBLE
                val count = data.count

                val state = data.activeState
                val disabled = state is StepperState.DisabledState
                val isEnabled = when (state) {
                    is StepperState.DisabledState -> false
                    is StepperState.EnabledState -> true
                }

                val title = if (disabled) {
                    (state as StepperState.DisabledState).title
                } else {
                    null
                }

                // Built only for a disabled state that has a title; the text type and line count
                // fall back to the stepper's defaults when the data leaves them unset.
                val disabledMessage = title?.let {
                    ZTextData.fromTextModel(
                        defaultTextViewType = data.disabledMessageTextViewType
                            ?: stepper.DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE,
                        data = title,
                        titleLines = it.maxLines
                            ?: stepper.DISABLED_MESSAGE_DEFAULT_MAX_LINES
                    )
                }

                // refresh runs once after the size change and again after count, maximum, type and
                // state are applied.
                stepper.run {
                    size = ZStepperV3.SizeType.MEDIUM
                    refresh()
                    setCount(count)

                    // With no maxQuantity, the stepper keeps whatever maximum it already had.
                    data.limitConfigData?.maxQuantity?.let {
                        setMaxCount(it.toInt())
                    }

                    stepperType = data.countType

                    if (isEnabled) {
                        stepper.state = ZStepperV3.StateType.ENABLED
                        this.disabledMessage = null
                    } else {
                        stepper.state = ZStepperV3.StateType.DISABLED
                        this.disabledMessage = disabledMessage
                    }

                    refresh()
                }
            }
        }

        // Uses the raw count even when the stepper is hidden, e.g. a count of 2 stretches it, 0 or
        // null wraps it.
        val count = snippetData?.stepperData?.count
        setStepperConstraints(count)
    }

    /**
     * Appends one centered ZTextView per subtitle, styled as type 21 with grey_500 as the fallback
     * color. With addDivider, every item except the last gets dimen_2 end padding, so three
     * subtitles give end padding to the first two only.
     */
    fun addSubtitleViews(container: LinearLayout, subtitles: List<TextData>, addDivider: Boolean) {
        subtitles.forEachIndexed { i, subtitle ->
            val subTitleText = ZTextView(context)
            subTitleText.layoutParams = LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            subTitleText.gravity = Gravity.CENTER

            ViewUtils2.setStyledTextData(
                zStyledText = subTitleText,
                textData = ZTextData.fromTextModel(
                    defaultTextViewType = 21,
                    data = subtitle,
                    defaultColor = R.color.sushi_grey_500
                )
            )
            if (addDivider && i != subtitles.lastIndex) {
                ViewUtils2.setPaddingDimens(
                    subTitleText,
                    pStart = R.dimen.dimen_0,
                    pTop = R.dimen.dimen_2,
                    pEnd = R.dimen.dimen_2,
                    pBottom = R.dimen.dimen_0
                )
            } else {
                ViewUtils2.setPaddingDimens(
                    subTitleText,
                    pStart = R.dimen.dimen_0,
                    pTop = R.dimen.dimen_2,
                    pEnd = R.dimen.dimen_0,
                    pBottom = R.dimen.dimen_0
                )
            }
            container.addView(subTitleText)
        }
    }


    /**
     * A null argument returns early and leaves the previous bind on screen.
     */
    override fun setData(data: V2ImageTextSnippetDataType69?) {
        data ?: return

        // This one size is passed as both spacing arguments of the image tag.
        val spacingMicro = ViewUtils2.getDimensionPixelSize(R.dimen.dimen_16, context)
        snippetData = data
        spannableBuilder.clear()
        setTitleImage(snippetData)
        val verticalSubtitles = snippetData?.verticalSubtitles

        val verticalSubtitlesLL = verticalSubtitlesLayout
        // Views are rebuilt on every bind; without clearing, rows would pile up when the view is
        // bound again.
        verticalSubtitlesLL.removeAllViews()
        // Visibility uses the unfiltered list, so entries whose horizontal lists are all empty
        // still show the layout with no rows.
        verticalSubtitlesLL.visibility =
            if (verticalSubtitles.isNullOrEmpty()) View.GONE else View.VISIBLE

        verticalSubtitles?.filter {
            !it.horizontalSubtitles.isNullOrEmpty()
        }?.forEach { it ->
            if (it.horizontalSubtitles?.size == 1) {
                addSubtitleViews(
                    verticalSubtitlesLL,
                    it.horizontalSubtitles,
                    addDivider = false
                )
            } else {
                val horizontalSubtitleLL = LinearLayout(context)
                horizontalSubtitleLL.layoutParams = LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                horizontalSubtitleLL.gravity = Gravity.CENTER
                horizontalSubtitleLL.orientation = LinearLayout.HORIZONTAL

                val subtitles = it.horizontalSubtitles ?: mutableListOf<TextData> ()
                addSubtitleViews(
                    horizontalSubtitleLL,
                    subtitles,
                    addDivider = true
                )

                verticalSubtitlesLL.addView(horizontalSubtitleLL)
            }
        }

        // A new provider is set on every bind; it reads cornerRadius when the outline is computed,
        // which setTitleImage has already updated.
        outlineProvider = RoundedOutlineProvider(this)

        setContainerHeight(snippetData)
        setupStepperData(snippetData)

        imageTag.bind(
            ImageTagData(topLeftImageData = snippetData?.topLeftImageData),
            spacingMicro,
            spacingMicro
        )
    }

    /**
     * Only ImageTextV2Type69ClickPayload is handled; it writes the new quantity into the stored
     * stepperData, so later tracking and rebinds see it, e.g. 0 wraps the stepper and clears its
     * anchor, while 3 stretches it.
     */
    fun onPayload(payload: Any) {
        if (payload is ImageTextV2Type69ClickPayload) {
            val data = snippetData?.stepperData

            data?.count = payload.changedQuantity

            stepper.setCount(payload.changedQuantity)

            refreshStepperConstraints(this, payload.changedQuantity)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fires on every attach while trackingDataList is null, so a recycled view reattached to
        // the window reports again.
        if (snippetData?.trackingDataList == null) {

            interaction.onV2ImageTextSnippetType69ItemViewed(snippetData)
        }
    }

    /**
     * Every callback receives the stored snippetData, which may be null.
     */
    interface Interaction {
        fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)

        fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)

        fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

        fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

        fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Lets code outside this class reach the private setStepperConstraints.
         */
        fun refreshStepperConstraints(
            view: ImageTextSnippetView,
            count: Int?
        ){
            with(view){
                setStepperConstraints(count)
            }
        }

        /**
         * Sends var5 as the stored stepper count, or 0 when none, and var6 as i, e.g. count 3 and
         * i 4 give {var5=3, var6=4}; nothing is sent when no tracker provider is set.
         */
        fun trackStepperEvent(view : ImageTextSnippetView, i: Int) {
            val var5: Int = view.snippetData?.stepperData?.count ?: DEFAULT_VALUE
            val extraMap = mutableMapOf(
                "var5" to var5, "var6" to i
            )

            val tracker = AtomicLibUtils.providers?.getUiTracker()

            tracker?.triggerEventWithDefaults(
                data = view.snippetData?.stepperData,
                extras = extraMap
            )
        }
    }

}
