/*
 * Turns a contact details response into a flat list of recycler items on the default dispatcher.
 * curateRvData walks each contact entity and calls buildItems. buildItems appends a header, then
 * users, an optional invite prompt, invited users and unverified users, with dividers between
 * them. It also writes entity-level values onto the user objects in place.
 */
package com.application.services.partner.screens.contactdetailszfb.curators

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.application.services.partner.R
import com.application.services.partner.screens.contactdetailszfb.data.ContactEntityData
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ManageContactDetailsCurator {
    /**
     * Read once when the curator is built, so AppContextHolder.mContext must be set by then. Every
     * spacer and divider uses it as its start margin.
     */
    val spacing: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * Returns an empty list when response.data is null. The list is filled inside withContext and
     * returned only after that block finishes.
     */
    suspend fun curateRvData(response: ManageContactDetailsResponse): List<ListItem> {
        val items: ArrayList<ListItem> = ArrayList()
        withContext(Dispatchers.Default) {
            response.data?.let {
                // hasMoreUsers is true only when userList has two or more entries. For example,
                // three users give true, while a null or one-entry list gives false.
                it.forEachIndexed { index, data ->
                    buildItems(
                        items, data,
                        data.userList?.let { it1 -> it1.size > 1 } ?: false)
                    // Adds a plain spacer between entities but not after the last one, so two
                    // entities get exactly one spacer.
                    if (index != it.lastIndex) {
                        items.add(
                            SpaceView(
                                marginStart = spacing
                            )
                        )
                    }
                }
            }
        }
        return items
    }

    /**
     * Appends to the caller's list instead of returning a new one, and the order of the appends
     * fixes the order of the rows.
     */
    fun buildItems(items: ArrayList<ListItem>, data: ContactEntityData, hasMoreUsers: Boolean) {
        items.add(TwoTextIconModel(startTitleModel = SimpleStringModel(title = data.title ?: "",
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
            textColor = AppContextHolder.getColor(R.color.textColorPrimary),
            textFontWeight = 600).apply {
            // These layout values are dimension resource ids, unlike the pixel sizes passed to
            // SpaceView.
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_extra,
                marginBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base
            )
        }))
        // Each user takes the entity's userType, isMDEdit and editableFields, replacing what it
        // held, before it is added.
        data.userList?.forEachIndexed { index, userData ->
            userData.type = data.userType
            userData.isMDEdit = data.isMDEdit
            userData.editableFields = data.editableFields
            items.add(userData)
            // Skips the divider after the last user, so three users yield five items: user,
            // divider, user, divider, user.
            if (index != data.userList!!.lastIndex) {
                items.add(
                    SpaceView(
                    color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    marginStart = spacing
                ))
            }
        }
       // The invite prompt appears only when userCount is zero and hasMoreUsers is true, that is,
       // when the user list still has at least two entries.
       if(data.userCount == 0 && hasMoreUsers){
           items.add(
               TitleData(title = TextData(text = buildSpannedString {
                   // A null title becomes empty text, the same as in the header.
                   append(AppContextHolder.getFormattedString(R.string.no_one_added, (data.title ?: "").lowercase()))
                   // The blue invite text follows the message inside the same span.
                   color(AppContextHolder.getColor(R.color.sushi_blue_500)) {
                       append(AppContextHolder.getString(R.string.invite_someone))
                   }
               }),
                   id = "invite_user",
                   layoutConfigData =  LayoutConfigData.createBasePaddings()
               )
           )
        }
        // Adds a group divider only when both users and invited users are present.
        if(!data.invitedUserList.isNullOrEmpty() && !data.userList.isNullOrEmpty()) items.add(SpaceView(
            color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
            height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            marginStart = spacing
        ))
        data.invitedUserList?.forEachIndexed { index, userData ->
            items.add(userData)
            if (index != data.invitedUserList!!.lastIndex) {
                items.add(
                    SpaceView(
                        color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        marginStart = spacing
                    ))
            }
        }
        // Unverified users get a leading divider when either earlier group is non-empty.
        if(!data.unverifiedUserList.isNullOrEmpty() && (!data.invitedUserList.isNullOrEmpty() ||  !data.userList.isNullOrEmpty())) items.add(SpaceView(
            color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
            height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            marginStart = spacing
        ))
        // Each unverified user's own type is overwritten with the fixed value unverified_user.
        data.unverifiedUserList?.forEachIndexed { index, userData ->
            userData.type = "unverified_user"
            // Uppercased with the device's default locale. A null userType leaves the label null.
            userData.typeLabel = data.userType?.uppercase(java.util.Locale.getDefault())
            items.add(userData)
            if (index != data.unverifiedUserList!!.lastIndex) {
                items.add(
                    SpaceView(
                        color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        marginStart = spacing
                    ))
            }
        }
    }
}
