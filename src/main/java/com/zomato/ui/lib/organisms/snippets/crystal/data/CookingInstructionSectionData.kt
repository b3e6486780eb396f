package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * One entry of "section_data" in AddCookingInstructionV2Action; it travels in bundles with the action.
 */
class CookingInstructionSectionData : Serializable
