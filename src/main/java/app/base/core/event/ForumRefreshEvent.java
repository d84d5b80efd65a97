/*
 * Event holding one boolean fixed at construction, read back through isRefresh.
 */
package app.base.core.event;

public class ForumRefreshEvent {
    private boolean refresh;

    public ForumRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
