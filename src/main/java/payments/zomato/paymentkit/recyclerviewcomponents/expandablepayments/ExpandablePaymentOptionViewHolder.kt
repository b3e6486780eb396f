/*
 * Binds one expandable payment option to a recycler row. Collapsed, the row shows the parent
 * description and subtitle; expanded, it shows an input field, an optional country flag and code,
 * and the expanded subtitle. bind removes the old text watcher, setUpViewHolder writes every view
 * from the item, and setUpListeners then attaches the submit, toggle and text-change handlers. The
 * item is the shared state: showExpanded, showErrorMessage and inputText are written back to it as
 * the user acts, so a rebound row shows the same state again. Whether the row is expanded is read
 * back from the chevron glyph on rightIcon, and the companion functions repeat the submit and
 * toggle logic for callers that hold a holder.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.zimageloader.ZImageLoader
import java.util.regex.Pattern
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputEditText
import payments.zomato.paymentkit.ui.bindView
import payments.zomato.paymentkit.ui.setImageOrVanish
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.setBackgroundDrawableWithStroke

/**
 * Built only through from; a holder is reused for different items, so every bind rewrites the
 * views that item fields control.
 */
class ExpandablePaymentOptionViewHolder private constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val inputEditText: PaymentsTextInputEditText by bindView(itemView, R.id.input_et)
    private val description: ZTextView by bindView(itemView, R.id.description)
    private val imageDescription: ZTextView by bindView(itemView, R.id.image_description)
    private val subtitle: ZTextView by bindView(itemView, R.id.subtitle)
    private val saveBtn: ZButton by bindView(itemView, R.id.submit_btn)
    private val icon: ZRoundedImageView by bindView(itemView, R.id.icon)
    private val errorContainer: View by bindView(itemView, R.id.error_container)
    private val detailsContainer: View by bindView(itemView, R.id.details_container)
    private val countryFlag: ZRoundedImageView by bindView(itemView, R.id.countryFlag)
    private val countryCode: ZTextView by bindView(itemView, R.id.countryCode)
    private val errorText: ZTextView by bindView(itemView, R.id.error_text)
    private val logo: ZRoundedImageView by bindView(itemView, R.id.option_logo)
    private val rightIcon: ZIconFontTextView by bindView(itemView, R.id.right_icon)
    private val title: ZTextView by bindView(itemView, R.id.title)
    private val holderContainer: ConstraintLayout by bindView(
        itemView,
        R.id.expandable_container
    )
    private val container: ConstraintLayout by bindView(
        itemView,
        R.id.payment_option_container
    )
    private val countryContainer: View by bindView(itemView, R.id.countryContainer)
    private val expContainer: LinearLayout by bindView(itemView, R.id.exp_container)
    private val subtitle2: ZTextView by bindView(itemView, R.id.subtitle2)
    private val refreshLoader: View by bindView(itemView, R.id.refresh_loader)
    private val paymentOptionDivider: View by bindView(itemView, R.id.divider)
    private val expandableOptionDivider: View by bindView(itemView, R.id.divider1)
    /**
     * Corner radius used by setBackgroundDrawable when the item gives no cornerRadius.
     */
    private val spacingFemto = itemView.context.resources.getDimension(
        com.application.services.partner.R.dimen.sushi_spacing_femto
    )
    /**
     * The watcher currently attached to inputEditText, kept so the next bind can detach it before
     * another item takes over the row.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * URL of the description image last requested; image-load callbacks compare their own URL with
     * it and drop stale results.
     */
    private var iconUrl: Any? = null

    companion object {
        /**
         * Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view =


                LayoutInflater.from(parent.context).inflate(
                    R.layout.payments_expandable_payment_option_item,
                    parent,
                    false
                )


            return ExpandablePaymentOptionViewHolder(view)
        }

        /**
         * The container's tap on [holder] for [item], as the shared snippet click listener
         * dispatches it: as in the holder's own container listener, the chevron tells whether the
         * option is collapsed, and the option expands or collapses.
         */
        @JvmStatic
        fun dispatchOptionClick(holder: ExpandablePaymentOptionViewHolder, item: ExpandablePaymentOption, @Suppress("UNUSED_PARAMETER") view: View?) {
            with(holder) {
                // A down chevron means the row is collapsed, so the tap expands it; any other
                // glyph collapses it.
                if (rightIcon.text == itemView.context.resources.getString(R.string.icon_font_chevron_down_large)) {
                    expandContainer(true, item)
                    // Written after the views change, so a later bind restores the same expansion
                    // through setUpViewHolder.
                    item.showExpanded = true
                } else {
                    expandContainer(false, item)
                    item.showExpanded = false
                }
            }
        }

        /**
         * The submit button's click on [holder] for [item]: input that the item's regex finds a
         * match in clears the error and goes to [listener]; empty or unmatched input shows the
         * error. Nothing happens without a holder.
         */
        fun onSubmitClicked(
            holder: ExpandablePaymentOptionViewHolder?,
            item: ExpandablePaymentOption,
            listener: ClickListener?,
            @Suppress("UNUSED_PARAMETER") view: View?
        ) {
            // Without a holder there is no input field to read, so the click is ignored.
            holder ?: return
            var isSuccess = false
            holder.inputEditText.text?.takeIf { it.isNotEmpty() }?.run {
                if (holder.checkForRegex(this.toString(), item.regex)) {
                    isSuccess = true
                    holder.removeErrorMessage(item)
                    listener?.submitButtonClicked(item)
                } else {
                    holder.showErrorMessage(item)
                }
            }
            // Empty or null input skips the block above and leaves isSuccess false, so the error
            // is shown here.
            if (!isSuccess) {
                holder.showErrorMessage(item)
            }
        }
    }

    interface ClickListener {
        fun submitButtonClicked(expandablePaymentOption: ExpandablePaymentOption)
    }

    /**
     * find() accepts a match anywhere in the string, so a pattern such as \d{4} accepts "ab1234cd"
     * unless it is anchored. A null regex returns false, so an item without a regex can never
     * reach submitButtonClicked. Pattern.compile throws PatternSyntaxException for an invalid
     * pattern.
     */
    private fun checkForRegex(string: String?, regex: String?): Boolean {
        return if (regex != null)
            with(Pattern.compile(regex)) {
                if (this != null) matcher(string).find() == true else return false
            } ?: false
        else false
    }

    /**
     * Shows or hides the input section and sets the chevron glyph that the tap handlers later
     * read. Both branches apply the same background colour; only the texts and visibilities
     * differ.
     */
    private fun expandContainer(shouldExpand: Boolean, item: ExpandablePaymentOption) {
        countryContainer.visibility = if (shouldExpand) View.VISIBLE else View.GONE
        // The flag and code appear only when the item asks for them and the row is expanded.
        countryFlag.visibility =
            if (item.showCountryFlag && shouldExpand) View.VISIBLE else View.GONE
        countryCode.visibility =
            if (item.showCountryFlag && shouldExpand) View.VISIBLE else View.GONE
        inputEditText.visibility = if (shouldExpand) View.VISIBLE else View.GONE
        expContainer.visibility = if (shouldExpand) View.VISIBLE else View.GONE
        // subtitle2 is hidden in both states.
        subtitle2.visibility = View.GONE

        if (shouldExpand) {
            rightIcon.setIconData(
                IconTextData.create(
                    text = itemView.context.resources.getString(
                        R.string.icon_font_chevron_up_large
                    ),
                    textColorResId = R.color.sushi_grey_900
                )
            )

            holderContainer.setBackgroundColor(
                itemView.context.resolveColorToken(
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
            )

            description.visibility = View.GONE
            // Expanded rows hide the parent description and show expandableSubtitle in place of
            // the parent subtitle.
            subtitle.setTextDataOrVanish(item.expandableSubtitle)
        } else {
            rightIcon.setIconData(
                IconTextData.create(
                    text = itemView.context.resources.getString(
                        R.string.icon_font_chevron_down_large
                    ),
                    textColorResId = R.color.sushi_grey_900
                )
            )
            holderContainer.setBackgroundColor(
                itemView.context.resolveColorToken(
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
            )
            // Collapsed rows show the parent texts with their own colours.
            description.setTextDataOrVanish(item.parentDescription, item.parentDescriptionColor)
            subtitle.setTextDataOrVanish(item.parentSubtitle, item.parentSubtitleColor)
        }
        // The shape and margins are applied again on every toggle, not just once per bind.
        setBackgroundDrawable(item, itemView.context.resolveColorToken(ColorToken.COLOR_SURFACE_PRIMARY))
    }

    /**
     * The flag is stored on the item so that a rebind keeps the error hidden; the text watcher
     * calls this on every edit.
     */
    fun removeErrorMessage(item: ExpandablePaymentOption) {
        item.showErrorMessage = false
        errorContainer.visibility = View.GONE
    }

    private fun setBackgroundDrawable(item: ExpandablePaymentOption, backgroundColor: Int) {
        if (item.shouldShowDivider) {
            expandableOptionDivider.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the divider keeps its space and row heights stay the
            // same whether it is shown or not.
            expandableOptionDivider.visibility = View.INVISIBLE
        }
        // Both containers get the same clip, corner and stroke settings, so the header and the
        // expanded part keep one outline.
        arrayListOf(
            holderContainer,
            expContainer
        ).forEach {
            it.setBackgroundDrawableWithStroke(
                item.shouldClipBottom,
                item.shouldClipTop,
                item.shouldClipTopBottom,
                item.noClip,
                item.cornerRadius?.toFloat() ?: spacingFemto,
                item.strokeWidth,
                backgroundColor
            )
        }

        // Margins come from the item on each call, so a recycled holder does not keep the previous
        // item's margins.
        setLayoutConfigMargins(holderContainer, item.marginConfigLayoutData)
    }

    /**
     * Only direct children of holderContainer are dimmed and disabled: alpha 1.0 when status is
     * true, 0.5 when it is false.
     */
    private fun setContainerAlpha(item: ExpandablePaymentOption) {
        for (i in 0 until holderContainer.childCount) {
            holderContainer.getChildAt(i).apply {
                this.alpha = if (item.status) 1.0f else 0.5f
                this.isEnabled = item.status
            }
        }
    }

    private fun setUpListeners(
        item: ExpandablePaymentOption,
        listener: ClickListener?
    ) {
        // Same validation as onSubmitClicked: non-empty text that the regex finds a match in
        // clears the error and notifies the listener; anything else shows the error.
        saveBtn.setOnClickListener {
            var isSuccess = false
            inputEditText.text?.takeIf { it.isNotEmpty() }?.run {
                if (checkForRegex(this.toString(), item.regex)) {
                    isSuccess = true
                    removeErrorMessage(item)
                    listener?.submitButtonClicked(item)
                } else {
                    showErrorMessage(item)
                }
            }
            if (!isSuccess) {
                showErrorMessage(item)
            }
        }

        // The chevron glyph shows whether the option is currently collapsed
        container.setOnClickListener {
            with(itemView.context.resources.getString(R.string.icon_font_chevron_down_large)) {
                if (rightIcon.text == this) {
                    expandContainer(true, item)
                    item.showExpanded = true
                } else {
                    expandContainer(false, item)
                    item.showExpanded = false
                }
            }
        }

        // Detaches any watcher still attached, so the field never holds two watchers that both
        // write to items.
        textWatcher?.run {
            inputEditText.removeTextChangedListener(this)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each edit saves the text into the item and clears the error, so typing after a
            // failed submit hides the message at once.
            override fun afterTextChanged(s: Editable) {
                item.inputText = s.toString()
                removeErrorMessage(item)
            }
        }

        // Added only after setUpViewHolder has called setText, so restoring the saved text during
        // bind does not clear a stored error.
        inputEditText.addTextChangedListener(textWatcher)
    }

    private fun setUpViewHolder(
        item: ExpandablePaymentOption
    ) {
        // The divider above the option is always hidden here.
        paymentOptionDivider.visibility = View.INVISIBLE
        // Tapping and the chevron work only when the option is active and has an action; otherwise
        // the chevron is removed as well.
        container.isEnabled = item.status && item.action != null
        rightIcon.isEnabled = item.status && item.action != null
        rightIcon.visibility = if (item.status && item.action != null) View.VISIBLE else View.GONE
        setContainerAlpha(item)
        imageDescription.setTextDataOrVanish(item.expandableDescription)
        // A description image shows detailsContainer and starts an async load; without one, the
        // container and icon are hidden.
        item.descriptionImage?.run {
            detailsContainer.visibility = View.VISIBLE
            // Int.MIN_VALUE is passed for both size arguments. The icon stays in its recycled
            // state until the load ends, and a late callback for an image this holder no longer
            // shows is ignored.
            val url = this
            iconUrl = url
            ZImageLoader.loadUrlWithSize(itemView.context,
                this,
                0,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                object : ZImageLoader.ImageLoadingListener {
                    override fun onLoadingStarted(view: View?) {}
                    override fun onLoadingFailed(
                        view: View?,
                        e: Exception?,
                        list: List<Throwable>?
                    ) {
                        // The holder may already have been rebound to another image, so a result
                        // for an old URL is ignored.
                        if (iconUrl != url) return
                        icon.visibility = View.GONE
                    }

                    override fun onLoadingComplete(
                        view: View?,
                        bitmap: Bitmap?
                    ) {
                        if (iconUrl != url) return
                        icon.visibility = View.VISIBLE
                        icon.setImageBitmap(bitmap)
                    }
                },
                null)
        } ?: run {
            // Clearing the URL makes callbacks from any load still pending for the previous item
            // fail the match and do nothing.
            iconUrl = null
            detailsContainer.visibility = View.GONE
            icon.visibility = View.GONE
        }

        item.submitText?.run {
            saveBtn.text = this
        }

        // inputDigits limits the characters that can be typed; for example "0123456789" allows
        // digits only. Without it, a fresh EditText's key listener replaces any digit filter left
        // by the item bound before.
        item.inputDigits?.apply {
            inputEditText.keyListener = DigitsKeyListener.getInstance(this)
        } ?: run {
            val input = EditText(itemView.context)
            inputEditText.keyListener = input.keyListener
        }

        // When the flag is off these views are not set here; expandContainer hides them in any
        // case.
        if (item.showCountryFlag) {
            countryFlag.setImageOrVanish(item.countryFlag)
            countryCode.setTextDataOrVanish(item.countryCode)
        }
        item.inputHint?.apply {
            inputEditText.hint = this
        }

        inputEditText.apply {
            // Restores the item's saved input and puts the cursor at its end; for "98765" the
            // selection becomes 5.
            this.setText(item.inputText ?: "")
            this.text?.let { if (it.isNotEmpty()) this.setSelection(it.length) }
        }

        item.imageUrl?.run {
            logo.setImageData(
                ResolvedImageData.create(
                    imageData = ImageData2(this)
                ),
                null
            )
        } ?: run {
            // No logo URL removes the logo, so the title can take its place.
            logo.visibility = View.GONE
        }
        title.setTextDataOrVanish(item.title)

        item.showRefreshLoader?.run {
            refreshLoader.visibility = if (!this) View.GONE
            else
                View.VISIBLE
        }

        // The error text is always set from the item; showErrorMessage alone decides whether it is
        // visible.
        errorText.text = item.errorMessage
        if (item.showErrorMessage) {
            showErrorMessage(item)
        } else {
            removeErrorMessage(item)
        }
        // Runs last because it overrides the description, subtitle and input visibilities set
        // above to match the item's expansion.
        expandContainer(item.showExpanded, item)
    }

    /**
     * Stores the flag on the item, so the error stays visible after the row is rebound.
     */
    private fun showErrorMessage(item: ExpandablePaymentOption) {
        item.showErrorMessage = true
        errorContainer.visibility = View.VISIBLE
    }

    fun bind(
        expandedPaymentOptionItem: ExpandablePaymentOption,
        listener: ClickListener? = null
    ) {
        // The old text watcher is removed before the view is set up, so setText does not write
        // the new item's text into the item that was bound earlier.
        textWatcher?.run {
            inputEditText.removeTextChangedListener(this)
        }
        // Views are written before the listeners are attached, so none of the setup calls above
        // triggers the new watcher.
        setUpViewHolder(expandedPaymentOptionItem)
        setUpListeners(expandedPaymentOptionItem, listener)
    }
}
