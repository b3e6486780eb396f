/*
 * Horizontal error banner with a left icon, a text and a right button over a background colour.
 * The init block inflates the layout and looks up the three child views. setData stores the
 * ErrorStateBannerData and binds each part; when the data has no colour, the fallbacks are a red
 * background and white text and icon. setInteraction attaches a click handler to the right button
 * that forwards whatever bannerData holds at click time.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingRes

class ErrorStateBannerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    defStyleRes: Int = DEFAULT_FLAGS
) : LinearLayout(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Read on every button click. While it is null, for example before setData, a click does
     * nothing.
     */
    var bannerData: ErrorStateBannerData? = null
    private val backgroundColorRes = R.color.z_red
    private val textColorRes = R.color.sushi_white


    private fun setBannerText(textData: TextData2?) {
        // Text type 12 in white.
        bannerText?.bindTextData(
            TextData3.create(
                type = 12,
                data = textData,
                textColorRes = textColorRes
            )
        )
    }

    private fun setLeftIcon(data: com.zomato.ui.atomiclib.data.IconData?) {
        leftIcon.bindIconData(data)
        leftIcon?.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    /**
     * apply writes the default colours into the given ButtonData object itself, so the caller's
     * data keeps them afterwards. Colours already set are left alone.
     */
    private fun setRightButtonData(data: ButtonData?) {
        rightButton?.updateVisibility(
            data = data?.apply {
                color = color ?: ColorData("white", "900")
                bgColor = bgColor ?: ColorData("red", "600")
                borderColor = borderColor ?: ColorData("white", "900")
            },
            iconSpacingId = R.dimen.dimen_0
        )
    }

    private val bannerText: ZTextView?
    private val leftIcon: ZIconFontTextView?
    private val rightButton: ZButton?

    init {
        // Inflating with this as the root attaches the layout's children straight to this
        // LinearLayout. It has to run before the findViewById lookups below.
        View.inflate(context, R.layout.error_state_banner, this);

        bannerText = findViewById(R.id.banner_text)
        leftIcon = findViewById(R.id.left_banner_icon)
        rightButton = findViewById(R.id.right_banner_button)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        setPaddingRes(
            this,
            R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_macro
        )
    }

    fun setData(data: ErrorStateBannerData?){
        bannerData = data
        setLeftIcon(data?.leftIconData)
        setBannerText(data?.bannerText)
        setRightButtonData(data?.rightButtonData)
        // getColorFromData can return null, for a null data or a missing colour, and then the
        // background falls back to R.color.z_red.
        setBackgroundColor(
            getColorFromData(context, data?.backgroundColor) ?: ContextCompat.getColor(
                context,
                backgroundColorRes
            )
        )
    }

    fun setInteraction(interaction: BannerInteraction){
        // The lambda reads bannerData on each click rather than capturing it now, so a later
        // setData changes what is sent. Calling setInteraction again replaces the earlier
        // listener.
        rightButton?.setOnClickListener { bannerData?.let { interaction.onClick(it) } }
    }

    interface BannerInteraction{
        fun onClick(data: ErrorStateBannerData)
    }

    companion object{
        const val DEFAULT_FLAGS = 0
    }
}
