package qf

/** The Bouncer rule type under the name the version check rule uses. */
typealias TelnoRaBannerScreenUpdater<A> = rules.Rule<A>
