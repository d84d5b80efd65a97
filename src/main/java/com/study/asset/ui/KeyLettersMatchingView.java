/*
 * A letter-matching exercise screen: bindData fills a grid of cards from a BookType12, shows the
 * tip and starts the intro audio, and tapping two different cards with the same id pairs them. The
 * first tap stores its id and position in selectedId and selectedPosition, and a correct second
 * tap clears them. Each pair plays its own sound on answerPlayer. When that sound ends and
 * matchCount equals half the card count, the result dialog opens and every card and the counter
 * reset. adapter is created in initWidget, so it has to run before initEvents and bindData.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.study.base.model.BookType12;
import com.study.base.themvp.view.AppDelegate;

import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter.BookType12Adapter;
import app.feedback.AnswerFeedback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.List;

/**
 * 关键字母连线（12）
 */
public class KeyLettersMatchingView extends AppDelegate {


    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;
    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;
    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.placeholder)
    public View placeholder;
    @BindView(ViewIds.icon)
    public ImageView icon;


    public BookType12Adapter adapter; //关键单词Adapter
    public MediaPlayer musicPlayer; //播放器
    public MediaPlayer answerPlayer; //拼读播放器
    /**
     * A card whose own id is 0 leaves this at 0 when tapped, so the next tap starts a new
     * selection instead of being compared with it.
     */
    public int selectedId = 0;//已选中项的id，0为未选中
    /**
     * Adapter position of the first card of the pending pair; it only means something while
     * selectedId is not 0.
     */
    public int selectedPosition = 0;
    /**
     * Passed to the result dialog; nothing in this class assigns it.
     */
    public int starCount;
    /**
     * Goes up once per correct pair and back to 0 when the whole grid is solved.
     */
    public int  matchCount = 0;//连线个数

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_12_1;
    }

    @Override
    public void initEvents() {
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.ivBack)
                getActivity().finish();
        }, ViewIds.ivBack);


        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            List<BookType12.DataBean> data = adapter1.getData();

            BookType12.DataBean bean = data.get(position);
            // Comparison happens only when a card is already selected and a different position is
            // tapped. Tapping the selected card again, or tapping with nothing selected, falls to
            // the else branch and selects that card.
            if (selectedId != 0 && selectedPosition != position) {

                // Cards that belong together share an id. For example, with id 5 selected at
                // position 0, tapping id 5 at position 3 checks both cards, clears the enlarged
                // flag on position 0 and counts one match.
                if (selectedId == bean.getId()) {
                    data.get(position).setChecked(true);
                    data.get(selectedPosition).setChecked(true);
                    // Only the first card of a pair was set to max when it was selected, so it is
                    // the only one that needs clearing.
                    data.get(selectedPosition).setMax(false);
                    adapter1.notifyDataSetChanged();
                    selectedId = 0;
                    selectedPosition = 0;
                    matchCount = matchCount + 1;

                    playAnswerSound(bean.getMusic());
                } else {

                    // A wrong pick keeps the selection, so the user can try other cards against
                    // the same first card.
                    AnswerFeedback.showFeedbackDialog(getActivity(), 2);
                }
            } else {
                // The tapped card becomes the pending first card and is drawn enlarged until it is
                // paired.
                selectedPosition = position;
                selectedId = bean.getId();
                bean.setMax(true);
                adapter1.notifyDataSetChanged();

            }


        });


    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        adapter = new BookType12Adapter();
        mRecyclerView.setAdapter(adapter);
    }


    public void bindData(BookType12 data) {
        tvTitle.setText(data.getTitle());

        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, data.getTips(),data.getMusic());

        playMusic(data.getMusic());


        if (data.getData() != null && data.getData().size() > 0) {
            // The span count is half the card count, so the cards sit in two rows. For example, 8
            // cards give 4 columns and 7 cards round down to 3. A null or empty list leaves the
            // grid untouched.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.getData().size() / 2));
            adapter.setNewData(data.getData());
        }


    }

    /**
     * Reuses one player: it stops any playback, resets, loads the path and prepares
     * asynchronously, and the prepared listener starts playback. A null or empty path does
     * nothing.
     */
    public final void playMusic(String path) {
        if (TextUtils.isEmpty(path))
            return;

        if (musicPlayer == null) {
            musicPlayer = new MediaPlayer();
        }
        if (musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        // reset returns the player to the idle state, which setDataSource needs, including on the
        // first use.
        musicPlayer.reset();
        try {
            musicPlayer.setDataSource(path);
            musicPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });


    }

    /**
     * 播放回答正确后语音
     */
    public final void playAnswerSound(String path){
        // Uses its own player, so a pair's sound does not cut off the intro audio on musicPlayer.
        // The load and start steps are the same as in playMusic.
        if (TextUtils.isEmpty(path))
            return;

        if (answerPlayer == null) {
            answerPlayer = new MediaPlayer();
        }
        if (answerPlayer.isPlaying()) {
            answerPlayer.stop();
        }
        answerPlayer.reset();
        try {
            answerPlayer.setDataSource(path);
            answerPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        answerPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });

        // The completion check runs when the pair sound finishes, so the result dialog waits for
        // the last pair's audio. For example, 8 cards need 4 matches.
        answerPlayer.setOnCompletionListener(mp -> {

            if (matchCount == adapter.getData().size()/2) {
                AnswerFeedback.showResultDialog(getActivity(), 1, true,starCount);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setMax(false);
                    adapter.getData().get(i).setChecked(false);
                    // Assigned on every pass of the loop; the result is the same as a single reset
                    // to 0.
                    matchCount=0;
                }
                adapter.notifyDataSetChanged();

            }

        });




    }





}
