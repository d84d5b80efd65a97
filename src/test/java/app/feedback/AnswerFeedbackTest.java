/*
 * Robolectric tests of AnswerFeedback's dialogs, hosted in RedeemCodeActivity. They cover the
 * success dialog's ModularCompleteEvent and Next result, the retry dialog that closes on its own,
 * and the tip dialog with its replay icon. A last test maps scores to star drawables. The test
 * instance subscribes to EventBus only around the call under test and collects events in a list
 * for the assertions.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.study.asset.activity.CourseTestSupport;
import com.study.asset.activity.ExerciseTest;
import com.study.asset.activity.RedeemCodeActivity;
import com.study.test.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.res.DrawableIds;
import app.resource.ViewIds;
import app.study.common.event.ModularCompleteEvent;

public class AnswerFeedbackTest extends AppTest {
    /**
     * Filled by onEvent while the test is registered on EventBus.
     */
    private final List<ModularCompleteEvent> events = new ArrayList<>();
    private RedeemCodeActivity activity;

    @Subscribe
    public void onEvent(ModularCompleteEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Media and feedback audio are prepared before the activity is built, so the dialogs can
        // play their clips.
        CourseTestSupport.playableMedia();
        CourseTestSupport.feedbackAudio();
        activity = Robolectric.buildActivity(RedeemCodeActivity.class).setup().get();
    }

    /** Success: praise word, ModularCompleteEvent(position), and Next hands the position back. */
    @Test
    public void successDialogReportsTheModuleAndNextReturnsItsPosition() {
        // Registers only around showResultDialog. The assertions after unregistering rely on the
        // event being delivered during that call.
        EventBus.getDefault().register(this);
        try {
            AnswerFeedback.showResultDialog(activity, 1, true, 3);
        } finally {
            // Unregistering in finally keeps the test instance from staying subscribed if
            // showResultDialog throws.
            EventBus.getDefault().unregister(this);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ExerciseTest.assertPraise(true);
        assertEquals(1, events.size());
        assertTrue(events.get(0).isCompleted());
        assertEquals(3, events.get(0).getPosition());

        // Next sets RESULT_OK with listPosition 3, the position passed above, and finishes the
        // host activity.
        dialog.findViewById(ViewIds.btnNextModule).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("listPosition", -1));
        assertTrue(activity.isFinishing());
    }

    /** Retry: a retry phrase, and the dialog closes itself when its clip ends. */
    @Test
    public void retryDialogShowsARetryPhraseAndClosesAfterItsClip() {
        AnswerFeedback.showFeedbackDialog(activity, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ExerciseTest.assertRetry();
        assertTrue(dialog.isShowing());
        // Advancing the main looper 2 seconds lets the retry clip end, and that closes the dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    /** Tips: the module's tip shows at once; the replay icon comes back after 3 s and shows it again. */
    @Test
    public void tipsShowAndReplayReturnsAfterThreeSeconds() {
        // A fresh, unattached ImageView is enough, because only its visibility and click are used.
        ImageView replay = new ImageView(activity);
        AnswerFeedback.showTipsWithReplay(activity, activity.findViewById(ViewIds.btnSubmit), replay, "Find A and B.", "");
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("Find A and B.", ((TextView) tips.findViewById(ViewIds.tvContent)).getText().toString());
        // The replay icon is hidden while the tip is showing.
        assertEquals(View.GONE, replay.getVisibility());
        // After 3 seconds the tip has closed and the replay icon is visible again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(tips.isShowing());
        assertEquals(View.VISIBLE, replay.getVisibility());
        replay.performClick();
        // Clicking replay shows the tip again and hides the icon once more.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, replay.getVisibility());
    }

    @Test
    public void scoreBandsGiveThreeTwoOrOneStars() {
        // Bands by these points: 8 gives three stars, 7.5 and 6 give two, and 5.9 gives one. So 6
        // is the lowest two-star score, and three stars start above 7.5.
        assertEquals(DrawableIds.type_10_star_3, stars(8));
        assertEquals(DrawableIds.type_10_star_2, stars(7.5));
        assertEquals(DrawableIds.type_10_star_2, stars(6));
        assertEquals(DrawableIds.type_10_star_1, stars(5.9));
    }

    private int stars(double score) {
        AnswerFeedback.showScoreDialog(activity, score);
        ImageView iv = ShadowDialog.getLatestDialog().findViewById(ViewIds.ivScore);
        // The drawable's source resource id identifies which star image the dialog set.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }
}
