/*
 * Describes an OTP entry snippet whose fields Gson reads from JSON by their serialized names. The
 * outer item carries a title, subtitle, background color and dismiss button, plus a nested block
 * that configures the OTP field itself. OtpFieldSnippetType1View reads both levels when it is
 * bound and writes the typed text back into the outer object.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * Every field is optional. currentText has no Gson annotations: the view sets it after each edit
 * and reads its length on the next bind, so the typed length survives a rebind of the same object.
 */
data class OtpFieldSnippetType1Data(

    @SerializedName("otp_snippet_data")
    @Expose
    val otpSnippetData: OtpSnippetData? = null,

    @SerializedName("should_consume_focus")
    @Expose
    val shouldConsumeFocus: Boolean? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("dismiss_data")
    @Expose
    val dismissData: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    var currentText: String? = null,

    ) : BaseSnippetData(), TitleSubtitleData, BackgroundColorProvider, SnippetItem {

    /**
     * In the view, a null length gives six boxes and a null waiting_time gives 30 seconds. Only a
     * type of "numeric" selects number input.
     */
    data class OtpSnippetData(

        @SerializedName("length")
        @Expose
        val length: Int? = null,

        @SerializedName("button_data")
        @Expose
        val buttonData: ButtonData? = null,

        @SerializedName("type")
        @Expose
        val type: String? = null,

        @SerializedName("waiting_time")
        @Expose
        val resendOtpTimer: Int? = null,

        @SerializedName("submit_action")
        @Expose
        val submitAction: ActionItemData? = null,

        @SerializedName("id")
        @Expose
        override val id: String? = null,

        @SerializedName("should_consume_focus")
        @Expose
        val shouldConsumeFocus: Boolean? = null

    ) : BaseTrackingData(), Serializable, Identifiable

}
