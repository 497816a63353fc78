/*
 * Loads invoice lists and invoice PDFs for energy, all-in-one and mobile products, choosing the
 * remote API by ProductType in an exhaustive when. Each API's response is mapped to domain
 * invoices and wrapped in the matching InvoicesOverview subtype, and the all-in-one overview also
 * carries dashboard details that may be null. All three PDF downloads share storePdfFile, which
 * writes the base64 PDF data into a file obtained from the FileStore. Apart from the injected
 * collaborators the class holds no state.
 */
package nl.fennotec.app.data.product.invoice

import api.AllInOneApi
import app.dashboard.AllInOneDashboardDetails
import energy.storage.ContractCache
import encoding.Base64Decoder
import app.energy2.EnergyApi
import app.energy3.EnergyContractInvoicesResponse
import app.energy.request.EnergyProductListRequest
import app.invoice.Invoice
import app.invoice.InvoicesOverview
import app.invoice.ProductInvoices
import java.io.File
import api2.MobileApi
import nl.fennotec.app.data.product.mobile.MobileMapper
import nl.fennotec.app.domain.generic.FileStore
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.AllInOneProduct
import energy.renewal.PdfResponse
import product.Product
import repository.InvoiceRepository

class RemoteInvoiceRepository(
  private val energyApi: EnergyApi,
  private val allInOneApi: AllInOneApi,
  private val mobileApi: MobileApi,
  private val fileHelper: FileStore,
  private val base64Decoder: Base64Decoder,
  private val detailsService: ContractCache,
) : InvoiceRepository {
  override suspend fun fetchInvoices(productTypeGroup: ProductType, product: Product): InvoicesOverview {
    val identifier = product.identifier
    return when (productTypeGroup) {
      ProductType.Energy -> {
        // listOfNotNull sends an empty list when the customer product number is null, and toLong
        // throws NumberFormatException for a non-numeric number.
        val invoiceResponse = energyApi.requestInvoice(
          EnergyProductListRequest(listOfNotNull(identifier.customerProductNumber?.toLong())),
        )

        // Flattens the contract invoices of every address into one list, keeping the API's order.
        val contractInvoicesResponses = mutableListOf<EnergyContractInvoicesResponse>()
        invoiceResponse.addressInvoices.forEach { addressInvoicesResponse ->
          contractInvoicesResponses.addAll(addressInvoicesResponse.contractInvoices)
        }

        val list = mutableListOf<Invoice>()
        contractInvoicesResponses.forEach { contractInvoicesResponse ->
          val invoices = contractInvoicesResponse.invoices.map { it.toModel(contractInvoicesResponse.contractId) }
          list.addAll(invoices)
        }
        InvoicesOverview.EnergyInvoicesOverview(ProductInvoices(identifier, list))
      }
      ProductType.AllInOne -> {
        val invoiceResponse = allInOneApi.getInvoices(
          identifier.productId,
          identifier.customerProductNumber ?: "",
        )
        val invoices = invoiceResponse.toDomain(identifier)
        // The overview is built even when no details are available.
        val allInOneDashboardDetails = getAllInOneDetails(product)
        InvoicesOverview.AllInOneInvoicesOverview(invoices, allInOneDashboardDetails)
      }
      ProductType.Mobile -> with(MobileMapper) {
        val invoiceResponse = mobileApi.getInvoices(identifier.productId)
        InvoicesOverview.MobileInvoicesOverview(invoiceResponse.toProductInvoices(identifier))
      }
    }
  }

  override suspend fun downloadInvoicePdf(productTypeGroup: ProductType, invoice: Invoice): File {
    return when (productTypeGroup) {
      ProductType.Energy -> downloadEnergyPdf(invoice)
      ProductType.AllInOne -> downloadAllInOnePdf(invoice)
      ProductType.Mobile -> downloadMobilePdf(invoice)
    }
  }

  private suspend fun downloadAllInOnePdf(invoice: Invoice): File {
    val pdfFileResponse = allInOneApi.getInvoice(invoice.productId, invoice.id)
    return storePdfFile(pdfFileResponse.pdfFile)
  }

  private suspend fun downloadEnergyPdf(invoice: Invoice): File {
    val pdfFileResponse = energyApi.getInvoice(invoice.productId, invoice.id)
    return storePdfFile(pdfFileResponse.pdfFile)
  }

  private suspend fun downloadMobilePdf(invoice: Invoice): File {
    val pdfFileResponse = mobileApi.getInvoice(invoice.productId, invoice.id)
    return storePdfFile(pdfFileResponse.pdfFile)
  }

  // Details are only loaded for active products; any failure yields null.
  private suspend fun getAllInOneDetails(product: Product): AllInOneDashboardDetails? {
    return try {
      // as? gives null for other product types, so the status check fails and the cache is never
      // called.
      val allInOneProduct = product as? AllInOneProduct
      if (allInOneProduct?.status == AllInOneProduct.Status.Active) {
        detailsService.getCachedState(product, false)
      } else {
        null
      }
    } catch (e: Exception) {
      null
    }
  }

  private suspend fun storePdfFile(pdfFile: PdfResponse.PdfFile): File {
    // Only the last path segment of the response's file name is kept, so "a/b/inv.pdf" becomes
    // "inv.pdf" inside the FileStore's location.
    val file = fileHelper.getFile(File(pdfFile.fileName).name)
    // The parent directories must exist before the decoder writes into the file, and the result of
    // mkdirs is not checked.
    file.parentFile?.let { parent ->
      parent.mkdirs()
    }
    base64Decoder.decodeToFile(pdfFile.pdfData, file)
    return file
  }
}
