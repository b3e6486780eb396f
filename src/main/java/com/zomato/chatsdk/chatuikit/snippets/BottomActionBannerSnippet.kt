/*
 * Banner that renders text labels and an action button over a coloured background, rebuilt from
 * BottomActionBannerData on each setData call. Button clicks are reported to the
 * BottomActionInteraction registered through setInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BottomActionBannerSnippet @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private var data: BottomActionBannerData? = null
    private var interaction: BottomActionInteraction? = null
    val actionButton: ZButton
    val textLayout: LinearLayout

    init {
        inflate(ctx, R.layout.bottom_action_banner, this)
        actionButton = findViewById(R.id.actionButton)
        textLayout = findViewById(R.id.textLayout)
    }

    fun setData(data: BottomActionBannerData?) {
        // A null argument leaves the current content and the stored data untouched.
        data ?: return
        this.data = data

        // Clearing first stops old labels from piling up when setData is called again.
        textLayout.removeAllViews()

        this.data?.labels?.forEach {
            val textView = ZTextView(ctx)
            ViewUtils2.bindText(textView, TextData3.TextDataFactory.fromTextModel(
                23,
                textModel = it,
                baseTextColorId = R.color.sushi_yellow_900
            ))

            textLayout.addView(textView)
        }

        // A missing type or size gets a default, and the default is written into the data's own
        // button object, not into a copy.
        val actionData = this.data?.actionableButton?.buttonData?.run {
            this.type = this.type ?: "outline"
            this.size = this.size ?: "small"
            this
        }

        ZButton.setData(actionButton, actionData)

        // The listener reads this.data at click time, so it reports the click action of the latest
        // data; with no interaction set, the click does nothing.
        actionButton.setOnClickListener {
            interaction?.onActionSelected(this.data?.actionableButton?.buttonData?.clickAction)
        }

        val bgColorData = this.data?.backgroundColor ?: ColorData("yellow", "100")
        // If the colour cannot be resolved, the previous background stays.
        ViewUtils2.resolveColorData(context, bgColorData)?.let {
            setBackgroundColor(it)
        }
    }

    fun setInteraction(callback: BottomActionInteraction) {
        interaction = callback
    }

    interface BottomActionInteraction {
        fun onActionSelected(actionButton: Any?)
    }
}
