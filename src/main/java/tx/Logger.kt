/*
 * Exposes logging.Logger in the tx package under the same name.
 */
package tx

typealias Logger = logging.Logger
