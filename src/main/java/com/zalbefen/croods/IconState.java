/*
 * Chooses the icon alias AliasIcon enables; None means change neither.
 */
package com.zalbefen.croods;

public enum IconState {
    None,Common,Activity
}
