/*
 * RecyclerView list item for one order, carrying separate header and body display data. Its list
 * key comes from the wrapped orderItem, so two items for the same order share a key even if their
 * display data differs.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * bgConfigData is overridden as a constructor var. Any other BackgroundConfigurable member is
 * served by a BgConfigHolder created anew for each instance.
 */
data class OrderInfoContainerRvData(
    private val orderItem: OrderItem,
    val headerBgConfigData: BgConfigData = BgConfigData.createDefault(),
    val headerTitle: TextData?,
    val headerSubtitle: TextData?,
    val headerRightLottie: LottieData?,
    val title: TextData?,
    val subtitle: TextData?,
    val leftImageData: ImageData?,
    val rightImageData: ImageData?,
    val infoMsg: TextData?,
    val metaData: OrderInfoContainerMetaData?,
    override var bgConfigData: BgConfigData = BgConfigData.createDefault()
) : ListItem, BackgroundConfigurable by BgConfigHolder() {
    override fun key(): String {
        return orderItem.key()
    }
}
