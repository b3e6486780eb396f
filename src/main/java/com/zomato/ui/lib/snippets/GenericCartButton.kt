package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.zimageloader.ZImageLoader

/**
 * The cart's bottom button: a payment section on the left (the chosen payment method, or a
 * loader while it is fetched) and a checkout section on the right (the amount and the call to
 * action, or a loader while paying). Above the button it shows the optional sub header, tooltip,
 * separator and sticky footer rows of [GenericCartButtonData]. Taps go to the
 * [CartActionListener] set through [setActionListener].
 */
class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var cartActionListener: CartActionListener? = null

    /**
     * The listener set last through [setActionListener]; null until then.
     */
    val actionListener: CartActionListener?
        get() = cartActionListener

    /**
     * The data of the last [bind]; taps read it.
     */
    private var currentData: GenericCartButtonData? = null

    private val tooltipView = ZTextView(context)
    private val separatorView = ZSeparator(context)
    private val stickyFooterContainer = LinearLayout(context)
    private val subHeaderView = ZTextView(context)
    private val buttonContainer = LinearLayout(context)

    private val paymentContainer = LinearLayout(context)
    private val paymentImage = ZRoundedImageView(context)
    private val paymentTitle = ZTextView(context)
    private val paymentTitleSuffix = ZTextView(context)
    private val paymentSubtitle = ZTextView(context)
    private val paymentSubtitleSuffix = ZTextView(context)
    private val paymentLoader = ProgressBar(context)

    private val checkoutContainer = LinearLayout(context)
    private val checkoutTitle = ZTextView(context)
    private val checkoutSubtitle = ZTextView(context)
    private val checkoutButtonText = ZTextView(context)
    private val checkoutLoader = ProgressBar(context)

    init {
        orientation = VERTICAL
        stickyFooterContainer.orientation = VERTICAL
        buttonContainer.orientation = HORIZONTAL
        paymentContainer.orientation = VERTICAL
        checkoutContainer.orientation = HORIZONTAL
        checkoutContainer.gravity = Gravity.CENTER_VERTICAL

        val titleRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(paymentTitle)
            addView(paymentTitleSuffix)
        }
        val subtitleRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(paymentSubtitle)
            addView(paymentSubtitleSuffix)
        }
        paymentContainer.addView(paymentImage, LayoutParams(ViewUtils2.dpToPx(24), ViewUtils2.dpToPx(24)))
        paymentContainer.addView(titleRow)
        paymentContainer.addView(subtitleRow)
        paymentContainer.addView(paymentLoader)

        val checkoutTexts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(checkoutTitle)
            addView(checkoutSubtitle)
        }
        checkoutContainer.addView(checkoutTexts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        checkoutContainer.addView(checkoutButtonText)
        checkoutContainer.addView(checkoutLoader)

        buttonContainer.addView(paymentContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttonContainer.addView(checkoutContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        addView(tooltipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(separatorView)
        addView(stickyFooterContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subHeaderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(buttonContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        paymentLoader.visibility = View.GONE
        checkoutLoader.visibility = View.GONE
        tooltipView.visibility = View.GONE
        separatorView.visibility = View.GONE
        subHeaderView.visibility = View.GONE

        paymentContainer.setOnClickListener {
            // No tap is passed on while the data says the button is not actionable (loaders).
            if (currentData?.isActionable != false) {
                cartActionListener?.onPaymentClicked()
            }
        }
        checkoutContainer.setOnClickListener {
            val data = currentData
            when {
                data?.isActionable == false -> Unit
                data?.isEnabled == false -> cartActionListener?.onDisabledViewClicked()
                else -> cartActionListener?.onCheckoutClicked()
            }
        }
    }

    fun setActionListener(listener: CartActionListener?) {
        cartActionListener = listener
    }

    /**
     * Shows [data]; a null data leaves the button as it is.
     */
    fun bind(data: GenericCartButtonData?) {
        data ?: return
        currentData = data

        bindTooltip(data.tooltipContainerData)
        bindSeparator(data.separatorData)
        bindStickyFooter(data.stickyFooterItems)

        ViewUtils2.setTextData(subHeaderView, data.subHeaderTextData)
        val background = data.containerBackgroundColor?.resolveColorOr(context, Color.TRANSPARENT)
        subHeaderView.setBackgroundColor(background ?: Color.TRANSPARENT)

        // The payment section is left out for the add-payment state and when the data hides it.
        val hidePayment = data.showAddPayment || data.shouldHidePaymentSection || data.isPaymentVisible == false ||
            data.paymentData == null || data.paymentData?.isPaymentVisible == false
        paymentContainer.visibility = if (hidePayment && !data.shouldShowPaymentLoader) View.GONE else View.VISIBLE
        bindPaymentData(data.paymentData, data.shouldShowPaymentLoader)

        val checkout = data.checkoutData
        ViewUtils2.setTextOrHide(checkoutTitle, checkout?.title)
        ViewUtils2.setTextOrHide(checkoutSubtitle, checkout?.subtitle)
        ViewUtils2.setTextOrHide(checkoutButtonText, checkout?.buttonData)
        data.flag?.let { checkoutContainer.gravity = it }

        setCheckoutLoading(data.shouldShowCheckoutLoader)
        setCheckoutClickable(data.isCheckoutSectionClickable)
        alpha = if (data.isEnabled) 1f else DISABLED_ALPHA
    }

    /**
     * Shows [paymentData] in the payment section, or hides the section when there is none or it
     * is marked not visible. With [animate] the section fades in.
     */
    fun updatePaymentVisibility(paymentData: GenericPaymentData?, animate: Boolean) {
        val visible = paymentData != null && paymentData.isPaymentVisible != false
        bindPaymentData(paymentData, false)
        paymentContainer.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && animate) {
            paymentContainer.alpha = 0f
            paymentContainer.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        }
    }

    fun setCheckoutLoading(show: Boolean) {
        checkoutLoader.visibility = if (show) View.VISIBLE else View.GONE
        checkoutButtonText.visibility = if (show) View.INVISIBLE else if (checkoutButtonText.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setCheckoutClickable(isClickable: Boolean) {
        checkoutContainer.isClickable = isClickable
        checkoutContainer.isEnabled = isClickable
    }

    private fun bindPaymentData(paymentData: GenericPaymentData?, showLoader: Boolean) {
        paymentLoader.visibility = if (showLoader) View.VISIBLE else View.GONE
        val imageUrl = paymentData?.imageUrl ?: paymentData?.logoType
        if (imageUrl.isNullOrEmpty() || showLoader) {
            paymentImage.visibility = View.GONE
        } else {
            paymentImage.visibility = View.VISIBLE
            ZImageLoader.loadUrlWithDimensions(paymentImage, imageUrl, 0, 0)
        }
        ViewUtils2.setTextOrHide(paymentTitle, if (showLoader) null else paymentData?.titleText ?: paymentData?.value)
        ViewUtils2.setTextOrHide(paymentTitleSuffix, if (showLoader) null else paymentData?.titleSuffixIconData)
        ViewUtils2.setTextOrHide(paymentSubtitle, if (showLoader) null else paymentData?.subTitle ?: paymentData?.paymentDetails)
        ViewUtils2.setTextOrHide(paymentSubtitleSuffix, if (showLoader) null else paymentData?.subTitleSuffixIconData)
        val suffixColor = paymentData?.suffixColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        suffixColor?.let { paymentSubtitleSuffix.setTextColor(it) }
        paymentData?.logoColor?.let { color ->
            ViewUtils2.getColorFromData(context, color)?.let { paymentTitle.setTextColor(it) }
        }
    }

    private fun bindTooltip(tooltip: CartButtonNetworkData.TooltipContainerData?) {
        if (tooltip?.titleData == null) {
            tooltipView.visibility = View.GONE
            return
        }
        ViewUtils2.bindTextData(tooltipView, tooltip.titleData)
        ViewUtils2.getColorFromData(context, tooltip.bgColorData)?.let { tooltipView.setBackgroundColor(it) }
    }

    private fun bindSeparator(separator: SnippetConfigSeparator?) {
        separatorView.visibility = if (separator == null) View.GONE else View.VISIBLE
        ViewUtils2.getColorFromData(context, separator?.colorData)?.let { separatorView.setSeparatorColor(it) }
    }

    /**
     * One row a footer item: its title and subtitle, and its checkbox when it has one. A tap on a
     * row goes to [CartActionListener.onStickyFooterItemClicked]; a tap on a row with a checkbox
     * toggles the checkbox when it has a click action and is enabled, and a disabled checkbox
     * passes its click action on as a footer item tap.
     */
    private fun bindStickyFooter(items: List<CartButtonNetworkData.StickyFooterDataItem>?) {
        stickyFooterContainer.removeAllViews()
        stickyFooterContainer.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        items?.forEach { item ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            val checkboxData = item.checkBoxData
            val checkbox = checkboxData?.let { data ->
                AppCompatCheckBox(context).apply {
                    isChecked = data.isChecked == true
                    isEnabled = data.isDisabled != true
                    setOnCheckedChangeListener { _, checked ->
                        data.isChecked = checked
                        cartActionListener?.onStickyFooterItemCheckboxToggled(data.clickActionData)
                    }
                }
            }
            checkbox?.let { row.addView(it) }
            val texts = LinearLayout(context).apply { orientation = VERTICAL }
            val title = ZTextView(context)
            val subtitle = ZTextView(context)
            ViewUtils2.bindTextData(title, item.title)
            ViewUtils2.bindTextData(subtitle, item.subtitle)
            texts.addView(title)
            texts.addView(subtitle)
            row.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.setOnClickListener {
                if (checkbox == null || checkboxData == null) {
                    cartActionListener?.onStickyFooterItemClicked(item.clickAction, item.nativeAction)
                } else if (checkboxData.clickActionData == null || checkboxData.isDisabled == true) {
                    if (checkboxData.isDisabled == true) {
                        cartActionListener?.onStickyFooterItemClicked(checkboxData.clickActionData, null)
                    }
                } else {
                    checkbox.toggle()
                }
            }
            stickyFooterContainer.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    interface CartActionListener {
        fun onPaymentClicked()
        fun onCheckoutClicked()
        fun onDisabledViewClicked()
        fun onStickyFooterItemClicked(itemData: ActionItemData?, nativeActionData: NativeActionData?)
        fun onStickyFooterItemCheckboxToggled(itemData: ActionItemData?)
    }

    /**
     * What the button shows: the payment and checkout sections, their loaders and the views above
     * the button.
     */
    class GenericCartButtonData : BaseSnippetData(), SnippetItem {
        var paymentData: GenericPaymentData? = null
        var checkoutData: GenericCheckoutData? = null
        var subHeaderTextData: StyledTextData? = null
        var containerBackgroundColor: ColorResolver? = null
        var isPaymentVisible: Boolean? = null
        var showAddPayment: Boolean = false
        var isEnabled: Boolean = true
        var isActionable: Boolean = true
        var flag: Int? = null
        var shouldShowPaymentLoader: Boolean = false
        var shouldShowCheckoutLoader: Boolean = false
        var isCheckoutSectionClickable: Boolean = true
        var shouldHidePaymentSection: Boolean = false
        var stickyFooterItems: List<CartButtonNetworkData.StickyFooterDataItem>? = null
        var tooltipContainerData: CartButtonNetworkData.TooltipContainerData? = null
        var separatorData: SnippetConfigSeparator? = null
    }

    /**
     * The payment method shown in the payment section; its tap tracking and click action are sent
     * when the section is tapped.
     */
    class GenericPaymentData(
        val imageUrl: String? = null,
        val titleText: String? = null,
        val titleSuffixIconData: String? = null,
        val subTitle: String? = null,
        val subTitleSuffixIconData: String? = null,
        val suffixColor: String? = null
    ) : BaseTrackingData() {
        var isPaymentVisible: Boolean? = null
        var value: String? = null
        var logoColor: ColorData? = null
        var logoType: String? = null
        var paymentDetails: String? = null
        var clickAction: ActionItemData? = null
    }

    /**
     * The checkout section's texts: its title and subtitle on the left and the call to action
     * text on the right.
     */
    class GenericCheckoutData(
        checkoutTitle: String? = null,
        checkoutSubtitle: String? = null,
        checkoutSuffixIconData: String? = null
    ) : BaseTrackingData() {
        var title: String? = checkoutTitle
        var subtitle: String? = checkoutSubtitle
        var buttonData: String? = checkoutSuffixIconData
        var clickAction: ActionItemData? = null
    }

    companion object {
        private const val DISABLED_ALPHA = 0.5f
        private const val ANIMATION_DURATION = 200L
    }
}
