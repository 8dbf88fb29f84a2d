// Stand-in for the older app's fork of Square's mortar library (mortar.MortarScope), which is not
// served: a named tree of scopes, each holding services by name. Only the members the older app calls.
package mortar;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class MortarScope {

    /** A scope answers this service name with itself, so getScope(context) finds the nearest one. */
    public static final String SERVICE_NAME = MortarScope.class.getName();

    private final String name;
    private final MortarScope parent;
    private final Map<String, Object> services;
    private final Map<String, MortarScope> children = new LinkedHashMap<>();
    private boolean destroyed;

    private MortarScope(String name, MortarScope parent, Map<String, Object> services) {
        this.name = name;
        this.parent = parent;
        this.services = services;
    }

    public static Builder buildRootScope() {
        return new Builder(null);
    }

    /** The scope the context answers for SERVICE_NAME; the application answers its root scope. */
    public static MortarScope getScope(Context context) {
        Object scope = context.getSystemService(SERVICE_NAME);
        if (scope == null) {
            throw new IllegalArgumentException("No mortar scope found in " + context);
        }
        return (MortarScope) scope;
    }

    public String getName() {
        return name;
    }

    public Builder buildChild() {
        checkNotDestroyed();
        return new Builder(this);
    }

    public MortarScope findChild(String childName) {
        return children.get(childName);
    }

    /** True for SERVICE_NAME and for a service of this scope or of one of its parents. */
    public boolean hasService(String serviceName) {
        return findService(serviceName) != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(String serviceName) {
        checkNotDestroyed();
        Object service = findService(serviceName);
        if (service == null) {
            throw new IllegalArgumentException("No service " + serviceName + " in " + this);
        }
        return (T) service;
    }

    private Object findService(String serviceName) {
        if (SERVICE_NAME.equals(serviceName)) {
            return this;
        }
        for (MortarScope scope = this; scope != null; scope = scope.parent) {
            Object service = scope.services.get(serviceName);
            if (service != null) {
                return service;
            }
        }
        return null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Destroys the children first and removes this scope from its parent; a second call does nothing. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        for (MortarScope child : children.values().toArray(new MortarScope[0])) {
            child.destroy();
        }
        destroyed = true;
        if (parent != null) {
            parent.children.remove(name);
        }
    }

    private void checkNotDestroyed() {
        if (destroyed) {
            throw new IllegalStateException(this + " is destroyed");
        }
    }

    @Override
    public String toString() {
        return "MortarScope@" + Integer.toHexString(System.identityHashCode(this)) + "{name='" + name + "'}";
    }

    public static final class Builder {
        private final MortarScope parent;
        private final Map<String, Object> services = new LinkedHashMap<>();

        private Builder(MortarScope parent) {
            this.parent = parent;
        }

        public Builder withService(String serviceName, Object service) {
            if (services.put(serviceName, service) != null) {
                throw new IllegalArgumentException("Service " + serviceName + " is already set");
            }
            return this;
        }

        /** A child's name must be free among its parent's children. */
        public MortarScope build(String name) {
            if (parent != null) {
                parent.checkNotDestroyed();
                if (parent.children.containsKey(name)) {
                    throw new IllegalStateException("Scope " + name + " already exists in " + parent);
                }
            }
            MortarScope scope = new MortarScope(name, parent, services);
            if (parent != null) {
                parent.children.put(name, scope);
            }
            return scope;
        }
    }
}
