/*
 * Mutable pair of an int index and a name, exposed both as public fields and through accessors.
 */
package app.bridge.listener.model;

public class SelectedItem {
    /**
     * Index is 0 and name is null until they are set.
     */
    public int index;
    public String name;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
