package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Instruction request POJO
class InstructionRequest(
        @Expose @SerializedName("tab_id") val tabId: String,
        @Expose @SerializedName("instructions") private var instructions: List<InstructionResponse>? = null
)
