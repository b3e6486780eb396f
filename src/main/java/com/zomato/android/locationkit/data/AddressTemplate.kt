/*
 * Groups the settings Gson reads for an address template: a default template id, the top, search
 * and list of top snippets, field templates and their mapping, replacement rules, a primary button
 * and its enabled and disabled colors, audio and contact sections, a card flag and a background.
 * toString, equals and hashCode each cover the same fourteen fields, so two templates parsed from
 * the same JSON compare equal as long as every nested type defines value equality.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import java.io.Serializable
import java.util.ArrayList

/**
 * selectedTemplateId is a private var with no accessor, so outside this class it is set only
 * through Gson reflection and seen only through toString, equals and hashCode; the two template
 * lists are declared as java.util.ArrayList, so a JSON array is read into that concrete type.
 */
class AddressTemplate(

    @SerializedName("default_template_id") @Expose private var selectedTemplateId: Int? = null,
    @SerializedName("top_snippet") @Expose val pinLocationInfo: LocationHeaderV3Data? = null,
    @SerializedName("search_snippet") @Expose val searchSnippet: LocationSearchViewData? = null,
    @SerializedName("template_mapping") @Expose val fieldTemplateMapping: java.util.ArrayList<FieldTemplateMapping>? = null,
    @SerializedName("address_replacement_config") @Expose val addressReplacementConfig: AddressReplacementConfig? = null,
    @SerializedName("templates") @Expose val fieldTemplates: java.util.ArrayList<FieldTemplate>? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ButtonData? = null,
    @SerializedName("primary_button_enabled_color") @Expose val primaryButtonEnabledColor: ColorData? = null,
    @SerializedName("primary_button_disabled_color") @Expose val primaryButtonDisabledColor: ColorData? = null,
    @SerializedName("audio_instruction_snippet") @Expose val locationAudioData: LocationAudioData? = null,
    @SerializedName("form_field_snippet_type_2") @Expose val ofseContactDetails: FormFieldDataType2? = null,
    @SerializedName("top_snippets") @Expose val topSnippets: java.util.ArrayList<AddressTemplateTopSnippetData>? = null,
    @SerializedName("show_section_as_cards") @Expose val showSectionsCards: Boolean? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable {

    /**
     * Prints every field, the private template id included, through each nested type's own
     * toString.
     */
    override fun toString(): String {
        return "AddressTemplate(selectedTemplateId=$selectedTemplateId, pinLocationInfo=$pinLocationInfo, searchSnippet=$searchSnippet, fieldTemplateMapping=$fieldTemplateMapping, addressReplacementConfig=$addressReplacementConfig, fieldTemplates=$fieldTemplates, primaryButton=$primaryButton, primaryButtonEnabledColor=$primaryButtonEnabledColor, primaryButtonDisabledColor=$primaryButtonDisabledColor, locationAudioData=$locationAudioData, ofseContactDetails=$ofseContactDetails, topSnippets=$topSnippets, showSectionsCards=$showSectionsCards, bgColor=$bgColor)"
    }

    /**
     * Compares the fields in declaration order and stops at the first mismatch; lists compare
     * element by element, so their order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressTemplate) return false

        if (selectedTemplateId != other.selectedTemplateId) return false
        if (pinLocationInfo != other.pinLocationInfo) return false
        if (searchSnippet != other.searchSnippet) return false
        if (fieldTemplateMapping != other.fieldTemplateMapping) return false
        if (addressReplacementConfig != other.addressReplacementConfig) return false
        if (fieldTemplates != other.fieldTemplates) return false
        if (primaryButton != other.primaryButton) return false
        if (primaryButtonEnabledColor != other.primaryButtonEnabledColor) return false
        if (primaryButtonDisabledColor != other.primaryButtonDisabledColor) return false
        if (locationAudioData != other.locationAudioData) return false
        if (ofseContactDetails != other.ofseContactDetails) return false
        if (topSnippets != other.topSnippets) return false
        if (showSectionsCards != other.showSectionsCards) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // as 0; e.g. id 2 with only pinLocationInfo set, to hash h, gives 31^12 * (31*2 + h),
        // computed with Int wraparound.
        var result = selectedTemplateId?.hashCode() ?: 0
        result = 31 * result + (pinLocationInfo?.hashCode() ?: 0)
        result = 31 * result + (searchSnippet?.hashCode() ?: 0)
        result = 31 * result + (fieldTemplateMapping?.hashCode() ?: 0)
        result = 31 * result + (addressReplacementConfig?.hashCode() ?: 0)
        result = 31 * result + (fieldTemplates?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (primaryButtonEnabledColor?.hashCode() ?: 0)
        result = 31 * result + (primaryButtonDisabledColor?.hashCode() ?: 0)
        result = 31 * result + (locationAudioData?.hashCode() ?: 0)
        result = 31 * result + (ofseContactDetails?.hashCode() ?: 0)
        result = 31 * result + (topSnippets?.hashCode() ?: 0)
        // The Boolean hash tells true from false, while a null flag still adds 0.
        result = 31 * result + (showSectionsCards?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }
}
