/*
 * Runs a memory matching game with two rows of flippable cards, a kapian row and a zimu row, built
 * from a book's data, with background audio and a separate match sound. showBook clears selection
 * and match state and fills both rows; each card starts with its flipped flag true and is flipped
 * to false three seconds later, when its animators are also registered for lookup by id. A tap
 * flips a card and records its id; a check one second later either records a match or turns the
 * tapped cards back through flipCardById. The flags, views, id maps and animator lists are
 * parallel structures keyed by each card's position in its row.
 */
package com.study.asset.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.study.base.model.BookType14;
import com.study.base.themvp.view.AppDelegate;

import module.study.asset.R;
import app.feedback.AnswerFeedback;
import app.calendar.GlideImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CardGameView extends AppDelegate {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivPrevious)
    public ImageView ivPrevious;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.lyKP)
    public LinearLayout lyKP;
    @BindView(R.id.lyZM)
    public LinearLayout lyZM;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.placeholder)
    public View placeholder;

    /**
     * Two players are kept so that playing a match sound, which resets its own player, does not
     * stop the background track.
     */
    public MediaPlayer musicPlayer;
    public MediaPlayer matchPlayer;

    /**
     * One flag per card, at the card's row position; each is appended as true and toggled by every
     * flip, and flipCard reads it to pick the animation direction and whether a tap selects or
     * deselects.
     */
    public List<Boolean> kapianFlipped = new ArrayList<>();
    public List<Boolean> zimuFlipped = new ArrayList<>();
    /**
     * Inflated card roots by row position, so flipCardById can find a card's front and back
     * containers again from an id.
     */
    public List<View> zimuViews = new ArrayList<>();
    public List<View> kapianViews = new ArrayList<>();
    /**
     * Card id to row position, e.g. ids ["a","b"] give {a:0, b:1}; a duplicate id keeps only its
     * last position, so only that card is reachable by id.
     */
    public ArrayMap<String,Integer> kapianIndexById = new ArrayMap<>();
    public ArrayMap<String,Integer> zimuIndexById = new ArrayMap<>();

    //字母选中
    public List<String> zimuSelected = new ArrayList<>();
    //卡片选中
    public List<String> kapianSelected = new ArrayList<>();
    //已匹配的
    public List<String> matchedIds = new ArrayList<>();
    /**
     * Passed to the result dialog; this class never assigns it, so it stays 0 unless set from
     * outside.
     */
    public int score;

    /**
     * The current book's kapian list, used to find a matched id's sound and to detect completion
     * when matchedIds reaches its size.
     */
    public List<BookType14.DataBean.KapianBean> kapianBeans;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_type_14;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    @Override
    public void initEvents() {
        setOnClickListener(v -> {
            if (v.getId() == R.id.ivBack) {
                getActivity().finish();
            }
        }, R.id.ivBack);
    }

    /**
     * Reuses one lazily created player; reset returns it to the idle state so a new source can be
     * set even while a track plays. If setDataSource or prepareAsync throws, the error is only
     * logged, and without a successful prepare the listener below never starts playback.
     */
    public final void playMusic(String url) {
        if (musicPlayer == null) {
            musicPlayer = new MediaPlayer();
        }
        musicPlayer.reset();
        try {
            musicPlayer.setDataSource(url);
            musicPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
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
     * Same flow as playMusic but on its own player, so the background track keeps playing.
     */
    public final void playMatchSound(String url) {
        if (matchPlayer == null) {
            matchPlayer = new MediaPlayer();
        }
        matchPlayer.reset();
        try {
            matchPlayer.setDataSource(url);
            matchPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        matchPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!mp.isPlaying()) {
                    mp.start();
                }
            }
        });
    }

    /**
     * The rows are rebuilt only when data exists and the kapian list is non-empty; otherwise
     * earlier cards stay as they were, while the title, music and tips are still updated. The
     * animator lists must be cleared because registerCardAnimators appends and flipCardById reads
     * them by position.
     */
    public void showBook(BookType14 book) {
        tvTitle.setText(book.getTitle());
        playMusic(book.getMusic());
        if (book.getData() != null) {
            if (book.getData().getKapian().size() > 0) {
                lyKP.removeAllViews();
                lyZM.removeAllViews();
                matchedIds.clear();
                zimuIndexById.clear();
                kapianIndexById.clear();
                zimuSelected.clear();
                kapianSelected.clear();
                kapianBackAnimators.clear();
                kapianFrontAnimators.clear();
                zimuBackAnimators.clear();
                zimuFrontAnimators.clear();
                kapianBeans = book.getData().getKapian();
                addKapianCards(book.getData().getKapian());
                addZimuCards(book.getData().getZimu());
            }
        }
        AnswerFeedback.showTipsWithReplay(getActivity(),placeholder,icon, book.getTips(),book.getMusic());

    }

    /**
     * For each bean, inflates a card with 7dp side margins, loads its pic into ivPicBack, appends
     * it to the row and to the parallel lists at position i, then wires its animation and tap
     * handling.
     */
    public final void addKapianCards(List<BookType14.DataBean.KapianBean> kapians) {
        for (int i = 0; i < kapians.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_type_14_card, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), 7);
            layoutParams.rightMargin = QMUIDisplayHelper.dp2px(getActivity(), 7);
            view.setLayoutParams(layoutParams);
            View card_main_container = view.findViewById(R.id.card_main_container);
            View card_front_container = view.findViewById(R.id.card_front_container);
            View card_back_container = view.findViewById(R.id.card_back_container);
            ImageView picImage = view.findViewById(R.id.ivPicBack);
            GlideImageLoader.loadImage(getActivity(), kapians.get(i).getPic(), 0, picImage);
            lyKP.addView(view);
            // Starts true so the delayed first flip in registerCardAnimators turns it to false.
            kapianFlipped.add(true);
            kapianIndexById.put(kapians.get(i).getId(), i);
            kapianViews.add(view);
            final int finalI = i;
            bindCardViews(1, card_main_container, card_front_container, card_back_container, view, finalI, kapians.get(i).getId());
        }

    }

    /**
     * Builds the zimu row the same way as addKapianCards, sized by the zimu list alone, so the two
     * rows need not be the same length.
     */
    public final void addZimuCards(List<BookType14.DataBean.ZimuBean> zimus) {
        for (int i = 0; i < zimus.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_type_14_card, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = QMUIDisplayHelper.dp2px(getActivity(), 7);
            layoutParams.rightMargin = QMUIDisplayHelper.dp2px(getActivity(), 7);
            view.setLayoutParams(layoutParams);
            View card_main_container = view.findViewById(R.id.card_main_container);
            View card_front_container = view.findViewById(R.id.card_front_container);
            View card_back_container = view.findViewById(R.id.card_back_container);
            ImageView picImage = view.findViewById(R.id.ivPicBack);
            // The title value is what is passed as the image source here.
            GlideImageLoader.loadImage(getActivity(), zimus.get(i).getTitle(), 0, picImage);
            lyZM.addView(view);
            zimuFlipped.add(true);
            zimuIndexById.put(zimus.get(i).getId(), i);
            zimuViews.add(view);
            final int finalI = i;
            bindCardViews(2, card_main_container, card_front_container, card_back_container, view, finalI, zimus.get(i).getId());
        }

    }

    /**
     * Filled by registerCardAnimators three seconds after each card is bound, in posting order, so
     * entry i belongs to card i; until then flipCardById's size checks skip the card.
     */
    public List<AnimatorSet> kapianFrontAnimators= new ArrayList<>();
    public List<AnimatorSet> kapianBackAnimators= new ArrayList<>();
    public List<AnimatorSet> zimuFrontAnimators= new ArrayList<>();
    public List<AnimatorSet> zimuBackAnimators= new ArrayList<>();


    /**
     * Each card gets its own pair of animator sets, reused and retargeted on every flip. The first
     * flip and the registration are deferred, and taps go through flipCard with isClick true so
     * they join the selection.
     */
    public final void bindCardViews(final int type, View main_container, View front_container, View back_container, View view, final int index, String id) {
        // Scaling by density keeps the camera distance the same in dp on every screen, which keeps
        // the rotating containers from looking distorted by perspective.
        final float scale = getActivity().getResources().getDisplayMetrics().density * 16000;
        front_container.setCameraDistance(scale);
        back_container.setCameraDistance(scale);
        final AnimatorSet front_out = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_right_out);
        final AnimatorSet back_in = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_left_in);
        front_out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                main_container.setClickable(false);
            }
        });
        back_in.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                main_container.setClickable(true);
            }
        });
        // Posts with equal delay on the same looper run in posting order, so cards register in
        // index order, which the position lookups in flipCardById rely on.
        new Handler().postDelayed(() -> {
            registerCardAnimators(type, front_out, back_in, front_container, back_container, index);
        }, 3000);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCard(type, v, front_out, back_in, front_container, back_container, index,id, true);
            }
        });
    }

    /**
     * When the flag is false, the front container animates out, the flag becomes true, and a
     * tapped, unmatched id is selected. When the flag is true, the containers swap roles, the flag
     * becomes false and the id is deselected; for zimu the deselect happens even without a tap.
     * Taps then schedule a selection check.
     */
    public final void flipCard(int type, View v, AnimatorSet front_out, AnimatorSet back_in, View front_container, View back_container, int index, String id,boolean isClick) {
        if (type == 1) {
            //卡片
            if (!kapianFlipped.get(index)) {
                front_out.setTarget(front_container);
                back_in.setTarget(back_container);
                back_in.start();
                front_out.start();
                kapianFlipped.set(index, true);
                // Matched ids never re-enter the selection, so a matched card can be flipped
                // freely without triggering a check.
                if(!matchedIds.contains(id)){
                    //未匹配
                    if(isClick){
                        kapianSelected.add(id);
                    }
                }
            } else {
                front_out.setTarget(back_container);
                back_in.setTarget(front_container);
                back_in.start();
                front_out.start();
                kapianFlipped.set(index, false);
                if(isClick){
                    kapianSelected.remove(id);
                }
            }
        } else {
            // 字母
            if (!zimuFlipped.get(index)) {
                front_out.setTarget(front_container);
                back_in.setTarget(back_container);
                back_in.start();
                front_out.start();
                zimuFlipped.set(index, true);
                if(!matchedIds.contains(id)){
                    //未匹配
                    if(isClick){
                        zimuSelected.add(id);
                    }
                }
            } else {
                front_out.setTarget(back_container);
                back_in.setTarget(front_container);
                back_in.start();
                front_out.start();
                zimuFlipped.set(index, false);
                zimuSelected.remove(id);
            }
        }
        // The one-second delay lets the flip show before any card turns back; each tap schedules
        // its own check, which reads whatever the lists hold when it runs.
        if(isClick){
            new Handler().postDelayed(()->{
                // Two picks from the same row count as a miss: e.g. zimu taps "a" then "b" give
                // [a,b], and both are turned back, each after another second in flipCardById.
                if (zimuSelected.size() >= 2) {
                    for(int i=0;i<zimuSelected.size();i++){
                        flipCardById(2,zimuSelected.get(i),true);
                    }
                    zimuSelected.clear();
                    return;
                }
                if (kapianSelected.size() >= 2) {
                    for(int i=0;i<kapianSelected.size();i++){
                        flipCardById(1,kapianSelected.get(i),true);
                    }
                    kapianSelected.clear();
                    return;
                }
                // Past the checks above, each list holds at most one id, so equal non-empty sizes
                // mean one pick from each row. For example, kapian [a] and zimu [a] record "a" as
                // matched, while kapian [a] and zimu [b] turn both cards back and clear the
                // selection.
                if (zimuSelected.size() > 0 && kapianSelected.size() > 0) {
                    if (zimuSelected.size() == kapianSelected.size()) {
                        String matchId = zimuSelected.get(0);
                        if (kapianSelected.contains(matchId)) {
                            matchedIds.add(matchId);
                            zimuSelected.remove(matchId);
                            kapianSelected.remove(matchId);
                            // Scans every bean, so each bean carrying the matched id plays its
                            // sound.
                            for(int i=0;i<kapianBeans.size();i++){
                                if(kapianBeans.get(i).getId().equals(matchId)){
                                    playMatchSound(kapianBeans.get(i).getMusic());
                                }
                            }
                            if(matchedIds.size()==kapianBeans.size()){
                                AnswerFeedback.showResultDialog(getActivity(), 1, true, score);
                            }
                        }else{
                            //不匹配，都要翻回去
                            flipCardById(1,kapianSelected.get(0),true);
                            flipCardById(2,matchId,true);
                            zimuSelected.clear();
                            kapianSelected.clear();
                        }

                    }
                }
            },1000);

        }
    }

    /**
     * After a further second, it flips the card found by id, using its registered animators and
     * stored view, and toggles its flag just as flipCard does, but never touches the selection. An
     * unknown id, or a card whose animators are not yet registered, is skipped.
     */
    public final void flipCardById(int type,String id,boolean isClick){
        new Handler().postDelayed(()->{
            if(type==1){
                Integer index = kapianIndexById.get(id);
                if (index != null && index < kapianFrontAnimators.size() && index < kapianBackAnimators.size()) {
                    AnimatorSet front_out = kapianFrontAnimators.get(index);
                    AnimatorSet back_in = kapianBackAnimators.get(index);
                    View cardView = kapianViews.get(index);
                    View card_front_container = cardView.findViewById(R.id.card_front_container);
                    View card_back_container = cardView.findViewById(R.id.card_back_container);
                    if (!kapianFlipped.get(index)) {
                        front_out.setTarget(card_front_container);
                        back_in.setTarget(card_back_container);
                        back_in.start();
                        front_out.start();
                        kapianFlipped.set(index, true);
                    } else {
                        front_out.setTarget(card_back_container);
                        back_in.setTarget(card_front_container);
                        back_in.start();
                        front_out.start();
                        kapianFlipped.set(index, false);
                    }
                }
            }else{
                Integer index = zimuIndexById.get(id);
                if (index != null && index < zimuFrontAnimators.size() && index < zimuBackAnimators.size()) {
                    AnimatorSet front_out = zimuFrontAnimators.get(index);
                    AnimatorSet back_in = zimuBackAnimators.get(index);
                    View cardView = zimuViews.get(index);
                    View card_front_container = cardView.findViewById(R.id.card_front_container);
                    View card_back_container = cardView.findViewById(R.id.card_back_container);
                    if (!zimuFlipped.get(index)) {
                        front_out.setTarget(card_front_container);
                        back_in.setTarget(card_back_container);
                        back_in.start();
                        front_out.start();
                        zimuFlipped.set(index, true);
                    } else {
                        front_out.setTarget(card_back_container);
                        back_in.setTarget(card_front_container);
                        back_in.start();
                        front_out.start();
                        zimuFlipped.set(index, false);
                    }
                }
            }
        },1000);
    }
    /**
     * Runs once per card from the delayed task in bindCardViews: it appends the pair to its row's
     * lists and flips the card once by its flag, which turns the initial true to false.
     */
    public final void registerCardAnimators(int type, AnimatorSet front_out, AnimatorSet back_in, View front_container, View back_container, int index) {

        if (type == 1) {
            kapianFrontAnimators.add(front_out);
            kapianBackAnimators.add(back_in);
            if (!kapianFlipped.get(index)) {
                front_out.setTarget(front_container);
                back_in.setTarget(back_container);
                back_in.start();
                front_out.start();
                kapianFlipped.set(index, true);
            } else {
                front_out.setTarget(back_container);
                back_in.setTarget(front_container);
                back_in.start();
                front_out.start();
                kapianFlipped.set(index, false);
            }
        } else {
            // 字母
            zimuFrontAnimators.add(front_out);
            zimuBackAnimators.add(back_in);

            if (!zimuFlipped.get(index)) {
                front_out.setTarget(front_container);
                back_in.setTarget(back_container);
                back_in.start();
                front_out.start();
                zimuFlipped.set(index, true);
            } else {
                front_out.setTarget(back_container);
                back_in.setTarget(front_container);
                back_in.start();
                front_out.start();
                zimuFlipped.set(index, false);
            }

        }
    }

}
