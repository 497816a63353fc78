/*
 * Same launch flow as its sibling launcher, with fields declared in a different order. launch
 * looks up the request code for its key in registry.b and adds the key to registry.d_4. It then
 * calls registry.b with the code, contract and input, removing the key from d_4 again and
 * rethrowing if that call fails. A key with no stored code makes launch throw
 * IllegalStateException. unregister hands the key to registry.f.
 */
package activityresult;

import app.contracts.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PendingLauncherAlt extends ActivityResultLauncher<Object> {
    public final String key;
    public final androidx.activity.result.a_2 registry;
    public final ActivityResultContract<Object, Object> contract;

    public PendingLauncherAlt(androidx.activity.result.a_2 registry, String key, ActivityResultContract<Object, Object> contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        androidx.activity.result.a_2 registry = this.registry;
        LinkedHashMap linkedHashMap = registry.b;
        String key = this.key;
        Object requestCode = linkedHashMap.get(key);
        ActivityResultContract<Object, Object> activityResultContract = this.contract;
        // When no code is stored under the key, nothing is added to d_4 and the method goes
        // straight to the exception.
        if (requestCode != null) {
            // Works for any Number stored in the map; a non-Number value fails with
            // ClassCastException.
            int intValue = ((Number) requestCode).intValue();
            ArrayList arrayList = registry.d_4;
            arrayList.add(key);
            try {
                registry.b(intValue, activityResultContract, input);
                return;
            } catch (Exception e) {
                // the launch failed, so the key no longer counts as launched
                arrayList.remove(key);
                throw e;
            }
        }
        StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
        sb.append(activityResultContract);
        sb.append(" and input ");
        sb.append(input);
        sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public final void unregister() {
        this.registry.f(this.key);
    }
}
