/*
 * Empty class with no fields or methods; only its type is used.
 */
package app.mall.order.receive.extra;

public class ReceiveEmpty {
}
