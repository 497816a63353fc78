/*
 * Adds getScope to KoinProvider, returning a scope type from the Koin core library.
 */
package koin;

public interface KoinScopeProvider extends KoinProvider {
    org.koin.core.scope.a_2 getScope();
}
