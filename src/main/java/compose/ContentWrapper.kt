/*
 * Restart callback that KoinContent stores on its composer; invoking it calls KoinContent again
 * with the saved content and changed ORed with 1.
 */
package compose

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer

class ContentWrapper(
    val changed: Int,
    val content: Function2<Composer, Int, Unit>
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        resourceId: Int,
    ) {
        KoinContent(content, composer, a_2.o(changed or 0x1))
    }
}
