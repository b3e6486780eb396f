/*
 * Builds a horizontal row in code and binds a V2ImageTextSnippetDataType59 into it. The row holds
 * a centered image, a top-aligned image, a text column with a title line above a subtitle, a
 * button, two icons and a full-width action strip. The init block creates and wires every child
 * view once, and setData only changes content, visibility and backgrounds. Clicks read currentData
 * at tap time and pass it to the optional interaction. setData also sends an impression event,
 * guarded by the data's isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimen
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.lib.utils.setImageDimensions as setImageDataWithDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData as setTextAndVisibility
import com.zomato.ui.atomiclib.utils.setTextData as setTextWithIcons
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens as updatePadding
import com.zomato.ui.lib.utils.resizeImageToData as loadImageWithSize
import com.zomato.ui.lib.utils.setSnippetBackground
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The interaction is a constructor var, so it can be swapped after construction; while it is null,
 * every tap listener below does nothing.
 */
class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextSnippetType59Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetDataType59> {

    val imageView: ZRoundedImageView = ZRoundedImageView(context)
    val topImageView: ZRoundedImageView = ZRoundedImageView(context)
    val rightButton: ZButton = ZButton(context)
    private val actionText: ZTextView = ZTextView(context)
    private val actionContainer: FrameLayout = FrameLayout(context)
    val title: ZTextView = ZTextView(context)
    val rightTitle: ZTextView = ZTextView(context)
    val subtitle: ZTextView = ZTextView(context)
    val textContainer: LinearLayout = LinearLayout(context)
    val titleContainer: LinearLayout = LinearLayout(context)
    val rightIcon1: ZIconFontTextView = ZIconFontTextView(context)
    val rightIcon2: ZIconFontTextView = ZIconFontTextView(context)
    /**
     * Last bound data; listeners read it on each tap, and setData compares against it to skip
     * repeated binds.
     */
    var currentData: V2ImageTextSnippetDataType59? = null
    /**
     * Used only for the action strip's rounded background.
     */
    private val cornerRadius: Float = getDimen(R.dimen.sushi_spacing_extra, context).toFloat()

    /**
     * Children are added as image, top image, text column, button, icon 1, icon 2, action strip,
     * which fixes their left-to-right order in this horizontal row.
     */
    init {
        val iconSize = getDimen(R.dimen.size_32, context)
        setOrientation(HORIZONTAL)
        setGravity(Gravity.CENTER)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        textContainer.setOrientation(VERTICAL)
        textContainer.setGravity(Gravity.CENTER)
        titleContainer.setOrientation(HORIZONTAL)
        titleContainer.setGravity(Gravity.CENTER)
        // Height is fixed to size_32 while width wraps, so the loaded image's width decides how
        // much room it takes.
        val iconLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, iconSize)
        iconLayoutParams.gravity = Gravity.CENTER
        imageView.setLayoutParams(iconLayoutParams)
        imageView.setCornerRadius(0f)
        imageView.setScaleType(ImageView.ScaleType.CENTER)
        addView(imageView)
        imageView.setMarginDimens(end = R.dimen.sushi_spacing_base)

