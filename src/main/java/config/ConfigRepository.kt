package config

/** The remote config repository under the name the definition files import it by: the app's [analytics.ConfigRepository]. */
typealias ConfigRepository = analytics.ConfigRepository
