/*
 * Builds the channel components from the class names in the settings, each through its no-argument
 * constructor, and keeps them in one map keyed by the id each reports, so callers fetch a
 * component by an SDKCore.TYPE_* id. The single shared instance is created on the first
 * getInstance call. init must run before lookups, because until then getComponent gives null.
 */
package com.zalbefen.sdk.core;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the channel components named in the settings and keys them by getComponentId().
 */
public class ComponentFactory {
    private static ComponentFactory instance;

    private final Map<Integer, IComponent> components = new HashMap<>();

    public static ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }

    public void init(Activity context) {
        // Clearing first makes a second init replace the components of an earlier one rather than
        // add to them.
        components.clear();
        for (String name : SDKCore.getInstance().getSDKParams().getComponents()) {
            try {
                // Names are trimmed, so "a.B, c.D" with a space after the comma still resolves. A
                // name that fails to load, construct or cast is logged and skipped, and the
                // remaining names still load.
                IComponent component = (IComponent) Class.forName(name.trim()).getDeclaredConstructor().newInstance();
                // If two classes report the same id, only the later one stays in the map.
                components.put(component.getComponentId(), component);
            } catch (Exception e) {
                Log.e("ComponentFactory", "cannot create " + name, e);
            }
        }
    }

    /**
     * Gives null for an id that no loaded component reported.
     */
    public IComponent getComponent(int type) {
        return components.get(type);
    }
}
