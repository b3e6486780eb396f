package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * authStatus and expiryTime may be null, while the token fields are required.
 */
class UserAuthData(
    val userId: String,
    val authStatus: Int?,
    val accessToken: String,
    val payloadToken: String,
    val zdevAuth: String,
    val expiryTime: Long?
) : Serializable {

    /**
     * The host app's form: the chat token, client id, consumer id, display name and photo url are
     * stored under the slots saveInitData writes them from; the token's user name has no slot.
     */
    constructor(
        chatToken: String?,
        clientId: Int?,
        consumerId: String?,
        name: String?,
        userName: String?,
        photoUrl: String?
    ) : this(chatToken.orEmpty(), clientId, consumerId.orEmpty(), name.orEmpty(), photoUrl.orEmpty(), null as Long?)
}
