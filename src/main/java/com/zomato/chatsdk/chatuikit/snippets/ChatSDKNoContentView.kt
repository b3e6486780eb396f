/*
 * Renders a full-screen no-content or retry state that shows either a tinted progress spinner or a
 * centre block (title, message, image, centre button) with a bottom button. The content comes from
 * ChatSDKNoContentViewData. setData keeps the last non-null data and binds each part from it.
 * setProgressBarVisibility(false) binds that stored data again, so the content only comes back
 * once setData has received data at least once. Clicks on the centre button reach
 * InteractionListener.onRetry and clicks on the bottom button reach onBottomButtonClicked, through
 * the listener given to setInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setTextData

class ChatSDKNoContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val titleText: ZTextView
    private val messageText: ZTextView
    private val centerButton: ZButton
    private val bottomButton: ZButton
    private val progressBar: ProgressBar
    private val centerContent: LinearLayout
    private val centerImage: ZRoundedImageView
    /**
     * Holds the last non-null value passed to setData; it is bound again whenever the progress bar
     * is hidden.
     */
    private var data: ChatSDKNoContentViewData? = null

    var interaction: InteractionListener? = null
        private set



    init {
        inflate(ctx, R.layout.no_content_view, this)
        titleText = findViewById(R.id.ncv_title)
        messageText = findViewById(R.id.ncv_message)
        centerButton = findViewById(R.id.center_button)
        bottomButton = findViewById(R.id.bottom_button)
        progressBar = findViewById(R.id.progressBar)
        centerContent = findViewById(R.id.center_content)
        centerImage = findViewById(R.id.center_image)


        gravity = Gravity.CENTER
        orientation = VERTICAL


        // Tints the spinner with ChatUiKitAccessor.getColor using SRC_ATOP; if the indeterminate
        // drawable is null, no tint is applied.
        progressBar.indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ChatUiKitAccessor.getColor(context),
            BlendModeCompat.SRC_ATOP
        )

        setBackgroundColor(
            ctx.getColorForToken(ColorToken.COLOR_BACKGROUND_PRIMARY)
        )

    }
    interface InteractionListener{
        fun onRetry()
        fun onBottomButtonClicked()
    }

    fun setInteraction(interaction: InteractionListener) {
        this.interaction = interaction
    }

    fun getProgressBarVisibility() : Boolean{
        return progressBar.visibility == View.VISIBLE
    }

    /**
     * Passing true hides the centre block and the bottom button. Passing false shows the centre
     * block and calls setData with the stored data, which is how the bottom button gets its state
     * back. If no data was ever set, only the centre block's visibility changes.
     */
    fun setProgressBarVisibility(visibility:Boolean){
        if(visibility){
            progressBar.visibility = View.VISIBLE
            centerContent.visibility = View.GONE
            bottomButton.visibility = View.GONE
        }else{
            progressBar.visibility = View.GONE
            centerContent.visibility = View.VISIBLE
            setData(data)
        }

    }

    fun getRefreshButtonVisibility():Boolean{
        return centerButton?.visibility == View.VISIBLE
    }

    fun getRetryScreenVisibility():Boolean{
        return centerContent.visibility == View.VISIBLE
    }


    /**
     * A null argument returns straight away, so the previously stored data and the bound views
     * stay as they are.
     */
    fun setData(no_content_view_data: ChatSDKNoContentViewData?) {
        if (no_content_view_data == null)
            return
        data = no_content_view_data

        setTitle(no_content_view_data.title)
        setMessage(no_content_view_data.message)
        // An image resource id takes precedence over centerImage; only when centerImageRes is null
        // is centerImage passed to the setImage helper.
        when (data?.centerImageRes) {
            null -> {
                setImage(centerImage, data?.centerImage, null)
            }
            else -> {
                centerImage.visibility = View.VISIBLE
                centerImage.setImageResource(data?.centerImageRes!!)
            }
        }
        setCenterButton(no_content_view_data.centerButtonData)
        setBottomButton(no_content_view_data.bottomButtonData)



    }

    /**
     * Fills a missing type with "text" and a missing color with the primary color by mutating the
     * passed ButtonData itself, so these defaults stay in the stored data.
     */
    private fun setCenterButton(buttonData: ButtonData?){
        centerButton?.let {
            buttonData?.apply {
                type = type ?: "text"
                color = color ?: ChatUiKitAccessor.getPrimaryColor()
            }
            it.updateVisibility(buttonData, R.dimen.dimen_0)
            // The listener is reattached on every bind, and interaction is read at click time, so
            // a listener set after binding is still used.
            it.setOnClickListener {
                interaction?.onRetry()
            }
            setLayoutConfig(it, buttonData?.layoutConfig)
        }
    }
    /**
     * Missing type, size and bgColor default to "solid", "large" and the primary color, written
     * into the passed ButtonData.
     */
    private fun setBottomButton(bottomButtonData: ButtonData?){
        bottomButton?.let {
            bottomButtonData?.apply {
                type = type ?: "solid"
                size = size ?: "large"
                bgColor= bgColor ?: ChatUiKitAccessor.getPrimaryColor()
            }
            it.updateVisibility(bottomButtonData, R.dimen.dimen_0)
            it.setOnClickListener {
                interaction?.onBottomButtonClicked()
            }
        }
    }

    /**
     * Binds the message through ZTextData.create with R.attr.color_text_default as the text colour
     * attribute; setTitle below does the same for the title.
     */
    fun setMessage(message: TextData?) {
        messageText?.let {
            it.setTextData(ZTextData.create(13, message, textColorAttr = R.attr.color_text_default))
        }
    }

    fun setTitle(title: TextData?) {
        titleText?.let {
            it.setTextData(ZTextData.create(13, title, textColorAttr = R.attr.color_text_default))
        }
    }
}
