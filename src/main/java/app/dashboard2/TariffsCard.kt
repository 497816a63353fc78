/*
 * Builds a TitledCard for dynamic-plan tariffs, with a title chosen by tariffs.isToday. Its
 * content is an optional price graph followed by up to three TariffRow entries, and each row is
 * emitted only when its price is non-null. Three objects come from composer.g() and are created
 * only when it returns the shared empty sentinel: a width holder, a CanvasWidthUpdater2 bound to
 * that holder and attached through m0_2.a, and a ClickAction around onTariffsClick. The graph
 * width is read from the holder each time the content lambda runs. Finally, when composer.Y() is
 * non-null, a TariffsCardInvoker carrying the same arguments is stored in its d field.
 */
package app.dashboard2

import actions.ClickAction
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.i_2
import com.jalsanix.utility.poser.utils.DensityUtilsKt
import compose.Dimens
import graphstyle.GraphStyle
import nl.fennotec.app.dashboard.energy.tariffs.TariffRowKt
import nl.fennotec.app.domain.generic.FeatureFlags
import nl.fennotec.app.generic.compose.composable.TitledCardKt
import nl.fennotec.app.generic.compose.composable.graph.DynamicPlanBasicGraphXAxisKt
import nl.fennotec.app.generic.compose.extension.ModifierExtensionsKt
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.DynamicPlanGraphType
import tariffstate.TariffsState

