/*
 * Holds an optional section title and its bank item list as a custom section UI model, without
 * parceling.
 */
package app.content.ui

import app.content.bank.BankItemList
import nl.fennotec.app.domain.generic.content.model.BankItem
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel

data class BankSectionUIModel(
    val title: String?,
    val bankList: BankItemList<BankItem>
) : GenericContentSectionUIModel.CustomSectionUIModel()
