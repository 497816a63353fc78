/*
 * Loads contract overviews and contract PDFs for three product types, picking the remote API by
 * ProductType. fetchContracts hands off to one private mapper per type, and each turns its API
 * response into a ContractsOverview. The all-in-one path also attaches dashboard details when they
 * can be obtained. downloadPdf fetches one contract's base64 PDF from the matching API and passes
 * it to savePdf, which writes it into the file store under the name the response supplies.
 */
package nl.fennotec.app.data.product.contract

import allinone.AllInOneDashboardDetailsFetcher
import android.util.Base64
import api.AllInOneApi
import api2.MobileApi
import contracts.Contract
import contracts.ContractsOverview
import app.dashboard.AllInOneDashboardDetails
import app.energy2.EnergyApi
import files.FileUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.math.BigDecimal
import nl.fennotec.app.domain.generic.FileStore
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.ProductIdentifier
import energy.renewal.PdfResponse
import app.domain.feedback.Product
import repository.ContractRepository

class RemoteContractRepository(
    private val mobileApi: MobileApi,
    private val allInOneApi: AllInOneApi,
    private val energyApi: EnergyApi,
    private val fileStorage: FileStore,
    private val allInOneDetailsFetcher: AllInOneDashboardDetailsFetcher,
) : ContractRepository {

    override suspend fun fetchContracts(productType: ProductType, product: Product): ContractsOverview {
        return when (productType) {
            ProductType.AllInOne -> fetchAllInOneContracts(product)
            ProductType.Mobile -> fetchMobileContracts(product.identifier)
            ProductType.Energy -> fetchEnergyContractTariffs(product.identifier)
        }
    }

    override suspend fun downloadPdf(productType: ProductType, contract: Contract): File {
        // Every PDF endpoint needs the contract id, so a null id fails here before any network
        // call is made.
        val contractId = contract.id ?: throw NullPointerException("Download pdf failed due to contract id being null")
        val productId = contract.productId
        val pdfResponse = when (productType) {
            // For energy, Contract.productId holds the contract id set in
            // fetchEnergyContractTariffs, so getTariff receives the contract id and then the
            // tariff id.
            ProductType.AllInOne -> allInOneApi.getContract(productId, contractId)
            ProductType.Mobile -> mobileApi.getSubscriptionTerm(productId, contractId)
            ProductType.Energy -> energyApi.getTariff(productId, contractId)
        }

        return savePdf(pdfResponse.pdfFile)
    }

    private suspend fun savePdf(pdfFile: PdfResponse.PdfFile): File {
        // Taking only the last path segment drops any directory parts of the name sent in the
        // response, so "docs/terms.pdf" becomes "terms.pdf". The check below then rejects names
        // that are blank or that mean the current or parent directory.
        val fileName = File(pdfFile.fileName).name
        if (fileName.isBlank() || fileName == "." || fileName == "..") {
            throw IllegalArgumentException("Download pdf failed due to invalid file name")
        }
        val file = fileStorage.getFile(fileName)
        file.parentFile?.let { fileStorage.readFile(it) }
        // Base64.decode returns the whole PDF as one byte array, and that array is then streamed
        // into the file.
        FileUtils.write(file, ByteArrayInputStream(Base64.decode(pdfFile.pdfData, Base64.DEFAULT)))
        return file
    }

    private suspend fun fetchAllInOneContracts(product: Product): ContractsOverview {
        val productId = product.identifier.productId
        val customerNumber = product.identifier.customerProductNumber
        // A missing customer product number is sent as an empty string. A failed details lookup
        // does not fail this call, because getAllInOneDetails yields null instead.
        return allInOneApi.getContracts(productId, customerNumber ?: "")
            .toDomain(product.identifier, getAllInOneDetails(product))
    }

    private suspend fun fetchEnergyContractTariffs(identifier: ProductIdentifier): ContractsOverview {
        val tariffs = energyApi.getContractInfo(identifier.productId)
        // Any other or null contract type becomes null rather than an error, so "Hybrid" gives
        // contractType null.
        val contractType = when (tariffs.contractType) {
            "Variable" -> EnergyProduct.ContractType.Variable
            "Dynamic" -> EnergyProduct.ContractType.Dynamic
            "Fixed" -> EnergyProduct.ContractType.Fixed
            else -> null
        }
        // contracts stays null when the response has no tariff list. Each tariff becomes a
        // Contract whose product id is the overall contractId and whose name is blank when
        // missing. Amounts go through toString before becoming BigDecimal, so a Double 0.1 becomes
        // exactly 0.1.
        return ContractsOverview.EnergyContractsOverview(
            contracts = tariffs.tariffs?.map { Contract(it.tariffId, tariffs.contractId, it.tariffName ?: "") },
            contractDuration = tariffs.durationInMonths,
            contractStartDate = tariffs.contractStartDate,
            contractEndDate = tariffs.contractEndDate,
            contractType = contractType,
            incentivePaymentAmount = tariffs.incentivePaymentAmount?.let { BigDecimal(it.toString()) },
            fixedElectricityTariff = tariffs.fixedElecTariff?.let { BigDecimal(it.toString()) },
            fixedGasTariff = tariffs.fixedGasTariff?.let { BigDecimal(it.toString()) },
            normalElectricityReturnTariff = tariffs.normalElecReturnTariff?.let { BigDecimal(it.toString()) },
            normalGasTariff = tariffs.normalGasTariff?.let { BigDecimal(it.toString()) },
            normalElectricityTariff = tariffs.normalElecTariff?.let { BigDecimal(it.toString()) },
            offPeakElectricityTariff = tariffs.offPeakElecTariff?.let { BigDecimal(it.toString()) },
        )
    }

    private suspend fun fetchMobileContracts(identifier: ProductIdentifier): ContractsOverview {
        val productId = identifier.productId
        val terms = mobileApi.getSubscriptionTerms(productId)
        return ContractsOverview.MobileContractsOverview(
            contracts = terms.terms.map {
                // Each term keeps the product id it was fetched with, so downloadPdf later asks
                // for the term under that same product.
                Contract(
                    id = it.termId,
                    productId = productId,
                    name = it.name,
                )
            },
        )
    }

    // Details are only available for active all-in-one products; any failure yields null.
    private suspend fun getAllInOneDetails(product: Product): AllInOneDashboardDetails? {
        return try {
            // The return inside try exits the function directly, so the cached lookup below runs
            // only for active all-in-one products.
            if ((product as? AllInOneProduct)?.status != AllInOneProduct.Status.Active) {
                return null
            }
            allInOneDetailsFetcher.getCachedState(product, false)
        } catch (exception: Exception) {
            null
        }
    }
}
