/*
 * Declares the three update kinds; inserting or reordering constants shifts the ordinals read
 * elsewhere.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model

/**
 * The kind of update the version check asks for. The declaration order is read by ordinal in
 * UpdateActivity: OS update, required app update, preferred app update.
 */
enum class VersionUpdateType {
    OS_UPDATE_REQUIRED,
    APP_UPDATE_REQUIRED,
    APP_UPDATE_PREFERRED,
}
