/*
 * Shows a book's modules as step cards and opens the exercise screen for a tapped card. initWidget
 * places the back button, works out one card size from the screen width and sets the theme
 * background. showModules then inflates one card per module into one or two rows, and bindItem
 * fills each card. A card's click goes to openActivity, which picks an activity by the module's
 * type code. showModules also shows a report dialog when the book's alert flag is set.
 */
package com.study.asset.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.study.asset.activity.AlphabetHuntActivity;
import com.study.asset.activity.CardGameActivity;
import com.study.asset.activity.FunFunFunActivity;
import com.study.asset.activity.GrammarWhizActivity;
import com.study.asset.activity.ICanChooseActivity;
import com.study.asset.activity.ICanCompleteItActivity;
import com.study.asset.activity.ICanSolveItActivity;
import com.study.asset.activity.ICanTraceActivity;
import com.study.asset.activity.KeyLettersMatchingActivity;
import com.study.asset.activity.LetterMazeActivity;
import com.study.asset.activity.ListenAndCheckActivity;
import com.study.asset.activity.ListenAndRepeatActivity;
import com.study.asset.activity.LittleQuizActivity;
import com.study.asset.activity.PutItInOrderActivity;
import com.study.asset.activity.SentenceBuildingActivity;
import com.study.asset.activity.SequenceOfEventsActivity;
import com.study.asset.activity.StoryTimeActivity;
import com.study.asset.activity.TeacherIsTalkActivity;
import com.study.asset.activity.TrueOrFalseActivity;
import com.study.asset.activity.VocabularyBuildingActivity;
import com.study.asset.activity.WordSearchActivity;
import com.study.asset.activity.WordSpellingActivity;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.model.BookInfo;
import com.study.base.themvp.view.AppDelegate;

import com.study.asset.R;
import app.res.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.dialog.StudyReportDialog;
import app.calendar.GlideImageLoader;
import com.study.base.store.TokenStore;

import java.util.List;

public class TutorialsCatalogueListView extends AppDelegate {
    @BindView(ViewIds.ivBack)
    public ImageView ivBack;
    @BindView(ViewIds.ivBg)
    public ImageView ivBg;
    @BindView(ViewIds.lyLin1)
    public LinearLayout lyLin1;
    @BindView(ViewIds.lyLin2)
    public LinearLayout lyLin2;
    @BindView(ViewIds.lyContent)
    public LinearLayout lyContent;
    @BindView(ViewIds.rlLine1)
    public RelativeLayout rlLine1;
    @BindView(ViewIds.rlLine2)
    public RelativeLayout rlLine2;

    /**
     * Holds the list most recently passed to bindItem; each card's click uses the list it
     * captured, not this field.
     */
    public List<BookInfo.ModularBean> modularList;

    /**
     * Card size in pixels, set by initWidget and read by bindItem, so initWidget must run before
     * any card is bound.
     */
    public int itemWidth;

    public int itemHeight;

    /**
     * Indexed by a card's position, so the card at position 0 gets the first icon; positions must
     * stay below the 13 entries here.
     */
    public int[] stepIcons = {
            DrawableIds.icon_tutorials_step1,
            DrawableIds.icon_tutorials_step2,
            DrawableIds.icon_tutorials_step3,
            DrawableIds.icon_tutorials_step4,
            DrawableIds.icon_tutorials_step5,
            DrawableIds.icon_tutorials_step6,
            DrawableIds.icon_tutorials_step7,
            DrawableIds.icon_tutorials_step8,
            DrawableIds.icon_tutorials_step9,
            DrawableIds.icon_tutorials_step10,
            DrawableIds.icon_tutorials_step11,
            DrawableIds.icon_tutorials_step12,
            DrawableIds.icon_tutorials_step13
    };

    /**
     * changeBackground indexes this with the theme index minus one, so theme 1 maps to the first
     * entry; the last two entries are the same drawable.
     */
    public int[] backgroundIds = {
            DrawableIds.bg_tutorials_2,
            DrawableIds.bg_tutorials_3,
            DrawableIds.bg_tutorials_1,
            DrawableIds.bg_tutorials_4,
            DrawableIds.bg_tutorials_5,
            DrawableIds.bg_type13,
            DrawableIds.bg_type25,
            DrawableIds.bg_type_36,
            DrawableIds.bg_type_36
    };