fun TariffsCard(
        tariffs: TariffsState,
        onTariffsClick: () -> Unit,
        featureFlags: FeatureFlags,
        modifier: androidx.compose.ui.f_2?,
        parentComposer: i_2,
        changed: Int,
        defaults: Int
) {
    // Every later composer call in this function goes through the object returned here, not
    // through parentComposer.
    val composer = parentComposer.q(-245988389)
    // The 8 bit of defaults selects f_2.a_2.b over the passed modifier. For example, defaults = 8
    // ignores modifier, while defaults = 0 uses it as given, even when it is null.
    val cardModifier: androidx.compose.ui.f_2? =
            if ((defaults and 8) != 0) androidx.compose.ui.f_2.a_2.b
            else modifier
    composer.J(1545652558)
    // A new holder starting at t0.k_2(0L) is created and handed to composer.C only when
    // composer.g() yields the empty sentinel. Otherwise the object g() returned is used as is.
    var rememberedWidth = composer.g()
    val empty = i_2.a_2.a
    if (rememberedWidth === empty) {
        rememberedWidth = t2_2.i(t0.k_2(0L))
        composer.C(rememberedWidth)
    }
    // The slot must hold an f1_2, or a ClassCastException is thrown here. The t0.k_2 type argument
    // is not checked.
    val canvasWidth = rememberedWidth as f1_2<t0.k_2>
    composer.U(false)
    val cardPadding = Dimens.cardPadding
    val titleRes: Int
    // Each branch passes its own distinct number to composer.J. The single composer.U(false) after
    // the title lookup follows whichever branch ran.
    if (tariffs.isToday) {
        composer.J(670748632)
        titleRes = nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_of_today_title
    } else {
        composer.J(670854869)
        titleRes = nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_of_tomorrow_title
    }
    val title = androidx.compose.foundation.a0_2.t(titleRes, composer)
    composer.U(false)
    composer.J(1545670174)
    // Unlike the click slot below, this slot has no change test. It is rebuilt only when g()
    // yields the empty sentinel, and it captures the canvasWidth holder obtained above.
    var rememberedUpdater = composer.g()
    if (rememberedUpdater === empty) {
        rememberedUpdater = CanvasWidthUpdater2(canvasWidth)
        composer.C(rememberedUpdater)
    }
    val onPositioned = rememberedUpdater as (androidx.compose.ui.layout.o_2) -> Unit
    composer.U(false)
    // positionedModifier is what TitledCard receives. The TariffsCardInvoker at the end captures
    // cardModifier instead, with the defaults choice already applied.
    val positionedModifier = androidx.compose.ui.layout.m0_2.a(cardModifier, onPositioned)
    composer.J(1545667897)
    // The result is 1 when changed and 0x30 equals 32. It is also 1 when (changed and 0x70) xor
    // 0x30 exceeds 32 and composer.I(onTariffsClick) is true. For example, changed = 0x20 gives 16
    // on the first test, which is not above 32, but the second test matches, so the result is 1.
    // With changed = 0 the first test gives 48, which is above 32, so composer.I decides.
    val clickChanged =
            if (((changed and 0x70) xor 0x30) > 32 && composer.I(onTariffsClick) || (changed and 0x30) == 32) 1
            else 0
    var rememberedClick = composer.g()
    // When clickChanged is 1, a fresh ClickAction replaces the cached one, so the stored action
    // wraps the current onTariffsClick. Otherwise the cached action is reused.
    if (clickChanged != 0 || rememberedClick === empty) {
        rememberedClick = ClickAction(1, onTariffsClick)
        composer.C(rememberedClick)
    }
    val onClick = rememberedClick as () -> Unit
    composer.U(false)
    // The content lambda captures tariffs, canvasWidth and featureFlags directly, so each run
    // reads canvasWidth.value at that moment rather than a value taken before TitledCard is
    // called.
    TitledCardKt.TitledCard(
            positionedModifier,
            false,
            false,
            onClick,
            null,
            null,
            0L,
            0L,
            0L,
            0L,
            0L,
            0.0f,
            0.0f,
            0.0f,
            title,
            0L,
            cardPadding,
            null,
            null,
            nl.fennotec.app.R.drawable.ic_dynamic_price,
            null,
            androidx.compose.runtime.internal.a_2.c(
                    1111494237,
                    { columnScope: androidx.compose.foundation.layout.l_2, cardComposer: i_2, contentChanged: Int ->
                        val flags =
                                if ((contentChanged and 0xe) == 0) contentChanged or (if (cardComposer.I(columnScope)) 4 else 2)
                                else contentChanged
                        if ((flags and 0x5b) == 18 && cardComposer.t()) {
                            cardComposer.w()
                        } else {
                            // Reading tariffs inside the lambda means the graph and rows reflect
                            // the state captured by this TariffsCard call.
                            val graph = tariffs.graph
                            cardComposer.J(1089039916)
                            val baseModifier = androidx.compose.ui.f_2.a_2.b
                            if (graph != null) {
                                val horizontalPadding = Dimens.cardPadding
                                // The width is DensityUtilsKt.a of the stored width minus
                                // cardPadding on both sides. For example, if a returns 360 and
                                // cardPadding is 16, the graph gets 328. Until the updater first
                                // writes, the holder keeps t0.k_2(0L), so a receives 0.
                                DynamicPlanBasicGraphXAxisKt.DynamicPlanBasicGraphXAxis(
                                        // the measured width sits in the upper 32 bits of the packed size
                                        DensityUtilsKt.a((canvasWidth.value.a shr 32).toInt(), cardComposer) - horizontalPadding * 2,
                                        GraphStyle,
                                        featureFlags,
                                        graph.points,
                                        graph.labels,
                                        androidx.compose.foundation.a0_2.t(nl.fennotec.app.R.string.euro_symbol, cardComposer),
                                        DynamicPlanGraphType.Tariff,
                                        ModifierExtensionsKt.padding(baseModifier, 0.0f, Dimens.graphSpacing, Dimens.itemSpacing, 1),
                                        null, true, null, null, null, null, null, cardComposer, 806879792, 0, 32000
                                )
                            }
                            // cardComposer.B() follows each cardComposer.J(...) on both the null
                            // and non-null paths, so the calls stay paired whichever prices are
                            // present.
                            cardComposer.B()
                            cardComposer.J(1089061379)
                            // Each row passes flags and 0xe ORed with 0x180000, so the columnScope
                            // bits chosen above reach every TariffRow. Any subset of the three
                            // rows may appear, always in the order average electricity, pre-six
                            // gas, post-six gas.
                            val averageElectricity = tariffs.averageElectricityPrice
                            if (averageElectricity != null) {
                                TariffRowKt.TariffRow(
                                        columnScope,
                                        nl.fennotec.app.R.drawable.ic_electricity_rounded_green,
                                        nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_average_electricity_title,
                                        nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_average_electricity_amount,
                                        averageElectricity,
                                        ModifierExtensionsKt.padding(baseModifier, 0.0f, Dimens.itemSpacing, 0.0f, 5),
                                        false, false, 0L, 0L, cardComposer, (flags and 0xe) or 0x180000, 448
                                )
                            }
                            cardComposer.B()
                            cardComposer.J(1089079310)
                            // The pre-six and post-six gas rows share the gas_amount string and
                            // the grey gas icon. Only their title strings differ.
                            val preSixGas = tariffs.preSixGasPrice
                            if (preSixGas != null) {
                                TariffRowKt.TariffRow(
                                        columnScope,
                                        nl.fennotec.app.R.drawable.ic_gas_rounded_grey,
                                        nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_pre_six_gas_title,
                                        nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount,
                                        preSixGas,
                                        ModifierExtensionsKt.padding(baseModifier, 0.0f, Dimens.itemSpacing, 0.0f, 5),
                                        false, false, 0L, 0L, cardComposer, (flags and 0xe) or 0x180000, 448
                                )
                            }
                            cardComposer.B()
                            // Unlike the two rows above, this row has no cardComposer.J call
                            // before it and no cardComposer.B call after it.
                            val postSixGas = tariffs.postSixGasPrice
                            if (postSixGas != null) {
                                TariffRowKt.TariffRow(
                                        columnScope,
                                        nl.fennotec.app.R.drawable.ic_gas_rounded_grey,
                                        nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_post_six_gas_title,
                                        nl.fennotec.app.R.string.energy_dynamic_plan_dashboard_tariffs_gas_amount,
                                        postSixGas,
                                        ModifierExtensionsKt.padding(baseModifier, 0.0f, Dimens.itemSpacing, 0.0f, 5),
                                        false, false, 0L, 0L, cardComposer, (flags and 0xe) or 0x180000, 448
                                )
                            }
                        }
                        Unit
                    },
                    composer
            ),
            composer,
            0,
            1572864,
            48,
            1490934
    )
    // When composer.Y() returns null, nothing is stored. Otherwise the invoker receives the same
    // tariffs, callback, flags, changed and defaults this call received.
    val scope = composer.Y()
    if (scope != null) {
        scope.d = TariffsCardInvoker(
                tariffs,
                onTariffsClick,
                featureFlags,
                cardModifier,
                changed,
                defaults
        )
    }
}
