/*
 * Shows a rating snippet: a header, a column of rateable rows, an icon that toggles between the
 * collapsed and full row count, and a view-all button that shows every row. setData binds the
 * header, button and icon, then builds the collapsed set of rows. Both click handlers read the
 * data field at tap time and rebuild the rows through bindChildren. Each rebuild creates fresh row
 * views, so a rating survives only through the value each row writes back into its model.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AddRatingSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(ctx,set,defStyleAttr), DataBindable<AddRatingSnippetType3Data> {

    @JvmField
    var data: AddRatingSnippetType3Data? = null

    val headerTitle: ZTextView
    val childContainer: LinearLayout
    val bottomButton: ZButton
    val collapsibleIcon: ZIconFontTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.add_rating_snippet_type_3, this, true)
        headerTitle = findViewById(R.id.header_title)
        childContainer = findViewById(R.id.child_container)
        bottomButton = findViewById(R.id.bottom_button)
        collapsibleIcon = findViewById(R.id.collapsible_icon)

        // Spacing between the header text and any compound drawable it carries, set once rather
        // than on each bind.
        with(headerTitle) {
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }

        with(collapsibleIcon) {
            setOnClickListener {
                // Null isExpanded flips to true. Expanded shows every item; collapsed shows the
                // collapsed count.
                data?.isExpanded = data?.isExpanded?.not() ?: true
                // Example with 5 items and collapsedItemCount 2: the first tap from null shows 5,
                // the second tap shows 2.
                bindChildren(data, if (data?.isExpanded == true) data?.items?.size ?: 0
                    else data?.viewAllConfig?.collapsedItemCount ?: data?.items?.size ?: 0)
            }
        }

        with(bottomButton) {
            setOnClickListener {
                // Shows every row but leaves isExpanded unchanged, so the icon's next tap still
                // toggles from the stored flag.
                data?.let {
                    bindChildren(it, it.items?.size ?: 0)
                }
            }
        }
    }

    override fun setData(data: AddRatingSnippetType3Data?) {
        if (data == null)
            return
        this.data = data

        headerTitle.bindTextData(
            TextData3.fromTextModel(
                type = 24,
                data = data.title,
                textColor = R.color.sushi_grey_700
            )
        )

        ZButton.bindButtonData(this.bottomButton, data.viewAllConfig?.bottomButton)

        bindIconData(collapsibleIcon, 
            data = data.expandIcon,
        )

        // The first bind uses collapsedItemCount, or every item when it is absent; isExpanded is
        // read only by the icon's click handler.
        bindChildren(
            data = data,
            count = data.viewAllConfig?.collapsedItemCount?:
                data.items?.size?: 0
        )
    }

    // Shows at most [count] child rows and hides the container when there are none.
    fun bindChildren(
        data: AddRatingSnippetType3Data?,
        count: Int,
    ) {
        // Old rows are dropped before new ones are added, so repeated binds never stack rows.
        childContainer.removeAllViews()
        // min clamps count to the list size: count 10 with 3 items builds 3 rows, and a count of 0
        // or less builds none.
        for(i in 0 until (kotlin.math.min(count, data?.items?.size ?: 0))) {
            childContainer.addView(
                AddRatingSnippetType3ChildView(context).apply {
                    setData(data?.items?.get(i))
                }
            )
        }
        childContainer.visibility = if(childContainer.childCount == 0) View.GONE else View.VISIBLE
    }

    /** Shows [count] child rows of [data], as [bindChildren]. */
    fun updateCount(data: AddRatingSnippetType3Data?, count: Int) = bindChildren(data, count)

    /** The view below the rows that a full list no longer needs: the view-all button. */
    val divider: View get() = bottomButton

    companion object {
        /**
         * Default style attribute passed to the ConstraintLayout constructor.
         */
        const val DEFAULT_VALUE = 0
    }

}
