/*
 * Tests the Children Talk list screen against the stub server. A user is signed in, the list is
 * opened through ChildrenTalkActivity.launch, and rows of its RecyclerView are read back by
 * position. Every action (like, comment, reply, voice playback, delete) is checked both on screen
 * and in the server's stored posts. ChildrenTalkReleaseActivityTest reuses openList, row, text,
 * post and KID.
 */
package com.alratro.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.study.base.net.HttpManager;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

import app.resource.ViewIds;
import server.StubServer;

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h1600dp")
public class ChildrenTalkActivityTest extends AppTest {
    /**
     * TOPIC is the question id whose posts the list shows; KID is the account that writes the
     * tests' own posts and replies.
     */
    static final String TOPIC = "1103", KID = "13900000011";

    /** The list as ChildrenTalkActivity.launch opens it (GsjpkChildView's Children Talk button). */
    static ChildrenTalkActivity openList() {
        // A plain Activity exists only to host launch, so the Intent that launch builds is
        // captured instead of written by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChildrenTalkActivity.launch(host, TOPIC);
        // Building ChildrenTalkActivity from the captured Intent tests the extras exactly as
        // launch sets them.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ChildrenTalkActivity.class, started).setup().get();
    }

    static View row(ChildrenTalkActivity activity, int position) {
        return row(activity.viewDelegate.mRecyclerView, position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JsonObject post(String content) {
        // Linear search of the server's posts by exact content; it returns the first match, or
        // null when none matches, which the delete check relies on.
        for (com.google.gson.JsonElement p : StubServer.posts().getAsJsonArray()) {
            if (p.getAsJsonObject().get("content").getAsString().equals(content)) return p.getAsJsonObject();
        }
        return null;
    }

    /** Types into the open ReplyPopup and sends it. */
    static void reply(String content) {
        // The popup is the latest dialog's decor view, so reply works only after a click has
        // opened it.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) popup.findViewById(ViewIds.etContent)).setText(content);
        popup.findViewById(ViewIds.btnSend).performClick();
    }

    /** The server's posts are listed; like toggles; own post deletable, another's not; comment, reply and voice. */
    @Test
    public void readsLikesCommentsRepliesPlaysAndDeletes() {
        // Sending a post through HttpManager before the list opens gives this user a post of their
        // own beside the server's two; status 1 marks it accepted.
        signIn(KID);
        Map<String, Object> mine = new HashMap<>();
        mine.put("question_id", TOPIC);
        mine.put("content", "My cat can dance");
        assertEquals(1, HttpManager.getInstance().getMainRequest().releaseForum(mine).blockingFirst().getStatus());

        ChildrenTalkActivity activity = openList();
        // Three posts are expected: the two already on the server plus the new one, which is
        // listed first.
        waitUntil(() -> activity.viewDelegate.talkAdapter.getData().size() == 3);
        View own = row(activity, 0), toms = row(activity, 1), lilys = row(activity, 2);
        assertEquals("My cat can dance", text(own, ViewIds.tvContent));
        assertEquals("Kid0011", text(own, ViewIds.tvName));
        // The delete button is visible only on the signed-in user's row; on another user's row it
        // is INVISIBLE, keeping its space.
        assertEquals(View.VISIBLE, own.findViewById(ViewIds.btnDel).getVisibility());
        assertEquals("Tom", text(toms, ViewIds.tvName));
        assertEquals(View.INVISIBLE, toms.findViewById(ViewIds.btnDel).getVisibility());
        assertEquals(View.VISIBLE, toms.findViewById(ViewIds.lyRecord).getVisibility());
        // A voice post shows its length in seconds followed by two apostrophes, here 8.
        assertEquals("8''", text(toms, ViewIds.btnRecording));
        assertEquals("Apple and ant!", text(lilys, ViewIds.tvContent));

        lilys.findViewById(ViewIds.tvLike).performClick();
        // The like count is read from a freshly looked-up row once the server round trip is done;
        // a second click takes the like back to 0.
        waitUntil(() -> "1".equals(text(row(activity, 2), ViewIds.tvLike)));
        assertEquals(1, post("Apple and ant!").getAsJsonArray("likes").size());
        row(activity, 2).findViewById(ViewIds.tvLike).performClick();
        waitUntil(() -> "0".equals(text(row(activity, 2), ViewIds.tvLike)));
        assertEquals(0, post("Apple and ant!").getAsJsonArray("likes").size());

        // Every source gets an 8000 ms duration, so the shadow player can prepare the post's
        // recording.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        toms.findViewById(ViewIds.btnRecording).performClick();
        assertTrue(activity.player.player.isPlaying());
        ShadowMediaPlayer player = Shadow.extract(activity.player.player);
        assertEquals(DataSource.toDataSource(StubServer.baseUrl() + "media/talk_song.mp3"), player.getDataSource());
        // The first player is kept so the test can show that a second click leaves it stopped
        // while activity.player holds a new one that plays.
        MediaPlayer first = activity.player.player;
        toms.findViewById(ViewIds.btnRecording).performClick();
        assertFalse(first.isPlaying());
        assertTrue(activity.player.player.isPlaying());

        toms.findViewById(ViewIds.btnDel).performClick();
        // Deleting another user's post is refused with a toast, and the list keeps all three.
        waitUntil(() -> "只能删除自己的帖子".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, activity.viewDelegate.talkAdapter.getData().size());

        lilys.findViewById(ViewIds.tvComment).performClick();
        reply("Nice apple!");
        waitUntil(() -> ((ViewGroup) row(activity, 2).findViewById(ViewIds.lyComment)).getChildCount() == 1);
        ViewGroup comments = row(activity, 2).findViewById(ViewIds.lyComment);
        // A comment shows as the author's name, a full-width colon, then the text.
        assertEquals("Kid0011：Nice apple!", ((TextView) comments.getChildAt(0)).getText().toString());
        // Clicking an existing comment opens the popup again as a reply to that comment's author.
        comments.getChildAt(0).performClick();
        reply("Thank you");
        waitUntil(() -> ((ViewGroup) row(activity, 2).findViewById(ViewIds.lyComment)).getChildCount() == 2);
        comments = row(activity, 2).findViewById(ViewIds.lyComment);
        assertEquals("Kid0011 回复 Kid0011：Thank you", ((TextView) comments.getChildAt(1)).getText().toString());
        JsonArray stored = post("Apple and ant!").getAsJsonArray("comments");
        assertEquals(2, stored.size());
        // The reply's parent_uid equals the first comment's uid, which is how the server links
        // them.
        assertEquals(stored.get(0).getAsJsonObject().get("uid").getAsString(), stored.get(1).getAsJsonObject().get("parent_uid").getAsString());
        // The row's comment count includes replies: 1 comment + 1 reply = 2.
        assertEquals("2", text(row(activity, 2), ViewIds.tvComment));

        // The user's own post at position 0 can be deleted; the list drops to two and the next
        // post moves up.
        row(activity, 0).findViewById(ViewIds.btnDel).performClick();
        waitUntil(() -> activity.viewDelegate.talkAdapter.getData().size() == 2);
        assertEquals(null, post("My cat can dance"));
        assertEquals("Listen to my song!", text(row(activity, 0), ViewIds.tvContent));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        signIn(KID);
        ChildrenTalkActivity activity = openList();
        // With no extra post, only the server's two posts are listed.
        waitUntil(() -> activity.viewDelegate.talkAdapter.getData().size() == 2);
        row(activity, 1).findViewById(ViewIds.tvComment).performClick();
        // Whitespace-only content keeps the popup open and sends nothing to the server.
        reply("  ");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, post("Apple and ant!").getAsJsonArray("comments").size());
    }
}
