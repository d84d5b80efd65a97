/*
 * A screen for a two-target matching game. bindData reads two target titles, plays the prompt
 * audio and the first target's audio, and counts how many options match either title. It then
 * spreads the option views over two random layouts. Tapping a matching option hides it, plays its
 * sound and adds a copy to one of two basket rows; once the rows hold as many items as were
 * counted, the result dialog opens. A wrong tap only shows a feedback dialog. Two separate
 * MediaPlayers let the prompt music and the option sounds play at the same time.
 */
package com.study.asset.ui;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.model.BookType2;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.RandomLayout;

import app.feedback.AnswerFeedback;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.List;

/**
 * 字母捕猎
 */
public class AlphabetHuntView extends AppDelegate {

    @BindView(ViewIds.ivBack)
    public ImageView ivBack;
    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;
    @BindView(ViewIds.ivPrevious)
    public ImageView ivPrevious;
    @BindView(ViewIds.tvTopicTitle)
    public TextView tvTopicTitle;
    @BindView(ViewIds.ivNext)
    public ImageView ivNext;
    @BindView(ViewIds.basketView)
    public LinearLayout basketView;
    @BindView(ViewIds.basketView1)
    public LinearLayout basketView1;
    @BindView(ViewIds.randomLayout)
    public RandomLayout randomLayout;
    @BindView(ViewIds.randomLayout1)
    public RandomLayout randomLayout1;
    @BindView(ViewIds.placeholder)
    public View placeholder;
    @BindView(ViewIds.icon)
    public ImageView icon;
    /**
     * An option counts as correct when its title equals firstTitle or secondTitle; both stay null
     * when bindData gets no data, and then no title can equal them.
     */
    public String firstTitle;
    public String secondTitle;
    public MediaPlayer musicPlayer;
    /**
     * Passed to the result dialog when the last match is made; nothing in this class assigns it.
     */
    public int completedCount;
    /**
     * Number of options matching either target, for example options A, B, A, C with targets A and
     * B give 3; the result dialog opens when the two basket rows together reach this count.
     */
    public int matchedCount = 0;
    public MediaPlayer optionPlayer;

