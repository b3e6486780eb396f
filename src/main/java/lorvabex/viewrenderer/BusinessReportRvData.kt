/*
 * Describes one business-report row as a data class in which every property has a default, so an
 * instance can be built from any subset of fields. BusinessReportRvAdapter reads these values into
 * the row's views.
 */
package lorvabex.viewrenderer

import com.application.services.partner.R
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * By default the row gets base spacing above and below. layoutConfigData and payload are var and
 * can change after construction. id is what adapter payloads match against.
 */
data class BusinessReportRvData(
    val heading: TextData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle1: TextData? = null,
    val subtitle2: TextData? = null,
    val subtitle3: TextData? = null,
    val bgImage: String? = null,
    override val deeplink: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(
        marginTop = R.dimen.sushi_spacing_base,
        marginBottom = R.dimen.sushi_spacing_base
    ),
    val showWidgetAddButton: Boolean = false,
    val id: String? = null,
    override var payload: Any? = null,
) : ListItem,
    DeeplinkProvider,
    LayoutConfigurable,
    HasPairs {

    // A missing id is reported as the text "null"
    val identifier: String
        get() = id.toString()
}
