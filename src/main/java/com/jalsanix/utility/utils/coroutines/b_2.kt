package com.jalsanix.utility.utils.coroutines

/** [SerialJobHolder] under the minifier's name, as the TV packages view model creates it. */
typealias b_2 = SerialJobHolder
