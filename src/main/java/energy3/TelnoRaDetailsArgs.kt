/*
 * The production flag is nullable, so null stays distinct from true and false.
 */
package energy3

data class TelnoRaDetailsArgs(val hasProduction: Boolean?)
