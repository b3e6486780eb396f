/*
 * Shows one text view filled from the config's textData, with its gravity taken from that data's
 * alignment. The layout is inflated into this view on the first bind and reused after that.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.AdapterHpItemTextBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.TypedTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels

class TextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), HPWidgetView {

    private val bindingDelegate = lazy {
        AdapterHpItemTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Full width and wrapped height are set at construction; a parent that adds this view with its
     * own params overrides them.
     */
    init {
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // Any config that is not an HpTextWidgetConfig makes this cast throw ClassCastException.
        config as HpTextWidgetConfig

        val binding = bindingDelegate.value
        val textData = config.textData
        binding.textView.setTextData(TypedTextData.create(46, textData))

        // Unlike Text2Widget, a null alignment is passed straight to getGravityFromAlignment with
        // no "center" default.
        val gravity = getGravityFromAlignment(textData?.alignment)

        binding.textView.apply {
            setGravity(gravity)
            // Sets 8 dp of spacing between the text and its compound drawables, converted by
            // toPixels.
            compoundDrawablePadding = 8f.toPixels()
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }
}
