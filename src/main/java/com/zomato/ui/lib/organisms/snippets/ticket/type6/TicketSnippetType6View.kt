/*
 * Android view that draws one ticket snippet. It inflates its layout into itself, looks up its
 * children once, and wires click listeners that forward the bound model to an optional
 * interaction. setData stores the model, sizes the snippet, sets the scallop position, binds the
 * image, button and three text blocks, shows or hides the bottom container and sets the separator.
 * The listeners read data when a click happens, so a recycled view needs no new listeners when it
 * is rebound.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.utils.UiUtils

class TicketSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: TicketSnippetType6Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<TicketSnippetType6Data> {

    /**
     * Last model passed to setData; the click listeners read it at click time.
     */
    var data: TicketSnippetType6Data? = null
        private set
    private val ticketBackground: ZTicketBackground
    private val imageView: ZRoundedImageView
    private val bottomButton: ZButton
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val bottomContainerTitleView: StaticTextView
    private val separator: ZSeparator
    private val bottomContainerView: View

    init {
        inflate(context, R.layout.ticket_snippet_type_6, this)
        // Width fills the parent and height wraps content until setData writes a snippet height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        ticketBackground = findViewById(R.id.ticket_bg)
        imageView = findViewById(R.id.image)
        bottomButton = findViewById(R.id.bottom_button)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        bottomContainerTitleView = findViewById(R.id.bottom_container_title)
        separator = findViewById(R.id.separator)
        bottomContainerView = findViewById(R.id.bottom_container_view)

        setOnClickListener {
            data?.let { interaction?.onTicketSnippetType6Clicked(it) }
        }
        // The bottom container and its button both fire the bottom-button callback. The tracking
        // source is a lambda, so it reads the bottomContainerData bound at click time.
        ViewUtils2.setClickListenerWithTracking(bottomContainerView, { data?.bottomContainerData }, {
            data?.let { interaction?.onTicketSnippetType6BottomButtonClicked(it) }
        })
        ViewUtils2.setClickListenerWithTracking(bottomButton, { data?.bottomContainerData }, {
            data?.let { interaction?.onTicketSnippetType6BottomButtonClicked(it) }
        })
        ticketBackground.setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY))
    }

    override fun setData(data: TicketSnippetType6Data?) {
        this.data = data
        // A null model is stored but returns early, leaving the views showing whatever was bound
        // before.
        if (data == null) {
            return
        }
        // Snippet height, bottom container height and scallop position are reapplied only when the
        // snippet height differs from the current one. A rebind with the same maxSnippetHeight
        // therefore keeps the earlier container height and scallop position.
        val layoutParams = layoutParams
        val maxSnippetHeight = this.data?.maxSnippetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // Set max snippet height if changed
        if (layoutParams.height != maxSnippetHeight) {
            layoutParams.height = maxSnippetHeight
            setLayoutParams(layoutParams)

            val params = bottomContainerView.layoutParams
            params.height = this.data?.maxBottomContainerHeight ?: DEFAULT_HEIGHT
            bottomContainerView.layoutParams = params

            // A null scallop position falls back to 70 percent.
            val scallopPositionPercent = this.data?.scallopPositionPercent ?: 70f
            ticketBackground.setScallopPositionPercent(scallopPositionPercent)
        }

        UiUtils.setImageData(this.data?.image, imageView, R.dimen.size24)
        ZButton.bindButtonData(bottomButton, this.data?.bottomContainerData?.button)
        // When the model gives no maxLines, the title is capped at one line, and the subtitle and
        // bottom title below at two lines each.
        StaticViewBinder.bindText(
            titleView,
            TextData3.create(13, this.data?.titleData, maxLines = this.data?.titleData?.maxLines ?: 1)
        )
        StaticViewBinder.bindText(
            subtitleView,
            TextData3.create(13, this.data?.subtitleData, maxLines = this.data?.subtitleData?.maxLines ?: 2)
        )
        StaticViewBinder.bindText(
            bottomContainerTitleView,
            TextData3.create(
                13,
                this.data?.bottomContainerData?.titleData,
                maxLines = this.data?.bottomContainerData?.titleData?.maxLines ?: 2
            )
        )

        // The button and bottom title are bound above in either case; this only decides whether
        // their container takes space.
        if (this.data?.bottomContainerData != null) {
            bottomContainerView.visibility = View.VISIBLE
        } else {
            bottomContainerView.visibility = View.GONE
        }

        ViewUtils2.setupSeparator(separator, this.data?.separator)
    }

    companion object {
        private val DEFAULT_HEIGHT = 0
    }

    /**
     * The callbacks declare nullable data, yet the listeners above call them only when a model has
     * been bound.
     */
    interface TicketSnippetType6Interaction {
        fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?)

        fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?)
    }
}
