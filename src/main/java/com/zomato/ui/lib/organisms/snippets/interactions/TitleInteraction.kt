package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Taps on a title row: its button, and a deeplink its button carries.
 */
interface TitleInteraction {
    fun titleButtonClicked(data: TitleRvData?)

    fun fireDeeplink(deeplink: String?)
}
