// Stand-in for the app's backend: an answer with a status other than 1 (617 = not logged in).
package server;

final class Fail extends RuntimeException {
    final int status;

    Fail(int status, String msg) {
        super(msg, null, false, false);
        this.status = status;
    }
}
