package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The add-rating snippet type 2: a title, a star bar whose pick is stored in the bound StarRating,
 * and a bottom button whose tap hands its click action to [listener].
 */
class AddRatingSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: AddRatingSnippetType2Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AddRatingSnippetType2Data> {

    @JvmField
    var data: AddRatingSnippetType2Data? = null

    private val titleView = TextView(context)
    private val ratingBar = FeedbackRatingBar(context)
    private val bottomButton = Button(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(ratingBar)
        addView(bottomButton)
        ratingBar.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingChanged: Int) {
                data?.starRating?.preSelectedRating = ratingChanged
            }
        })
    }

    override fun setData(data: AddRatingSnippetType2Data?) {
        this.data = data
        titleView.text = data?.title?.text
        ratingBar.setRating(data?.starRating?.preSelectedRating ?: FeedbackRatingBar.NO_RATING)
        val button = data?.bottomButton
        bottomButton.text = button?.button?.text
        bottomButton.visibility = if (button?.button == null) GONE else VISIBLE
        bottomButton.setOnClickListener(if (button == null) null else ClickActionListener(27, button, this))
    }
}
