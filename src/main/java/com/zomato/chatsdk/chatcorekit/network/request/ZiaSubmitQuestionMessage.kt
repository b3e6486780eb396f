package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * The question message a toast carries for the bot to submit; parsed by Gson from
 * "questionMessage". No field of it is read in the app.
 */
class ZiaSubmitQuestionMessage : Serializable
