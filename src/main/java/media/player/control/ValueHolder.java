/*
 * Holds an observable value that can have a transformer and a fixed default. Each notifyObservers
 * call passes the value through the transformer, stores the result and forwards that result to the
 * observers. resetToDefault and reapplyValue push the default or the stored value through the same
 * path.
 */
package media.player.control;

import app.gesture.ObservableValue;
import app.gesture.Transformer;

public class ValueHolder<T> extends ObservableValue<T> {
    public T defaultValue, value;
    public Transformer<T> transformer;

    public ValueHolder(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setTransformer(Transformer<T> transformer) {
        this.transformer = transformer;
    }

    @Override
    public void notifyObservers(T value) {
        if (this.transformer != null) {
            // Observers and getValue see the transformed result, not the argument passed in.
            value = this.transformer.transform(value);
        }
        activate();
        this.value = value;
        super.notifyObservers(value);
    }

    public T getValue() {
        // This returns null until the first notifyObservers call, because the default is stored
        // separately and only applied by resetToDefault.
        return this.value;
    }

    public void resetToDefault() {
        activate();
        notifyObservers(this.defaultValue);
    }

    public void reapplyValue() {
        activate();
        // The stored value has already been transformed once, so with a transformer set it is
        // transformed again here.
        notifyObservers(this.value);
    }
}
