// Stand-in for the Lorrovia SDK's module evaluator (not served by any registry): decides whether a
// module holds from how the app's value compared to the module's, with the shared behaviour of
// the SDK's evaluators in EvaluatorDefaults.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule;

public interface Evaluator {

    EvaluationResult createResult(boolean z, Rule rule);

    boolean evaluate(ComparisonResult comparisonResult, Comparison comparison);

    final class EvaluatorDefaults {
        private EvaluatorDefaults() {
        }

        /** The module's outcome, joined to the others by its rule. */
        public static EvaluationResult createResult(Evaluator evaluator, boolean z, Rule rule) {
            return new EvaluationResult(z, rule);
        }

        /** Whether the app's value compared to the module's value as the module's comparison asks. */
        public static boolean evaluate(Evaluator evaluator, ComparisonResult comparisonResult, Comparison comparison) {
            switch (comparison) {
                case EQUAL:
                    return comparisonResult == ComparisonResult.EQUAL;
                case NOT_EQUAL:
                    return comparisonResult != ComparisonResult.EQUAL;
                case GREATER_THAN:
                    return comparisonResult == ComparisonResult.GREATER;
                case LESS_THAN:
                    return comparisonResult == ComparisonResult.LESS;
                default:
                    return false;
            }
        }
    }
}
