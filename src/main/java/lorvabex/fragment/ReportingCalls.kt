package lorvabex.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

// The reporting screen reads its header configs and rows under these names.

/** The sticky header button's icon (the icon after its text). */
val ButtonConfig.icon: IconConfig?
    get() = suffixIcon

/** The header's bottom container tag: its title text. */
val BottomContainerData.rightTag: TextConfig?
    get() = title

/** This text config as row text. */
val TextConfig.textData: TextData
    get() = toTextData()

/**
 * The label of the header's change action. PLACEHOLDER: the image config carries no label, so the
 * screen shows its "change" string.
 */
val ZMImageConfig.value: String?
    get() = null

/** This text at [fontSize] px in [fontWeight]. */
fun TextData.copy(fontSize: Float, fontWeight: Int): TextData = copy(textSize = fontSize, fontWeight = fontWeight)

/** A layout config with only an end margin ([end], a dimen id). */
fun LayoutConfigData(end: Int): LayoutConfigData = LayoutConfigData(marginEnd = end)

/** The card's id, as the widget impression reports it. */
val CardContainerData.cardId: String
    get() = getCardId()

/** The action's deeplink. */
val ClickAction.deeplink: DeeplinkAction?
    get() = getDeeplink()

/** The icon after the title (its info icon, whose tap opens the widget info sheet). */
val TextData.iconData: IconData?
    get() = endIconData

/** What the title row hands back on a tap (its extra data). */
val TitleData.actionData: Any?
    get() = extraData

/** A no-content state is shown whenever one is posted (a null state hides the view). */
val NoContentViewStateData.isEnable: Boolean
    get() = true

/** The state's vertical placement; the states carry none, so the view stays centred. */
val NoContentViewStateData.position: Float?
    get() = null

/** Shows [config] (NcvUtils.getNoContentConfig) in this view. */
fun NoContentView.setNoContentConfig(config: NoContentViewStateData) = setStateData(config, null)

/** The button's icon before its text. */
val ZMButtonConfig.leftImage: IconConfig?
    get() = prefixIcon
