/*
 * Rebinds a TitleViewHolder with a checkbox group's title each time it is invoked. It applies mini
 * top padding and femto padding on the other three sides. As a Function0 it can be passed anywhere
 * a no-argument lambda is expected. A null checkboxType still binds a title, with null titleData.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolder

class MultiCheckboxTitleUpdater(val checkboxType: MultiCheckboxDataType1?, val holder: TitleViewHolder): Function0<Unit> {
    override fun invoke() {
        holder.setData(
            TitleRvData(
                titleData = checkboxType?.titleData
            ).apply {
                titleImageButtonContainerLayoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_mini,
                    paddingBottom = R.dimen.sushi_spacing_femto,
                    paddingStart = R.dimen.sushi_spacing_femto,
                    paddingEnd = R.dimen.sushi_spacing_femto
                )
            }
        )
    }
}
