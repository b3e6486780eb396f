package com.zomato.chatsdk.chatuikit.data

/**
 * The attachment kind under its chatuikit.data name; the enum itself is in molecules.data.
 */
typealias AttachmentType = com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
