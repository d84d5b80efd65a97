/*
 * A book detail screen whose state comes from `setBookDetails` and `showBookList`. `initWidget`
 * must run first: it fills the lock icon list and creates the list adapter that those two methods
 * use. The stored `bookDetails` is shared by every button branch and by `showIntroPopup`. While it
 * is null, those handlers return without doing anything. Four buttons each look up the first
 * question of one numeric type and open an activity with that question's id. The scan button first
 * asks for camera permission, then opens a QR capture activity whose result goes back to the host
 * activity.
 */
package com.alratro.home.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratro.home.activity.ChildrenTalkActivity;
import com.alratro.home.activity.KeyPointActivity;
import com.alratro.home.activity.TeacherTalkActivity;
import com.alratro.home.dialog.EpisodeIntroPopupView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.study.base.model.BookDetails;
import com.study.base.model.BookList;
import com.study.base.themvp.view.AppDelegate;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.calendar.ToastUtils;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.home.adapter.GsjpkChildAdapter;

import java.util.ArrayList;
import java.util.List;

public class GsjpkChildView extends AppDelegate {

    @BindView(ViewIds.ivLock1)
    public ImageView ivLock1;

    @BindView(ViewIds.ivLock2)
    public ImageView ivLock2;

    @BindView(ViewIds.ivLock3)
    public ImageView ivLock3;

    @BindView(ViewIds.ivLock4)
    public ImageView ivLock4;

    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;

    public GsjpkChildAdapter adapter;

