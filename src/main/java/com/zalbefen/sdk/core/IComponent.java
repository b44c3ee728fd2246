package com.zalbefen.sdk.core;

/**
 * A channel component that ComponentFactory creates and looks up by its id (SDKCore.TYPE_*).
 */
public interface IComponent {
    int getComponentId();
}
