package com.application.services.partner.soa
