/*
 * Renders an energy-costs detail section: a costs graph with a total row and per-source cost rows,
 * plus a breakdown panel for a selected bar. costsGraph places dynamicPlanGraph and the
 * barOverview panel in one padded container, and keeps the last panel model in remembered state so
 * it can still be drawn after the input turns null. dynamicPlanGraph records its measured width,
 * emits breakdownRows, then the x-axis graph, an optional tooltip and an interpolation caption.
 * breakdownRows and barOverview both build their lines from barRow. Each function packs
 * per-parameter state into 3-bit slots of an Int and tests it against a mask to choose between
 * p.w() and the full body, then stores its arguments in the object returned by p.Y().
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.appcompat.widget.g0_2
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material.IconKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.g1_2
import androidx.compose.ui.layout.m0_2
import androidx.compose.ui.node.ComposeUiNode
import app.chart.draw.LayoutDimensions
import com.jalsanix.utility.poser.utils.DensityUtilsKt
import app.dashboard.graph.CostsGraphXTickUIModel
import app.lanteria.model.LanteRiaBarOverviewUIModel
import app.lanteria.model.LanteRiaDetailsGraphUIModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ComposeTextKt
import nl.fennotec.app.generic.compose.composable.SearchBarKt
import nl.fennotec.app.generic.compose.composable.graph.DynamicPlanCostsGraphXAxisKt
import nl.fennotec.app.generic.compose.extension.ModifierExtensionsKt
import app.parsers.ChaChaKeyAdapter
import compose.Dimens
import theme.IconSizes

/**
 * Spacing value that breakdownRows passes to withPadding for the total row and barOverview passes
 * for the whole panel.
 */
val sectionSpacing = Dimens.sectionPadding

/**
 * Shows the graph for graph and, while overview is non-null, a barOverview panel; graphTicks,
 * onItemSelected and isEnabled go straight through to dynamicPlanGraph. Parameters occupy 3-bit
 * slots in changed: graph in bits 1–3 (0xe), graphTicks 4–6, onItemSelected 7–9, overview 10–12,
 * isEnabled 13–15 and modifier 16–18. Bit n of defaultFlags marks parameter n as defaulted, which
 * sets that slot to 6 outright.
 */
