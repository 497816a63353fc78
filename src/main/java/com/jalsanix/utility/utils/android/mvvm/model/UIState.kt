/*
 * Only three states; a successful run has no constant of its own.
 */
package com.jalsanix.utility.utils.android.mvvm.model

/**
 * Progress of a one-off operation started from a screen: IDLE when nothing runs, LOADING while it
 * runs and ERROR when it failed.
 */
enum class UIState {
    IDLE,
    LOADING,
    ERROR,
}
