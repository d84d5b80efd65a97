/*
 * Shows a scanned series page: a list of books above a row of study entries built from the series'
 * questions. bindScanShow stores the ScanShow and rebuilds lyList1 with one inflated entry for
 * each known question type. Each entry is wired to its learning screen behind a purchase check.
 * The click handler from initEvents and showIntroPopup both read the stored scanShow, so the
 * report and intro buttons do nothing until bindScanShow has run. setBookList fills the adapter
 * created in initWidget, and hideTreasureChest hides the chest badge.
 */
package com.alratro.home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alratro.home.activity.DubLearningActivity;
import com.alratro.home.activity.EBookLearningActivity;
import com.alratro.home.activity.ExcellentCourseActivity;
import com.alratro.home.activity.GsJpkReportActivity;
import com.alratro.home.activity.TeacherTalkActivity;
import com.alratro.home.dialog.EpisodeIntroPopupView;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.study.base.model.BookList;
import com.study.base.model.ScanShow;
import com.study.base.themvp.view.AppDelegate;

import app.home.core.R;
import app.home.adapter.GsjpkChildAdapter;
import app.calendar.ToastUtils;

public class GsjpkChildScanShowView extends AppDelegate {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ivTreasureChestIsStudy)
    public ImageView ivTreasureChestIsStudy;

    @BindView(R.id.lyList1)
    public LinearLayout lyList1;

    @BindView(R.id.btnGsJpk)
    public ImageView btnGsJpk;

    /**
     * The adapter is created in initWidget, so setBookList must not be called before that.
     */
    public GsjpkChildAdapter adapter;

    /**
     * Only bindScanShow sets this field; it is null before that call.
     */
    public ScanShow scanShow;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_gsjpk_child_scan_show;
    }

    @Override
    public void initEvents() {
        // One listener serves the four ids listed after it. The study report returns early when
        // scanShow is not bound yet or has no info.
        setOnClickListener(v -> {
            if (v.getId() == R.id.btnStudyReport) {
                if (scanShow == null || scanShow.getInfo() == null)
                    return;
                GsJpkReportActivity.start(getActivity(), scanShow.getInfo().getId());
            } else if (v.getId() == R.id.btnSeriesIntroduction) {
                // The series button passes type 1 to the popup and the episode button passes type
                // 2.
                showIntroPopup(1);
            } else if (v.getId() == R.id.btnIntroductionToThisEpisode) {
                showIntroPopup(2);
            } else if (v.getId() == R.id.btnGsJpk) {
                ExcellentCourseActivity.start((Context) getActivity());
            }
        }, R.id.btnStudyReport, R.id.btnSeriesIntroduction, R.id.btnIntroductionToThisEpisode,
                R.id.btnGsJpk);

    }

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GsjpkChildAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Opens EpisodeIntroPopupView from the right for the given type, built from scanShow's info.
     * It returns silently when scanShow, its info or the info's series is null, even though only
     * the info is passed to the popup.
     */
    public final void showIntroPopup(int type) {
        if (scanShow == null)
            return;
        if (scanShow.getInfo() == null)
            return;
        if (scanShow.getInfo().getSeries() == null)
            return;
        XPopup.Builder builer = new XPopup.Builder(getActivity());
        builer.d(true);
        builer.popupPosition(PopupPosition.Right);
        builer.c(false);
        builer.c((Boolean) false);
        builer.a(false);
        builer.b(false);

        BasePopupView popupView = new EpisodeIntroPopupView(getActivity(), type, scanShow.getInfo());
        builer.asCustom(popupView);
        popupView.show();
    }

    public void bindScanShow(ScanShow data) {
        this.scanShow = data;
        // The course button keeps its space but is hidden when isExistQualityCourse is 0; any
        // other value shows it.
        btnGsJpk.setVisibility(data.getIsExistQualityCourse() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Clearing first means that calling bindScanShow again replaces the entries rather than
        // adding more.
        lyList1.removeAllViews();

        // getQuestion must not return null. With no questions, nothing is added and the chest
        // badge keeps its earlier visibility.
        if (data.getQuestion().size() > 0) {
            // The chest badge shows only when isOpenMagicBox is exactly 1.
            ivTreasureChestIsStudy.setVisibility(data.getIsOpenMagicBox() == 1 ? View.VISIBLE : View.INVISIBLE);
            // One entry per question, chosen by its type
            for (int i = 0; i < data.getQuestion().size(); i++) {
                ScanShow.QuestionBean questionBean = data.getQuestion().get(i);

                // Types 39, 44 and 40 each get their own layout, types 20 and 11 share one, and
                // any other type adds no entry. For example, questions of types 39, 7 and 11
                // produce two entries: the one for 39, then the shared one.
                int type = questionBean.getType();

                if (type == 39) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_scan_show_ebook, null);
                    lyList1.addView(view);

                    ImageView ivEBookIsStudy = view.findViewById(R.id.ivEBookIsStudy);
                    // The studied badge is hidden when is_study is 0 and shown for any other
                    // value; every entry type follows the same rule.
                    ivEBookIsStudy.setVisibility(questionBean.getIs_study() == 0 ? View.INVISIBLE : View.VISIBLE);

                    // The click reads the data argument, not the field, so each entry keeps the
                    // ScanShow it was built from.
                    view.setOnClickListener(v -> {
                        if (!checkPurchased(data)) {
                            return;
                        }
                        EBookLearningActivity.start(getActivity(), questionBean.getId());
                    });
                } else if (type == 44) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_scan_show_video, null);
                    lyList1.addView(view);

                    ImageView ivAnimationIsStudy = view.findViewById(R.id.ivAnimationIsStudy);
                    ivAnimationIsStudy.setVisibility(questionBean.getIs_study() == 0 ? View.INVISIBLE : View.VISIBLE);

                    view.setOnClickListener(v -> {
                        if (!checkPurchased(data)) {
                            return;
                        }
                        TeacherTalkActivity.start(getActivity(), questionBean.getId());
                    });
                } else if (type == 40) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_scan_show_dub, null);
                    lyList1.addView(view);

                    ImageView ivDubIsStudy = view.findViewById(R.id.ivDubIsStudy);
                    ivDubIsStudy.setVisibility(questionBean.getIs_study() == 0 ? View.INVISIBLE : View.VISIBLE);

                    view.setOnClickListener(v -> {
                        if (!checkPurchased(data)) {
                            return;
                        }
                        DubLearningActivity.start2(getActivity(), questionBean.getId());
                    });
                } else if (type == 20 || type == 11) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_scan_show_icanchoose, null);
                    lyList1.addView(view);

                    ImageView ivICanChooseIsStudy = view.findViewById(R.id.ivICanChooseIsStudy);
                    ivICanChooseIsStudy.setVisibility(questionBean.getIs_study() == 0 ? View.INVISIBLE : View.VISIBLE);

                    view.setOnClickListener(v -> {
                        if (!checkPurchased(data)) {
                            return;
                        }
                        // Both types open a route with type 1 and position 0 and the question's
                        // id; only the route path depends on the question type.
                        if (type == 11) {
                            ARouter.getInstance().build("/asset/activity_i_can_choose")
                                    .withString("modularId", questionBean.getId()).withInt("type", 1)
                                    .withInt("position", 0).navigation();
                        } else if (type == 20) {
                            ARouter.getInstance().build("/asset/activity_true_or_false")
                                    .withString("modularId", questionBean.getId()).withInt("type", 1)
                                    .withInt("position", 0).navigation();
                        }
                    });
                }
            }
        }
    }

    public void setBookList(BookList data) {
        // Replaces every item in the list with the books in data.
        adapter.setNewData(data.getList());
    }

    public void hideTreasureChest() {
        // This only hides the badge; a later bindScanShow can show it again.
        ivTreasureChestIsStudy.setVisibility(View.INVISIBLE);
    }

    // Content is open once bought, or when the series is free
    public final boolean checkPurchased(ScanShow data) {
        // When is_buy is 0, info must be non-null because is_free is read from it. If is_buy is 0
        // and is_free is 0, the method shows the toast and returns false. If is_buy is 1, it
        // returns true without reading info.
        if (data.getIs_buy() == 0) {
            if (data.getInfo().getIs_free() == 0) {
                ToastUtils.showToast("请先购买");
                return false;
            }
        }
        return true;
    }

}
