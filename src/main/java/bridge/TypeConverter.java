package bridge;

import elements.KtType;

import results.ConversionResult;

/**
 * Converts a Kotlin type into a conversion result value.
 */
public interface TypeConverter {

    ConversionResult.Value convert(KtType ktType);
}
