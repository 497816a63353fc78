package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo;

/**
 * Has no members.
 */
public final class AdviceInfo {
}
