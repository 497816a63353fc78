// Stand-in for the Phrase over-the-air translations SDK's listener type (not served by any
// registry): FennoTec registers none and calls none of its members.
package com.ixmevel.android.sdk

interface Listener
