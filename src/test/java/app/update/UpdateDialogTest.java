package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.study.base.model.InitData;
import com.study.base.net.HttpManager;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import app.calendar.ImageFileUtils;
import server.StubServer;

/** I99: the update offered by getInitData, its cancel rules and the Aria download from the server stand-in. */
public class UpdateDialogTest extends AppTest {

    private AppCompatActivity activity;

    /** The update getInitData offers, shown as MainActivity shows it. */
    private UpdateDialog open(int enforce) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StubServer.data().getAsJsonObject("init").getAsJsonObject("version_data").addProperty("enforce", enforce);
        InitData.VersionDataBean bean = HttpManager.getInstance().getMainRequest().getInitData().blockingFirst().getData().getVersion_data();
        UpdateDialog dialog = new UpdateDialog(activity, bean);
        dialog.show();
        return dialog;
    }

    @Test
    public void downloadFetchesTheApkFromTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats("/", 1024, 1024, 1024);
        UpdateDialog dialog = open(0);
        assertEquals("Fixes and improvements", dialog.contentView.getText().toString());
        dialog.downloadButton.performClick();
        assertFalse(dialog.downloadButton.isEnabled());
        File apk = new File(ImageFileUtils.getApkPath(activity, "gsts"));
        waitUntil(() -> apk.length() > 0);
    }

    @Test
    public void cancelCloses() {
        UpdateDialog dialog = open(0);
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelOfAnEnforcedUpdateClosesTheApp() {
        UpdateDialog dialog = open(1);
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
