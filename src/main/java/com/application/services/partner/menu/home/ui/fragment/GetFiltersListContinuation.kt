package com.application.services.partner.menu.home.ui.fragment
