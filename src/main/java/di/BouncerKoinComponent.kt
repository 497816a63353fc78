package di

import org.koin.core.component.KoinComponent

/** The bouncer library's screens resolve their definitions from the app's Koin. */
interface BouncerKoinComponent : KoinComponent
