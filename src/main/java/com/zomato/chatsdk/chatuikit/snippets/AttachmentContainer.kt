/*
 * Rounded, bordered panel that shows attachment choices in a three-column grid. Items reach the
 * grid through the public adapter, whose one renderer, MoleculeBubbleVR, gets this container as
 * its button interaction. A selection therefore goes from the renderer to onItemSelected and on to
 * the AttachmentInteraction set by setInteraction; until that setter is called, selections are
 * dropped.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.molecules.ChatButtonView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.rv.renderers.MoleculeBubbleVR
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class AttachmentContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), ChatButtonView.ChatButtonInteraction {

    interface AttachmentInteraction {
        fun onAttachmentSelected(atch: AttachmentType?)
    }

    private var interaction: AttachmentInteraction? = null
    /**
     * Public so that callers can supply the grid's items; it is assigned in init before it is
     * attached to the list.
     */
    val adapter: ItemAdapter

    init {
        val recyclerView = ZTouchInterceptRecyclerView(ctx)
        adapter = ItemAdapter(listOf(MoleculeBubbleVR(this)))

        ViewUtils2.setSolidBackgroundWithDefaults(
            view = this,
            bgColor = ThemeUtils.getColor(context, R.color.sushi_white),
            radius = context.resources.getDimension(R.dimen.corner_radius),
            strokeColor = ThemeUtils.getColor(context, R.color.sushi_grey_200),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
        )
        // The width fills the parent, while the height follows the grid's content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The container's spacing goes in the last four slots of LayoutConfigData after four
        // zeros, whereas the list below uses only the first four slots.
        ViewUtils2.setPaddingFromConfig(
            this,
            LayoutConfigData(
                0, 0, 0, 0,
                R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra
            )
        )

        recyclerView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtils2.setPaddingFromConfig(
            recyclerView,
            LayoutConfigData(
                R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra
            )
        )
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
        // The layout animation is loaded once here, so items animate as the grid lays them out.
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.icon_layout_animation)

        addView(recyclerView)
    }

    fun setInteraction(interaction: AttachmentInteraction) {
        this.interaction = interaction
    }

    /**
     * Entry point for the renderer that was given this container; the choice, null included, is
     * passed on unchanged, or ignored when no interaction is set.
     */
    override fun onItemSelected(atch: AttachmentType?) {
        interaction?.onAttachmentSelected(atch)
    }

}
