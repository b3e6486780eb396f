package com.application.services.partner.support.screens.timings.edittime.action
