/*
 * Holds one rich card's child views, each found by id once when the holder is built, plus two
 * pixel sizes read from dimension resources and a slot for a countdown timer. The holder binds no
 * data and starts no timer itself. It only exposes these views and values to whatever code binds
 * the card. The vote toggle button can be reached under two property names.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.lib.snippets.ZImageTagView

class RichCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup assigns a platform-typed result to a non-null property, so a missing id in the
     * inflated layout fails at construction instead of at bind time.
     */
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val imageContainer: FrameLayout = itemView.findViewById(R.id.imageContainer)
    val imageBig: ZRoundedImageView = itemView.findViewById(R.id.image_big)
    val leftImage: ZRoundedImageView = itemView.findViewById(R.id.leftImage)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val subtitle3: ZTextView = itemView.findViewById(R.id.subtitle3)
    val actionButton1: ZButton = itemView.findViewById(R.id.action_button_1)
    val actionButton2: ZButton = itemView.findViewById(R.id.action_button_2)
    val voteToggleButton: ZButton = itemView.findViewById(R.id.voteToggleButton)

    /** The card's toggle (the vote toggle button), under the name the type 37 snippet reads. */
    val toggleButton: ZButton
        get() = voteToggleButton

    val rating: ZMenuRating = itemView.findViewById(R.id.rating)
    val separator: ZSeparator = itemView.findViewById(R.id.separator)
    val tagView: ZImageTagView = itemView.findViewById(R.id.tag_view)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    val progressCircle: ZProgressBar = itemView.findViewById(R.id.pb_circle)
    val titleTag: ZTag = itemView.findViewById(R.id.title_tag)
    /**
     * Both sizes are resolved once per holder and rounded to whole pixels, so binding code can
     * reuse them without touching resources again.
     */
    val sizeLarge: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.size_54)
    val sizeSmall: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.size_20)
    /**
     * Starts null and keeps whatever timer is assigned across rebinds, because the holder never
     * clears it.
     */
    var countDownTimer: CountDownTimer? = null
}
