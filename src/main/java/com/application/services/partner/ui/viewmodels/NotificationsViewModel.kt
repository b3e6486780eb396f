package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.repos.NotificationsRepo
import com.application.services.partner.ui.viewrenderers.NotificationVRModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import java.util.AbstractList

class NotificationsViewModel(

    private val repo: NotificationsRepo

) : BaseViewModel() {

    var isActive: Boolean = false

    companion object {

        /**
         * Adds two entries to itemList: the notification row and then a SpaceVRModel spacer. Any
         * index math on the list must step by two per notification.
         */
        fun addNotificationItems(
            title: Int,
            subtitle: Int,
            showRead: Boolean,
            titleCount: Int,
            menuItemIcon: Int,
            id: String,
            itemList: MutableList<com.application.services.uikit.utils.recyclerview.data.list.ListItem>
        ) {

            itemList.add(
                NotificationVRModel(
                    titleTextData = TextData(
                        ResourceUtils.getString(title),
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                        fontWeight = 600
                    ).apply {
                        layoutConfigData = LayoutConfigData.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_extra
                            marginBottom = R.dimen.sushi_spacing_femto
                        }
                    },
                    subtitleTextData = TextData(
                        ResourceUtils.getString(subtitle),
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                        ResourceUtils.getColor(R.color.textColorSecondaryVariant)
                    ).apply {
                        // The subtitle margins replace the title's base margins entirely. They set
                        // only the top and bottom.
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginBottom = R.dimen.sushi_spacing_extra
                        )
                    },
                    menuIconData = IconData(
                        null,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_500),
                        ResourceUtils.getColor(R.color.textColorPrimary),
                        ResourceUtils.getString(menuItemIcon)
                    ),
                    showRead = showRead,
                    titleCount = titleCount,
                    wholeLayoutConfig = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base
                    ),
                    showDivider = false,
                    imgUrl = id
                )
            )

            itemList.add(SpaceVRModel())
        }
    }
}
