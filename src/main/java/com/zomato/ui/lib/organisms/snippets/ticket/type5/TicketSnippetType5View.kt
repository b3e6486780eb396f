/*
 * Shows a ticket-shaped card: the layout is inflated once, three click paths are wired in init,
 * and setData fills every region from one ZTicketSnippetType5Data. The last bound value is kept in
 * ticketData, and each click handler reads it at click time, so listeners act on whatever was
 * bound most recently. setData fills the header, top, middle, second middle, bottom, right and tag
 * regions in that order, and the bottom block rewrites the top separator after the header block
 * has set it. setRightContainerBackground chooses between a gradient fill and a solid rounded fill
 * for the right container.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.databinding.TicketSnippetBinding
import com.zomato.ui.lib.utils.LibViewUtils

class TicketSnippetType5View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    clickListener: TicketSnippetType5Listener? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes), DataBindable<ZTicketSnippetType5Data> {

    /**
     * Pixel offset passed only as the size argument to the right container's background calls in
     * setRightContainerBackground.
     */
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    /**
     * Holds whatever setData last received, null included; the click handlers and the bottom and
     * right blocks read it rather than the setData parameter.
     */
    private var ticketData: ZTicketSnippetType5Data? = null

    /** The bound data, as the shared click listeners read it. */
    val data: ZTicketSnippetType5Data?
        get() = ticketData

    private val binding: TicketSnippetBinding

    /**
     * The host implements these callbacks; the handlers in init call them only when a clickAction
     * is present.
     */
    interface TicketSnippetType5Listener {
        fun onTicketSnippetType5Clicked(actionData: ActionItemData?)
        fun onTicketSnippetType5BottomContainerButtonClicked(actionData: ActionItemData?)
        /**
         * actionId carries clickAction.actionType and view is the clicked icon.
         */
        fun onTicketSnippetType5RightIconClicked(actionId: String?, view: View, iconData: IconData?)
    }

    init {

        // Inflating with this as the parent attaches the layout's views directly to this view,
        // which TicketSnippetBinding.bind(this) below depends on.
        LayoutInflater.from(context).inflate(
            R.layout.layout_ticket_snippet_type_5,
            this
        )

        binding = TicketSnippetBinding.bind(this)

        // Fixes width to MATCH_PARENT and height to WRAP_CONTENT at construction, whatever the
        // attribute set gave.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A click before any setData, or on data with no clickAction, does nothing.
        setOnClickListener {
            ticketData?.clickAction?.let { actionData ->
                clickListener?.onTicketSnippetType5Clicked(actionData)
            }
        }

        // Fires only when the bottom container's button has a clickAction.
        binding.button.setOnClickListener {
            ticketData?.bottomContainerData?.buttonData?.clickAction?.let { actionData ->
                clickListener?.onTicketSnippetType5BottomContainerButtonClicked(actionData)
            }
        }

        // The icon data is read lazily so the listener always sees the latest bound data
        ViewUtils2.setOnClickWithDataProvider(
            binding.icon,
            { ticketData?.rightContainerData?.iconData }
        ) { view ->
            ticketData?.rightContainerData?.iconData?.clickAction?.let { actionData ->
                clickListener?.onTicketSnippetType5RightIconClicked(
                    actionId = actionData.actionType,
                    view = view,
                    iconData = ticketData?.rightContainerData?.iconData
                )
            }
        }
    }

    /**
     * A null argument clears ticketData and returns before touching any view, so the old content
     * stays on screen while clicks stop firing.
     */
    override fun setData(data: ZTicketSnippetType5Data?) {

        ticketData = data

        data ?: return

        binding.run {
            StaticViewBinder.bindText(rightDetailText, data.titleData)
            // Falls back to 60f when the data gives no scallop position.
            ticketBackground.scallopPositionPercent = data.scallopPositionPercent ?: 60f
            ticketBackground.bgGradient = data.bgGradientData
            // Uses sushi_white when borderColorData does not resolve to a color.
            ticketBackground.borderColor =
                ViewUtils2.getColor(context, data.borderColorData) ?: context.resources.getColor(R.color.sushi_white)

            // Hiding the separator here is not final: when bottomContainerData is present, the
            // bottom block below shows topSeparator again.
            data.separator?.let {
                ViewUtils2.setSeparatorData(topSeparator, it)
            } ?: run { topSeparator.visibility = View.GONE }
        }

        // Setting top container data
        data.topContainerData.also { itData ->
            binding.run {
                ViewUtils2.loadImage(rightImage, itData?.leftImageData, null)
                StaticViewBinder.bindText(rightSubtitleText, itData?.titleData)
                StaticViewBinder.bindText(rightTitleText, itData?.subtitleData)
            }
        }

        // Setting middle container data
        data.middleContainerData.also { itData ->
            binding.run {
                ViewUtils2.loadImage(bottomImage, itData?.leftImageData, null)
                StaticViewBinder.bindText(middleText, itData?.titleData)
                StaticViewBinder.bindText(detailText, itData?.subtitleData)
            }
        }

        // Setting middle container data2
        data.middleContainer2Data.also { itData ->
            binding.run {
                ViewUtils2.loadImage(topImage, itData?.leftImageData, null)
                StaticViewBinder.bindText(subtitleText, itData?.titleData)
            }
        }

        // Setting bottom container data
        data.bottomContainerData.also { itData ->

            itData?.let { itDataNotNullLet ->

                binding.run {
                    button.updateVisibility(itDataNotNullLet.buttonData, R.dimen.dimen_0)
                    StaticViewBinder.bindText(titleText, itDataNotNullLet.titleData)
                }

                // Use the ticket separator data if present, else just show the separator
                ticketData?.separator?.let {
                    // Example: ticket separator null with bottomContainerData present makes
                    // topSeparator VISIBLE with default styling; if both are null, it stays GONE
                    // from the header block.
                    ViewUtils2.setSeparatorData(binding.topSeparator, it)
                } ?: run { binding.topSeparator.visibility = View.VISIBLE }

                // contentView appears only when bgColor resolves; it gets rounded top corners of
                // dimen_15 and border_stroke_width margins on start, end and bottom.
                ViewUtils2.getColor(context, itDataNotNullLet.bgColor)?.let { bgColor ->
                    binding.contentView.visibility = View.VISIBLE

                    ViewUtils2.applyBackground(
                        binding.contentView,
                        bgColor,
                        CornerRadiusData(
                            topLeft = true,
                            topRight = true,
                            radius = AtomicLibUtils.getDimensionOffset(R.dimen.dimen_15)
                        )
                    )
                    ViewUtils2.setMarginsFromDimens(
                        binding.contentView,
                        startDimen = R.dimen.border_stroke_width,
                        endDimen = R.dimen.border_stroke_width,
                        bottomDimen = R.dimen.border_stroke_width
                    )
                } ?: run { binding.contentView.visibility = View.GONE }

                // The bottom separator shows only when both this separator and the ticket-level
                // separator are set; in every other case it is GONE.
                itDataNotNullLet.separator?.also { separator ->
                    // Only show this separator when the ticket separator is set
                    if (ticketData?.separator != null) {
                        ViewUtils2.setSeparatorData(binding.bottomSeparator, separator)
                    } else {
                        binding.bottomSeparator.visibility = View.GONE
                    }
                } ?: run { binding.bottomSeparator.visibility = View.GONE }

                // Reads the visibility left by the button and title calls above, so this line must
                // stay after them.
                binding.space.setVisibility(
                    if (binding.button.visibility == View.VISIBLE || binding.titleText.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                )

            } ?: run {
                // With no bottom data, every bottom-region view is hidden, so a view reused from
                // earlier data shows nothing from that data.
                binding.button.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.contentView.visibility = View.GONE
                binding.space.visibility = View.GONE
                binding.bottomSeparator.visibility = View.GONE
            }
        }

        // Setting right container data
        data.rightContainerData.also { itData ->

            itData?.let { itDataNotNullLet ->

                if (!itDataNotNullLet.titleData?.text.isNullOrEmpty() || !itDataNotNullLet.subtitleData?.text.isNullOrEmpty()) {
                    // Example: title text "" and subtitle null hide the container; any non-empty
                    // text in either field shows it.
                    binding.container.visibility = View.VISIBLE
                } else {
                    binding.container.visibility = View.GONE
                }

                binding.run {
                    ViewUtils2.setTextData(secondaryText, itDataNotNullLet.titleData)
                    ViewUtils2.setTextData(primaryText, itDataNotNullLet.subtitleData)
                    StaticViewBinder.bindIcon(icon, itDataNotNullLet.iconData)

                    // The background is set even when the container was just hidden, so it is
                    // ready if a later bind makes the container visible.
                    setRightContainerBackground(
                        ticketData,
                        spacing,
                        itDataNotNullLet,
                        container
                    )
                }

            } ?: run { binding.container.visibility = View.GONE }
        }

        // May be null; each tag then receives null data.
        val tagData = data.bottomTagContainer

        // Bottom Tag Data
        binding.run {
            firstTag.bindTagIfTextPresent(tagData?.leftTagData)
            secondTag.bindTagIfTextPresent(tagData?.rightTagData)

            // Both tags get the same 8/4 horizontal/vertical padding on every bind, whatever their
            // data.
            ViewUtils2.setPaddingFromDimens(
                firstTag,
                R.dimen.size_8,
                R.dimen.size_4,
                R.dimen.size_8,
                R.dimen.size_4
            )

            ViewUtils2.setPaddingFromDimens(
                secondTag,
                R.dimen.size_8,
                R.dimen.size_4,
                R.dimen.size_8,
                R.dimen.size_4
            )

            firstTag.setBackgroundColorOrGradient(tagData?.leftTagData)
            secondTag.setBackgroundColorOrGradient(tagData?.rightTagData)
        }

    }

    /**
     * A gradient taken from tiktSnipData's right container wins over itData.bgColor; setData
     * passes the same right container in both arguments. The gradient uses the orientation from
     * the data, or TOP_BOTTOM when none resolves, with a transparent color and 0f as the last two
     * arguments. Otherwise the fill is itData.bgColor, or sushi_grey_100 when that does not
     * resolve.
     */
    private fun setRightContainerBackground(
        tiktSnipData: ZTicketSnippetType5Data?,
        spa: Int,
        itData: ZTicketSnippetType5Data.ZContainerData,
        container: LinearLayout
    ) {

        val bgGradientData: GradientColorData? = tiktSnipData?.rightContainerData?.bgGradientData

        if (bgGradientData != null) {

            LibViewUtils.setGradientBackground(
                container,
                bgGradientData,
                spa,
                ViewUtils2.getGradientOrientation(bgGradientData) ?: GradientDrawable.Orientation.TOP_BOTTOM,
                context.resources.getColor(R.color.color_transparent),
                0f
            )

        } else {
            val bgColor = ViewUtils2.getColor(context, itData.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

            ViewUtils2.setRoundedBackgroundColor(
                spa,
                bgColor,
                container
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

}
