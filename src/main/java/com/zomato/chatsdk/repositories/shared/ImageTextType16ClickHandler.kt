package com.zomato.chatsdk.repositories.shared
