/*
 * Maps an incoming value to the value a holder stores; AliPlayerImpl uses it to cap positions.
 */
package app.gesture;

public interface Transformer<T>{
    T transform(T oldValue);
}
