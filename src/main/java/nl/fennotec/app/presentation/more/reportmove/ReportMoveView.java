/*
 * What the report-move screen can do: close, or show an error.
 */
package nl.fennotec.app.presentation.more.reportmove;

public interface ReportMoveView {
    void close();

    void showError(String str);
}
