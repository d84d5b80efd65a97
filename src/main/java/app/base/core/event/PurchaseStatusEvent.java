/*
 * Event holding one boolean fixed at construction, read back through isRefresh.
 */
package app.base.core.event;

public class PurchaseStatusEvent {
    private boolean refresh;

    public PurchaseStatusEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
