package app.cache

/** Something holding user data in memory that is emptied on logout: the app's [clearable.Clearable]. */
typealias Clearable = clearable.Clearable
