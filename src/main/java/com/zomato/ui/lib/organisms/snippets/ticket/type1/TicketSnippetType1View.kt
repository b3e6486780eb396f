/*
 * Draws a ticket-shaped card. setData hands the top section to a ZV2ImageTextSnippetType79, fills
 * the two bottom text views, colours a ZTicketBackground, and places its scallop after the spacer
 * is laid out. Sections with null data are hidden. A tap on the card reports the last bound item
 * to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView

/**
 * The overloaded constructors allow creation from XML or from code, and the interaction argument
 * only sets the starting value of the mutable interaction property.
 */
class TicketSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: TicketSnippetType1Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType1Data> {
    /**
     * Extends the top snippet's callbacks, so one object can handle both the card click and the
     * top section.
     */
    interface TicketSnippetType1Interaction : ZV2ImageTextSnippetType79.Interaction {
        fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    }

    var interaction: TicketSnippetType1Interaction? = interaction
    /**
     * Holds the last item bound by setData, and the card click listener reads it.
     */
    var data: TicketSnippetType1Data? = null
        private set

    var topContainer: ZV2ImageTextSnippetType79? = null
    var tvTitleBottom: ZTextView? = null
    var tvSubtitleBottom: ZTextView? = null
    var bgTicketView: ZTicketBackground? = null
    var topLeftTagView: ImageBottomContainerView? = null
    var spaceScallop: android.widget.Space? = null

    /**
     * A missing id leaves its field null, and the safe calls below then skip that part instead of
     * throwing.
     */
    init {
        inflate(context, R.layout.layout_ticket_snippet_type_1, this)
        topContainer = findViewById(R.id.top_container)
        tvTitleBottom = findViewById(R.id.tv_title1)
        tvSubtitleBottom = findViewById(R.id.tv_subtitle)
        bgTicketView = findViewById(R.id.ticket_bg)
        topLeftTagView = findViewById(R.id.top_left_tag)
        spaceScallop = findViewById(R.id.space_scallop)
        clipChildren = false
        // Reads data and interaction at the moment of the click, so no click is reported before
        // the first non-null bind.
        setOnClickListener {
            data?.let { this.interaction?.onZTicketSnippetType1Clicked(it) }
        }
    }

    override fun setData(item: TicketSnippetType1Data?) {
        // A null item keeps the previous binding, including data.
        item ?: return
        data = item

        // The interaction is passed in on every bind, before the top snippet receives its data.
        item.topContainer?.let {
            topContainer?.apply {
                setSnippetInteraction(interaction)
                visibility = VISIBLE
                setData(it)
            }
        } ?: run { topContainer?.visibility = GONE }

        // Without a bottom container, both text views are hidden.
        item.bottomContainer?.let {
            tvTitleBottom?.setTextData(
                ZTextData.create(24, it.titleData)
            )
            tvSubtitleBottom?.setTextData(
                ZTextData.create(24, it.subtitleData)
            )
        } ?: run {
            tvTitleBottom?.visibility = GONE
            tvSubtitleBottom?.visibility = GONE
        }

        // Places the ticket scallop at the vertical centre of the spacer, as a percentage of this view's height
        spaceScallop?.doOnLayout { view ->
            val yPercent = ((view.top.toFloat() + (view.height / DIV_FACTOR)) / height) * 100
            // For example, a spacer with top 300 and height 40 in a card 400 tall gives (300 + 20)
            // / 400 * 100 = 80 percent.
            bgTicketView?.setScallopPositionPercent(yPercent)
        }

        // When the colour is missing, the border falls back to grey 200 and the background falls
        // back to white.
        bgTicketView?.setBorderColor(
            ZColorData.create(item.borderColor).getColor(
                context,
                ContextCompat.getColor(context, R.color.sushi_grey_200)
            )
        )

        bgTicketView?.setBackgroundColor(
            ZColorData.create(item.cardBgColor).getColor(
                context,
                ContextCompat.getColor(context, R.color.sushi_white)
            )
        )


        // The tag item is changed in place before binding, so the data object keeps
        // shouldFoldAtStart true and tagType 2.
        item.topLeftTag?.let {
            topLeftTagView?.visibility = VISIBLE
            topLeftTagView?.let { container ->

                it.shouldFoldAtStart = true
                it.tagType = 2

                container.setData(it)
            }
        } ?: run { topLeftTagView?.visibility = GONE }


        // Setting the animator to null when there is no click action stops a reused view from
        // keeping an earlier item's press animation.
        if (item.clickAction != null) {
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            stateListAnimator = null
        }

    }

    private companion object {
        /**
         * Halves the spacer height to reach its vertical centre.
         */
        private const val DIV_FACTOR = 2.0f
    }
}
