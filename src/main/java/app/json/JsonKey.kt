/*
 * Lets code in app.json name the JSON key annotation as JsonKey.
 */
package app.json

typealias JsonKey = json.JsonKey
