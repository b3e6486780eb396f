package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.atomiclib.utils.getSizeValue
import com.zomato.ui.atomiclib.utils.orEmptyCharSequence
import com.zomato.ui.atomiclib.utils.orEmptyString
import java.io.Serializable

class TextData3(
    val text: CharSequence?,
    val secondText: CharSequence?,
    val thirdText: CharSequence?,
    val textColor: Int?,
    val fontSize: Int?,
    val dimensions: ColorResolver,
    val iconStart: IconTextData,
    val iconEnd: IconTextData,
    val gravity: Int,
    override val contentDescription: AccessibilityVoiceOverData?,
    val textStyle: Int,
    val fontFamily: String?,
    val textAlignment: Int,
    val lineHeight: Int?,
    val textSizeMultiplier: Float?,
    val ellipsize: TextUtils.TruncateAt?,
    val isBold: Boolean?,
    val maxWidth: Int?,
    val gradient: GradientColorData?,
    val animation: AnimationData?,
    val lineCount:Int?,
    val letterSpacing: Float?,
    val styleData:TextData2.TextStyleData?,
    val button: ButtonData?
) : Serializable, HasContentDescription {

    /**
     * Uses the start icon when it has text and otherwise the end icon, even if the end icon is
     * empty too.
     */
    fun resolveWidth(context: Context): Int {
        return if (TextUtils.isEmpty(iconStart.text)) {
            resolveEndWidth(context)
        } else {
            resolveStartWidth(context)
        }
    }

    fun resolveEndWidth(context: Context): Int {
        val baseSize = getBaseSize(context)
        // The base size from dimensions is the fallback passed to the icon's color resolver, so an
        // unresolved end icon yields the base size.
        return iconEnd.color.resolveColorOr(context, baseSize)
    }

    fun resolveStartWidth(context: Context): Int {
        val baseSize = getBaseSize(context)
        return iconStart.color.resolveColorOr(context, baseSize)
    }

    /**
     * Unlike getBaseSize, this takes a nullable context and falls back to the caller's default
     * instead of the base size.
     */
    fun resolveDimension(defaultSize: Int, context: Context?): Int {
        return context?.let { dimensions.resolveColorOr(it, defaultSize) } ?: defaultSize
    }

    fun getBaseSize(context: Context): Int {
        return this.dimensions.resolveColor(context)
    }

    /**
     * The visibility a text view takes when it shows this text.
     */
    var visibility: Int = View.VISIBLE

    /**
     * The most characters shown before the text is cut; null or 0 for no limit.
     */
    var maxLength: Int? = null

    /**
     * The most lines shown; the factory fills lineCount from the data's line count or maxLines.
     */
    val maxLines: Int?
        get() = lineCount

    /**
     * The gradient the text is painted with, if any.
     */
    val gradientColorData: GradientColorData?
        get() = gradient

    /**
     * The colour of the text in this context's theme.
     */
    fun getTextColor(context: Context): Int = dimensions.resolveColor(context)

    /**
     * The colour of the compound icons: the start icon's colour when it has text, else the end
     * icon's, falling back to the text colour (see [resolveWidth]).
     */
    fun getDrawableColor(context: Context): Int = resolveWidth(context)

    /**
     * 1 when the text is markdown with clickable links; any other value binds it as plain text.
     */
    var interactionType: Int? = null

    /**
     * Whether links in the text take taps (a link movement method); null leaves it to the binder.
     */
    var movable: Boolean? = null

    /**
     * The text view type a binder applies over the text's own size, as a style variant; null keeps
     * the size.
     */
    var styleVariant: Int? = null

    /**
     * The link colour passed to the markdown parser; null leaves it to the binder.
     */
    var linkColor: Int? = null

    /**
     * Line spacing multiplier of a static text view; null keeps the view's spacing.
     */
    var lineSpacingMultiplier: Float? = null

    /**
     * Layout alignment of a static text view: "center", "opposite" or normal; null keeps the view's.
     */
    var alignment: String? = null

    /**
     * 1 when the text is laid out as tabbed text (see [tabSize] and [leadingMargin]).
     */
    var formatType: Int? = null

    /**
     * Spaces per tab of tabbed text; null means 1.
     */
    var tabSize: Int? = null

    /**
     * Indent in dp of the wrapped lines of tabbed text; null means none.
     */
    var leadingMargin: Int? = null

    /** The text size in sp a binder gives the text over its type's size; null keeps the type's. */
    var textSizeSp: Int? = null

    /** The paint flags (android.graphics.Paint flags) a binder draws the text with; null keeps the view's. */
    var paintFlags: Int? = null

    companion object TextDataFactory {
        /**
         * The model [model] in the colour resource [color], with its size in sp ([textSizeSp]) and
         * its paint flags ([paintFlags]) for the binder.
         */
        @JvmStatic
        @JvmName("fromTextModelSized")
        fun fromTextModel(model: TextData2?, textSizeSp: Int, paintFlag: Int?, color: Int): TextData3 =
            create(data = model, textColorRes = color).also {
                it.textSizeSp = textSizeSp
                it.paintFlags = paintFlag
            }

        /**
         * The model [textData] at text type [type] showing [textType] (its text) in the font
         * [fontFamily] and the colour resource [textColorRes]; read as markdown when
         * [isMarkdownEnabled].
         */
        @JvmStatic
        @JvmName("fromTextModelWithFont")
        fun fromTextModel(
            type: Int,
            textData: TextData2?,
            fontFamily: String?,
            textType: CharSequence?,
            textColorRes: Int,
            isMarkdownEnabled: Boolean
        ): TextData3 = create(type = type, data = textData, text = textType, fontFamily = fontFamily, textColorRes = textColorRes)
            .also { if (isMarkdownEnabled) it.interactionType = 1 }

        /** The model [data] at text type [type] in the colour resource [colorRes], after the icon [icon]. */
        @JvmStatic
        @JvmName("fromTextModelWithIcon")
        fun fromTextModel(type: Int, data: TextData2?, icon: IconData?, colorRes: Int): TextData3 =
            create(type, data, null, null, null, null, null, 0, colorRes, iconStart = icon?.code)

        /**
         * The model [text] at text type [textAppearance] (else [type]) in the theme colour
         * [textColorAttr], with [alignment] and [gravity].
         */
        @JvmStatic
        @JvmName("fromTextModelWithAppearance")
        fun fromTextModel(type: Int, text: TextData2?, alignment: String?, textAppearance: Int?, textColorAttr: Int, gravity: Int): TextData3 =
            create(type = textAppearance ?: type, data = text, alignment = alignment, textColorAttr = textColorAttr, gravity = gravity)

        /**
         * The model [textData] at text type [type] in the colour resource [colorResId] (else its
         * own), its prefix icon tinted with the hex colour [iconTintColorHashCode].
         */
        @JvmStatic
        @JvmName("createWithIconTint")
        fun create(type: Int, textData: TextData2?, iconTintColorHashCode: String?, colorResId: Int?): TextData3 {
            val tint = iconTintColorHashCode?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() } ?: 0
            return create(
                type, textData, null, null, null, null, null, 0, colorResId ?: 0,
                iconStart = textData?.prefixIcon?.code, iconStartColorInt = tint
            )
        }

        /** The model [textData] at text type [type] in the colour resource [textColor], after the icon [iconCode]. */
        @JvmStatic
        @JvmName("createWithIcon")
        fun create(type: Int, textData: TextData2?, iconCode: String?, textColor: Int): TextData3 =
            create(type, textData, null, null, null, null, null, 0, textColor, iconStart = iconCode)

        /**
         * This factory itself, for callers that reach it as TextData3.factory.
         */
        @JvmStatic
        val factory: TextDataFactory
            get() = this

        /**
         * This factory, for callers that name it as the companion.
         */
        @JvmStatic
        val Companion: TextDataFactory
            get() = this

        /**
         * This factory, for callers that reach it by its name through a type alias of this class
         * (ZTextData.TextDataFactory), where a nested name cannot be reached.
         */
        val TextDataFactory: TextDataFactory
            get() = this

        /**
         * The text of [textData] at text type [type], coloured by the data's colour, else by the
         * theme attribute [textColorAttr], else by the colour resource [textColorRes].
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            textData: TextData2?,
            textColorRes: Int = Int.MIN_VALUE,
            textColorAttr: Int = Int.MIN_VALUE,
            ellipsize: TextUtils.TruncateAt? = null,
            maxLines: Int? = null
        ): TextData3 = fromTextModel(
            fontSize = type,
            textData = textData,
            fontWeightInt = textColorAttr,
            textStyleInt = textColorRes,
            ellipsize = ellipsize,
            maxLines = maxLines
        )

        /**
         * The positional form that spells out every option of the text model, in the order of
         * fromTextModel: type, data, the three plain texts, colour, char sequence, then the colour
         * attribute and colour resource and the icon, gravity, level and font options. Callers pass
         * 0 or null for an option they leave out; a resource id, colour or size of 0 is never a
         * real value, so it counts as not given and fromTextModel's own default applies.
         */
        @JvmStatic
        fun create(
            type: Int,
            textData: TextData2?,
            textString: String?,
            secondText: String?,
            thirdText: String?,
            textColor: Int?,
            text: CharSequence?,
            textColorAttr: Int,
            textColorRes: Int = 0,
            iconStart: String? = null,
            iconStartColorInt: Int = 0,
            iconStartSize: Int = 0,
            iconSize: Int? = null,
            iconEnd: String? = null,
            iconEndColor: Int = 0,
            iconEndSize: Int = 0,
            gravity: Int = 0,
            textLevel: Int = 0,
            maxLines: Int = 0,
            font: String? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            isBold: Boolean? = null,
            maxWidth: Int? = null
        ): TextData3 {
            fun Int.orUnset(): Int = if (this != 0) this else Int.MIN_VALUE
            return fromTextModel(
                fontSize = type,
                textData = textData,
                textString = textString,
                secondText = secondText,
                thirdText = thirdText,
                textColor = textColor ?: 0,
                text = text,
                fontWeightInt = textColorAttr.orUnset(),
                textStyleInt = textColorRes.orUnset(),
                iconStart = iconStart.orEmpty(),
                iconStartColorInt = iconStartColorInt.orUnset(),
                iconStartSize = iconSize?.takeIf { it != 0 } ?: iconStartSize.orUnset(),
                iconStartTintResId = null,
                iconEnd = iconEnd.orEmpty(),
                iconEndColor = iconEndColor.orUnset(),
                iconEndSize = iconEndSize.orUnset(),
                gravity = gravity,
                textLevel = if (textLevel != 0) textLevel else 1,
                textStyle = Int.MIN_VALUE,
                font = font,
                ellipsize = ellipsize,
                isBold = isBold ?: false,
                maxWidth = maxWidth,
                maxLines = maxLines.takeIf { it != 0 }
            )
        }


        /**
         * The 23-slot positional form under fromTextModel's name, where the icon codes may be
         * null (see the positional [create]).
         */
        @JvmStatic
        @JvmName("fromTextModelSlots")
        fun fromTextModel(
            type: Int, textData: TextData2?, textString: String?, secondText: String?, thirdText: String?,
            textColor: Int?, text: CharSequence?, textColorAttr: Int, textColorRes: Int, iconStart: String?,
            iconStartColorInt: Int, iconStartSize: Int, iconSize: Int?, iconEnd: String?, iconEndColor: Int,
            iconEndSize: Int, gravity: Int, textLevel: Int, maxLines: Int, font: String?,
            ellipsize: TextUtils.TruncateAt?, isBold: Boolean?, maxWidth: Int?
        ): TextData3 = create(
            type, textData, textString, secondText, thirdText, textColor, text, textColorAttr, textColorRes,
            iconStart, iconStartColorInt, iconStartSize, iconSize, iconEnd, iconEndColor, iconEndSize, gravity,
            textLevel, maxLines, font, ellipsize, isBold, maxWidth
        )

        /**
         * The positional form followed by the mask of the slots left to their defaults, as the
         * compiled callers pass it. Those slots already carry 0 or null, which the positional
         * form reads as not given, so the mask adds nothing.
         */
        @JvmStatic
        @JvmName("createMasked")
        fun create(
            type: Int, textData: TextData2?, textString: String?, secondText: String?, thirdText: String?,
            textColor: Int?, text: CharSequence?, textColorAttr: Int, textColorRes: Int, iconStart: String?,
            iconStartColorInt: Int, iconStartSize: Int, iconSize: Int?, iconEnd: String?, iconEndColor: Int,
            iconEndSize: Int, gravity: Int, textLevel: Int, maxLines: Int, font: String?,
            ellipsize: TextUtils.TruncateAt?, isBold: Boolean?, maxWidth: Int?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int
        ): TextData3 = create(
            type, textData, textString, secondText, thirdText, textColor, text, textColorAttr, textColorRes,
            iconStart, iconStartColorInt, iconStartSize, iconSize, iconEnd, iconEndColor, iconEndSize, gravity,
            textLevel, maxLines, font, ellipsize, isBold, maxWidth
        )

        @JvmStatic
        @JvmName("fromTextModelMasked")
        fun fromTextModel(
            type: Int, textData: TextData2?, textString: String?, secondText: String?, thirdText: String?,
            textColor: Int?, text: CharSequence?, textColorAttr: Int, textColorRes: Int, iconStart: String?,
            iconStartColorInt: Int, iconStartSize: Int, iconSize: Int?, iconEnd: String?, iconEndColor: Int,
            iconEndSize: Int, gravity: Int, textLevel: Int, maxLines: Int, font: String?,
            ellipsize: TextUtils.TruncateAt?, isBold: Boolean?, maxWidth: Int?, defaultsMask: Int
        ): TextData3 = create(
            type, textData, textString, secondText, thirdText, textColor, text, textColorAttr, textColorRes,
            iconStart, iconStartColorInt, iconStartSize, iconSize, iconEnd, iconEndColor, iconEndSize, gravity,
            textLevel, maxLines, font, ellipsize, isBold, maxWidth, defaultsMask
        )

        /**
         * The masked form with the factory passed first, as compiled callers of the companion do.
         */
        @JvmStatic
        @JvmName("fromTextModelOn")
        fun fromTextModel(
            factory: TextDataFactory,
            type: Int, textData: TextData2?, textString: String?, secondText: String?, thirdText: String?,
            textColor: Int?, text: CharSequence?, textColorAttr: Int, textColorRes: Int, iconStart: String?,
            iconStartColorInt: Int, iconStartSize: Int, iconSize: Int?, iconEnd: String?, iconEndColor: Int,
            iconEndSize: Int, gravity: Int, textLevel: Int, maxLines: Int, font: String?,
            ellipsize: TextUtils.TruncateAt?, isBold: Boolean?, maxWidth: Int?, defaultsMask: Int
        ): TextData3 = factory.create(
            type, textData, textString, secondText, thirdText, textColor, text, textColorAttr, textColorRes,
            iconStart, iconStartColorInt, iconStartSize, iconSize, iconEnd, iconEndColor, iconEndSize, gravity,
            textLevel, maxLines, font, ellipsize, isBold, maxWidth, defaultsMask
        )

        /**
         * The named form of the factory: callers name the text type, the model, the plain texts,
         * the colour (a colour resource, or a theme attribute for the *Attr names), the line limit,
         * ellipsize and font under the several names the screens use for them. Each group of
         * names is one option; the first one given wins. A colour data of the model wins over
         * both colours, the theme attribute over the resource (see [ColorResolver]). Without a
         * text type the text keeps the model's size, or none.
         */
        @JvmStatic
        @JvmName("createNamed")
        fun create(
            type: Int? = null,
            data: TextData2? = null,
            textString: String? = null,
            secondText: String? = null,
            thirdText: String? = null,
            textColor: Int? = null,
            text: CharSequence? = null,
            textColorAttr: Int? = null,
            textColorRes: Int? = null,
            textType: Int = Int.MIN_VALUE,
            fontType: Int? = null,
            fontSize: Int? = null,
            textSize: Int? = null,
            sizeOverride: Int? = null,
            defaultType: Int? = null,
            textData3Type: Int? = null,
            typeIndex: Int? = null,
            defaultTextViewType: Int? = null,
            sizeType: Int? = null,
            viewType: Int? = null,
            typeId: Int? = null,
            genericTextType: Int? = null,
            designType: Int? = null,
            textSnippetType: Int? = null,
            defaultTextType: Int? = null,
            presetType: Int? = null,
            textSizeType: Int? = null,
            fontValue: Int? = null,
            typeFlags: Int? = null,
            textModel: TextData2? = null,
            textData: TextData2? = null,
            model: TextData2? = null,
            titleData: TextData2? = null,
            dataObject: TextData2? = null,
            titleTextModel: TextData2? = null,
            textDataType2: TextData2? = null,
            textContent: CharSequence? = null,
            textToRender: CharSequence? = null,
            rawText: CharSequence? = null,
            formattedText: CharSequence? = null,
            processedText: CharSequence? = null,
            stringText: CharSequence? = null,
            textStr: CharSequence? = null,
            primaryText: CharSequence? = null,
            color: Int? = null,
            colorRes: Int? = null,
            colorResId: Int? = null,
            colorId: Int? = null,
            textColorId: Int? = null,
            textColorResId: Int? = null,
            colorResource: Int? = null,
            defaultTextColor: Int? = null,
            defaultColor: Int? = null,
            fontColorId: Int? = null,
            defaultColorId: Int? = null,
            defaultColorRes: Int? = null,
            defaultTextViewColor: Int? = null,
            overrideColorId: Int? = null,
            fontColor: Int? = null,
            colorInt: Int? = null,
            defaultColorResId: Int? = null,
            fallbackColorResId: Int? = null,
            defaultTextColorRes: Int? = null,
            textColorResInt: Int? = null,
            baseTextColorId: Int? = null,
            colorNormal: Int? = null,
            defColor: Int? = null,
            fallbackTextColor: Int? = null,
            colorAttr: Int? = null,
            defaultColorAttr: Int? = null,
            defaultTextColorAttr: Int? = null,
            fontColorAttr: Int? = null,
            textAttrColor: Int? = null,
            defaultAttrColor: Int? = null,
            fallbackTextColorAttr: Int? = null,
            textColorAtrRes: Int? = null,
            colorAttrResId: Int? = null,
            maxLines: Int? = null,
            numberOfLines: Int? = null,
            lines: Int? = null,
            lineCount: Int? = null,
            titleLines: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            truncateAt: TextUtils.TruncateAt? = null,
            ellipsis: TextUtils.TruncateAt? = null,
            fontFamily: String? = null,
            font: String? = null,
            alignment: String? = null,
            gravity: Int? = null,
            isBold: Boolean? = null,
            maxWidth: Int? = null
        ): TextData3 {
            val textType = type ?: textType.takeIf { it != Int.MIN_VALUE } ?: fontType ?: fontSize ?: textSize ?: sizeOverride ?: defaultType ?: textData3Type ?: typeIndex ?: defaultTextViewType ?: sizeType ?: viewType ?: typeId ?: genericTextType ?: designType ?: textSnippetType ?: defaultTextType ?: presetType ?: textSizeType ?: fontValue ?: typeFlags
            val result = fromTextModel(
                fontSize = textType ?: Int.MIN_VALUE,
                textData = data ?: textModel ?: textData ?: model ?: titleData ?: dataObject ?: titleTextModel ?: textDataType2,
                textString = textString,
                secondText = secondText,
                thirdText = thirdText,
                text = text ?: textContent ?: textToRender ?: rawText ?: formattedText ?: processedText ?: stringText ?: textStr ?: primaryText,
                fontWeightInt = textColorAttr ?: colorAttr ?: defaultColorAttr ?: defaultTextColorAttr ?: fontColorAttr ?: textAttrColor ?: defaultAttrColor ?: fallbackTextColorAttr ?: textColorAtrRes ?: colorAttrResId ?: Int.MIN_VALUE,
                textStyleInt = textColorRes ?: textColor ?: color ?: colorRes ?: colorResId ?: colorId ?: textColorId ?: textColorResId ?: colorResource ?: defaultTextColor ?: defaultColor ?: fontColorId ?: defaultColorId ?: defaultColorRes ?: defaultTextViewColor ?: overrideColorId ?: fontColor ?: colorInt ?: defaultColorResId ?: fallbackColorResId ?: defaultTextColorRes ?: textColorResInt ?: baseTextColorId ?: colorNormal ?: defColor ?: fallbackTextColor ?: Int.MIN_VALUE,
                gravity = gravity ?: 0,
                font = fontFamily ?: font,
                ellipsize = ellipsize ?: truncateAt ?: ellipsis,
                isBold = isBold ?: false,
                maxWidth = maxWidth,
                maxLines = maxLines ?: numberOfLines ?: lines ?: lineCount ?: titleLines
            )
            alignment?.let { result.alignment = it }
            return if (textType == null && result.fontSize == Int.MIN_VALUE) withFontSize(result, null) else result
        }

        /** The model [model] at text type [type] in the colour resource [colorResId], its text cut to [maxLength] characters. */
        fun fromTextModel(model: TextData2?, type: Int, maxLength: Int, colorResId: Int): TextData3 {
            val full = create(type, model, textColorRes = colorResId)
            val text = full.text ?: return full
            return if (text.length > maxLength) copyWithText(text.subSequence(0, maxLength), full) ?: full else full
        }

        /**
         * The model [textData] at text type [type], coloured by the theme attribute
         * [textAppearanceColor]; read as markdown when [isMarkdownEnabled].
         */
        fun fromTextModel(type: Int, textData: TextData2?, textAppearanceColor: Int, isMarkdownEnabled: Boolean = false): TextData3 =
            create(type, textData, textColorAttr = textAppearanceColor).also { if (isMarkdownEnabled) it.interactionType = 1 }

        /** The model [data] at text type [type], coloured by the colour resource [colorToken]. */
        fun fromTextModel(type: Int, data: TextData2?, colorToken: Int): TextData3 =
            create(type, data, textColorRes = colorToken)

        /**
         * [create]'s named form under the other name the screens call it by.
         */
        @JvmStatic
        @JvmName("fromTextModelNamed")
        fun fromTextModel(
            type: Int? = null,
            data: TextData2? = null,
            textString: String? = null,
            secondText: String? = null,
            thirdText: String? = null,
            textColor: Int? = null,
            text: CharSequence? = null,
            textColorAttr: Int? = null,
            textColorRes: Int? = null,
            textType: Int = Int.MIN_VALUE,
            fontType: Int? = null,
            fontSize: Int? = null,
            textSize: Int? = null,
            sizeOverride: Int? = null,
            defaultType: Int? = null,
            textData3Type: Int? = null,
            typeIndex: Int? = null,
            defaultTextViewType: Int? = null,
            sizeType: Int? = null,
            viewType: Int? = null,
            typeId: Int? = null,
            genericTextType: Int? = null,
            designType: Int? = null,
            textSnippetType: Int? = null,
            defaultTextType: Int? = null,
            presetType: Int? = null,
            textSizeType: Int? = null,
            fontValue: Int? = null,
            typeFlags: Int? = null,
            textModel: TextData2? = null,
            textData: TextData2? = null,
            model: TextData2? = null,
            titleData: TextData2? = null,
            dataObject: TextData2? = null,
            titleTextModel: TextData2? = null,
            textDataType2: TextData2? = null,
            textContent: CharSequence? = null,
            textToRender: CharSequence? = null,
            rawText: CharSequence? = null,
            formattedText: CharSequence? = null,
            processedText: CharSequence? = null,
            stringText: CharSequence? = null,
            textStr: CharSequence? = null,
            primaryText: CharSequence? = null,
            color: Int? = null,
            colorRes: Int? = null,
            colorResId: Int? = null,
            colorId: Int? = null,
            textColorId: Int? = null,
            textColorResId: Int? = null,
            colorResource: Int? = null,
            defaultTextColor: Int? = null,
            defaultColor: Int? = null,
            fontColorId: Int? = null,
            defaultColorId: Int? = null,
            defaultColorRes: Int? = null,
            defaultTextViewColor: Int? = null,
            overrideColorId: Int? = null,
            fontColor: Int? = null,
            colorInt: Int? = null,
            defaultColorResId: Int? = null,
            fallbackColorResId: Int? = null,
            defaultTextColorRes: Int? = null,
            textColorResInt: Int? = null,
            baseTextColorId: Int? = null,
            colorNormal: Int? = null,
            defColor: Int? = null,
            fallbackTextColor: Int? = null,
            colorAttr: Int? = null,
            defaultColorAttr: Int? = null,
            defaultTextColorAttr: Int? = null,
            fontColorAttr: Int? = null,
            textAttrColor: Int? = null,
            defaultAttrColor: Int? = null,
            fallbackTextColorAttr: Int? = null,
            textColorAtrRes: Int? = null,
            colorAttrResId: Int? = null,
            maxLines: Int? = null,
            numberOfLines: Int? = null,
            lines: Int? = null,
            lineCount: Int? = null,
            titleLines: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            truncateAt: TextUtils.TruncateAt? = null,
            ellipsis: TextUtils.TruncateAt? = null,
            fontFamily: String? = null,
            font: String? = null,
            alignment: String? = null,
            gravity: Int? = null,
            isBold: Boolean? = null,
            maxWidth: Int? = null
        ): TextData3 = create(
            type, data, textString, secondText, thirdText, textColor, text, textColorAttr, textColorRes, textType, fontType, fontSize, textSize, sizeOverride, defaultType, textData3Type, typeIndex, defaultTextViewType, sizeType, viewType, typeId, genericTextType, designType, textSnippetType, defaultTextType, presetType, textSizeType, fontValue, typeFlags, textModel, textData, model, titleData, dataObject, titleTextModel, textDataType2, textContent, textToRender, rawText, formattedText, processedText, stringText, textStr, primaryText, color, colorRes, colorResId, colorId, textColorId, textColorResId, colorResource, defaultTextColor, defaultColor, fontColorId, defaultColorId, defaultColorRes, defaultTextViewColor, overrideColorId, fontColor, colorInt, defaultColorResId, fallbackColorResId, defaultTextColorRes, textColorResInt, baseTextColorId, colorNormal, defColor, fallbackTextColor, colorAttr, defaultColorAttr, defaultTextColorAttr, fontColorAttr, textAttrColor, defaultAttrColor, fallbackTextColorAttr, textColorAtrRes, colorAttrResId, maxLines, numberOfLines, lines, lineCount, titleLines, ellipsize, truncateAt, ellipsis, fontFamily, font, alignment, gravity, isBold, maxWidth
        )

        /**
         * A copy of [source] at another text size (null: the view keeps its own).
         */
        private fun withFontSize(source: TextData3, fontSize: Int?): TextData3 = TextData3(
            text = source.text,
            secondText = source.secondText,
            thirdText = source.thirdText,
            textColor = source.textColor,
            fontSize = fontSize,
            dimensions = source.dimensions,
            iconStart = source.iconStart,
            iconEnd = source.iconEnd,
            gravity = source.gravity,
            contentDescription = source.contentDescription,
            textStyle = source.textStyle,
            fontFamily = source.fontFamily,
            textAlignment = source.textAlignment,
            lineHeight = source.lineHeight,
            textSizeMultiplier = source.textSizeMultiplier,
            ellipsize = source.ellipsize,
            isBold = source.isBold,
            maxWidth = source.maxWidth,
            gradient = source.gradient,
            animation = source.animation,
            lineCount = source.lineCount,
            letterSpacing = source.letterSpacing,
            styleData = source.styleData,
            button = source.button
        ).also {
            it.interactionType = source.interactionType
            it.alignment = source.alignment
        }


        fun fromTextModel(
            fontSize: Int,
            textData: TextData2? = null,
            textString: String? = null,
            secondText: String? = null,
            thirdText: String? = null,
            textColor: Int? = 0,
            text: CharSequence?=null,
            fontWeightInt: Int = Int.MIN_VALUE,
            textStyleInt: Int = Int.MIN_VALUE,
            iconStart: String = "",
            iconStartColorInt: Int = Int.MIN_VALUE,
            iconStartSize: Int = Int.MIN_VALUE,
            iconStartTintResId: Int? = null,
            iconEnd: String = "",
            iconEndColor: Int = Int.MIN_VALUE,
            iconEndSize: Int = Int.MIN_VALUE,
            gravity: Int = 0,
            textLevel: Int = 1,
            textStyle: Int = Int.MIN_VALUE,
            font: String? =null,
            ellipsize: TextUtils.TruncateAt? = null,
            isBold: Boolean? = false,
            maxWidth: Int? = null,
            maxLines: Int? = null
        ):TextData3{
            // Prefer the requested source level; fall back to the first non-empty one.
            var resolvedText = pickText(textData, textString, text) { it == textLevel }
            // If the requested level is empty, any level is accepted in order 1, 2, 3, so the
            // first non-empty source wins; with all three empty the text stays "".
            if (resolvedText.isEmpty()) {
                resolvedText = pickText(textData, textString, text) { true }
            }
            // Values from textData take precedence over the matching plain arguments (maxLines
            // stands in for the data's line count); letterSpacing is always null.
            return TextData3(
                text = resolvedText,
                secondText = secondText.orEmptyString(),
                thirdText = thirdText.orEmptyString(),
                textColor = textColor,
                fontSize = textData?.textSize?.getSizeValue() ?: fontSize,
                dimensions = ColorResolver.create(fontWeightInt,textStyleInt,textData?.colorData),
                textStyle = textData?.textStyle ?: textStyle,
                fontFamily = textData?.fontFamily ?: font,
                iconStart = IconTextData.create(
                    data = textData?.iconStart,
                    fallbackIconCode = iconStart,
                    colorResId = iconStartTintResId ?: Int.MIN_VALUE,
                    fallbackSize = iconStartSize.takeIf { it != Int.MIN_VALUE }
                ),
                iconEnd = IconTextData.create(
                    data = textData?.iconEnd,
                    fallbackIconCode = iconEnd,
                    fallbackSize = iconEndSize.takeIf { it != Int.MIN_VALUE }
                ),
                gravity = gravity,
                contentDescription = textData?.accessibilityData,
                textAlignment = textData?.textAlignment ?: 0,
                lineHeight = textData?.lineHeight,
                lineCount = textData?.lineCount ?: maxLines,
                letterSpacing = null,
                textSizeMultiplier = textData?.textSizeMultiplier,
                ellipsize = ellipsize,
                isBold = textData?.isBold ?: isBold,
                maxWidth = textData?.maxWidth ?: maxWidth,
                gradient = textData?.gradient,
                animation = textData?.animation,
                styleData = textData?.styleData ,
                button = textData?.button
            ).apply { interactionType = textData?.isMarkdown }
        }

        /**
         * Returns null when source is null; otherwise copies source with new text.
         */
        fun copyWithText(
            text: CharSequence?,source:TextData3?
        ):TextData3?{
            return source?.let{
                TextData3(
                    text = text ?: "",
                    secondText = "",
                    thirdText = "",
                    textColor = it.textColor ?: 0,
                    fontSize = it.fontSize,
                    dimensions = it.dimensions,
                    iconStart = it.iconStart,
                    iconEnd = it.iconEnd,
                    gravity = it.gravity,
                    contentDescription = it.contentDescription,
                    textStyle = it.textStyle,
                    fontFamily = it.fontFamily,
                    textAlignment = it.textAlignment,
                    lineHeight = it.lineHeight,
                    textSizeMultiplier = it.textSizeMultiplier,
                    ellipsize = it.ellipsize,
                    isBold = it.isBold,
                    maxWidth = it.maxWidth,
                    gradient = it.gradient,
                    animation = it.animation,
                    lineCount = it.lineCount,
                    letterSpacing = null,
                    styleData = it.styleData,
                    button = it.button
                ).also { copy -> copy.interactionType = it.interactionType }

            }
        }

        /**
         * The text of the model [text] at text type [fontSize], coloured by the model's colour, else
         * by the theme attribute [textColor], else by the colour resource [staticTextColor], between
         * the [drawableLeft] and [drawableRight] icon codes; bold when [hasBoldText], carrying
         * [styleVariant].
         */
        fun fromTextModel(
            fontSize: Int,
            text: TextData2?,
            textColor: Int,
            staticTextColor: Int,
            drawableLeft: String,
            drawableRight: String,
            hasBoldText: Boolean? = null,
            styleVariant: Int? = null
        ): TextData3 = fromTextModel(
            fontSize = fontSize,
            textData = text,
            fontWeightInt = textColor,
            textStyleInt = staticTextColor,
            iconStart = drawableLeft,
            iconEnd = drawableRight,
            isBold = hasBoldText ?: false
        ).also { it.styleVariant = styleVariant }

        /**
         * The text at text type [textViewType] from the model [data] or [processedText], the
         * source level [type] tried first (1 model, 3 char sequence); coloured by the model's
         * colour, else by the theme attribute [defaultColor], else by the colour resource
         * [defaultColorRes]; the start icon [fontSize] px when given.
         */
        fun fromTextModel(
            textViewType: Int,
            data: TextData2?,
            processedText: CharSequence?,
            defaultColor: Int,
            defaultColorRes: Int,
            fontSize: Int?,
            type: Int
        ): TextData3 = fromTextModel(
            fontSize = textViewType,
            textData = data,
            text = processedText,
            fontWeightInt = defaultColor,
            textStyleInt = defaultColorRes,
            iconStartSize = fontSize ?: Int.MIN_VALUE,
            textLevel = type
        )

        // Levels: 1 = text of the model, 2 = plain string, 3 = char sequence.
        fun pickText(
            textData: TextData2?,
            textString: String?,
            text: CharSequence?,
            isLevelAllowed: (Int) -> Boolean
        ): CharSequence {
            // Levels are tried in fixed order 1, 2, 3, so with every level allowed, model text
            // beats the plain string, which beats the char sequence.
            if (isLevelAllowed(1) && !TextUtils.isEmpty(textData?.text)) {
                // Only model text and the plain string go through orEmptyString; a char sequence
                // from level 3 is returned as orEmptyCharSequence gives it.
                return textData?.text.orEmptyString()
            }
            return if (isLevelAllowed(2) && !TextUtils.isEmpty(textString)) {
                textString.orEmptyString()
            } else if (isLevelAllowed(3) && !TextUtils.isEmpty(text)) {
                text.orEmptyCharSequence
            } else {
                ""
            }
        }
    }
}
