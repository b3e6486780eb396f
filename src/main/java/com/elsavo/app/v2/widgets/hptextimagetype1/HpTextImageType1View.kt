/*
 * Draws a label with an optional image inside a rounded, bordered container. bind shows the image
 * only when the data and its image are both present. It sizes the image from the image's width and
 * height, or puts back the layout params saved at inflation, and gives the label 12dp side margins
 * beside an image or 16dp without one. It then sets the text, picks fill and stroke colors with
 * white and transparent fallbacks, draws the rounded background and attaches the click listener.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.HPTextImageType1Binding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabClickListener
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HpTextImageType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Stroke color used when the border data gives none.
     */
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.color_transparent)

    private var defaultImageParams: ViewGroup.LayoutParams? = null

    /**
     * Inflated and attached on first use in bind; the image's XML layout params are saved at that
     * moment so they can be restored later.
     */
    private val binding: HPTextImageType1Binding by lazy {
        HPTextImageType1Binding.inflate(LayoutInflater.from(context), this, true).also {
            defaultImageParams = it.imageView.layoutParams
        }
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        // Stays false on every path where the image is missing, so the hide branch below covers
        // null data and a null image alike.
        var isImageVisible = false
        val model = widgetConfig as HpTextImageType1WidgetConfig
        val data = model.textImageData
        val imageView = binding.imageView
        val textView = binding.labelTv
        val imageData = data?.image

        if (data != null && imageData != null) {
            isImageVisible = true
            imageView.visibility = true.toVisibility()

            setImageData(binding.imageView, data.image)

            // Explicit size is set only when both width and height are present, so the size_48
            // fallbacks never apply here; otherwise the XML params are restored.
            if (imageData.width != null && imageData.height != null) {
                // For example, a width of 40 and a height of 40 become dpToPx(40) each, centered,
                // with 4dp top, start and end margins.
                imageView.layoutParams = LinearLayoutCompat.LayoutParams(
                    imageData.width?.let { dpToPx(it) } ?: AtomicLibUtils.getDimensionPixelSize(R.dimen.size_48),
                    imageData.height?.let { dpToPx(it) } ?: AtomicLibUtils.getDimensionPixelSize(R.dimen.size_48)
                ).apply {
                    gravity = Gravity.CENTER
                    topMargin = 4.dpIntToPxInt()
                    marginStart = 4.dpIntToPxInt()
                    marginEnd = 4.dpIntToPxInt()
                }
            } else {
                // An earlier bind may have replaced the params, so the saved originals are put
                // back.
                defaultImageParams?.let { imageView.layoutParams = it }
            }

            // The existing margin params are changed and assigned back; a label whose params are
            // not MarginLayoutParams makes this cast throw.
            textView.layoutParams = (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(12f.dpFloatToPxInt(), 8f.dpFloatToPxInt(), 12f.dpFloatToPxInt(), 8f.dpFloatToPxInt())
            }
        }

        if (!isImageVisible) {
            imageView.visibility = false.toVisibility()
            textView.layoutParams = (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(16f.dpFloatToPxInt(), 8f.dpFloatToPxInt(), 16f.dpFloatToPxInt(), 8f.dpFloatToPxInt())
            }
        }

        ViewUtils2.setTextData(textView, TextData3.create(55, data?.text))

        val container = binding.container
        val border = data?.borderData
        val strokeColor = getColorFromData(container.context, border?.strokeColor) ?: backgroundColor
        // The width comes from the dp value, or from the dimen_0 resource when absent; the two
        // branches can differ in numeric type, and toInt below truncates any fraction.
        val strokeWidth = border?.strokeWidth?.let { floatDpToPx(it) }
            ?: container.context.resources.getDimensionPixelSize(R.dimen.dimen_0)
        // White fill unless getColorFromData resolves a color from the data.
        val backgroundColorValue = getColorFromData(context, data?.backgroundColor)
            ?: ContextCompat.getColor(context, R.color.white)

        setRoundedBackground(
            container,
            backgroundColorValue,
            border?.cornerRadius.dpFloatToPx(),
            strokeColor,
            strokeWidth.toInt()
        )

        binding.container.setOnClickListener(HPCartV2TabClickListener(this, data, binding, model, 1))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
