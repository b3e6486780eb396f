/*
 * Renders one rateable row as a single-line title above a star bar, both bound from the row's
 * model. When the user picks a rating, the listener reports it for tracking, gives haptic
 * feedback, writes the value back into the model's star rating and animates the picked star. The
 * listener reads the data field at the moment of the pick, so a pick changes a model only after
 * setData has run.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.AnimationHelper

class AddRatingSnippetType3ChildView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx,set,defStyleAttr), DataBindable<AddRatingSnippetType3ChildData> {

    /**
     * Key under which the picked star count goes into the tracking payload.
     */
    val JUMBO_KEY_RATING = "rating"
    val dishTitle: StaticTextView
    val ratingBar: FeedbackRatingBar
    @JvmField
    var data : AddRatingSnippetType3ChildData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.add_rating_snippet_type_3_child, this, true)
        dishTitle = findViewById(R.id.dish_title)
        ratingBar = findViewById(R.id.rating_bar)

        ratingBar.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingChanged: Int) {

                data?.starRating?.let { AtomicLibUtils.providers?.getTracker()?.trackView(it, mapOf(JUMBO_KEY_RATING to ratingChanged)) } // the providers' UI tracker; nothing for a null rating

                // FLAG_IGNORE_GLOBAL_SETTING makes the vibration play even when the system setting
                // for touch feedback is off.
                ratingBar.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )

                // Writing into the model means a row rebuilt from the same data restores this
                // rating in setData.
                data?.starRating?.preSelectedRating = ratingChanged

                // Ratings count from 1 and the bar's children from 0, so rating 3 animates child
                // index 2.
                AnimationHelper(null).playPressAnimation(ratingBar.getChildAt(ratingChanged-1))
            }
        })
    }

    override fun setData(data: AddRatingSnippetType3ChildData?) {
        // A null model leaves the row bound to its previous data.
        if (data == null)
            return

        this.data = data

        dishTitle.bindText(
            TextData3.fromTextModel(
                type = 24,
                data = data.title,
                textColor = R.color.sushi_grey_700,
                maxLines = 1
            )
        )

        // A null rating clears the bar without reporting a change, so a reused row never shows a
        // previous rating.
        this.data?.starRating?.preSelectedRating?.let { ratingBar.setRating(it)  }
            ?: ratingBar.updateRating(FeedbackRatingBar.NO_RATING)
    }

}
