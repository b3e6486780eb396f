package com.elsavo.app.v2.listing
