/*
 * Callback that notifyObservers calls with the ObservableValue and the delivered value.
 */
package app.gesture;

public interface Observer2<T> {


    void onChanged(ObservableValue<T> observable, T data);

}
