package com.application.services.partner.menu.catalogue.ui.viewrenderer

typealias MoreInfoItem = CatalogueMoreInfoRvData
