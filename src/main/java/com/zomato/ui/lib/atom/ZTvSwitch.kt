/*
 * Presents a two-option toggle made of a left and right text button, where exactly one is selected
 * at a time. Clicks update the selection and report position 0 or 1 to the Interaction, while
 * setData sets the selection from viewType and binds the two labels without notifying the
 * Interaction.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TextListData

class ZTvSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TextListData> {

    val leftButton: ZTextView
    val rightButton: ZTextView
    private var data: TextListData? = null

    fun setZTvSwitchInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    init {
        View.inflate(getContext(), R.layout.layout_tv_switch, this)
        leftButton = this.findViewById(R.id.left_button)
        rightButton = this.findViewById(R.id.right_button)

        // Click handlers swap the selected state before notifying, so the listener sees the new
        // selection already applied.
        leftButton.setOnClickListener { view ->

            rightButton.isSelected = false
            leftButton.isSelected = true

            interaction?.onItemSelected(DEFAULT_INDEX)
        }

        rightButton.setOnClickListener { view ->

            rightButton.isSelected = true
            leftButton.isSelected = false

            interaction?.onItemSelected(1)
        }
    }

    override fun setData(postback: TextListData?) {
        this.data = postback

        // viewType 1 selects the right button; any other value or null data selects the left.
        if (postback != null && postback.viewType == 1) {
            leftButton.isSelected = false
            rightButton.isSelected = true
        } else {
            leftButton.isSelected = true
            rightButton.isSelected = false
        }
        // When items is non-null it needs at least two entries, each a TextData2, or get and the
        // cast throw.
        ViewUtils2.setTextData(leftButton, TextData3.create(23, postback?.items?.get(0) as TextData2?))
        ViewUtils2.setTextData(rightButton, TextData3.create(23, postback?.items?.get(1) as TextData2?))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface Interaction {
        fun onItemSelected(position: Int)
    }
}
