/*
 * Keeps a list of Observer2 callbacks and delivers a value only while an active flag is set. Each
 * delivery clears the flag, so one activate allows one notification. Adding null throws, and an
 * observer already present by equals is not added twice.
 */
package app.gesture;

import java.util.Vector;

public class ObservableValue<T> {
    public boolean active;
    public Vector<Observer2<T>> observers;

    public ObservableValue() {
        active = false;
        observers = new Vector<Observer2<T>>();
    }

    public synchronized void deactivate() {
        active = false;
    }

    public synchronized void addObserver(Observer2<T> obs) {
        if (obs == null) {
            throw new NullPointerException();
        }
        if (!observers.contains(obs)) {
            observers.addElement(obs);
        }
    }

    public void notifyObservers(T data) {

        Object[] arrLocal;

        synchronized (ObservableValue.this) {

            if (!isActive()) {
                return;
            }

            arrLocal = observers.toArray();
            deactivate();
        }

        // Callbacks run outside the lock on a snapshot, newest observer first.
        for (int i = arrLocal.length - 1; i >= 0; i--) {
            ((Observer2<T>) arrLocal[i]).onChanged(ObservableValue.this, data);
        }
    }


    public synchronized void clearObservers() {
        observers.removeAllElements();
    }


    public synchronized void removeObserver(Observer2<T> obs) {
        observers.remove(obs);
    }


    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void activate() {
        active = true;
    }
}
