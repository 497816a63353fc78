package mobile

/** The mobile repository: the app's [repository.MobileRepository]. */
typealias MobileRepository = repository.MobileRepository
