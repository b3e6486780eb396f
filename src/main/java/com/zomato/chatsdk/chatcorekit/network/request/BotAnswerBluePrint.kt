/*
 * Pairs the expected messages with the option inputs. The options property is written under the
 * JSON key optionInput, not options.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BotAnswerBluePrint(
        @Expose  @SerializedName("expectedMessages") val expectedMessages: List<ExpectedMessages>,
        @Expose  @SerializedName("optionInput") val options: List<Options>) : Serializable
