/*
 * Mutable holder for two booleans, place and address, both false unless the constructor sets them.
 * The constructor takes place before address, the reverse of its assignment order.
 */
package app.feed.state;

public class FlagPair {
    private boolean place = false;
    private boolean address = false;

    public FlagPair(boolean place, boolean address) {
        this.address = address;
        this.place = place;
    }

    public boolean getAddress() {
        return address;
    }

    public boolean getPlace() {
        return place;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

    public void setPlace(boolean place) {
        this.place = place;
    }
}
