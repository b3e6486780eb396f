/*
 * A ConstraintLayout snippet that inflates a fixed layout and binds V4ImageTextSnippetType9Data
 * into four text views, a bordered main image, a top-left image and a stepper. The init block
 * finds the child views and wires stepper plus/minus and whole-view clicks to the Interaction
 * callbacks. Each callback reads the data field when it fires, so until setData receives a
 * non-null item the callbacks get null and no tracking event is sent. Each stepper step also
 * reports a tracking event with the current count and a direction code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels as dimensionToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData as getBorderColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setStepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSnippetClickListener as setupClickListener
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.toPixelsFloat
import com.zomato.ui.lib.utils.setBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * interaction is a public var, so it can be set after construction; the callbacks read it when
 * they fire, not when they are wired.
 */
class ImageTextSnippetType9View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyle, defStyleRes), DataBindable<V4ImageTextSnippetType9Data> {
    /**
     * Set only by setData with a non-null item, and read lazily by the click and stepper
     * callbacks.
     */
    var data: V4ImageTextSnippetType9Data? = null
        private set
    /**
     * Fallback corner radius, used when the image border supplies no radius.
     */
    private val cornerRadius = dimensionToPixels(R.dimen.sushi_spacing_mini, context).toFloat()
    private val borderColor: Int
    private val borderWidth: Int
    private val title : StaticTextView?
    private val topText : StaticTextView?
    private val subtitle1 : StaticTextView?
    private val subtitle2 : StaticTextView?
    private val image : ZRoundedImageView?
    private val topLeftImage : ZRoundedImageView?
    val stepper : ZStepper?
    private val bottomStepperText : StaticTextView?

    init {
        // Local helper that turns a dimension resource id into pixels for the init block.
        fun Int.toPx(): Int {
            return dimensionToPixels(this, context)
        }
        val smallPadding = R.dimen.sushi_spacing_micro.toPx()
        borderWidth = R.dimen.dimen_point_five.toPx()
        borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

        // inflate attaches the layout to this view, so the findViewById lookups below must come
        // after it.
        inflate(context, R.layout.layout_v4_image_text_snippet_type_9, this)
        // Replaces any incoming layout params so the snippet fills its parent's width and wraps
        // its height.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        title = findViewById(R.id.title)
        topText = findViewById(R.id.top_textview)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        image = findViewById(R.id.image)
        topLeftImage = findViewById(R.id.top_left_image)
        stepper = findViewById(R.id.stepper_right)
        bottomStepperText = findViewById(R.id.tv_stepper_bottom)
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onMaxReached() {}

            override fun onMinus() {
                interaction?.onV4ImageTextSnippetType9StepperDecrement(data)
                // The argument is the direction code reported as var6: 2 here for minus, 1 for
                // plus.
                trackStepperChange(2)
            }

            override fun onPlus() {
                interaction?.onV4ImageTextSnippetType9StepperIncrement(data)
                trackStepperChange(1)
            }
        })
        // The data lambda hands the listener whatever data holds at click time, not the null it
        // held during init.
        setupClickListener(this, { data }, { interaction?.onV4ImageTextSnippetType9Clicked(data) })
        subtitle1?.apply { compoundDrawablePadding = smallPadding }
        subtitle2?.apply { compoundDrawablePadding = smallPadding }

    }

    // Reports the current stepper count along with the action type (1 for plus, 2 for minus)
    private fun trackStepperChange(valTrackPlus: Int){
        // The count falls back to DEFAULT_INDEX, so a missing stepper count is reported as var5 =
        // 0.
        val extraMap = linkedMapOf("var5" to (data?.stepperData?.count ?: DEFAULT_INDEX), "var6" to valTrackPlus)
        // Nothing is tracked when data has no stepper data or when no provider or tracker is
        // available.
        data?.stepperData?.let { AtomicLibUtils.provider?.getTracker()?.trackView(it, extraMap) }
    }

    interface Interaction {
        fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?)
        fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?)
        fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?)
    }

    override fun setData(item: V4ImageTextSnippetType9Data?) {

        // A null item returns early, leaving the previous binding and data unchanged.
        if (item == null) {
            return
        }
        data = item

        title.setTextData(ZTextData.fromTextModel(23, item.titleData))
        topText.setTextData(ZTextData.fromTextModel(11, item.topContainerData?.titleData))
        subtitle1.setTextData(ZTextData.fromTextModel(12, item.subtitleData))
        subtitle2.setTextData(ZTextData.fromTextModel(11, item.subtitle2Data))

        setStepperData(stepper, ZStepperData.create(item.rightContainerData?.stepper))
        // When rightContainerData or its stepper is null, the bottom stepper text is hidden
        // instead of bound.
        item.rightContainerData?.stepper?.let {
            bottomStepperText.setTextData(ZTextData.fromTextModel(20, it.bottomText, defaultTextColorRes = R.color.sushi_grey_500))
        } ?: run { bottomStepperText?.visibility = View.GONE }

        val imageData = data?.leftContainerData?.imageData
        // The same dimension is passed as both width and height to applyImageSize.
        val size = R.dimen.size_48
        image.loadImage(imageData, null)
        val border = data?.leftContainerData?.imageData?.border
        ViewUtils2.applyImageSize(image, data?.leftContainerData?.imageData, size, size)
        // A radius from the border data is converted to pixels, otherwise cornerRadius is used;
        // the same value feeds setBorder below.
        image?.setCornerRadius(border?.radius?.let { toPixelsFloat(it) } ?: cornerRadius)
        // Only the first border color is resolved; if that yields null, the grey default applies,
        // and the width likewise falls back to borderWidth.
        image?.setBorder(
            border?.radius?.let { toPixelsFloat(it) } ?: cornerRadius,
            getBorderColor(context, border?.colors?.firstOrNull()) ?: borderColor,
            border?.width?.toPixels() ?: borderWidth
        )
        topLeftImage.loadImage(data?.leftContainerData?.topLeftImageData, null)
        // The title gets the size_3_2_negative margin when either image is missing; only when both
        // images are present does it get the nano negative margin.
        if(data?.leftContainerData?.topLeftImageData == null || data?.leftContainerData?.imageData == null)
            title.setMargins(R.dimen.dimen_12, R.dimen.size_3_2_negative, R.dimen.sushi_spacing_macro)
        else
            title.setMargins(R.dimen.dimen_12, R.dimen.sushi_spacing_nano_negative, R.dimen.sushi_spacing_macro)
    }

    companion object{
        /**
         * Count reported to tracking when the stepper count is missing.
         */
        const val DEFAULT_INDEX = 0
    }
}
