/*
 * Declares the loading and error state a screen reads, sets and resets.
 */
package nl.fennotec.app.domain.generic;

public interface LoadingState {

    boolean hasError();

    boolean isLoading();

    void reset();

    void setLoading(boolean loading);
}
