/*
 * Declares the callbacks of the monthly amount view: increase, decrease and confirm.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount;

public interface MonthlyAmountActions {

    void onIncrease();

    void onDecrease();

    void onConfirm();
}
