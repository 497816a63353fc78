/*
 * A stateless class whose only declared member is one shared static instance.
 */
package nl.fennotec.app.presentation.more.settings;

public final class SettingsSentinel {
    public static final SettingsSentinel instance = new SettingsSentinel();
}
