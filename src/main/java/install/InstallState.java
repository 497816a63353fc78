/*
 * Reads and writes a freshly-installed flag and a current-version installed marker.
 */
package install;

public interface InstallState {
    void setFreshlyInstalled(boolean installed);

    boolean isCurrentVersionInstalled();

    void markCurrentVersionInstalled();

    boolean isFreshlyInstalled();
}