fun costsGraph(
    graph: LanteRiaDetailsGraphUIModel,
    graphTicks: CostsGraphXTickUIModel?,
    onItemSelected: (CostsGraphXTickUIModel) -> Unit,
    overview: LanteRiaBarOverviewUIModel?,
    isEnabled: Boolean,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    defaultFlags: Int,
) {
    var modifier = modifier
    val p = composer.q(104047580)
    var i: Int
    // A slot left at zero in changed is filled from p.I, p.l or p.c on the argument: a true result
    // puts 4 in the slot and false puts 2. Example: with changed 0, defaultFlags 0 and p.I(graph)
    // false, i starts as 2.
    if (defaultFlags and 1 != 0) {
        i = changed or 6
    } else if (changed and 0xe == 0) {
        i = (if (p.I(graph)) 4 else 2) or changed
    } else {
        i = changed
    }
    if (defaultFlags and 2 != 0) {
        i = i or 0x30
    } else if (changed and 0x70 == 0) {
        i = i or if (p.I(graphTicks)) 32 else 16
    }
    if (defaultFlags and 4 != 0) {
        i = i or 0x180
    } else if (changed and 0x380 == 0) {
        i = i or if (p.l(onItemSelected)) 256 else 128
    }
    if (defaultFlags and 8 != 0) {
        i = i or 0xc00
    } else if (changed and 0x1c00 == 0) {
        i = i or if (p.I(overview)) 2048 else 1024
    }
    if (defaultFlags and 0x10 != 0) {
        i = i or 0x6000
    } else if (changed and 0xe000 == 0) {
        i = i or if (p.c(isEnabled)) 16384 else 8192
    }
    val modifierDefault = defaultFlags and 0x20
    if (modifierDefault != 0) {
        i = i or 0x30000
    } else if (changed and 0x70000 == 0) {
        i = i or if (p.I(modifier)) 131072 else 65536
    }
    // The mask 0x5b6db keeps bit 0 and, in each of the six slots, the bits worth 2 and 8 before
    // shifting, but not the 4 bit. 74898 (0x12492) requires bit 0 clear and only the 2 bit set in
    // every slot. A slot of 6 passes this test, while a slot of 4 fails it and the body runs.
    if ((i and 0x5b6db) == 74898 && p.t()) {
        p.w()
    } else {
        if (modifierDefault != 0) {
            modifier = f_2.a_2.b
        }
        val paddedModifier = PaddingKt.h(modifier, Dimens.horizontalPadding, 0.0f, 2)
        val measurePolicy = BoxKt.e(androidx.compose.ui.b_2.a_2.a, false)
        val compositeKeyHash = p.P
        val localMap = p.Q()
        val materialized = ComposedModifierKt.d(p, paddedModifier)
        val factory = ComposeUiNode.Companion.b
        if (p.a !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
            throw NullPointerException()
        }
        p.s()
        if (p.O) p.u(factory) else p.z()
        e3_2.a(p, measurePolicy, ComposeUiNode.Companion.e)
        e3_2.a(p, localMap, ComposeUiNode.Companion.d)
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        if (p.O || p.g() != compositeKeyHash) {
            ChaChaKeyAdapter.setIntsAndApply(compositeKeyHash, p, compositeKeyHash, setCompositeKeyHash)
        }
        e3_2.a(p, materialized, ComposeUiNode.Companion.c)
        // Keeps the last shown overview so it can still be drawn while it animates out.
        p.J(-1988085882)
        var remembered = p.g()
        // The state is created only when the slot read returns i_2.a_2.a, seeded from that pass's
        // overview. Later passes reuse the same object, and only the content block below writes to
        // it.
        if (remembered == i_2.a_2.a) {
            remembered = t2_2.i(overview)
            p.C(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val lastOverview = remembered as f1_2<LanteRiaBarOverviewUIModel?>
        p.U(false)
        // graph, graphTicks and onItemSelected keep their slot positions in dynamicPlanGraph, so
        // their bits are copied unchanged. isEnabled moves down 3 bits from 13–15 to 10–12, which
        // skips overview. Example: an isEnabled slot of 16384 becomes 2048, the value
        // dynamicPlanGraph uses itself for that case. defaultFlags 16 marks its modifier as
        // defaulted, which matches the null passed here.
        dynamicPlanGraph(
            graph,
            graphTicks,
            onItemSelected,
            isEnabled,
            null,
            p,
            (i and 0xe) or (i and 0x70) or (i and 0x380) or ((i shr 3) and 0x1c00),
            16,
        )
        // The first argument is true exactly when overview is non-null. The content block then
        // draws either the current overview or the remembered one.
        AnimatedVisibilityKt.c(
            overview != null,
            null,
            EnterExitTransitionKt.b(null, 3),
            EnterExitTransitionKt.c(null, 3),
            null,
            androidx.compose.runtime.internal.a_2.c(-1937087558, { _: androidx.compose.animation.f_2, content: i_2, _: Int ->
                content.J(-1906976036)
                // A non-null overview is saved into lastOverview before it is drawn, so the state
                // holds the most recent model shown.
                val shown = if (overview == null) {
                    null
                } else {
                    lastOverview.setValue(overview)
                    barOverview(overview, null, content, 0, 2)
                    Unit
                }
                content.B()
                // Once overview is null, the saved model is drawn instead. If the state was seeded
                // with null and never updated, nothing is drawn.
                if (shown == null) {
                    val value = lastOverview.getValue()
                    content.J(-1906971677)
                    if (value != null) {
                        barOverview(value, null, content, 0, 2)
                    }
                    content.B()
                }
            }, p),
            p,
            200064,
            18,
        )
        p.U(true)
    }
    // CostsGraphUpdate receives modifier as it stands after defaulting, together with the original
    // changed and defaultFlags.
    val scopeUpdate = p.Y()
    if (scopeUpdate != null) {
        scopeUpdate.d = CostsGraphUpdate(
            graph,
            graphTicks,
            onItemSelected,
            overview,
            isEnabled,
            modifier,
            changed,
            defaultFlags,
        )
    }
}

/**
 * Lays out one cost line: an optional icon or marker, a body text and an amount. The changed slots
 * hold rowScope (bits 1–3), then leadingIcon, amountTextRes, amountText, bodyText, modifier,
 * bodyColor (19–21), amountColor (22–24) and showBackground (25–27). defaultFlags bits 0x1 through
 * 0x80 cover leadingIcon through showBackground, one bit each.
 */
fun barRow(
    rowScope: androidx.compose.foundation.layout.l_2,
    leadingIcon: Int?,
    amountTextRes: Int?,
    amountText: String,
    bodyText: String,
    modifier: f_2,
    bodyColor: Long,
    amountColor: Long,
    showBackground: Boolean,
    composer: i_2,
    changed: Int,
    defaultFlags: Int,
) {
    var modifier = modifier
    var bodyColor = bodyColor
    var amountColor = amountColor
    var showBackground = showBackground
    val p = composer.q(-1300555876)
    var i: Int
    if (defaultFlags and 1 != 0) {
        i = changed or 0x30
    } else if (changed and 0x70 == 0) {
        i = (if (p.I(leadingIcon)) 32 else 16) or changed
    } else {
        i = changed
    }
    if (defaultFlags and 2 != 0) {
        i = i or 0x180
    } else if (changed and 0x380 == 0) {
        i = i or if (p.I(amountTextRes)) 256 else 128
    }
    if (defaultFlags and 4 != 0) {
        i = i or 0xc00
    } else if (changed and 0x1c00 == 0) {
        i = i or if (p.I(amountText)) 2048 else 1024
    }
    if (defaultFlags and 8 != 0) {
        i = i or 0x6000
    } else if (changed and 0xe000 == 0) {
        i = i or if (p.I(bodyText)) 16384 else 8192
    }
    val modifierDefault = defaultFlags and 0x10
    if (modifierDefault != 0) {
        i = i or 0x30000
    } else if (changed and 0x70000 == 0) {
        i = i or if (p.I(modifier)) 131072 else 65536
    }
    // A defaulted color always takes the else value here (524288 for bodyColor, 4194304 for
    // amountColor), because the p.j test is skipped when its defaultFlags bit is set. The
    // defaulting branch below then clears the whole slot.
    if (changed and 0x380000 == 0) {
        i = i or if (defaultFlags and 0x20 == 0 && p.j(bodyColor)) 1048576 else 524288
    }
    if (changed and 0x1c00000 == 0) {
        i = i or if (defaultFlags and 0x40 == 0 && p.j(amountColor)) 8388608 else 4194304
    }
    val showBackgroundDefault = defaultFlags and 0x80
    if (showBackgroundDefault != 0) {
        i = i or 0x6000000
    } else if (changed and 0xe000000 == 0) {
        i = i or if (p.c(showBackground)) 67108864 else 33554432
    }
    // The check covers the eight slots from leadingIcon to showBackground, each of which may show
    // only its 2 bit among the masked bits (38347920 is 0x2492490). The mask's low nibble keeps
    // only bit 0, so rowScope's slot never affects skipping.
    if ((i and 0xb6db6d1) == 38347920 && p.t()) {
        p.w()
    } else {
        p.u0()
        val emptyModifier = f_2.a_2.b
        // Bit 0 of changed, together with p.f0(), chooses between keeping the incoming values and
        // applying defaults. In the first branch only the slot bits of defaulted colors are
        // cleared. Every call in this file passes an even changed, so those calls take the
        // defaulting branch.
        if (changed and 1 != 0 && !p.f0()) {
            p.w()
            if (defaultFlags and 0x20 != 0) {
                i = i and 0x380000.inv()
            }
            if (defaultFlags and 0x40 != 0) {
                i = i and 0x1c00000.inv()
            }
        } else {
            // breakdownRows relies on these defaults: it passes 0L for both colors with
            // defaultFlags 96 (0x20 | 0x40) or 224 (adding 0x80), so its rows are drawn in onyx.
            if (modifierDefault != 0) {
                modifier = emptyModifier
            }
            if (defaultFlags and 0x20 != 0) {
                bodyColor = m0.b_2.a(R.color.onyx, p)
                i = i and 0x380000.inv()
            }
            if (defaultFlags and 0x40 != 0) {
                amountColor = m0.b_2.a(R.color.onyx, p)
                i = i and 0x1c00000.inv()
            }
            if (showBackgroundDefault != 0) {
                showBackground = false
            }
        }
        p.V()
        // Shifting by 15 moves amountColor's slot from bits 22–24 to bits 7–9, the third-parameter
        // slot of the amount's regularText call below.
        val colorFlags = i shr 15
        val rowFlags = (colorFlags and 0xe) shr 3
        val measurePolicy = n0_2.b(
            androidx.compose.foundation.layout.d_2.a,
            androidx.compose.ui.b_2.a_2.j,
            p,
            (rowFlags and 0x70) or (rowFlags and 0xe),
        )
        val compositeKeyHash = p.P
        val localMap = p.Q()
        val materialized = ComposedModifierKt.d(p, modifier)
        val factory = ComposeUiNode.Companion.b
        if (p.a !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
            throw NullPointerException()
        }
        p.s()
        if (p.O) p.u(factory) else p.z()
        e3_2.a(p, measurePolicy, ComposeUiNode.Companion.e)
        e3_2.a(p, localMap, ComposeUiNode.Companion.d)
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        if (p.O || p.g() != compositeKeyHash) {
            ChaChaKeyAdapter.setIntsAndApply(compositeKeyHash, p, compositeKeyHash, setCompositeKeyHash)
        }
        e3_2.a(p, materialized, ComposeUiNode.Companion.c)
        p.J(-617860403)
        // iconShown is Unit only when an icon was drawn. The marker test below relies on it, and
        // it is null exactly when leadingIcon is null.
        val iconShown = if (leadingIcon == null) {
            null
        } else {
            // (i shr 3) and 0xe moves leadingIcon's slot from bits 4–6 to bits 1–3 for the painter
            // lookup.
            val painter = m0.d_2.a(leadingIcon, p, (i shr 3) and 0xe)
            val tint = g1_2.f
            IconKt.a(painter, null, r0_2.l(emptyModifier, IconSizes.regular), tint, p, 3512, 0)
            Unit
        }
        p.U(false)
        // Without an icon, an optional rounded marker takes the icon's place.
        p.J(-617860481)
        if (iconShown == null && showBackground) {
            val cornerRadius = DensityUtilsKt.b(2, p, 6)
            val markerColor = m0.b_2.a(R.color.onyx, p)
            val markerModifier = r0_2.l(emptyModifier, IconSizes.regular)
            p.J(1862675175)
            // The draw block is rebuilt when invalid is set from markerColor and cornerRadius, or
            // when nothing is stored yet. Otherwise the stored DrawWithContentBackground is
            // reused.
            val invalid = p.j(markerColor) or p.h(cornerRadius)
            var drawBlock = p.g()
            if (invalid || drawBlock == i_2.a_2.a) {
                drawBlock = DrawWithContentBackground(cornerRadius, markerColor)
                p.C(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val onDraw = drawBlock as (Any?) -> Unit
            p.U(false)
            s0_2.b(androidx.compose.ui.draw.g_2.c(markerModifier, onDraw), p)
        }
        p.U(false)
        // The body text gets compactPadding only when the row draws neither an icon nor a marker.
        // Otherwise rowPadding separates the text from them.
        val textModifier = PaddingKt.j(
            emptyModifier,
            if (leadingIcon == null && !showBackground) Dimens.compactPadding else Dimens.rowPadding,
            0.0f,
            0.0f,
            0.0f,
            14,
        )
        val weight = 1.0f
        if (!(weight > 0.0)) {
            val message = g0_2.c("invalid weight ", weight, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // A weight of 1.0 with fill true gives the body text the width left over by the icon and
        // amount, which pushes the amount to the row's end.
        val weightedModifier = textModifier.h(
            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
        )
        // Shifting by 12 moves bodyText's slot from bits 13–15 to 1–3, and bodyColor's from 19–21
        // to 7–9. These are the text and color slots of regularText.
        val bodyFlags = i shr 12
        ComposeTextKt.regularText(
            bodyText,
            weightedModifier,
            bodyColor,
            0,
            false,
            0,
            0,
            leadingIcon == null,
            p,
            (bodyFlags and 0xe) or (bodyFlags and 0x380),
            120,
        )
        p.J(-617832551)
        var formattedAmount: String? = null
        // When amountTextRes is set, amountText becomes the single format argument of that string
        // resource. Every call in this file passes null, so the raw amountText is shown.
        if (amountTextRes != null) {
            formattedAmount = a0_2.u(amountTextRes, arrayOf<Any?>(amountText), p)
        }
        p.U(false)
        // Besides the amount color slot from colorFlags, 0x30 sets slot 1 (the padded modifier) to
        // 6 and 0xc00000 sets slot 7 (the true argument) to 6.
        ComposeTextKt.regularText(
            if (formattedAmount == null) amountText else formattedAmount,
            PaddingKt.j(emptyModifier, Dimens.rowPadding, 0.0f, 0.0f, 0.0f, 14),
            amountColor,
            0,
            false,
            0,
            0,
            true,
            p,
            (colorFlags and 0x380) or 0xc00030,
            120,
        )
        p.U(true)
    }
    // BarRowUpdate gets bodyColor, amountColor and showBackground after defaulting, alongside the
    // original changed and defaultFlags.
    val scopeUpdate = p.Y()
    if (scopeUpdate != null) {
        scopeUpdate.d = BarRowUpdate(
            rowScope,
            leadingIcon,
            amountTextRes,
            amountText,
            bodyText,
            modifier,
            bodyColor,
            amountColor,
            showBackground,
            changed,
            defaultFlags,
        )
    }
}

/**
 * Builds the breakdown for one selected bar inside SurfaceKt.a, which is passed the onyx color
 * resource. It shows a white total row titled barOverview.title, one row for each non-null cost
 * among electricity consumption, electricity production and gas, and the interpolation caption
 * when costs.isInterpolated. barOverview sits in bits 1–3 of changed and modifier in bits 4–6, and
 * defaultFlags bits 1 and 2 default them.
 */
fun barOverview(
    barOverview: LanteRiaBarOverviewUIModel,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    defaultFlags: Int,
) {
    var modifier = modifier
    val p = composer.q(1594933375)
    var i: Int
    if (defaultFlags and 1 != 0) {
        i = changed or 6
    } else if (changed and 0xe == 0) {
        i = (if (p.I(barOverview)) 4 else 2) or changed
    } else {
        i = changed
    }
    val modifierDefault = defaultFlags and 2
    if (modifierDefault != 0) {
        i = i or 0x30
    } else if (changed and 0x70 == 0) {
        i = i or if (p.I(modifier)) 32 else 16
    }
    // Example: with changed 0 and defaultFlags 2, i is 0x30 plus the barOverview slot. If
    // p.I(barOverview) is false, i = 50 and 50 and 0x5b = 18, so p.w() may replace the body. If it
    // is true, i = 52 gives 16 and the body runs.
    if ((i and 0x5b) == 18 && p.t()) {
        p.w()
    } else {
        if (modifierDefault != 0) {
            modifier = f_2.a_2.b
        }
        SurfaceKt.a(
            ModifierExtensionsKt.withPadding(modifier, 0.0f, sectionSpacing, 0.0f, 5),
            s.g_2.a(8),
            m0.b_2.a(R.color.onyx, p),
            0L,
            null,
            0.0f,
            androidx.compose.runtime.internal.a_2.c(-1127870021, { content: i_2, contentChanged: Int ->
                if ((contentChanged and 0xb) == 2 && content.t()) {
                    content.w()
                } else {
                    val emptyModifier = f_2.a_2.b
                    val paddedModifier = PaddingKt.g(emptyModifier, Dimens.horizontalPadding, Dimens.verticalPadding)
                    val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.d_2.c,
                        androidx.compose.ui.b_2.a_2.m,
                        content,
                        0,
                    )
                    val compositeKeyHash = content.D()
                    val localMap = content.y()
                    val materialized = ComposedModifierKt.d(content, paddedModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (content.v() !is androidx.compose.runtime.f_2) {
                        androidx.compose.foundation.k_2.t()
                        throw NullPointerException()
                    }
                    content.s()
                    if (content.m()) content.u(factory) else content.z()
                    e3_2.a(content, measurePolicy, ComposeUiNode.Companion.e)
                    e3_2.a(content, localMap, ComposeUiNode.Companion.d)
                    val setCompositeKeyHash = ComposeUiNode.Companion.f
                    if (content.m() || content.g() != compositeKeyHash) {
                        androidx.compose.animation.l_2.b(compositeKeyHash, content, compositeKeyHash, setCompositeKeyHash)
                    }
                    e3_2.a(content, materialized, ComposeUiNode.Companion.c)
                    val columnScope = androidx.compose.foundation.layout.m_2.a
                    val totalAmount = barOverview.costs.totalCosts
                    val title = barOverview.title
                    val totalBodyColor = m0.b_2.a(R.color.white, content)
                    val totalAmountColor = m0.b_2.a(R.color.white, content)
                    val rowSpacing = Dimens.rowPadding
                    // changed 438 (0x1b6) sets the rowScope, leadingIcon and amountTextRes slots
                    // to 6. defaultFlags 128 defaults only showBackground, so the white colors
                    // passed here are kept.
                    barRow(
                        columnScope,
                        null,
                        null,
                        totalAmount,
                        title,
                        ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, 0.0f, rowSpacing, 3),
                        totalBodyColor,
                        totalAmountColor,
                        false,
                        content,
                        438,
                        128,
                    )
                    val costs = barOverview.costs
                    val electricityConsumption = costs.electricityConsumptionCosts
                    content.J(-899019588)
                    // Each cost row passes changed 390 (0x186), which sets the rowScope and
                    // amountTextRes slots to 6 and leaves leadingIcon's slot at 0 for barRow to
                    // check. The gas row here uses the white gas icon, whereas breakdownRows uses
                    // the grey one.
                    if (electricityConsumption != null) {
                        val label = a0_2.t(R.string.energy_costs_details_bar_overview_electricity_consumption_title, content)
                        val labelColor = m0.b_2.a(R.color.white, content)
                        val valueColor = m0.b_2.a(R.color.white, content)
                        val rowModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, 0.0f, rowSpacing, 3)
                        barRow(
                            columnScope,
                            R.drawable.ic_electricity_rounded_green,
                            null,
                            electricityConsumption,
                            label,
                            rowModifier,
                            labelColor,
                            valueColor,
                            false,
                            content,
                            390,
                            128,
                        )
                    }
                    content.B()
                    content.J(-899001727)
                    val electricityProduction = costs.electricityProductionCosts
                    if (electricityProduction != null) {
                        val label = a0_2.t(R.string.energy_costs_details_bar_overview_electricity_production_title, content)
                        val labelColor = m0.b_2.a(R.color.white, content)
                        val valueColor = m0.b_2.a(R.color.white, content)
                        val rowModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, 0.0f, rowSpacing, 3)
                        barRow(
                            columnScope,
                            R.drawable.ic_electricity_return_rounded_blue,
                            null,
                            electricityProduction,
                            label,
                            rowModifier,
                            labelColor,
                            valueColor,
                            false,
                            content,
                            390,
                            128,
                        )
                    }
                    content.B()
                    content.J(-898983956)
                    val gasConsumption = costs.gasConsumptionCosts
                    if (gasConsumption != null) {
                        val label = a0_2.t(R.string.energy_costs_details_bar_overview_gas_consumption_title, content)
                        val labelColor = m0.b_2.a(R.color.white, content)
                        val valueColor = m0.b_2.a(R.color.white, content)
                        val rowModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, 0.0f, rowSpacing, 3)
                        barRow(
                            columnScope,
                            R.drawable.ic_gas_rounded_white,
                            null,
                            gasConsumption,
                            label,
                            rowModifier,
                            labelColor,
                            valueColor,
                            false,
                            content,
                            390,
                            128,
                        )
                    }
                    content.B()
                    content.J(-898968174)
                    // Inside the panel the caption is white. dynamicPlanGraph shows the same
                    // string under the graph in onyx.
                    if (costs.isInterpolated) {
                        ComposeTextKt.captionText(
                            a0_2.t(R.string.costs_details_overview_interpolated_warning_text, content),
                            null,
                            m0.b_2.a(R.color.white, content),
                            0,
                            false,
                            0,
                            0,
                            null,
                            content,
                            0,
                            250,
                        )
                    }
                    content.B()
                    content.H()
                }
            }, p),
            p,
            1572864,
            56,
        )
    }
    // BarOverviewUpdate stores modifier after defaulting, with the original changed and
    // defaultFlags.
    val scopeUpdate = p.Y()
    if (scopeUpdate != null) {
        scopeUpdate.d = BarOverviewUpdate(barOverview, modifier, changed, defaultFlags)
    }
}

/**
 * Emits the legend rows for one period into rowScope: a total row titled from the period, then one
 * row for each non-null cost. changed holds rowScope in bits 1–3 and periodData in bits 4–6, and
 * this function takes no defaultFlags.
 */
fun breakdownRows(
    rowScope: androidx.compose.foundation.layout.l_2,
    periodData: LanteRiaDetailsGraphUIModel,
    composer: i_2,
    changed: Int,
) {
    val p = composer.q(81826925)
    var i: Int
    if (changed and 0xe == 0) {
        i = (if (p.I(rowScope)) 4 else 2) or changed
    } else {
        i = changed
    }
    if (changed and 0x70 == 0) {
        i = i or if (p.I(periodData)) 32 else 16
    }
    if ((i and 0x5b) == 18 && p.t()) {
        p.w()
    } else {
        val costs = periodData.costs
        // With no costs, a FixedLegendSectionLambda is stored in the update slot and the function
        // returns. No rows are drawn, and the BreakdownRowsUpdate at the end is never reached.
        if (costs == null) {
            val emptyScopeUpdate = p.Y()
            if (emptyScopeUpdate != null) {
                emptyScopeUpdate.d = FixedLegendSectionLambda(rowScope, periodData, changed)
            }
            return
        }
        // The total title formats the total-title resource with periodData.period as its only
        // argument.
        val totalTitle = a0_2.u(
            R.string.energy_costs_details_bar_overview_total_title,
            arrayOf<Any?>(periodData.period),
            p,
        )
        val totalAmount = costs.totalCosts
        // Only the total row can draw the rounded marker, driven by showLegendIndicator. Its flags
        // 0x1b0 set the leadingIcon and amountTextRes slots to 6, and defaultFlags 96 gives it
        // onyx colors while keeping showIndicator.
        val showIndicator = periodData.graphData.showLegendIndicator
        val emptyModifier = f_2.a_2.b
        val totalModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, sectionSpacing, 0.0f, 5)
        val scopeFlags = i and 0xe
        barRow(
            rowScope,
            null,
            null,
            totalAmount,
            totalTitle,
            totalModifier,
            0L,
            0L,
            showIndicator,
            p,
            scopeFlags or 0x1b0,
            96,
        )
        // Each cost row passes 0x180 (only amountTextRes set to 6) and defaultFlags 224, so colors
        // become onyx and showBackground becomes false. Rows appear in a set order: electricity
        // consumption, production, then gas.
        p.J(1626273393)
        val electricityConsumption = costs.electricityConsumptionCosts
        if (electricityConsumption != null) {
            val label = a0_2.t(R.string.energy_costs_details_bar_overview_electricity_consumption_title, p)
            val rowModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, Dimens.smallPadding, 0.0f, 5)
            barRow(
                rowScope,
                R.drawable.ic_electricity_rounded_green,
                null,
                electricityConsumption,
                label,
                rowModifier,
                0L,
                0L,
                false,
                p,
                scopeFlags or 0x180,
                224,
            )
        }
        p.U(false)
        p.J(1626285782)
        val electricityProduction = costs.electricityProductionCosts
        if (electricityProduction != null) {
            val label = a0_2.t(R.string.energy_costs_details_bar_overview_electricity_production_title, p)
            val rowModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, Dimens.smallPadding, 0.0f, 5)
            barRow(
                rowScope,
                R.drawable.ic_electricity_return_rounded_blue,
                null,
                electricityProduction,
                label,
                rowModifier,
                0L,
                0L,
                false,
                p,
                scopeFlags or 0x180,
                224,
            )
        }
        p.U(false)
        // The gas row uses the grey gas icon and, unlike the two rows above, is not wrapped in its
        // own p.J/p.U pair.
        val gasConsumption = costs.gasConsumptionCosts
        if (gasConsumption != null) {
            val label = a0_2.t(R.string.energy_costs_details_bar_overview_gas_consumption_title, p)
            val rowModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, Dimens.smallPadding, 0.0f, 5)
            barRow(
                rowScope,
                R.drawable.ic_gas_rounded_grey,
                null,
                gasConsumption,
                label,
                rowModifier,
                0L,
                0L,
                false,
                p,
                scopeFlags or 0x180,
                224,
            )
        }
    }
    val scopeUpdate = p.Y()
    if (scopeUpdate != null) {
        scopeUpdate.d = BreakdownRowsUpdate(rowScope, periodData, changed)
    }
}

