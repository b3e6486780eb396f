package com.zomato.ui.lib.organisms.snippets.inforail.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextType81ClickListener

/**
 * The info rail type 7: its button; a tap hands the button's data to [interaction].
 */
class InfoRailType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType7Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<InfoRailType7Data> {

    @JvmField
    var data: InfoRailType7Data? = null

    private val button = Button(context)

    init {
        addView(button)
        button.setOnClickListener(V3ImageTextType81ClickListener(this, 8))
    }

    override fun setData(data: InfoRailType7Data?) {
        this.data = data
        button.text = data?.buttonData?.text
        button.visibility = if (data?.buttonData == null) GONE else VISIBLE
    }
}
