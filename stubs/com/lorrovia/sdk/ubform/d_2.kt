// Stand-in for the Lorrovia SDK's obfuscated form callback (com.lorrovia.sdk.ubform.d_2): the
// loaded passive form (p0), a failure to load it (J) and the SDK's messages (W).
package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.sdk.form.PassiveFormFragment

interface d_2 {
    fun p0(form: PassiveFormFragment)

    fun J()

    fun W(text: String)
}
