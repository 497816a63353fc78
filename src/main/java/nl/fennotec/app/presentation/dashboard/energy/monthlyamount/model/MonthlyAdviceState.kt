/*
 * Four states, plus sign-named aliases in the companion. The aliases are the same instances, so
 * either name compares equal, and @JvmField exposes them to Java as static fields.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model

/**
 * What the monthly amount screen advises: no advice, keep the amount, raise it or lower it. The
 * mapper names the same states by the sign of the advice (NONE, EQUAL, NEGATIVE for a raise,
 * POSITIVE for a lowering).
 */
enum class MonthlyAdviceState {
    NoAdvice,
    NoChangeAdvice,
    IncreaseAdvice,
    DecreaseAdvice,
    ;

    companion object {
        @JvmField val NONE = NoAdvice
        @JvmField val EQUAL = NoChangeAdvice
        /**
         * NEGATIVE stands for a raise: a negative advice sign means an increase, not a decrease.
         */
        @JvmField val NEGATIVE = IncreaseAdvice
        @JvmField val POSITIVE = DecreaseAdvice
    }
}
