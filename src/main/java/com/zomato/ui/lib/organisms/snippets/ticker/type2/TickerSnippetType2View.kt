package com.zomato.ui.lib.organisms.snippets.ticker.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher

/**
 * Ticker snippet type 2: shows the ticker's button; a tap on the ticker reports its data.
 */
class TickerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TickerSnippetType2Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TickerSnippetType2Data> {

    var tickerData: TickerSnippetType2Data? = null
        private set

    private val button = ZButton(context)

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val clickListener = SnippetClickDispatcher(this, 12)
        setOnClickListener(clickListener)
        button.setOnClickListener(clickListener)
    }

    override fun setData(item: TickerSnippetType2Data?) {
        tickerData = item
        val buttonData = item?.button
        if (buttonData == null) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.setButtonData(buttonData)
        }
    }

    interface TickerSnippetType2Interaction {
        fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?)
    }
}
