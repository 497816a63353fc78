package banner

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

import inapp.InAppAction

/**
 * Only title is required; body, image, action and callbacks may be absent.
 */
data class TopBannerUIModel(
    val title: String,
    val body: String?,
    val imageUrl: String?,
    val action: InAppAction?,
    val displayCallbacks: FirebaseInAppMessagingDisplayCallbacks?
) {
    /** The display callbacks, under the name the banner's dismiss action reads. */
    val callbacks: FirebaseInAppMessagingDisplayCallbacks? get() = displayCallbacks
}
