/*
 * Builds a PDF opener, a monthly amount use case or a usage chart presenter for Koin, picked by
 * the construction-time integer. Each argument comes from scope.a and is cast to the class it was
 * requested for.
 */
package app.di2

import android.app.Activity
import app.pdf.PdfOpener
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.UpdateMonthlyAmount
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageChartBuilder
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageChartPresenter
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageDayFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import nl.fennotec.app.domain.energy.EnergyRepository

/**
 * Each variant needs only its own types to be resolvable in the calling scope.
 */
internal class UpdateMonthlyAmountDefinitions(private val variant: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (variant) {
            // Variant 0 needs an Activity to be resolvable, so it fails in a scope that cannot
            // supply one.
            0 -> PdfOpener(scope.a(null, Activity::class, null) as Activity)
            // Variant 1 fetches FetchProducts before EnergyRepository.
            1 -> UpdateMonthlyAmount(scope.a(null, FetchProducts::class, null) as FetchProducts, scope.a(null, EnergyRepository::class, null) as EnergyRepository)
            else -> UsageChartPresenter(scope.a(null, UsageChartBuilder::class, null) as UsageChartBuilder, scope.a(null, UsageDayFilter::class, null) as UsageDayFilter)
        }
}
