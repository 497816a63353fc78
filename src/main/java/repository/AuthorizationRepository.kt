/*
 * Another name for AccountDataSource, for code that imports from repository.
 */
package repository

typealias AuthorizationRepository = accountdata.AccountDataSource
