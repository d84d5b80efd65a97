/*
 * Robolectric test of UpdateDialog for an update that is not enforced. The offer is fetched
 * through HttpManager from StubServer, with the server's enforce flag set first, and then shown
 * over a plain AppCompatActivity.
 */
package app.update;

import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.study.base.model.InitData;
import com.study.base.net.HttpManager;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.StubServer;

/**
 * Cancelling an update that is not enforced closes only the dialog (MainScreenTest shows the
 * dialog on the main screen, downloads the APK and cancels an enforced update).
 */
public class UpdateDialogTest extends AppTest {

    private AppCompatActivity activity;

    /** The update getInitData offers, shown as MainActivity shows it. */
    private UpdateDialog open(int enforce) {
        // A plain AppCompatActivity is enough to host the dialog and to check whether the host
        // finishes.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Changes the server's init data before the request, so the fetched version_data carries
        // this enforce value.
        StubServer.data().getAsJsonObject("init").getAsJsonObject("version_data").addProperty("enforce", enforce);
        // blockingFirst waits for the response, so the bean is ready before the dialog is built.
        InitData.VersionDataBean bean = HttpManager.getInstance().getMainRequest().getInitData().blockingFirst().getData().getVersion_data();
        UpdateDialog dialog = new UpdateDialog(activity, bean);
        dialog.show();
        return dialog;
    }

    @Test
    public void cancelCloses() {
        UpdateDialog dialog = open(0);
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog only; the host activity keeps running.
        assertFalse(activity.isFinishing());
    }
}
