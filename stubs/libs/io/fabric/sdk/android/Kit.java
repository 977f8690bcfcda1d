// Stand-in for Fabric's Kit (not served here): the base type of what Fabric.Builder.kits takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
