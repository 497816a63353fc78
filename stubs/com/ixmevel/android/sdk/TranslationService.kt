// Stand-in for the Phrase over-the-air translations SDK's translation service (not served by any
// registry): FennoTec calls none of its members; there is no Phrase server to fetch from.
package com.ixmevel.android.sdk

class TranslationService
