/*
 * Layout tweak for filter titles that sets base start and end margins, a top margin taken from the
 * alone spacing and an extra bottom margin, all as dimen resource IDs.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object FilterTitleLayoutConfig : (LayoutConfigData) -> Unit {

    override fun invoke(data: LayoutConfigData) {
        with(data) {
            marginTop = R.dimen.sushi_spacing_alone
            marginEnd = R.dimen.sushi_spacing_base
            marginStart = R.dimen.sushi_spacing_base
            marginBottom = R.dimen.sushi_spacing_extra
        }
    }
}
