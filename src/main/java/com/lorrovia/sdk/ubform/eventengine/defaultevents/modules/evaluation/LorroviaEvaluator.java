/*
 * Forwards createResult and evaluate to Evaluator.EvaluatorDefaults along with this instance. Its
 * one piece of state is the internal object given at construction.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation;

import com.lorrovia.sdk.ubform.LorroviaInternal;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult;
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule;

import events.EventDescriptor;

public final class LorroviaEvaluator implements Evaluator {
    /**
     * Declared as SdkInternals but filled from a LorroviaInternal argument, so LorroviaInternal
     * must be assignable to SdkInternals for this to compile. Final, so it is set once in the
     * constructor and never reassigned.
     */
    public final com.lorrovia.sdk.ubform.SdkInternals lorroviaInternal;

    @Override
    public final EvaluationResult createResult(boolean z, Rule rule) {
        return Evaluator.EvaluatorDefaults.createResult(this, z, rule);
    }

    @Override
    public final boolean evaluate(ComparisonResult comparisonResult, Comparison comparison) {
        return Evaluator.EvaluatorDefaults.evaluate(this, comparisonResult, comparison);
    }

    /**
     * Only lorroviaInternal is kept. The string and descriptor arguments are not stored.
     */
    public LorroviaEvaluator(String str, EventDescriptor descriptor, LorroviaInternal lorroviaInternal2) {
        this.lorroviaInternal = lorroviaInternal2;
    }
}
