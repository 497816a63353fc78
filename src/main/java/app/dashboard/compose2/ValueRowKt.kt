/*
 * Emits one layout node holding two BodyText calls: startValue with a weight-1 fill element and
 * Dimens.spacing padding, then endValue. Change bits for the three parameters are merged into
 * dirty, which decides whether the body can be skipped and is then split back out for each
 * BodyText. At the end a DispatchContent holding the same inputs is handed to the scope from
 * restart.Y().
 */
package app.dashboard.compose2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.n0_2
import androidx.compose.runtime.e3_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import compose.Dimens
import composeutil.ComposeHelpers
import nl.fennotec.app.generic.compose.composable.BodyText

// Lays out both values in a row; the start value takes the remaining width.
fun ValueRow(
    startValue: String,
    endValue: String,
    modifier: androidx.compose.ui.f_2?,
    composer: androidx.compose.runtime.i_2,
    changed: Int,
    flags: Int
) {
    val restart: androidx.compose.runtime.l_2 = composer.q(839151897)
    var dirty = changed
    val flag1 = flags and 1
    // Bit 0 of flags stores 6 in startValue's field (bits 1-3) without calling restart.I.
    // Otherwise, when the caller left that field 0, it gets 4 if restart.I returns true and 2 if
    // it returns false.
    if (flag1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or (if (restart.I(startValue)) 4 else 2)
    }
    val flag2 = flags and 2
    // Same scheme for endValue in bits 4-6, with every value shifted left by 3 (48, 32, 16).
    if (flag2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or (if (restart.I(endValue)) 32 else 16)
    }
    var modifier0: androidx.compose.ui.f_2?
    val flag4 = flags and 4
    // Bit 2 of flags is the modifier default. Its field is bits 7-9, values 384, 256, 128.
    if (flag4 != 0) {
        dirty = dirty or 384
        modifier0 = modifier
    } else if (changed and 896 == 0) {
        modifier0 = modifier
        dirty = dirty or (if (restart.I(modifier0)) 256 else 128)
    } else {
        modifier0 = modifier
    }
    // Mask 731 keeps bit 0 and the low and high bit of each field. 146 means every field is 2 or 6
    // and bit 0 is clear. Example: 2|16|384 = 402, and 402 and 731 = 146.
    if ((dirty and 731) == 146 && restart.t()) {
        restart.w()
    } else {

        // Set default values for parameters not specified
        if (flag4 != 0) {
            // The default is applied only in the non-skip branch, so a skipped call keeps the
            // modifier as passed.
            modifier0 = androidx.compose.ui.f_2.a_2.b
        }

        // Moves the modifier field down to bits 1-3. With dirty 402 this gives 6, so rowFlags is 0
        // and 0 goes to n0_2.b.
        val modifierFlags = dirty shr 6 and 14
        val arrangement = androidx.compose.foundation.layout.d_2.a
        val verticalAlignment = androidx.compose.ui.b_2.a_2.j
        val rowFlags = modifierFlags shr 3
        val measurePolicy = n0_2.b(arrangement, verticalAlignment, restart,
            rowFlags and 112 or (rowFlags and 14))
        val compoundKeyHash = restart.P
        val localMap = restart.Q()
        val materialized = ComposedModifierKt.d(restart, modifier0)
        val factory: oi.a_2<ComposeUiNode> = ComposeUiNode.Companion.b
        if (restart.a !is androidx.compose.runtime.f_2) {
            // Always throws: the node needs the expected applier
            androidx.compose.foundation.k_2.t()
        } else {
            restart.s()
            if (restart.O) {
                restart.u(factory)
            } else {
                restart.z()
            }
            e3_2.a(restart, measurePolicy, ComposeUiNode.Companion.e)
            e3_2.a(restart, localMap, ComposeUiNode.Companion.d)
            val setKeyHash: oi.p_2<ComposeUiNode, Int, ei.q_2> =
                ComposeUiNode.Companion.f
            // The key hash is written for a new node, or when the stored value differs from
            // compoundKeyHash.
            if (restart.O || restart.g() != compoundKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(compoundKeyHash, restart, compoundKeyHash, setKeyHash)
            }
            e3_2.a(restart, materialized, ComposeUiNode.Companion.c)

            // The check passes for 1, and the clamp also leaves it at 1.
            val weight = 1f
            if (!(weight > 0.0)) {
                throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
            } else {
                // dirty and 14 hands startValue's field unchanged as BodyText's first-parameter
                // bits.
                BodyText(
                    startValue,
                    PaddingKt.j(
                        LayoutWeightElement(
                            if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                            true
                        ), 0.0f, 0.0f, Dimens.spacing, 0.0f, 11
                    ),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    false,
                    restart,
                    dirty and 14,
                    252
                )
                // Shifting right by 3 moves endValue's field into bits 1-3. For example, 16
                // becomes 2.
                BodyText(
                    endValue,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    true,
                    restart,
                    0xc00000 or (dirty shr 3 and 14),
                    0x7e
                )
                restart.U(true)
            }
        }
    }
    // Restart.Y() may return null, in which case no rerun lambda is stored. Otherwise the original
    // changed and flags are stored together with modifier0.
    val endRestartGroup = restart.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            DispatchContent(
                startValue,
                endValue,
                modifier0,
                changed,
                flags,
                0
            )
    }
}
