/*
 * What the password screen can do: close, or show an error text.
 */
package nl.fennotec.app.presentation.more.password;

public interface PasswordView {
    void close();

    void showError(String str);
}
