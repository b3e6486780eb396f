/*
 * Renders a TicketSnippetType9Data into an inflated ConstraintLayout with a header title, six
 * bottom-container texts, an optional button and a centre image. Child views are looked up once at
 * construction, after inflation, and every setData call reuses them. Button clicks go to the
 * optional TicketSnippetType9Interaction passed to the constructor; without one, the click is
 * dropped by the safe call.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextAndColor
import com.zomato.ui.atomiclib.utils.setimage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TicketSnippetType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: TicketSnippetType9Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType9Data> {

    // The layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.layout_ticket_snippet_type_9, this)
    }

    private val titleView: ZTextView = findViewById(R.id.title)
    /**
     * This child is declared nullable, unlike the others, so a layout without this id yields null.
     * The button wiring and binding below are then skipped instead of throwing.
     */
    private val buttonView: ZButton? = findViewById(R.id.button)
    private val bottomTitleView : ZTextView = findViewById(R.id.bottomContainer_title)
    private val bottomSubtitleView: ZTextView = findViewById(R.id.bottomContainer_subtitle)
    private val bottomSubtitle1View: ZTextView = findViewById(R.id.bottomContainer_subtitle1)
    private val bottomRightTitleView: ZTextView = findViewById(R.id.bottomContainer_right_title)
    private val bottomRightSubtitleView: ZTextView = findViewById(R.id.bottomContainer_right_subtitle)
    private val bottomRightSubtitle1View: ZTextView = findViewById(R.id.bottomContainer_right_subtitle1)
    private val imageView : ZRoundedImageView = findViewById(R.id.bottomcontainer_center_image)

    init {
        // The listener is registered once. On each click it casts the button's tag to
        // ActionItemData, passing null when the tag is missing or of another type.
        buttonView?.setOnClickListener {
            interaction?.onTicketSnippetType9ButtonClicked(it?.tag as? ActionItemData)
        }
    }

    override fun setData(data: TicketSnippetType9Data?) {
        // A null model returns early, so every child keeps whatever it displayed before.
        if (data == null) return

        titleView.setTextAndColor(
            ZTextData.create(32, data.titleData, textColorRes = R.color.sushi_grey_900))
        // Each bottom text reads its field through bottomContainer, so a null bottomContainer
        // passes null data to all six texts. textColorRes supplies grey 600 here, against grey 900
        // for the header.
        bottomTitleView.setTextAndColor(ZTextData.create(1, data.bottomContainer?.titleData, textColorRes = R.color.sushi_grey_600))
        bottomSubtitleView.setTextAndColor(ZTextData.create(22, data.bottomContainer?.subtitleData, textColorRes = R.color.sushi_grey_600))
        bottomSubtitle1View.setTextAndColor(ZTextData.create(1, data.bottomContainer?.subtitle1Data, textColorRes = R.color.sushi_grey_600))
        bottomRightTitleView.setTextAndColor(ZTextData.create(11, data.bottomContainer?.rightTitleData, textColorRes = R.color.sushi_grey_600))
        bottomRightSubtitleView.setTextAndColor(ZTextData.create(22, data.bottomContainer?.rightSubTitleData, textColorRes = R.color.sushi_grey_600))
        bottomRightSubtitle1View.setTextAndColor(ZTextData.create(1, data.bottomContainer?.rightSubTitle1Data, textColorRes = R.color.sushi_grey_600))
        buttonView?.updateVisibility(data.bottomContainer?.buttonData, R.dimen.dimen_0)
        imageView.setimage(data.bottomContainer?.image, null)
    }
    /**
     * Callback contract for the button. Implementers receive the tag-derived ActionItemData, which
     * may be null.
     */
    interface TicketSnippetType9Interaction {
        fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
