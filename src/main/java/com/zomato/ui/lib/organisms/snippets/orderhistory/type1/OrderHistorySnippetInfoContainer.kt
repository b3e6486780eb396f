/*
 * Holds the Gson-parsed list of title containers, which stays null when "text_containers" is
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderHistorySnippetInfoContainer(
    @SerializedName("text_containers") @Expose val textContainers: List<OrderHistorySnippetTitleContainer>? = null
) : Serializable
