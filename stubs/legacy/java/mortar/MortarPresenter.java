// Stand-in for the older app's fork of Square's mortar library (mortar.MortarPresenter), which is
// not served: a Presenter whose state lives in the BundleService of the scope that outlives a
// recreated activity (BundleService.SERVICE_NAME_MORTAR).
package mortar;

import android.view.View;

public class MortarPresenter<V extends View> extends Presenter<V> {

    @Override
    String bundleServiceName() {
        return BundleService.SERVICE_NAME_MORTAR;
    }
}
