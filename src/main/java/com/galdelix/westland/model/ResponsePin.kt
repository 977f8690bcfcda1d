package com.galdelix.westland.model

/**
 * Reply of family/changepin: status 1 means the PIN was changed; msg is the server's message.
 */
data class ResponsePin(
    var status: Int? = null,
    var msg: String? = null
)
