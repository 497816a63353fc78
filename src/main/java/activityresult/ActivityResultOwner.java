/*
 * Exposes the ActivityResultRegistry that an implementing owner supplies.
 */
package activityresult;

public interface ActivityResultOwner {
    androidx.activity.result.ActivityResultRegistry getActivityResultRegistry();
}
