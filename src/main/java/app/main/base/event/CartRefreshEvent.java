/*
 * Event holding one boolean fixed at construction, read back through isRefresh.
 */
package app.main.base.event;

public class CartRefreshEvent {
    private boolean refresh;

    public CartRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
