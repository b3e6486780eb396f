package com.zeus.data

typealias StreamFilter = StreamMode
