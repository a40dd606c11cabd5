/*
 * Empty marker interface with no methods; only its type is used.
 */
package app.mall.order.details.extra;

public interface Marker {
}
