package nl.fennotec.app.data.news

/** The news repository that reads the news from the synced Contentful content (Vault): [RemoteNewsContentRepository]. */
typealias ContentfulNewsRepository = RemoteNewsContentRepository
