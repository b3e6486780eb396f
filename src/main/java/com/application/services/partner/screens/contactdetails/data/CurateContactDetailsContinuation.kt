/*
 * Turns a contact details response into a flat, ordered list of display snippets for a contact
 * details screen. An optional banner comes first. Each category then gets a header row with an
 * edit form for its profile photo, name, email and mobile phone fields, followed by its display
 * rows and a spacer. Landline entries get their own label, number row and per-row edit form, and
 * when one of them gets an edit action the header's edit action is left out. Rows are built before
 * the header so this is known in time, but they are added after it, and the final spacer is
 * trimmed before returning.
 */
package com.application.services.partner.screens.contactdetails.data

import com.application.services.partner.R
import com.application.services.partner.screens.contactdetails.model.ContactDetailEmail
import com.application.services.partner.screens.contactdetails.model.ContactDetailLandline
import com.application.services.partner.screens.contactdetails.model.ContactDetailName
import com.application.services.partner.screens.contactdetails.model.ContactDetailPermissions
import com.application.services.partner.screens.contactdetails.model.ContactDetailPhone
import com.application.services.partner.screens.contactdetails.model.ContactDetailPhoto
import com.application.services.partner.screens.contactdetails.model.ContactDetailResponse
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.screens.editcontactdetails.model.EditableItem
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TextInputType
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/**
 * Every string, colour, dimension and drawable is read through AppContextHolder. The result mixes
 * TitleData, SpaceView and whatever createContactSnippet returns, which is why its element type is
 * Any.
 */
