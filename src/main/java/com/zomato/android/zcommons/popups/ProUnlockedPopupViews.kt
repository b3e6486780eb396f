/*
 * Holds the views of the inflated popup layout, each looked up by id once when the holder is
 * built. It also carries the tag and an optional dismiss callback, all supplied by the caller.
 */
package com.zomato.android.zcommons.popups

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Every lookup runs in the constructor, so itemView must already be the fully inflated layout when
 * the holder is created. Later changes through these fields act directly on that view tree.
 */
class ProUnlockedPopupViews(
    val commonsKitTag: String,
    val itemView: View,
    val dismissListener: DismissListener?
) {
    /**
     * Declared as a fun interface, so a lambda can stand in for it. ProUnlockedPopup passes one
     * that closes its dialog while the activity is alive.
     */
    fun interface DismissListener {
        fun onDismiss()
    }

    val headerText: ZTextView = itemView.findViewById(R.id.header)
    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2Text: ZTextView = itemView.findViewById(R.id.subtitle2)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val topImage: ZRoundedImageView = itemView.findViewById(R.id.topImage)
    val successImage: ZLottieAnimationView = itemView.findViewById(R.id.success_image)
    val tag: ZTag = itemView.findViewById(R.id.tag)
    val dataContainer: ConstraintLayout = itemView.findViewById(R.id.dataContainer)
    val crossButton: ZIconFontTextView = itemView.findViewById(R.id.crossButton)
    val bgImage: ZRoundedImageView = itemView.findViewById(R.id.bgImage)
    val llContainer: LinearLayout = itemView.findViewById(R.id.ll_container)
}
