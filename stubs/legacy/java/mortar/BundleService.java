// Stand-in for the older app's fork of Square's mortar library (mortar.BundleService), which is not
// served: keeps the saved state of the presenters registered with it. BaseActivity keeps one in the
// activity scope (SERVICE_NAME) and one in the scope that outlives a recreated activity
// (SERVICE_NAME_MORTAR). Only the members the older app calls.
package mortar;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class BundleService {

    public static final String SERVICE_NAME = BundleService.class.getName();
    public static final String SERVICE_NAME_MORTAR = BundleService.class.getName() + ".mortar";

    /** A presenter's view of the service: its key in the bundle, and where its state goes. */
    interface Bundler {
        String getMortarBundleKey();

        void onLoad(Bundle savedInstanceState);

        void onSave(Bundle outState);
    }

    private final Map<String, Bundler> bundlers = new LinkedHashMap<>();
    private Bundle rootBundle;

    /** The state the activity was restored with, or null on a first start. */
    public void setRootBundle(Bundle rootBundle) {
        this.rootBundle = rootBundle;
    }

    /** Registers the bundler and loads it at once with its part of the root bundle. */
    void register(Bundler bundler) {
        bundlers.put(bundler.getMortarBundleKey(), bundler);
        bundler.onLoad(rootBundle == null ? null : rootBundle.getBundle(bundler.getMortarBundleKey()));
    }

    void unregister(Bundler bundler) {
        if (bundlers.get(bundler.getMortarBundleKey()) == bundler) {
            bundlers.remove(bundler.getMortarBundleKey());
        }
    }

    /**
     * Each registered bundler saves into its own child bundle of outState. outState becomes the
     * root bundle, so a bundler registered again later in this scope gets its latest state.
     */
    public void onSaveInstanceState(Bundle outState) {
        for (Map.Entry<String, Bundler> entry : bundlers.entrySet()) {
            Bundle child = new Bundle();
            entry.getValue().onSave(child);
            outState.putBundle(entry.getKey(), child);
        }
        rootBundle = outState;
    }
}
