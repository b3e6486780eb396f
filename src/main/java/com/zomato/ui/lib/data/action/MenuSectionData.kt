package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * One section of the menu gallery opened by OpenMenuGalleryActionData; nothing reads its contents
 * yet.
 */
class MenuSectionData : Serializable
