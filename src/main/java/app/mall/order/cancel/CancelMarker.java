/*
 * Empty class with no fields or methods; only its type is used.
 */
package app.mall.order.cancel;

public class CancelMarker {
}
