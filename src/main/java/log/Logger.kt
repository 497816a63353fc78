/*
 * Makes logging.Logger importable from the log package as well.
 */
package log

typealias Logger = logging.Logger
