/*
 * Empty class with no fields or methods; only its type is used.
 */
package app.mall.ui.callback;

public class Placeholder {
}
