package com.application.services.partner.order.ui.fragments.ordersv2
