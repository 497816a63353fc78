/*
 * Gives the session data source a second name, so both names denote one interface.
 */
package accounts

typealias AccountRepository2 = accountdata.AccountDataSource
