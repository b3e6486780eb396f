/*
 * Describes the expanded state of a contact details block: a form field snippet parsed from
 * "form_field_snippet_type_2" and a default-view flag. Like the collapsed config, it carries a
 * layout config that is not read from JSON.
 */
package com.zomato.android.locationkit.data

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

import java.io.Serializable

data class ExpandedContactDetailsConfig(@SerializedName("form_field_snippet_type_2") @Expose private val expandedContactDetails: FormFieldDataType2? = null,
                                        @SerializedName("is_default_view") @Expose private var isDefaultView: Boolean? = null,
                                        val layoutConfig: LayoutConfigData? = LayoutConfigData(vertical_spacing = R.dimen.sushi_spacing_femto,
                                            horizontal_spacing = R.dimen.sushi_spacing_femto)) : Serializable
