/*
 * Produces contract-area objects from one factory class whose integer kind picks the result: 0
 * gives a CrossSellConfig, 1 a ContractListViewModel, and any other value a VoipPackagesViewModel.
 * Every constructor argument except the list screen's navigation arguments is the result of a
 * scope call given the wanted class, with null in the other two positions. The injection
 * parameters are read only for kind 1. Since kind is a val set at construction, each instance
 * always yields the same type, and a kind outside 0 and 1 gives the VoIP view model rather than
 * failing.
 */
package app.di2

import androidx.compose.animation.l_2
import app.allinone.confirm.AllInOneConfirmMapper
import app.crosssell.CrossSellPageFactory
import nl.fennotec.app.domain.crosssell.CrossSellConfig
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.FetchVoipSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.UpdateVoipPackage
import nl.fennotec.app.domain.product.contract.ContractProductBinder
import nl.fennotec.app.domain.product.contract.ContractSource
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductMapper
import nl.fennotec.app.domain.product.deeplink.FetchEnergyRenewalOfferDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMobileRenewalOfferDeeplink
import nl.fennotec.app.domain.renewal.ObserveContractRenewalOffer
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesAllInOneEmpty
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesViewModel
import nl.fennotec.app.presentation.more.contract.ContractDependencies
import nl.fennotec.app.presentation.more.contract.ContractListViewModel
import nl.fennotec.app.presentation.more.contract.ContractPresenter
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import overview.ContractListArgs
import parameters.InjectionParameters

// Builds one of several definitions, selected by kind.
class ContractDefinitions(val kind: Int) : (Scope, InjectionParameters) -> Any {

    /**
     * The when is exhaustive through its else branch, so kind values such as 2, -1 or 99 all fall
     * through to the VoipPackagesViewModel. That view model is wired from five scope calls and
     * needs no parameters.
     */
    override fun invoke(s: Scope, p: InjectionParameters): Any = when (kind) {
        // The cross-sell config takes only a page factory and never looks at p.
        0 -> CrossSellConfig(pageFactory = s.a(null, CrossSellPageFactory::class, null))

        // Kotlin evaluates arguments left to right, so navArgs is resolved first. A request that
        // supplies a ContractListArgs value gets a view model holding it as navArgs. When
        // p.getOrNull yields null, DefinitionParameterException is thrown before any of the other
        // ten scope calls are made.
        1 -> ContractListViewModel(
            // The arguments must be passed as a definition parameter.
            navArgs = p.getOrNull(ContractListArgs::class)
                ?: throw DefinitionParameterException(
                    l_2.a(ContractListArgs::class.java, StringBuilder("No value found for type '"), '\'')
                ),
            binder = s.a(null, ContractProductBinder::class, null),
            source = s.a(null, ContractSource::class, null),
            presenter = s.a(null, ContractPresenter::class, null),
            allInOneConfirmMapper = s.a(null, DeeplinkProductMapper::class, null),
            allInOneRepository = s.a(null, AllInOneRepository::class, null),
            contractDependencies = s.a(null, ContractDependencies::class, null),
            featureToggles = s.a(null, FeatureToggles::class, null),
            deeplinkEnergyRenewal = s.a(null, FetchEnergyRenewalOfferDeeplink::class, null),
            deeplinkMobileRenewal = s.a(null, FetchMobileRenewalOfferDeeplink::class, null),
            observeContractRenewalOffer = s.a(null, ObserveContractRenewalOffer::class, null),
        )

        else -> VoipPackagesViewModel(
            fetchSubscriptionDetails = s.a(null, FetchVoipSubscriptionDetails::class, null),
            mapper = s.a(null, AllInOneConfirmMapper::class, null),
            updateVoipPackage = s.a(null, UpdateVoipPackage::class, null),
            voipPackagesAllInOneEmpty = s.a(null, VoipPackagesAllInOneEmpty::class, null),
            voipPackagesAllInOneScreen = s.a(null, VoipPackagesAllInOneScreen::class, null),
        )
    }
}