    /**
     * Reuses one player for the prompt audio. It stops and resets the player, sets the new source
     * and prepares it asynchronously, and the prepared listener starts playback. An IOException
     * from setDataSource is only printed; the listener is still attached.
     */
    public final void playMusic(String url) {
        if (musicPlayer == null) {
            musicPlayer = new MediaPlayer();
        }
        if (musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        // reset returns a used player to the idle state, which MediaPlayer requires before
        // setDataSource may be called again.
        musicPlayer.reset();
        try {
            musicPlayer.setDataSource(url);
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
     * Same steps as playMusic, but on its own player, so tapping options does not cut off the
     * prompt music.
     */
    public final void playOptionMusic(String url) {
        if (optionPlayer == null) {
            optionPlayer = new MediaPlayer();
        }
        if (optionPlayer.isPlaying()) {
            optionPlayer.stop();
        }
        optionPlayer.reset();
        try {
            optionPlayer.setDataSource(url);
            optionPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        optionPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });
    }
    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_type_2;
    }

    @Override
    public void initEvents() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == ViewIds.ivBack) {
                    getActivity().finish();
                }
            }
        }, ViewIds.ivBack);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // The random layouts get the activity here, before bindData adds any item to them.
        randomLayout.setContext(getActivity());
        randomLayout1.setContext(getActivity());
    }

    /**
     * Each data access is guarded only by the null check on getData(), so get_$0() and get_$1()
     * must both be present whenever data is.
     */
    public void bindData(BookType2 bean) {
        if (bean.getData() != null) {
            this.firstTitle = bean.getData().get_$0().getTitle();
            this.secondTitle = bean.getData().get_$1().getTitle();
        }
        tvTitle.setText(bean.getTitle());
        if (bean.getData() != null) {
            // The two titles are joined with no separator, so "A" and "a" show as "Aa".
            tvTopicTitle.setText(bean.getData().get_$0().getTitle() + bean.getData().get_$1().getTitle());
        }
        AnswerFeedback.showTipsWithReplay(getActivity(), placeholder, icon, bean.getTips(), bean.getMusic());
        // Both players start here, so the prompt music and the first target's sound overlap.
        playMusic(bean.getMusic());
        if (bean.getData() != null) {
            playOptionMusic(bean.getData().get_$0().getMusic());
        }
        if (bean.getData() != null && bean.getData().getOption() != null && bean.getData().getOption().size() > 0) {
            // Reset before counting, so binding again does not add to the previous count.
            matchedCount = 0;
            for (int i = 0; i < bean.getData().getOption().size(); i++) {
                if (bean.getData().getOption().get(i).getTitle().equals(firstTitle) || bean.getData().getOption().get(i).getTitle().equals(secondTitle)) {
                    matchedCount++;
                }
            }
            distributeOptions(bean.getData().getOption());
        }
    }

    public final void distributeOptions(List<BookType2.DataBean.OptionBean> options) {
        // 超过 4 个选项时前 4 个放入 randomLayout，其余放入 randomLayout1；否则全部放入 randomLayout1
        int count = options.size();
        // For example, 6 options put indexes 0 to 3 in randomLayout and 4 and 5 in randomLayout1,
        // while 3 options all go to randomLayout1 and leave randomLayout empty.
        if (count > 4) {
            for (int i = 0; i < 4; i++) {
                addOptionView(options.get(i), randomLayout);
            }
            for (int i = 4; i < options.size(); i++) {
                addOptionView(options.get(i), randomLayout1);
            }
        } else {
            for (int i = 0; i < options.size(); i++) {
                addOptionView(options.get(i), randomLayout1);
            }
        }

    }

    /**
     * Inflated with a null parent, so any layout params on the item's root are not applied at
     * inflation; the option bean is stored with the view and comes back as data in the click
     * callback.
     */
    public final void addOptionView(BookType2.DataBean.OptionBean option, RandomLayout layout) {
        View optionView = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_2, null);
        ((TextView)optionView.findViewById(ViewIds.tvTitle1)).setText(option.getTitle());
        layout.addItemView(optionView, option);
        // The handler reads firstTitle, secondTitle and matchedCount when a tap happens, not when
        // it is registered.
        layout.setOnRandomItemClickListener((v, data) -> {
            BookType2.DataBean.OptionBean optionBean = (BookType2.DataBean.OptionBean) data;
            if (optionBean.getTitle().equals(firstTitle) || optionBean.getTitle().equals(secondTitle)) {
                playOptionMusic(optionBean.getMusic());
                // GONE views get no clicks, so a matched option cannot be tapped again and counted
                // twice.
                v.setVisibility(View.GONE);
                addBasketItem(optionBean.getTitle());
                // The check runs after the basket item is added: with matchedCount 3, the third
                // correct tap brings the rows to 3 children and opens the result dialog.
                if (matchedCount == basketView.getChildCount() + basketView1.getChildCount()) {
                    AnswerFeedback.showResultDialog(getActivity(), 1, true, completedCount);
                }
            } else {
                // A wrong tap leaves the option visible and the basket unchanged.
                AnswerFeedback.showFeedbackDialog(getActivity(), 2);
            }

        });
    }

    /**
     * The first three items go into basketView and later ones into basketView1, each inserted at
     * index 0 so the newest comes first; five matches leave 3 items in basketView and 2 in
     * basketView1.
     */
    public final void addBasketItem(String text) {
        View basketItem = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_type_2, null);
        basketItem.findViewById(ViewIds.rootView);
        ((TextView)basketItem.findViewById(ViewIds.tvTitle1)).setText(text);
        if (basketView.getChildCount() < 3) {
            basketView.addView(basketItem, 0);
        } else {
            basketView1.addView(basketItem, 0);
        }
    }

}
