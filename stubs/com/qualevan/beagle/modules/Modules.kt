// Stand-in for the Beagle debug-menu SDK (not served by any registry): only the modules and
// members FennoTec calls. Each module describes one entry of the debug menu.
package com.qualevan.beagle.modules

import com.qualevan.beagle.common.configuration.a_2
import com.qualevan.beagle.common.configuration.b_2

data class TextModule(
    val text: a_2,
    val type: Type = Type.NORMAL,
    val icon: Int? = null,
    val isEnabled: Boolean = true,
    val id: String = text.text.toString(),
    val onItemSelected: (() -> Unit)? = null,
) {
    constructor(text: CharSequence) : this(b_2.a(text), Type.SECTION_HEADER)

    enum class Type { NORMAL, SECTION_HEADER, BUTTON }
}

data class AppInfoButtonModule(val title: a_2? = null)

data class DeveloperOptionsButtonModule(val title: a_2? = null)

data class PaddingModule(val size: Int)

data class KeylineOverlaySwitchModule(val title: a_2? = null)

data class AnimationDurationSwitchModule(val title: a_2? = null)

data class LifecycleLogListModule(val title: a_2? = null)
