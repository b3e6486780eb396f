package com.application.services.partner.menu.home.helper
