/*
 * buttonText is the 16sp default style made bold, with 0.5sp letter spacing; body reuses
 * Typography.body.
 */
package compose

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of controls. */
object TextStyles {
    val buttonText = Typography.defaultStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp)
    val body = Typography.body
}