internal fun curateContactDetails(
    curator: ContactDetailsCurator,
    contactDetails: ContactDetailResponse
): MutableList<Any> {
    // Items are appended in display order, so the order of the add calls below is the order on
    // screen.
    val contactDetailSnippets: MutableList<Any> = mutableListOf()

    // The banner is built only when the response's isEditable is explicitly false and bannerText
    // has non-whitespace text; a null or true isEditable gives no banner.
    val bannerData =
        if (contactDetails.isEditable != null && !contactDetails.isEditable!! && !contactDetails.bannerText.isNullOrBlank()) {
            TitleData(
                title = TextData(
                    text = ListUtils2.nullToEmpty(contactDetails.bannerText),
                    textColorRes = AppContextHolder.mContext.resources.getColor(R.color.sushi_red_500, AppContextHolder.mContext.theme),
                    backgroundColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondary, AppContextHolder.mContext.theme)
                ).apply {
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                }
            )
        } else {
            null
        }

    // Adding the banner before any category keeps it at the top of the list.
    bannerData?.let { contactDetailSnippets.add(it) }

    // A null category list skips this loop, so the result holds at most the banner. Categories do
    // not share state; only hasPhoneEdit carries a fact from a category's rows to its own header.
    contactDetails.contactDetails?.forEach { eachContactDetailCategory ->
        val details = eachContactDetailCategory.details.orEmpty()
        // Only an explicit true makes the category editable; null counts as not editable.
        val isEditable = eachContactDetailCategory.isEditable == true
        // Set inside the row builder when a landline row gets an edit action. The let after
        // buildList reads it once every row has been built, so the pair reflects all rows.
        var hasPhoneEdit = false

        // isEmptyPhone is true when a landline row already carries its own edit action
        val (landPhoneAndViewPermissionListItems, isEmptyPhone) = buildList<Any> {
            details.forEachIndexed { index, contactDetail ->
                val isNotLastItem = index < details.lastIndex
                // Types not listed here, including profile_photo, produce no display row. The same
                // happens to entries whose data fails the cast below.
                when (contactDetail.type) {
                    "landline" -> {
                        val data = contactDetail.data as? ContactDetailLandline
                        if (data != null) {
                            // Label row above the landline number. Its margins are set on the
                            // TitleData's existing layoutConfigData rather than on a preset.
                            add(
                                TitleData(
                                    title = TextData(
                                        text = ListUtils2.nullToEmpty(data.title),
                                        textSizeDimen = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                                        textColorRes = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                                        fontWeight = 500
                                    )
                                ).apply {
                                    layoutConfigData.apply {
                                        marginStart = R.dimen.sushi_spacing_base
                                        marginTop = R.dimen.sushi_spacing_mini
                                        marginEnd = R.dimen.sushi_spacing_base
                                    }
                                })
                            // Example: code "+44" and number "2079460000" give "+44 | 2079460000".
                            // A null or blank code gives just the number, and a null number
                            // contributes nothing after the separator.
                            val title = "${if (!data.code.isNullOrBlank()) "${data.code} | " else ""}${ListUtils2.nullToEmpty(data.number)}"
                            val phoneClickData = TextData(
                                text = title,
                                drawableStart = AppContextHolder.getDrawable(R.drawable.ic_call_outline),
                                drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                drawableTint = AppContextHolder.getColor(R.color.textColorTertiary),
                                tintDrawable = true
                            ).apply {
                                layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                            }
                            // The per-row edit action exists only in editable categories. Creating
                            // it also flags hasPhoneEdit, which suppresses the category header's
                            // edit action.
                            val editData = if (isEditable) {
                                TextData(
                                    text = AppContextHolder.getString(R.string.edit),
                                    textColorRes = AppContextHolder.getColor(R.color.sushi_blue_500),
                                    fontWeight = 500
                                ).apply {
                                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                                }.also { hasPhoneEdit = true }
                            } else {
                                null
                            }

                            // The number row combines the call-icon text, the optional edit action
                            // and a one-item edit form for this landline. Unset limits default to
                            // 15 for the mobile key and 8 for the landline key, and an unset
                            // showStd defaults to true.
                            add(
                                TitleData(
                                    title = phoneClickData,
                                    endClickData = editData,
                                    editableList = EditList(
                                        ContactDetailsCurator.buildEditTitle(ListUtils2.nullToEmpty(data.title)),
                                        listOf(
                                            EditableItem.Phone(
                                                ListUtils2.nullToEmpty(data.phoneType),
                                                data.title,
                                                data.mobilePlaceholder,
                                                data.landlinePlaceholder,
                                                data.number,
                                                "phone",
                                                data.code,
                                                "code",
                                                true,
                                                contactDetail.identifier,
                                                data.bannerText,
                                                mapOf("mobile" to (data.mobileLimit ?: 15), "landline" to (data.landlineLimit ?: 8)),
                                                data.showStd ?: true
                                            )
                                        )
                                    )
                                )
                            )
                            // Every landline row is followed by a thin spacer, whatever its
                            // position. The other row types pass isNotLastItem to
                            // createContactSnippet instead.
                            add(
                                SpaceView(
                                    startMarginId = AppContextHolder.getDimensionPixelSize(R.dimen.separator_thin_height),
                                    marginStartId = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                                    marginEndId = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                                    includeStartPadding = true
                                )
                            )
                        }
                    }

                    "view_permissions" -> {
                        val data = contactDetail.data as? ContactDetailPermissions
                        if (data != null) {
                            // The trailing icon comes from an icon-font string resource, not a
                            // drawable.
                            val trailingIcon = IconData(
                                iconChar = null,
                                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                iconColor = AppContextHolder.getColor(R.color.textColorTertiary),
                                parsedIconChar = AppContextHolder.getString(R.string.iconfont_three_vertical_dots_circle)
                            )
                            // Unlike the name, email and phone rows, this row passes the blue
                            // colour, the detail's identifier and an explicit false to
                            // createContactSnippet.
                            add(
                                ContactDetailsCurator.createContactSnippet(
                                    data.title.orEmpty(),
                                    null,
                                    "view_permissions",
                                    isNotLastItem,
                                    trailingIcon,
                                    AppContextHolder.getColor(R.color.sushi_blue_500),
                                    contactDetail.identifier,
                                    false
                                )
                            )
                        }
                    }

                    "name" -> {
                        val data = contactDetail.data as? ContactDetailName
                        if (data != null) {
                            // The name row gets a leading staff drawable and no trailing icon.
                            add(
                                ContactDetailsCurator.createContactSnippet(
                                    ListUtils2.nullToEmpty(data.name),
                                    AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_manage_staff, AppContextHolder.mContext.theme),
                                    "name",
                                    isNotLastItem
                                )
                            )
                        }
                    }

                    "email" -> {
                        val data = contactDetail.data as? ContactDetailEmail
                        if (data != null) {
                            // The email row has no leading drawable and gets an envelope glyph as
                            // its trailing icon.
                            add(
                                ContactDetailsCurator.createContactSnippet(
                                    ListUtils2.nullToEmpty(data.email),
                                    null,
                                    "email",
                                    isNotLastItem,
                                    IconData(
                                        iconChar = null,
                                        iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                        iconColor = AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme),
                                        parsedIconChar = AppContextHolder.mContext.getString(R.string.iconfont_envelope)
                                    )
                                )
                            )
                        }
                    }

                    "phone" -> {
                        val data = contactDetail.data as? ContactDetailPhone
                        if (data != null) {
                            // The code and number are formatted the same way as the landline
                            // number above.
                            val title = "${if (!data.code.isNullOrBlank()) "${data.code} | " else ""}${ListUtils2.nullToEmpty(data.number)}"
                            add(
                                ContactDetailsCurator.createContactSnippet(
                                    title,
                                    AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_call_outline, AppContextHolder.mContext.theme),
                                    "phone",
                                    isNotLastItem
                                )
                            )
                        }
                    }
                }
            }
        }.let { it to hasPhoneEdit }

        // A single instance is assigned to both the header title and its edit action below, so any
        // change to it affects both.
        val categoryLayoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
            paddingTop = R.dimen.sushi_spacing_extra
            paddingBottom = R.dimen.sushi_spacing_mini
        }

        // The header is added before the rows, although it is built after them, so it displays
        // above them.
        contactDetailSnippets.add(
            TitleData(
                title = TextData(
                    text = ListUtils2.nullToEmpty(eachContactDetailCategory.title),
                    fontWeight = 600
                ).apply {
                    layoutConfigData = categoryLayoutConfig
                },
                endClickData = if (eachContactDetailCategory.isEditable == true && !isEmptyPhone) {
                    // The header edit action appears only for explicitly editable categories with
                    // no landline edit action. Since landline edit actions also need an editable
                    // category, a category never shows both kinds.
                    TextData(
                        text = AppContextHolder.mContext.getString(R.string.edit),
                        textColorRes = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme),
                        fontWeight = 500
                    ).apply {
                        // The same categoryLayoutConfig object as the header title, not a copy.
                        layoutConfigData = categoryLayoutConfig
                    }
                } else {
                    null
                },
                editableList = EditList(
                    ContactDetailsCurator.buildEditTitle(ListUtils2.nullToEmpty(eachContactDetailCategory.title)),
                    buildList<EditableItem> {
                        // The edit form is attached even when no header edit action is shown. It
                        // covers only profile_photo, name, email and phone entries, skipping
                        // landline, view_permissions and failed casts. Names use
                        // NameInputValidator. A phone without a code falls back to a plus sign
                        // followed by the stored default_country_isd_code preference, and an unset
                        // limit defaults to 15.
                        details.forEach { contactDetail ->
                            when (contactDetail.type) {
                                "profile_photo" -> {
                                    (contactDetail.data as? ContactDetailPhoto)?.let { photo ->
                                        add(
                                            EditableItem.Image(
                                                photo.url,
                                                "profile_photo",
                                                contactDetail.identifier
                                            )
                                        )
                                    }
                                }

                                "name" -> {
                                    (contactDetail.data as? ContactDetailName)?.let { name ->
                                        add(
                                            EditableItem.Text(
                                                TextInputType.Text(NameInputValidator()),
                                                AppContextHolder.mContext.getString(R.string.enter_name),
                                                name.name,
                                                "name",
                                                contactDetail.identifier
                                            )
                                        )
                                    }
                                }

                                "email" -> {
                                    (contactDetail.data as? ContactDetailEmail)?.let { email ->
                                        add(
                                            EditableItem.Text(
                                                TextInputType.Email,
                                                AppContextHolder.mContext.getString(R.string.hint_email_id),
                                                email.email,
                                                "email",
                                                contactDetail.identifier
                                            )
                                        )
                                    }
                                }

                                "phone" -> {
                                    (contactDetail.data as? ContactDetailPhone)?.let { phone ->
                                        add(
                                            EditableItem.Phone(
                                                "mobile",
                                                AppContextHolder.mContext.getString(R.string.enter_mobile_number),
                                                phone.placeholder,
                                                null,
                                                phone.number,
                                                "phone",
                                                phone.code ?: "+${AppPreferences2.getString("default_country_isd_code", "")}",
                                                "code",
                                                false,
                                                contactDetail.identifier,
                                                null,
                                                mapOf("mobile" to (phone.limit ?: 15)),
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            )
        )

        // Rows go after the header just added, in the order they were built.
        contactDetailSnippets.addAll(landPhoneAndViewPermissionListItems)

        // A spacer closes each category and separates it from the next one.
        contactDetailSnippets.add(SpaceView())
    }

    // Only the final spacer is dropped, so the list never ends with one. An empty list, or one
    // holding only the banner, is left unchanged.
    if (contactDetailSnippets.lastOrNull() is SpaceView) contactDetailSnippets.removeAt(contactDetailSnippets.lastIndex)
    // The caller receives the mutable list itself and can append to or reorder it.
    return contactDetailSnippets
}
