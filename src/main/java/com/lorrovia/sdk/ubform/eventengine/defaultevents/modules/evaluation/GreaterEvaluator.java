/*
 * createResult and evaluate both forward to Evaluator.EvaluatorDefaults together with this
 * instance. The evaluator declares no fields.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule;

import events.EventDescriptor;

public final class GreaterEvaluator implements Evaluator {
    @Override
    public final EvaluationResult createResult(boolean z, Rule rule) {
        return Evaluator.EvaluatorDefaults.createResult(this, z, rule);
    }

    @Override
    public final boolean evaluate(ComparisonResult comparisonResult, Comparison comparison) {
        return Evaluator.EvaluatorDefaults.evaluate(this, comparisonResult, comparison);
    }

    /**
     * Neither argument is stored, so nothing given here reaches createResult or evaluate through
     * this object.
     */
    public GreaterEvaluator(String str, EventDescriptor descriptor) {
    }
}
