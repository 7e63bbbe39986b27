/*
 * Marker interface with no methods, extending Cloneable so implementations can override clone.
 */
package net;

public interface Fetcher extends Cloneable {

}
