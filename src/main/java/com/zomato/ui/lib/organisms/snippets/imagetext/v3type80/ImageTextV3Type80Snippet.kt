/*
 * A ConstraintLayout snippet that inflates its own layout and binds a
 * ZV3ImageTextSnippetDataType80 into a title, three subtitles, a stepper, a main button, a left
 * image and an optional right button with a loader. The bound item is kept in `data`, which the
 * click handlers, the stepper listener and the tracking read when they fire. Stepper callbacks
 * pass through SnippetStepperListener to the optional interaction and then to trackStepperChange.
 * Callers can later toggle the right button's loading state or push a new count and subtitle text
 * without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOnClickListenerWithDataProvider
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener as V2Type63ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ImageTextClickListener
import com.zomato.ui.lib.utils.loadImage

class ImageTextV3Type80Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ZV3ImageTextType80Interaction? = null,
) : ConstraintLayout(
    ctx,
    attrs,
    defStyle,
),
    DataBindable<ZV3ImageTextSnippetDataType80> {

    /**
     * Inflation has to come before the findViewById property initializers below, because Kotlin
     * runs init blocks and initializers in declaration order; moving it after them would make
     * those lookups fail.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.layout_v3_image_text_snippet_type_80, this)
    }

    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val button: ZButton = findViewById(R.id.button)
    private val stepper: ZStepper = findViewById(R.id.stepper)
    private val rightButton: ZButton = findViewById(R.id.right_button)
    private val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    private val rightButtonLoader: ProgressBar = findViewById(R.id.right_button_loader)
    private val rightButtonContainer: FrameLayout = findViewById(R.id.right_button_container)

    /**
     * Null until setData runs, and set back to null when setData receives null, in which case the
     * views keep what they last showed.
     */
    var data: ZV3ImageTextSnippetDataType80? = null
        private set

    /**
     * The data providers are lambdas, so each click reads whatever item is bound at that moment
     * rather than the item present at construction.
     */
    init {
        setOnClickListenerWithDataProvider(button,
            {
                data?.buttonData
            },
            ImageTextClickListener(this, 8),
        )

        setOnClickListenerWithDataProvider(rightButton,
            {
                data?.rightButtonData
            },
            ImageTextSnippetClickListener(this, 29),
        )

        this.setOnClickListener(V2Type63ClickListener(this, 23)) // v2type63's listener: case 23 is this snippet
    }

    /**
     * Tracks a stepper change with the current count; stepId is 1 for an increase and 2 for a decrease.
     */
    fun trackStepperChange(stepId: Int) {
        // Nothing is tracked when stepperData is null, and the tracker itself is optional, so this
        // call may record nothing.
        val map = LinkedHashMap<String, Any>()
        map["var5"] = data?.stepperData?.count ?: 0
        map["var6"] = stepId
        data?.stepperData?.let { AtomicLibUtils.provider?.getTracker()?.trackView(
            it,
            map,
        ) }
    }

    /**
     * The item is stored before any view is touched, because setRightButtonLoading further down
     * reads the right button data back from this.data.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType80?) {
        this.data = data
        if (data == null) return

        title.setTextData(
            ZTextData.fromTextModel(
                type = 13,
                textModel = data.titleData,
                textColorRes = R.color.sushi_grey_900,
            ),
        )
        subtitle.setTextData(
            ZTextData.fromTextModel(
                type = 11,
                textModel = this.data?.subtitleData,
                textColorRes = R.color.sushi_grey_500,
            ),
        )
        // View and model names are offset by one: subtitle1 shows subtitle2Data and subtitle2
        // shows subtitle3Data.
        subtitle1.setTextData(
            ZTextData.fromTextModel(
                type = 11,
                textModel = this.data?.subtitle2Data,
                textColorRes = R.color.sushi_grey_900,
            ),
        )
        subtitle2.setTextData(
            ZTextData.fromTextModel(
                type = 21,
                textModel = this.data?.subtitle3Data,
                textColorRes = R.color.sushi_grey_900,
            ),
        )
        // A new listener is attached on every bind; it holds the snippet rather than the item, so
        // its callbacks see the current data.
        stepper.setStepperInterface(SnippetStepperListener(this))
        bindStepper(stepper, ZStepperData.create(this.data?.stepperData))
        ZButton.setData(button, data.buttonData)
        leftImage.loadImage(data.leftImageData)

        // A null rightButtonData or an empty text both hide the right button together with its
        // container.
        if (data.rightButtonData?.text.isNullOrEmpty()) {
            rightButton.visibility = View.GONE
            rightButtonContainer.visibility = View.GONE
        } else {
            rightButton.visibility = View.VISIBLE
            rightButtonContainer.visibility = View.VISIBLE
            rightButton.setButtonData(data.rightButtonData)
            // When not loading, this also redraws the right button's label, colour and icons from
            // rightButtonData.
            setRightButtonLoading(this.data?.isLoading == true)
            val padding =
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            rightButton.setPadding(
                padding,
                padding,
                padding,
                padding,
            )
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension offset is applied as raw
            // pixels.
            rightButton.setTextSize(
                0,
                AtomicLibUtils.getDimensionOffset(R.dimen.sushi_textsize_100).toFloat(),
            )
        }
    }

    /**
     * Loading clears the label and shows the spinner without checking rightButtonData; clearing it
     * shows the label again, or hides the button and container when there is no right button data.
     */
    fun setRightButtonLoading(isLoading: Boolean) {
        with(rightButton) {
            val isLoadingNow = isLoading
            if (isLoadingNow) {
                rightButtonLoader.visibility = View.VISIBLE
                rightButton.text = ""
            } else {
                rightButtonLoader.visibility = View.GONE

                val buttonData = data?.rightButtonData
                // Here visibility depends only on rightButtonData being non-null, not on whether
                // its text is empty.
                if (buttonData != null) {
                    visibility = View.VISIBLE
                    rightButtonContainer.visibility = View.VISIBLE
                    // (button, text, colour, suffix, prefix, iconGap, iconColors, iconSizes): ViewUtils2.setButtonText.
                    com.zomato.ui.atomiclib.utils.ViewUtils2.setButtonText(
                        this,
                        buttonData.text ?: "",
                        getColorFromData(context, buttonData.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_black),
                        buttonData.suffixIcon?.trimmedCode,
                        buttonData.prefixIcon?.trimmedCode,
                        getDimensionPixelSize(R.dimen.sushi_textsize_100, context).toFloat(),
                        intArrayOf(
                            context?.let {
                                getColorFromData(
                                    it,
                                    buttonData.prefixIcon?.color,
                                )
                            }
                                ?: ThemeUtils.getColorFromAttr(
                                    R.attr.themeColor500,
                                    context,
                                ),
                        ),
                        floatArrayOf(
                            getDimensionPixelSize(R.dimen.sushi_textsize_200, context).toFloat(),
                        ),
                    )
                } else {
                    visibility = View.GONE
                    rightButtonContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Updates subtitle1 and the stepper without a rebind; the text argument replaces the model's
     * text, and the line limit is two.
     */
    fun updateCountAndText(
        currentCount: Int,
        subtitle1Text: String?,
    ) {
        subtitle1.setTextData(
            ZTextData.fromTextModel(
                type = 11,
                textModel = data?.subtitle2Data,
                textString = subtitle1Text, // the text shown in place of the model's
                maxLines = 2,
            ),
        )
        // The model count must change along with the view, since trackStepperChange reads
        // data.stepperData.count; when stepperData is null only the view changes.
        stepper.count = currentCount
        data?.stepperData?.count = currentCount
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
