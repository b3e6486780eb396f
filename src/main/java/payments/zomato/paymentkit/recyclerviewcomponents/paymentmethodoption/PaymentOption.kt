package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Implements Serializable so the option can travel in a Bundle or Intent, but every field type
 * must also be serializable; optionObject is typed Any? and extraData, titleData and the layout
 * types must hold serializable values or writing fails at runtime. The var fields let list
 * builders adjust dividers, clipping and corners after construction; equals and hashCode include
 * them.
 */
data class PaymentOption(
    val id: Long,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val subtitleColour: String?,
    val description: String?,
    val descriptionColour: String?,
    var rightIcon: String?,
    val status: Boolean,
    val optionType: PaymentOptionType,
    val refreshingLoader: Boolean = false,
    val action: String?,
    val optionObject: Any?,
    val subtitle2: String? = null,
    val subtitle2Colour: String? = null,
    val sectionTitle: String? = null,
    val extraData: ExtraData? = null,
    val titleData: TextData2? = null,
    var shouldShowDivider: Boolean = false,
    var shouldClipTopBottom: Boolean = false,
    var shouldClipBottom: Boolean = false,
    var shouldClipTop: Boolean = false,
    var noClip: Boolean = false,
    var cornerRadius: Float? = null,
    var strokeWidth: Int? = null,
    val marginConfigLayoutData: LayoutConfigData? = null,
    val subtitleRightImageUrl: String? = null,
    val type: String? = null,
    override val contentDescription: AccessibilityVoiceOverData? = null
) : HasContentDescription, Serializable {

    /**
     * The retry sheet's form of a row (its id any whole number): its active flag is the option's status, its screen the
     * action, its payment method the option object, and the round-corner flags clip the matching
     * corners (all corners: top and bottom). The row is never pre-selected and its right text is
     * always padded, and it shows no tag, so those arguments set nothing here.
     */
    constructor(
        optionId: Number,
        imageUrl: String?,
        title: String?,
        subtitle: String?,
        subtitleColor: String?,
        description: String?,
        descriptionColor: String?,
        rightText: String?,
        isActive: Boolean,
        paymentOptionType: PaymentOptionType,
        isSelected: Boolean,
        screen: String?,
        genericPaymentMethod: Any?,
        rightTextPadding: Boolean = false,
        tagText: String? = null,
        tagTextColor: String? = null,
        bottomRoundCorner: Boolean = false,
        topRoundCorner: Boolean = false,
        allRoundCorner: Boolean = false,
        cornerRadius: Float? = null,
        strokeWidth: Int? = null
    ) : this(
        id = optionId.toLong(),
        imageUrl = imageUrl,
        title = title,
        subtitle = subtitle,
        subtitleColour = subtitleColor,
        description = description,
        descriptionColour = descriptionColor,
        rightIcon = rightText,
        status = isActive,
        optionType = paymentOptionType,
        action = screen,
        optionObject = genericPaymentMethod,
        shouldClipTopBottom = allRoundCorner,
        shouldClipBottom = bottomRoundCorner,
        shouldClipTop = topRoundCorner,
        cornerRadius = cornerRadius,
        strokeWidth = strokeWidth
    )
}
