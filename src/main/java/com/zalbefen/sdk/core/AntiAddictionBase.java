/*
 * Base for anti-addiction components, reporting TYPE_ANTI_ADDICTION as component ID.
 */
package com.zalbefen.sdk.core;

public abstract class AntiAddictionBase implements IAntiAddiction, IComponent {
    @Override
    public int getComponentId() {
        return SDKCore.TYPE_ANTI_ADDICTION;
    }
}
