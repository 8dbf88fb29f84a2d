// Stand-in for the older app's fork of Square's mortar library (mortar.Presenter), which is not
// served: a presenter that takes and drops a view and keeps its state in the activity scope's
// BundleService found through the view's context. Only the members the older app calls.
package mortar;

import android.os.Bundle;
import android.view.View;

public class Presenter<V extends View> {

    private V view;
    private BundleService bundleService;

    private final BundleService.Bundler bundler = new BundleService.Bundler() {
        @Override
        public String getMortarBundleKey() {
            return Presenter.this.getClass().getName();
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            if (hasView()) {
                Presenter.this.onLoad(savedInstanceState);
            }
        }

        @Override
        public void onSave(Bundle outState) {
            Presenter.this.onSave(outState);
        }
    };

    /** The name of the BundleService this presenter keeps its state in. */
    String bundleServiceName() {
        return BundleService.SERVICE_NAME;
    }

    /**
     * Drops any other view, then loads: with the state saved for this presenter, or null when
     * there is none or the view's context has no BundleService.
     */
    public void takeView(V view) {
        if (view == null) {
            throw new NullPointerException("new view must not be null");
        }
        if (this.view == view) {
            return;
        }
        if (this.view != null) {
            dropView(this.view);
        }
        this.view = view;
        Object service = view.getContext().getSystemService(bundleServiceName());
        if (service instanceof BundleService) {
            bundleService = (BundleService) service;
            bundleService.register(bundler);
        } else {
            onLoad(null);
        }
    }

    /** Does nothing unless view is the current view. */
    public void dropView(V view) {
        if (view == null) {
            throw new NullPointerException("dropped view must not be null");
        }
        if (view == this.view) {
            if (bundleService != null) {
                bundleService.unregister(bundler);
                bundleService = null;
            }
            this.view = null;
        }
    }

    protected V getView() {
        return view;
    }

    protected boolean hasView() {
        return view != null;
    }

    protected V getViewOrThrow() {
        if (view == null) {
            throw new IllegalStateException("No view in " + getClass().getName());
        }
        return view;
    }

    protected void onLoad(Bundle savedInstanceState) {
    }

    protected void onSave(Bundle outState) {
    }
}
