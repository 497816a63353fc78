/*
 * Adds to a given Koin module one shared SyncConfig built around a content delivery client.
 */
package app.di2

import app.config.Backend
import cms.SyncConfigModule
import com.contentful.java.cda.CDAClient
import com.contentful.vault.SyncConfig
import org.koin.core.module.Module

fun Module.configureSyncConfig(config: SyncConfigModule) {
  // Declared as single, so the client and its config are created once, on first request, and then
  // reused.
  single {
    val client = CDAClient.builder()
      .setSpace("YOUR_CONTENTFUL_SPACE_ID")
      .setToken("YOUR_CONTENTFUL_ACCESS_TOKEN")
      .setEnvironment("master")
      .setEndpoint(Backend.url("https://cdn.contentful.com/"))
      .build()
    return@single SyncConfig.builder()
      .setClient(client)
      .build()
  }
}
