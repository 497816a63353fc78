package textprovider

/** The renewal labels under the name the tariffs view model imports. */
typealias TextProvider = text.TextProvider