/**
 * Lays out the breakdown rows and then, in a box after them, the costs graph, an optional tooltip
 * and an optional interpolation caption, all inside a column built on modifier. The changed slots
 * hold graph (bits 1–3), graphTicks (4–6), onItemSelected (7–9), isEnabled (10–12) and modifier
 * (13–15). defaultFlags bits 0x1 through 0x10 default them in that order.
 */
fun dynamicPlanGraph(
    graph: LanteRiaDetailsGraphUIModel,
    graphTicks: CostsGraphXTickUIModel?,
    onItemSelected: (CostsGraphXTickUIModel) -> Unit,
    isEnabled: Boolean,
    modifier: f_2?,
    composer: i_2,
    changed: Int,
    defaultFlags: Int,
) {
    var modifier = modifier
    val p = composer.q(12458288)
    var i: Int
    if (defaultFlags and 1 != 0) {
        i = changed or 6
    } else if (changed and 0xe == 0) {
        i = (if (p.I(graph)) 4 else 2) or changed
    } else {
        i = changed
    }
    if (defaultFlags and 2 != 0) {
        i = i or 0x30
    } else if (changed and 0x70 == 0) {
        i = i or if (p.I(graphTicks)) 32 else 16
    }
    if (defaultFlags and 4 != 0) {
        i = i or 0x180
    } else if (changed and 0x380 == 0) {
        i = i or if (p.l(onItemSelected)) 256 else 128
    }
    if (defaultFlags and 8 != 0) {
        i = i or 0xc00
    } else if (changed and 0x1c00 == 0) {
        i = i or if (p.c(isEnabled)) 2048 else 1024
    }
    val modifierDefault = defaultFlags and 0x10
    if (modifierDefault != 0) {
        i = i or 0x6000
    } else if (changed and 0xe000 == 0) {
        i = i or if (p.I(modifier)) 16384 else 8192
    }
    // 0xb6db keeps bit 0 and the 2 and 8 bits of each of the five slots. 9362 (0x2492) requires
    // bit 0 clear and only the 2 bit in every slot.
    if ((i and 0xb6db) == 9362 && p.t()) {
        p.w()
    } else {
        val emptyModifier = f_2.a_2.b
        if (modifierDefault != 0) {
            modifier = emptyModifier
        }
        // Measured size of the column, used for the graph width.
        p.J(1105818095)
        var remembered = p.g()
        val empty = i_2.a_2.a
        // The size state starts at t0.k_2(0L) and is written through the SizeChangeRecorder
        // created below. Both objects are created only when the slot read returns empty, so the
        // same listener keeps writing into the same state.
        if (remembered == empty) {
            remembered = t2_2.i(t0.k_2(0L))
            p.C(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val sizeState = remembered as f1_2<t0.k_2>
        p.U(false)
        val fillModifier = r0_2.e(modifier)
        p.J(1105822718)
        var rememberedListener = p.g()
        if (rememberedListener == empty) {
            rememberedListener = SizeChangeRecorder(0, sizeState)
            p.C(rememberedListener)
        }
        @Suppress("UNCHECKED_CAST")
        val onSizeChanged = rememberedListener as (Any?) -> Unit
        p.U(false)
        val measuredModifier = m0_2.a(fillModifier, onSizeChanged)
        val columnPolicy = androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.d_2.c,
            androidx.compose.ui.b_2.a_2.m,
            p,
            0,
        )
        val columnKeyHash = p.P
        val columnLocalMap = p.Q()
        val columnModifier = ComposedModifierKt.d(p, measuredModifier)
        val factory = ComposeUiNode.Companion.b
        val applier = p.a
        if (applier !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
            throw NullPointerException()
        }
        p.s()
        if (p.O) p.u(factory) else p.z()
        val setMeasurePolicy = ComposeUiNode.Companion.e
        e3_2.a(p, columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.Companion.d
        e3_2.a(p, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        if (p.O || p.g() != columnKeyHash) {
            ChaChaKeyAdapter.setIntsAndApply(columnKeyHash, p, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.c
        e3_2.a(p, columnModifier, setModifier)
        // breakdownRows gets graph's slot moved from bits 1–3 to bits 4–6, its periodData slot,
        // with rowScope set to 6. Example: a graph slot of 4 becomes 32, which breakdownRows uses
        // for the same case.
        breakdownRows(androidx.compose.foundation.layout.m_2.a, graph, p, ((i shl 3) and 0x70) or 6)
        val boxPolicy = BoxKt.e(androidx.compose.ui.b_2.a_2.a, false)
        val boxKeyHash = p.P
        val boxLocalMap = p.Q()
        val boxModifier = ComposedModifierKt.d(p, emptyModifier)
        if (applier !is androidx.compose.runtime.f_2) {
            androidx.compose.foundation.k_2.t()
            throw NullPointerException()
        }
        p.s()
        if (p.O) p.u(factory) else p.z()
        e3_2.a(p, boxPolicy, setMeasurePolicy)
        e3_2.a(p, boxLocalMap, setLocalMap)
        if (p.O || p.g() != boxKeyHash) {
            ChaChaKeyAdapter.setIntsAndApply(boxKeyHash, p, boxKeyHash, setCompositeKeyHash)
        }
        e3_2.a(p, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.g_2.a
        // The upper 32 bits of the packed size hold the width.
        val graphWidth = DensityUtilsKt.a((sizeState.getValue().a shr 32).toInt(), p)
        // Until the listener stores a size, sizeState holds 0L, so the width above is derived from
        // 0 pixels. The height is a constant from LayoutDimensions.
        val graphHeight = LayoutDimensions.graphHeight
        val graphData = graph.graphData
        val xTicks = graphData.xTicks
        val yTicks = graphData.yTicks
        val currencySymbol = a0_2.t(R.string.euro_symbol, p)
        val graphModifier = ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, Dimens.graphTopPadding, 0.0f, 5)
        // Shifting by 18 moves graphTicks' slot from bits 4–6 to 22–24, and onItemSelected's from
        // 7–9 to 25–27. These are their eighth and ninth positions in DynamicPlanCostsGraphXAxis.
        // 0x30 sets the height slot to 6.
        val graphFlags = i shl 18
        DynamicPlanCostsGraphXAxisKt.DynamicPlanCostsGraphXAxis(
            graphWidth,
            graphHeight,
            xTicks,
            yTicks,
            currencySymbol,
            graphModifier,
            false,
            graphTicks,
            onItemSelected,
            null,
            null,
            null,
            p,
            (0x1c00000 and graphFlags) or 0x30 or (graphFlags and 0xe000000),
            0,
            3648,
        )
        p.J(-305348509)
        // The tooltip is drawn only when isEnabled, and is placed inside the box through boxScope
        // with its own top padding.
        if (isEnabled) {
            SearchBarKt.tooltip(
                a0_2.t(R.string.dynamic_pricing_graph_tooltip_message, p),
                boxScope.a(
                    ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, Dimens.tooltipTopPadding, 0.0f, 5),
                    androidx.compose.ui.b_2.a_2.b,
                ),
                null,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0L,
                0L,
                p,
                0,
                1020,
            )
        }
        p.U(false)
        p.J(-305337855)
        val costs = graph.costs
        // The caption needs both non-null costs and isInterpolated. Null costs also make
        // breakdownRows return early, so in that case the graph shows with neither rows nor
        // caption.
        if (costs != null && costs.isInterpolated) {
            val warning = a0_2.t(R.string.costs_details_overview_interpolated_warning_text, p)
            val warningColor = m0.b_2.a(R.color.onyx, p)
            ComposeTextKt.captionText(
                warning,
                ModifierExtensionsKt.withPadding(emptyModifier, 0.0f, Dimens.smallPadding, 0.0f, 5),
                warningColor,
                0,
                false,
                0,
                0,
                null,
                p,
                0,
                248,
            )
        }
        p.U(false)
        p.U(true)
        p.U(true)
    }
    // DynamicPlanGraphUpdate stores modifier after defaulting, together with the original changed
    // and defaultFlags.
    val scopeUpdate = p.Y()
    if (scopeUpdate != null) {
        scopeUpdate.d = DynamicPlanGraphUpdate(
            graph,
            graphTicks,
            onItemSelected,
            isEnabled,
            modifier,
            changed,
            defaultFlags,
        )
    }
}