    /**
     * Filled in `initWidget` with the four lock icons in order. `setBookDetails` loops over it to
     * show or hide them all together, so before `initWidget` runs the loop does nothing.
     */
    public List<View> lockViews = new ArrayList<>();
    /**
     * Null until `setBookDetails` is called. Every click branch and `showIntroPopup` check it
     * first and return early while it is null.
     */
    public BookDetails bookDetails = null;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_gsjpk_child;
    }

    /**
     * Passed to `startActivityForResult` in `startCapture`. The host activity must compare against
     * this same value in `onActivityResult` to pick up the scanned text.
     */
    public int scanRequestCode = 1000;

    @Override
    public void initEvents() {
        // One listener is registered for the eight ids listed after the lambda. It branches on the
        // clicked view's id.
        setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnBack) {
                getActivity().finish();
            } else if (v.getId() == ViewIds.btnScanShow) {   // 扫码获取
                requestCameraAndScan();
            } else if (v.getId() == ViewIds.btnSeriesIntroduction) {  //系列简介
                showIntroPopup(1);
            } else if (v.getId() == ViewIds.btnIntroductionToThisEpisode) {  //本集简介
                showIntroPopup(2);
            } else if (v.getId() == ViewIds.btnChildrenTalk) {
                // Returns before the scan when there are no details or no questions, so the loop
                // below never reads a null list.
                if (bookDetails == null || bookDetails.getQuestion() == null || bookDetails.getQuestion().size() == 0)
                    return;
                // The first question of type 41 wins. The field is cleared first, so with no match it
                // stays null, and isEmpty(null) returns true.
                childrenTalkId = null;
                for (int i = 0; i < bookDetails.getQuestion().size(); i++) {
                    if (bookDetails.getQuestion().get(i).getType() == 41) {
                        childrenTalkId = bookDetails.getQuestion().get(i).getId();
                        break;
                    }
                }
                if (TextUtils.isEmpty(childrenTalkId))
                    return;
                ChildrenTalkActivity.launch(getActivity(), childrenTalkId);
            } else if (v.getId() == ViewIds.btnKeyPoint) {  //重点
                if (bookDetails == null || bookDetails.getQuestion() == null || bookDetails.getQuestion().size() == 0)
                    return;
                // Same lookup as for children talk, but for type 42. Resetting to null first keeps
                // an id from an earlier click from being reused when no question matches now.
                keyPointId = null;
                for (int i = 0; i < bookDetails.getQuestion().size(); i++) {
                    if (bookDetails.getQuestion().get(i).getType() == 42) {
                        keyPointId = bookDetails.getQuestion().get(i).getId();
                        break;
                    }
                }
                if (TextUtils.isEmpty(keyPointId))
                    return;
                KeyPointActivity.start(getActivity(), keyPointId);
            } else if (v.getId() == ViewIds.btnTeacherTalk) {  //老师讲
                if (bookDetails == null || bookDetails.getQuestion() == null || bookDetails.getQuestion().size() == 0)
                    return;
                // Type 38 lookup: the first match wins, and with no match the id stays null and
                // the click is ignored.
                teacherTalkId = null;
                for (int i = 0; i < bookDetails.getQuestion().size(); i++) {
                    if (bookDetails.getQuestion().get(i).getType() == 38) {
                        teacherTalkId = bookDetails.getQuestion().get(i).getId();
                        break;
                    }
                }
                if (TextUtils.isEmpty(teacherTalkId))
                    return;
                TeacherTalkActivity.start(getActivity(), teacherTalkId);
            } else if (v.getId() == ViewIds.btnAnimation) {  //动画
                if (bookDetails == null || bookDetails.getQuestion() == null || bookDetails.getQuestion().size() == 0)
                    return;
                // Type 44 lookup, opened through the same activity as the teacher talk branch.
                animationId = null;
                for (int i = 0; i < bookDetails.getQuestion().size(); i++) {
                    if (bookDetails.getQuestion().get(i).getType() == 44) {
                        animationId = bookDetails.getQuestion().get(i).getId();
                        break;
                    }
                }
                if (TextUtils.isEmpty(animationId))
                    return;
                TeacherTalkActivity.start(getActivity(), animationId);
            }
        }, ViewIds.btnBack, ViewIds.btnScanShow, ViewIds.btnSeriesIntroduction, ViewIds.btnIntroductionToThisEpisode, ViewIds.btnChildrenTalk, ViewIds.btnKeyPoint, ViewIds.btnTeacherTalk, ViewIds.btnAnimation);
    }

    /**
     * Each holds the id picked by the most recent click of its button. It is recomputed on every
     * click, so its old value is never relied on.
     */
    public String childrenTalkId;
    public String keyPointId;
    public String teacherTalkId;
    public String animationId;

    @Override
    public void initWidget() {
        super.initWidget();

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        LinearLayout ll = get(ViewIds.lyBook);
        lockViews.add(ivLock1);
        lockViews.add(ivLock2);
        lockViews.add(ivLock3);
        lockViews.add(ivLock4);

        // A vertical list; `showBookList` fills it through the adapter created here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GsjpkChildAdapter();
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Stores the data even when it is null, which makes the click handlers ignore taps again. When
     * `is_buy` is 0 all four locks are shown; any other value hides them with `INVISIBLE`, so they
     * keep their layout space.
     */
    public void setBookDetails(BookDetails data) {
        bookDetails = data;
        if (bookDetails == null) return;
        if (bookDetails.getIs_buy() == 0) {
            for (int i = 0; i < lockViews.size(); i++) {
                lockViews.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < lockViews.size(); i++) {
                lockViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Replaces the whole list content. The adapter is only created in `initWidget`, so this must
     * come after it.
     */
    public void showBookList(BookList data) {
        adapter.setNewData(data.getList());
    }

    /**
     * Opens the capture screen with full-screen scanning turned off. Because it is started for a
     * result, the result arrives in the host activity under `scanRequestCode`.
     */
    public final void startCapture() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        getActivity().startActivityForResult(intent, scanRequestCode);
    }

    /**
     * Requests `CAMERA` through the builder returned by `f.y.a.b.a`. The no-argument callback
     * `a()` starts the capture. The one-argument `a` shows the first entry of `result.a` as a
     * toast.
     */
    public final void requestCameraAndScan() {
        f.y.a.d_2.b builder = f.y.a.b.a(getActivity());
        builder.a(Manifest.permission.CAMERA);
        builder.a(0, new f.y.a.c_2() {
            @Override
            public void a(f.y.a.a_2 result) {
                ToastUtils.showToast(result.a.get(0));
            }

            @Override
            public void a() {
                startCapture();
            }
        });
    }


    /**
     * Needs both the info block and its series to be present, otherwise nothing is shown. `type` 1
     * or 2 is passed to the popup, and the buttons use 1 for the series and 2 for the episode. The
     * popup enters from the right with a shadow. Outside taps, back presses and dragging are all
     * turned off, so only the popup itself can close it.
     */
    public final void showIntroPopup(int type) {
        if (bookDetails == null || bookDetails.getInfo() == null || bookDetails.getInfo().getSeries() == null)
            return;
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.hasShadowBg(true);
        builder.popupPosition(PopupPosition.Right);
        builder.hasStatusBarShadow(false);
        builder.dismissOnTouchOutside(Boolean.valueOf(false));
        builder.dismissOnBackPressed(false);
        builder.enableDrag(false);
        BasePopupView basePopupView = new EpisodeIntroPopupView(getActivity(), type, bookDetails.getInfo());
        builder.asCustom(basePopupView);
        basePopupView.show();
    }
}
