/*
 * Inflates the section header layout and keeps references to its title, subtitles, images, button,
 * pancake view, tag and a stub for an optional top container. Clicks on the right image go through
 * a ClickDispatcher built with this holder. Several views and the bound item sit in nullable
 * fields that start empty and are left for binding code to fill. SectionHeaderListener describes
 * the right-action and bottom-button callbacks a listener receives.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeView
import com.zomato.ui.lib.utils.ClickDispatcher
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Inflation uses the parent's context with attachToRoot false, leaving RecyclerView to attach the
 * item view itself.
 */
class SectionHeaderViewHolder(
    viewGroup: ViewGroup,
    val listener: SectionHeaderListener?,
) : RecyclerView.ViewHolder(
        LayoutInflater.from(
            viewGroup.context,
        ).inflate(R.layout.layout_section_header, viewGroup, false),
    ) {
    val titleLayout: LinearLayout = itemView.findViewById(R.id.title_layout)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subTitle)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subTitle2)
    val rightImage: ZRoundedImageView = itemView.findViewById(R.id.rightImage)
    val centerImage: ZRoundedImageView = itemView.findViewById(R.id.centerImage)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    val pancakeView: PancakeView = itemView.findViewById(R.id.pancake_view)
    val titleSubtitleContainer: LinearLayout = itemView.findViewById(R.id.title_subtitle_container)
    /**
     * A ViewStub holds no real views until it is inflated. After inflation it is removed from the
     * hierarchy, so this reference can be inflated only once.
     */
    val topContainerStub: ViewStub = itemView.findViewById(R.id.topContainerStub)
    val suffixTag: ZTag = itemView.findViewById(R.id.suffix_tag)
    /**
     * getDimensionPixelOffset truncates the dimension to an integer pixel offset instead of
     * rounding it.
     */
    val spacingNano: Int = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    init {
        rightImage.setOnClickListener(ClickDispatcher(this, 2))
    }

    /**
     * These fields stay null until something assigns them. Readers must handle the empty case, and
     * on a reused holder they may still hold values from an earlier bind.
     */
    var ratingItem: RatingSnippetItem? = null
    var flowLayout: FlowLayout? = null
    var tag: ZTag? = null
    var iconView: ZIconFontTextView? = null
    var sectionData: SectionHeaderVR.SectionHeaderItem? = null

    interface SectionHeaderListener {
        /**
         * The right-action callback accepts a null item, while the bottom-button callback requires
         * one.
         */
        fun onRightActionClicked(sectionHeaderItem: SectionHeaderVR.SectionHeaderItem?)

        fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.SectionHeaderItem)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
