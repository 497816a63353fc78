/*
 * Declares the callbacks of the personal advice view: request advice, mark it read, and close.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice;

public interface PersonalAdviceActions {

    void onAdviceRequested();

    void onAdviceRead();

    void close();
}
