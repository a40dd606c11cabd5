/*
 * Empty marker interface declaring no methods; implementing it adds no behaviour.
 */
package app.ui.marker;

public interface Marker {}
