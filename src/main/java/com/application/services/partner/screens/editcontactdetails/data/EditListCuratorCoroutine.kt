/*
 * Turns the edit screen's EditableItem list into UI snippet data for a list renderer, keeping the
 * source order. curate walks the items once and maps each variant to its snippet: a Text item
 * becomes a text input, an Image item becomes an image input with an edit button, and a Phone item
 * becomes a title row followed by a phone input. Each input's id comes from its position in the
 * source list, and every input gets the same base top and bottom margin.
 */
package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.R
import com.application.services.partner.screens.editcontactdetails.model.EditableItem
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.ImageInputData
import com.application.services.uikit.snippet.PhoneInputData
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

class EditListCuratorCoroutine(
    private val items: List<EditableItem>,
    private val curator: EditContactDetailsCurator,
) {
    /**
     * Builds a new list on each call, with one entry per item plus one extra per Phone for its
     * title row. For [Text, Phone, Image] the result holds four entries: "id:0", the title with no
     * id, "id:1" and "id:2". So ids follow the source index, not the position in the output.
     */
    fun curate(): List<Any> {
        val baseView = mutableListOf<Any>()

        items.forEachIndexed { index, editableItem ->
            when (editableItem) {
                is EditableItem.Text -> {
                    baseView.add(
                        TextInputData(
                            id = "id:$index",
                            type = editableItem.type,
                            placeholder = editableItem.placeholder,
                            initialValue = editableItem.defaultValue,
                            key = editableItem.key,
                            extraData = editableItem.identifier,
                        ).apply {
                            // The margins are dimension resource ids, not pixel sizes, and are set
                            // on the snippet's own layout config after it is built.
                            layoutConfigData.apply {
                                marginTop = R.dimen.sushi_spacing_base
                                marginBottom = R.dimen.sushi_spacing_base
                            }
                        })
                }

                is EditableItem.Image -> {
                    baseView.add(ImageInputData(
                        id = "id:$index",
                        image = ImageData(
                            editableItem.url
                        ).apply {
                            // The image itself gets the preset base margins, while the top and
                            // bottom spacing below goes on the outer input's config.
                            layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                        },
                        actionButton = ButtonData(
                            text = AppContextHolder.mContext.getString(R.string.edit_photo),
                            buttonType = 2,
                        ),
                        key = editableItem.key,
                        extraData = editableItem.identifier,
                    ).apply {
                        config.layoutConfigData.apply {
                            marginTop = R.dimen.sushi_spacing_base
                            marginBottom = R.dimen.sushi_spacing_base
                        }
                    })
                }

                is EditableItem.Phone -> {
                    // The title row is added first so it sits directly above the phone input it
                    // labels, and its color is resolved against the app theme.
                    baseView.add(
                        TitleData(
                            title = TextData(
                                text = editableItem.title.nullToEmpty(),
                                textColor = AppContextHolder.mContext.resources.getColor(
                                    R.color.colorSecondary, AppContextHolder.mContext.theme),
                            ).apply {
                                layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                            }
                        )
                    )

                    baseView.add(
                        PhoneInputData(
                            id = "id:$index",
                            type = editableItem.type,
                            defaultCodeValue = "+${AppPreferences2.getStringBlocking("default_country_isd_code", "")}",
                            mobilePlaceholder = editableItem.mobilePlaceholder,
                            landlinePlaceholder = editableItem.landlinePlaceholder,
                            placeholder = editableItem.placeholder,
                            phoneValue = editableItem.phoneValue,
                            phoneKey = editableItem.phoneKey,
                            codeValue = editableItem.codeValue,
                            codeKey = editableItem.codeKey,
                            isSwitchingEnabled = editableItem.isSwitchingEnabled,
                            extraData = editableItem.identifier,
                            limitsMap = editableItem.limitsMap,
                            isStdVisible = editableItem.isStdVisible
                        ).apply {
                            layoutConfigData.apply {
                                marginTop = R.dimen.sushi_spacing_base
                                marginBottom = R.dimen.sushi_spacing_base
                            }
                        }
                    )
                }
            }
        }

        return baseView
    }
}
