package xp

/**
 * What the onboarding screen stores: that onboarding was shown.
 */
class OnboardingPreferences(val storage: OnboardingStatus)
