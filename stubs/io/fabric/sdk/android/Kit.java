// Stand-in for Fabric's Kit, which is not served: a kit here reports nothing.
package io.fabric.sdk.android;

/**
 * Not generic and with no abstract members here, while Fabric's Kit makes subclasses give
 * getIdentifier, getVersion and doInBackground.
 */
public abstract class Kit {
}