    public final void changeBackground(){
        int pos = TokenStore.getThemeIndex();
        ivBg.setImageResource(backgroundIds[pos - 1]);
    }

    /**
     * Passed to StudyReportDialog only when the dialog is first created in showModules, so it must
     * be set before an alerting book is shown; later changes do not reach the existing dialog.
     */
    public String alertTag;

    public boolean isTablet;
    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_tutorials_catalogue_list;
    }

    @Override
    public void initEvents() {
        // Only the back button is registered, and it closes the hosting activity.
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.ivBack) {
                getActivity().finish();
            }
        }, ViewIds.ivBack);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Phones reserve dp_130 of the screen width and tablets dp_110; what is left is split into
        // five card widths.
        int width = QMUIDisplayHelper.getScreenWidth(getActivity()) - (int) getActivity().getResources().getDimension(R.dimen.dp_130);
        isTablet = QMUIDeviceHelper.isTablet(getActivity());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        if (isTablet) {
            layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_20);
            width = QMUIDisplayHelper.getScreenWidth(getActivity()) - (int) getActivity().getResources().getDimension(R.dimen.dp_110);
        } else {
            layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_40);
        }
        layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_20);
        ivBack.setLayoutParams(layoutParams);
        // Example: 1000 px left after the reserve gives cards 200 px wide and 200 px plus dp_24
        // tall.
        itemWidth = width / 5;
        itemHeight = itemWidth + (int) getActivity().getResources().getDimension(R.dimen.dp_24);
        changeBackground();
    }

    public StudyReportDialog alertDialog;

    public void showModules(BookInfo bookModule) {
        // Both rows are cleared first, so calling showModules again replaces the cards instead of
        // adding more.
        lyLin1.removeAllViews();
        lyLin2.removeAllViews();
        // Fewer than five modules go in the first row alone. Five or more are split, and the
        // second row takes the extra one when the count is odd. Example: 7 modules give floor 3,
        // so positions 0 to 2 go in row one and 3 to 6 in row two.
        if (bookModule.getModular().size() < 5) {
            rlLine1.setVisibility(View.VISIBLE);
            rlLine2.setVisibility(View.GONE);
            for (int i = 0; i < bookModule.getModular().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_book, null);
                bindItem(view, bookModule.getModular(), i);
                lyLin1.addView(view);
            }
        } else {
            rlLine1.setVisibility(View.VISIBLE);
            rlLine2.setVisibility(View.VISIBLE);
            // Integer division already truncates, so floor here equals size / 2.
            int floor = (int) Math.floor(bookModule.getModular().size() / 2);
            for (int i = 0; i < floor; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_book, null);
                bindItem(view, bookModule.getModular(), i);
                lyLin1.addView(view);
            }
            for (int i = floor; i < bookModule.getModular().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.item_book, null);
                bindItem(view, bookModule.getModular(), i);
                lyLin2.addView(view);
            }
        }
        // The dialog is built once and reused; later calls only show it again when it is not
        // already showing.
        if (bookModule.getIs_alert() == 1) {
            if (alertDialog == null) {
                alertDialog = new StudyReportDialog(getActivity(), alertTag, bookModule.getReport_url());
            }
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * position is the module's index in the whole list, not in its row, so step numbers and icons
     * carry on across rows.
     */
    public final void bindItem(View view, List<BookInfo.ModularBean> list, int position) {
        modularList = list;
        BookInfo.ModularBean bean = list.get(position);
        TextView nameTxv = view.findViewById(ViewIds.tvName);
        TextView tv_step = view.findViewById(ViewIds.tvStep);
        ImageView iv_study = view.findViewById(ViewIds.ivStudy);
        RelativeLayout rlBookBg = view.findViewById(ViewIds.rlBookBg);
        View rl1 = view.findViewById(ViewIds.rl1);
        rl1.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        // The inner background is dp_10 smaller than the card in each direction.
        rlBookBg.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth - (int) getActivity().getResources().getDimension(R.dimen.dp_10),
                itemHeight - (int) getActivity().getResources().getDimension(R.dimen.dp_10)));
        nameTxv.setText(bean.getType_name());
        // Step labels count from 1: position 0 shows STEP 1.
        tv_step.setText("STEP " + (position + 1));
        // The study badge shows only when is_study equals 1.
        iv_study.setVisibility(bean.getIs_study() == 1 ? View.VISIBLE : View.GONE);
        Drawable top = ContextCompat.getDrawable(getActivity(),stepIcons[position]);
        rlBookBg.setBackground(top);
        ImageView icon = view.findViewById(ViewIds.ivImg);
        GlideImageLoader.loadImage(getActivity(), bean.getImg(), 0, icon);
        // The click captures this call's list and position, so it keeps opening the same module
        // even if modularList changes later.
        view.setOnClickListener(v -> {
            openActivity(list, position);
        });
    }

    public void openActivity(List<BookInfo.ModularBean> modularList, int position) {
        // A position equal to the list size has no module and does nothing; a null entry is
        // skipped the same way.
        if (position == modularList.size()) {
            return;
        }
        BookInfo.ModularBean bean = modularList.get(position);
        if (bean == null) {
            return;
        }
        // Several type codes share a screen: 7 and 38, 11 and 27, and 19, 30 and 37. A code not
        // listed falls to default and opens nothing. Every launch passes the module id and its
        // position.
        switch (bean.getType()) {
            case 2:
                AlphabetHuntActivity.launch(getActivity(), bean.getId(), position);
                break;
            case 5:
                ICanTraceActivity.start(getActivity(), bean.getId(), position);
                break;
            case 38:
            case 7:
                TeacherIsTalkActivity.start(getActivity(), bean.getId(), position);
                break;
            case 18:
                ListenAndCheckActivity.start(getActivity(), bean.getId(), position);
                break;
            case 9:
                ListenAndRepeatActivity.start3(getActivity(), bean.getId(), position);
                break;
            case 10:
                StoryTimeActivity.launch(getActivity(), bean.getId(), position);
                break;
            case 11:
            case 27:
                // The choice and true-or-false screens take an extra argument, passed here as 0.
                ICanChooseActivity.launch(getActivity(), bean.getId(), 0, position);
                break;
            case 20:
                TrueOrFalseActivity.start(getActivity(), bean.getId(), 0, position);
                break;
            case 30:
            case 37:
            case 19:
                SentenceBuildingActivity.start(getActivity(), bean.getId(), position);
                break;
            case 16:
                WordSearchActivity.start(getActivity(), bean.getId(), position);
                break;
            case 21:
                FunFunFunActivity.launch(getActivity(), bean.getId(), position);
                break;
            case 12:
                KeyLettersMatchingActivity.start(getActivity(), bean.getId(), position);
                break;
            case 6:
                LetterMazeActivity.start(getActivity(), bean.getId(), position);
                break;
            case 14:
                CardGameActivity.launch(getActivity(), bean.getId(), position);
                break;
            case 23:
                PutItInOrderActivity.start(getActivity(), bean.getId(), position);
                break;
            case 24:
                LittleQuizActivity.start(getActivity(), bean.getId(), position);
                break;
            case 13:
                ICanSolveItActivity.start(getActivity(), bean.getId(), position);
                break;
            case 25:
                WordSpellingActivity.start(getActivity(), bean.getId(), position);
                break;
            case 33:
                ICanCompleteItActivity.launch(getActivity(), bean.getId(), position);
                break;
            case 34:
                VocabularyBuildingActivity.start(getActivity(), bean.getId(), position);
                break;
            case 35:
                SequenceOfEventsActivity.start(getActivity(), bean.getId(), position);
                break;
            case 36:
                GrammarWhizActivity.launch(getActivity(), bean.getId(), position);
                break;
            default:
                break;
        }
    }
}
