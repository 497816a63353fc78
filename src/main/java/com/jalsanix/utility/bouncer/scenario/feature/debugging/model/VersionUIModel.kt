package com.jalsanix.utility.bouncer.scenario.feature.debugging.model

/** One row of the feature notifier's debug list: a [version] and whether it is the active one. */
data class VersionUIModel(val version: String, val isActive: Boolean)
