/*
 * Builds a Contentful-backed content repository: it takes a Vault and a SyncConfig from the scope
 * and wraps them together in a GenericContentContentfulVault. It then pairs that vault with the
 * page class, its id key and the section mapper.
 */
package app.di2

import com.contentful.vault.SyncConfig
import com.contentful.vault.Vault
import com.jalsanix.generic.content.core.data.ContentfulContentRepository
import com.jalsanix.generic.content.core.data.GenericContentContentfulVault
import functions.Function2
import modules.ContentModule
import nl.fennotec.app.data.contentful.CustomSectionMapper
import nl.fennotec.app.data.contentful.model.BTContentfulContentPage
import org.koin.core.scope.Scope
import parameters.ParametersHolder

class ContentfulContentFactory(@JvmField val module: ContentModule) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val _vault: Vault = scope.a(null, Vault::class, null)
        val _config: SyncConfig = scope.a(null, SyncConfig::class, null)

        // CustomSectionMapper is passed by reference rather than constructed, so every repository
        // built here shares one mapper.
        return ContentfulContentRepository(
            contentfulVault = GenericContentContentfulVault(_vault, _config),
            contentfulContentPageClass = BTContentfulContentPage::class,
            contentfulContentPageIdKey = "idField",
            mapper = CustomSectionMapper,
        )
    }
}
