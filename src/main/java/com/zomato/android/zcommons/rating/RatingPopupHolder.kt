/*
 * Binds the negative and positive choice icons of a rating popup view and turns taps on them into
 * actions. bindPopup builds one listener per side. A tap marks that side selected in the
 * RatingPopupData, clears the other side, passes the side's click action to the communicator and
 * binds again. The chosen icon then redraws dark and stops taking clicks, while the other turns
 * grey and clickable. bindIcon does the drawing for a single icon.
 */
package com.zomato.android.zcommons.rating

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class RatingPopupHolder(itemView: View, val communicator: RatingCommunicator) {

    val ratingDetailItemsContainer: LinearLayout = itemView.findViewById(R.id.rating_detail_items_container)
    val ratingSnippet: RatingSnippetItem = itemView.findViewById(

        R.id.popup_rating)
    val title: ZTextView = itemView.findViewById(R.id.popup_title)
    val subtitle1: ZTextView = itemView.findViewById(R.id.popup_subtitle1)
    val subtitle2: ZTextView = itemView.findViewById(R.id.popup_subtitle2)
    val subtitle3: ZTextView = itemView.findViewById(R.id.popup_subtitle3)
    val subtitle4: ZTextView = itemView.findViewById(R.id.popup_subtitle4)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    private val positiveButton: ZCircleIconView = itemView.findViewById(R.id.positive_button)
    private val negativeButton: ZCircleIconView = itemView.findViewById(R.id.negative_button)


    /**
     * Gives the root a white rounded background and clips children to its outline so they don't
     * draw past the rounded corners; subtitle2 gets LinkMovementMethod so links in its text
     * respond to taps.
     */
    init {
        itemView.setRoundedBackground(
            bgColor = ResourceUtils.getColor(R.color.sushi_white),
            radius = ResourceUtils.getDimension(R.dimen.corner_radius),
            0,
            0,
        )
        itemView.setClipToOutline(true)
        subtitle2.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindPopup (alertData: RatingPopupData) {
        val negativeListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertData.apply {
                    negativeSelected = true
                    positiveSelected = false
                }
                // The flags are changed before handleAction and the redraw comes after it. A side
                // with no action passes null, which RatingActionHandler treats as a no-op.
                communicator.handleAction(alertData.negativeAction?.clickAction)
                // Re-binding rebuilds both listeners and redraws both icons from the updated
                // flags, so the two icons never show a stale selection.
                bindPopup(alertData)
            }
        }

        val positiveListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertData.apply {
                    positiveSelected = true
                    negativeSelected = false
                }

                communicator.handleAction(alertData.positiveAction?.clickAction)
                bindPopup(alertData)
            }
        }

        bindIcon(alertData.negativeAction?.prefixIcon, negativeButton, alertData.negativeSelected, negativeListener)
        bindIcon(alertData.positiveAction?.prefixIcon, positiveButton, alertData.positiveSelected, positiveListener)
    }



    companion object {

        /**
         * Draws one circular icon from the code of prefixIconData, black 500 when selected and
         * grey 400 otherwise, with the small stroke width. A selected icon is made unclickable and
         * an unselected one gets the listener. Without icon data the view is hidden, and a null
         * iconView does nothing.
         */
        fun bindIcon (
            prefixIconData: IconData?,
            iconView: ZCircleIconView?,
            selected: Boolean,
            clickListener: View.OnClickListener?
        ) {
            iconView?.apply {
                if (prefixIconData != null) {
                    val negIconData = prefixIconData.code
                    val color = if (selected) ColorData("black", "500") else ColorData("grey", "400")
                    val strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
                    bind(CircularIconData(negIconData, color = color, explicitStrokeWidth = strokeWidth), 8)
                    if (selected) {
                        // setOnClickListener makes a view clickable again, so an icon that was
                        // selected and is unselected after a rebind takes taps once more.
                        isClickable = false
                    } else setOnClickListener(clickListener)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }
}
