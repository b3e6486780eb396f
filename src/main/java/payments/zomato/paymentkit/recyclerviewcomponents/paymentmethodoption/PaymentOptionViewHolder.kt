/*
 * Renders one payment option as a RecyclerView row. from() inflates the row layout, and bind()
 * then fills its views from a PaymentOption and wires taps to a ClickListener. The row's views are
 * looked up through bindView delegates. setUpViewHolder sets text, images, alpha and right-side
 * tokenisation info, and applies the background last. The order matters because setBackground can
 * undo the clickability and background that setTokenisationInfoData just gave the right text view.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.TokenisationInfoData
import payments.zomato.paymentkit.ui.bindView
import payments.zomato.paymentkit.ui.setLoaderOrVanish
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.getParsedColor
import payments.zomato.paymentkit.ui.utils.setBackgroundDrawableWithStroke

/**
 * The constructor is private, so holders are created only through from(), which supplies the
 * inflated row layout.
 */
class PaymentOptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    
    private val container : ConstraintLayout by bindView(view, R.id.container)
    private val optionLogoImage: ZRoundedImageView by bindView(view, R.id.option_logo)
    private val titleText: ZTextView by bindView(view, R.id.title)
    private val subtitleText: ZTextView by bindView(view, R.id.subtitle)
    private val subtitle2Text: ZTextView by bindView(view, R.id.subtitle2)
    private val descriptionText: ZTextView by bindView(view, R.id.description)
    private val refreshLoader: ProgressBar by bindView(view, R.id.refresh_loader)
    private val rightIconText : ZIconFontTextView by bindView(view, R.id.right_icon)
    private val rightTextView : ZTextView by bindView(view, R.id.right_tv)
    private val rightPrefixIconView : ZIconFontTextView by bindView(view, R.id.prefix_icon_right_tv)
    private val subtitleRightImageView : ZRoundedImageView by bindView(view, R.id.subtitle_right_image)
    private val divider: View by bindView(view, R.id.divider)
    /**
     * Read once per holder; this is the corner radius used whenever an option's cornerRadius is
     * null.
     */
    private val spacingFemto: Int = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    /**
     * Every callback gets the option bound when the tap happened; the right-side callbacks also
     * get the tapped view.
     */
    interface ClickListener{
        fun containerClicked(option: PaymentOption)
        fun rightIconClicked(view: View, paymentOption: PaymentOption)
        fun rightTextViewClicked(view: View, paymentOption: PaymentOption)
    }

    companion object {
        /** A tap on an option's row (PaymentMethodOptionClickListener kind 0), as the row's own listener reports it. */
        @JvmStatic
        fun onOptionClicked(listener: ClickListener?, option: PaymentOption, @Suppress("UNUSED_PARAMETER") view: View?) {
            // With a null listener the tap is dropped, and the view argument is never read.
            listener?.containerClicked(option)
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; the
         * result is typed as the base ViewHolder.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.payments_payment_option_item, parent, false)
            return PaymentOptionViewHolder(view)
        }

        /** The container's tap, as the shared snippet click listener dispatches it: the listener gets the option. */
        @JvmStatic
        fun onContainerClick(listener: ClickListener, option: PaymentOption, @Suppress("UNUSED_PARAMETER") view: View?) {
            // Does the same as onOptionClicked but needs a non-null listener.
            listener.containerClicked(option)
        }
    }

    /**
     * Applies the shared clip and stroke background first, then overrides it for the tokenisation
     * page flow, including forcing the divider invisible even when shouldShowDivider is true.
     */
    private fun setBackground(optional : PaymentOption) {
        setBackgroundDrawable(optional)

        // Comparing with true treats null extraData the same as false, so only an explicit true
        // enters this branch.
        if (optional.extraData?.isTokenisationPageFlow == true) {
            divider.visibility = View.INVISIBLE
            ViewUtils2.setPaddingRes(container, bottom = R.dimen.dimen_16)
            // Runs after setTokenisationInfoData, so when an action exists it clears the
            // clickability and background that method just gave the right text view.
            if (optional.extraData?.tokenisationInfoData?.action != null) {
                rightTextView.background = null
                rightTextView.isClickable = false
                // One radius fills all eight entries, an x and a y value for each of four corners,
                // so every corner rounds equally.
                val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.size_12).toFloat()
                ViewUtils2.setBackgroundWithStrokeAndRadii(
                    itemView,
                    ViewUtils2.resolveColorToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY),
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    itemView.context.resources.getColor(R.color.sushi_grey_200),
                    itemView.context.resources.getColor(R.color.sushi_grey_200),
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } else {
                // Without an action, the background is built from a single radius instead of a
                // radii array.
                ViewUtils2.setRoundedBackgroundWithStroke(
                    itemView,
                    ViewUtils2.resolveColorToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.size_12),
                    itemView.context.resources.getColor(R.color.sushi_grey_200),
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }
        }
    }

    private fun setBackgroundDrawable(optional: PaymentOption) {
        // Set on every bind, so a recycled row never keeps a divider state from an earlier option.
        if (optional.shouldShowDivider) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.INVISIBLE
        }
        val shouldClipBottom = optional.shouldClipBottom
        val shouldClipTop = optional.shouldClipTop
        val shouldClipTopBottom = optional.shouldClipTopBottom
        val noClip = optional.noClip
        val cornerRadius = optional.cornerRadius
        // Example: cornerRadius null falls back to the femto spacing offset in pixels;
        // cornerRadius 8 is used as 8f.
        setBackgroundDrawableWithStroke(
            container,
            shouldClipBottom,
            shouldClipTop,
            shouldClipTopBottom,
            noClip,
            (cornerRadius ?: spacingFemto).toFloat(),
            optional.strokeWidth
        )
        // Margins come from the option's own layout config, so each row can be spaced differently.
        ViewUtils2.setLayoutConfigMargins(container, optional.marginConfigLayoutData)
    }

    /**
     * Only the container's direct children are dimmed, to half opacity when status is false; the
     * container keeps full alpha. Every child is reset on each bind.
     */
    private fun setContainerAlpha(paymentOption: PaymentOption) {
        for (index in 0 until container.childCount) {
            container.getChildAt(index).alpha = if (paymentOption.status) 1f else 0.5f
        }
    }

    /**
     * With null data both the right text and the prefix icon are hidden; otherwise the text is
     * clickable only when an action exists.
     */
    private fun setTokenisationInfoData(data : TokenisationInfoData?){
        if(data != null){
            rightTextView.visibility = View.VISIBLE
            rightTextView.text = data.title
            data.color?.let {
                rightTextView.setTextColor(it.getParsedColor())
            }
            rightTextView.isClickable = (data.action != null)
            if(data.action == null){
                rightTextView.background = null
            }
        } else {
            rightTextView.visibility = View.GONE
        }

        // The safe call makes null data hide the prefix icon too.
        val prefixIcon = data?.prefixIcon
        if(prefixIcon != null){
            rightPrefixIconView.visibility = View.VISIBLE
            if(prefixIcon.color != null){
                rightPrefixIconView.setTextColor(prefixIcon.color.getParsedColor())
            }
            else{
                // Green 500 is the default colour when the icon gives none.
                rightPrefixIconView.setTextColor(itemView.context.resources.getColor(R.color.sushi_green_500))
            }
            // A null icon code leaves the icon view visible but empty.
            rightPrefixIconView.text = if(prefixIcon.code != null) ViewUtils2.getIconText(prefixIcon.code) else null
        } else {
            rightPrefixIconView.visibility = View.GONE
        }
    }

    /**
     * The lambdas capture this bind's option, so each bind replaces the row's listeners. With a
     * null listener every tap does nothing.
     */
    private fun setUpClickListeners(paymentOption: PaymentOption, listener: ClickListener?){
        container.setOnClickListener {
            listener?.containerClicked(paymentOption)
        }
        // In the tokenisation page flow the right text view gets no click listener of its own.
        if(paymentOption.extraData?.isTokenisationPageFlow != true) {
            rightTextView.setOnClickListener {
                listener?.rightTextViewClicked(it, paymentOption)
            }
        }
        rightIconText.setOnClickListener {
            listener?.rightIconClicked(it, paymentOption)
        }
    }

    private fun setUpViewHolder(paymentOption: PaymentOption){

        container.contentDescription = paymentOption.contentDescription?.accessibilityText
        // The row is enabled only when the option is active and has an action; the right icon
        // depends on status alone.
        container.isEnabled = (paymentOption.status && paymentOption.action != null)
        rightIconText.isEnabled = (paymentOption.status)

        // A null image URL hides the logo view.
        paymentOption.imageUrl?.let {
            ViewUtils2.setImageData(optionLogoImage, ResolvedImageData.create(ImageData2(it)), null)
        } ?: run {
            optionLogoImage.visibility = View.GONE
        }

        // Structured titleData wins over the plain title, and the plain title is used only when
        // titleData is null.
        paymentOption.titleData?.let {
            val textData = TextData3.factory.fromTextModel(
                    14,
                    textModel = it,
                    colorResId = R.color.sushi_grey_900
            )
            ViewUtils2.setTextFromData(titleText, textData)
        } ?: run {
            titleText.setTextDataOrVanish(paymentOption.title)
        }

        // Each text is paired with its own colour field.
        subtitleText.setTextDataOrVanish(paymentOption.subtitle, paymentOption.subtitleColour)
        subtitle2Text.setTextDataOrVanish(paymentOption.subtitle2, paymentOption.subtitle2Colour)
        descriptionText.setTextDataOrVanish(paymentOption.description, paymentOption.descriptionColour)
        ViewUtils2.setIconData(rightIconText, IconTextData.create(code = paymentOption.rightIcon,
                colorStringId = R.color.sushi_grey_900))
        refreshLoader.setLoaderOrVanish(paymentOption.refreshingLoader)

        paymentOption.subtitleRightImageUrl?.let {
            ViewUtils2.setImageData(subtitleRightImageView, ResolvedImageData.create(ImageData2(it)), null)
        } ?: run {
            subtitleRightImageView.visibility = View.GONE
        }

        // Alpha comes before the tokenisation and background steps; the background step must stay
        // last.
        setContainerAlpha(paymentOption)
        setTokenisationInfoData(paymentOption.extraData?.tokenisationInfoData)
        setBackground(paymentOption)
    }

    /**
     * A null option leaves the holder untouched, still showing whatever was bound before. The
     * listener defaults to null, which makes every tap a no-op.
     */
    fun bind(option: PaymentOption?, listener: ClickListener? = null){
        option?.let {
            setUpViewHolder(it)
            setUpClickListeners(it, listener)
        }
    }
}