        val topIconLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, iconSize)
        // Unlike imageView, which is centered vertically, this image is pinned to the top of the
        // row.
        topIconLayoutParams.gravity = Gravity.TOP
        topImageView.setLayoutParams(topIconLayoutParams)
        topImageView.setCornerRadius(0f)
        topImageView.setScaleType(ImageView.ScaleType.CENTER)
        addView(topImageView)
        topImageView.setMarginDimens(end = R.dimen.sushi_spacing_base)

        // Zero width with weight 1 gives title all width left after rightTitle wraps its content,
        // so a long title shrinks instead of pushing rightTitle out.
        val titleLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        val rightTitleLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        title.setLayoutParams(titleLayoutParams)
        rightTitle.setLayoutParams(rightTitleLayoutParams)
        rightTitle.setGravity(Gravity.RIGHT)
        titleContainer.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        textContainer.updatePadding(end = R.dimen.sushi_spacing_base)
        textContainer.addView(titleContainer)
        titleContainer.addView(title)
        titleContainer.addView(rightTitle)
        titleContainer.setMarginDimens(bottom = R.dimen.sushi_spacing_nano)
        subtitle.setMarginDimens(top = R.dimen.sushi_spacing_nano)
        // Same weighting in the main row: the text column gets whatever width the images, button
        // and icons leave.
        textContainer.setLayoutParams(LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        textContainer.addView(subtitle)

        addView(textContainer)
        rightButton.setMarginDimens(end = R.dimen.sushi_spacing_base)
        addView(rightButton)
        addView(rightIcon1)
        addView(rightIcon2)
        rightIcon2.setMarginDimens(start = R.dimen.sushi_spacing_page_side)
        addView(actionContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        actionContainer.addView(actionText, layoutParams)
        actionContainer.updatePadding(
            top = R.dimen.sushi_spacing_base,
            bottom = R.dimen.sushi_spacing_base
        )
        // Sets the gap between actionText and its prefix or suffix icons.
        actionText.setCompoundDrawablePadding(getDimen(R.dimen.sushi_spacing_micro, this.context))

        // The first lambda is read on each tap, so tracking uses the buttonData bound at that
        // moment, not the data present when the listener was set.
        setLazyTrackedClickListener(rightButton, { currentData?.buttonData }, {
            currentData?.let { dataType59 ->
                interaction?.onV2ImageTextSnippetDataType59RightButtonClicked(dataType59)
            }
        })
        setLazyTrackedClickListener(rightIcon1, { currentData?.rightIcon1 }, {
            currentData?.let { dataType59 ->
                interaction?.onV2ImageTextSnippetDataType59RightIcon1Clicked(dataType59)
            }
        })
        setLazyTrackedClickListener(rightIcon2, { currentData?.rightIcon2 }, {
            currentData?.let { dataType59 ->
                interaction?.onV2ImageTextSnippetDataType59RightIcon2Clicked(dataType59)
            }
        })
        // A tap anywhere on the row outside the child listeners reports the whole snippet.
        setOnClickListener {
            currentData?.let { dataType59 ->
                interaction?.onV2ImageTextSnippetDataType59Clicked(dataType59)
            }
        }
        // The action strip reuses the right-button callback, while its tracking reads button2Data
        // instead of buttonData.
        setLazyTrackedClickListener(actionText, { currentData?.button2Data }, {
            currentData?.let { dataType59 ->
                interaction?.onV2ImageTextSnippetDataType59RightButtonClicked(dataType59)
            }
        })
    }

    override fun setData(data: V2ImageTextSnippetDataType59?) {
        // Uses equals, so binding the same or an equal object, or null after null, changes nothing
        // and sends no impression.
        if (currentData == data) {
            return
        }
        currentData = data
        val topImageData = data?.topImageData
        // loadImage shows the view again when data supplies a url; it is hidden otherwise.
        if (topImageData != null && !topImageData.url.isNullOrEmpty()) {
            // Dimensions are set before loading, with the same 1f factor that loadImage receives.
            topImageView.setImageDataWithDimen(topImageData, 1f, R.dimen.size_32)
            topImageView.loadImage(topImageData, 1f)
        } else {
            topImageView.visibility = GONE
        }

        val imageData = data?.imageData
        // The same rule applies here: loadImage shows the view again when data supplies a url.
        if (imageData != null && !imageData.url.isNullOrEmpty()) {
            // When both height and width are present, the view is resized from them with size_32
            // given for both axes; if either is missing, the dimension helper with factor 1.06f is
            // used instead.
            if (imageData.height != null && imageData.width != null) {
                imageView.loadImageWithSize(imageData, R.dimen.size_32, R.dimen.size_32)
            } else {
                imageView.setImageDataWithDimen(imageData, 1.06f, R.dimen.size_32)
            }
            imageView.loadImage(imageData, 1.06f)
            // Scale mode comes from the data, with CENTER passed as the default, and is applied
            // after loading.
            ViewUtils2.setImageScaleType(imageView, imageData.scaleMode, ImageView.ScaleType.CENTER)
        } else {
            imageView.visibility = GONE
        }

        // Text views are updated on every bind, even for null data, so nothing from the previous
        // bind is kept.
        val titleData = ZTextData.fromTextModel(
            33,
            data?.titleData,
            colorAttr = R.attr.color_text_default
        )
        title.setTextAndVisibility(titleData)
        val rightTitleData = ZTextData.fromTextModel(
            33,
            data?.rightTitleData,
            colorAttr = R.attr.color_text_default
        )
        rightTitle.setTextAndVisibility(rightTitleData)
        // Icons are also set unconditionally; a null rightIcon1 or rightIcon2 is passed straight
        // to setIconData.
        val rightIcon1Data = data?.rightIcon1
        rightIcon1.setIconData(rightIcon1Data)

        val rightIcon2Data = data?.rightIcon2
        rightIcon2.setIconData(rightIcon2Data)

        val subtitleData = ZTextData.fromTextModel(
            22,
            data?.subtitleData,
            colorResId = R.color.sushi_grey_700
        )
        subtitle.setTextAndVisibility(subtitleData)
        // A null buttonData is passed through as well, leaving the button's state to
        // setButtonData.
        ZButton.setButtonData(rightButton, data?.buttonData)

        // With null data the check is false, so setSnippetBackground still runs with white as its
        // colour argument.
        if (data?.shouldUseDecoration == true) {
            background = null
        } else {
            setSnippetBackground(data, R.color.sushi_white)
        }

        val button2Data = data?.button2Data
        val button2TextData = button2Data?.text
        val button2TextColor = button2Data?.color
        val button2PrefixIcon = button2Data?.prefixIcon
        val button2SuffixIcon = button2Data?.suffixIcon
        // The action text is assembled from button2Data's text, color and icons; when button2Data
        // is null, all four fields are null.
        val actionTextData = ZTextData.fromTextModel(
            33,
            TextData(
                text = button2TextData,
                color = button2TextColor,
                prefixIcon = button2PrefixIcon,
                suffixIcon = button2SuffixIcon
            )
        )
        actionText.setTextWithIcons(actionTextData)
        val actionContainerBg = getColorFromData(context, button2Data?.bgColor)?.toInt()
        // With no bgColor, the container background is cleared.
        if (actionContainerBg != null) {
            // Only the bottom corners are rounded
            val radius = floatArrayOf(
                0f, 0f,
                0f, 0f,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            )
            actionContainer.setRoundedBackground(actionContainerBg, radius)
        } else {
            actionContainer.background = null
        }
        // The strip follows actionText's visibility after setTextWithIcons: VISIBLE stays VISIBLE,
        // while INVISIBLE or GONE both become GONE, so an empty action takes no room.
        actionContainer.visibility = when (actionText.getVisibility()) {
            View.VISIBLE -> View.VISIBLE
            else -> View.GONE
        }

        // isTracked?.not() ?: false is true only when isTracked is exactly false; with isTracked
        // null, no impression is sent.
        if (currentData?.isTracked?.not() ?: false) {
            val provider = SharedAppState.uiInitProvider
            // With no provider nothing is sent, yet the data is still marked tracked further down.
            if (provider != null) {
                provider.onDestroy()
                currentData?.let { data ->
                    data.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default) {
                            trackEvents(list, "impression")
                        }
                    }
                }
            }
        }

        // The flag lives on the data object, so any later bind of it that passes the equality
        // check, in this or another view, sends no second impression.
        currentData?.isTracked = true
        // Layout config is applied to the text column last, after all content and visibility are
        // set.
        applyLayoutConfig(textContainer, currentData?.layoutConfigData)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
