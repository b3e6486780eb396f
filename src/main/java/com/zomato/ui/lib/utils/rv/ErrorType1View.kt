package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Interaction

/**
 * Error card type 1: an image (remote, or the local drawable), a title, a subtitle and a button;
 * the button's tap is reported to the interaction.
 */
class ErrorType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ErrorType1Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ErrorType1Data> {

    var currentData: ErrorType1Data? = null
        private set

    private val image = AppCompatImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        title.gravity = Gravity.CENTER
        subtitle.gravity = Gravity.CENTER
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.setOnClickListener(SnippetClickDispatcher(this, 23))
    }

    override fun setData(item: ErrorType1Data?) {
        currentData = item
        item ?: return
        setBackgroundColor(ViewUtils2.resolveColorData(context, item.bgColor) ?: 0)
        when {
            item.imageData != null -> {
                image.visibility = View.VISIBLE
                ViewUtils2.setImageData(image, item.imageData)
            }
            item.imageDrawable != null -> {
                image.visibility = View.VISIBLE
                image.setImageResource(item.imageDrawable!!)
            }
            else -> image.visibility = View.GONE
        }
        ViewUtils2.setTextData(title, item.titleData)
        ViewUtils2.setTextData(subtitle, item.subtitleData)
        val buttonData = item.button
        if (buttonData == null) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.setButtonData(buttonData)
        }
    }
}
