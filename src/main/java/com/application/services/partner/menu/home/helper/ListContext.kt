package com.application.services.partner.menu.home.helper

/** A section of the inventory list, named by its id (a sub-category id), whose rows are asked for. */
class ListContext(val sectionName: String)
