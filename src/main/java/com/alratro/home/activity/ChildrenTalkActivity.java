/*
 * Shows a paged discussion list for one talk id, with likes, deletion, voice playback and comment
 * replies. fetchData wires the refresh layout, adapter child clicks, the release button and the
 * adapter's nested-reply listener. Each network action ends in loadTalks, or in a local adapter
 * update for likes and deletes. viewDelegate.page is the shared paging cursor: it is reset to 1 on
 * refresh, after a ForumRefreshEvent and after a successful comment. The activity registers with
 * EventBus in fetchData and unregisters in onDestroy, and it owns a single AudioPlayer that it
 * releases on destroy.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.dialog.ReplyPopup;
import com.alratro.home.ui.ChildrenTalkView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.study.base.model.ChildrenTalkList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.resource.ViewIds;
import app.base.core.event.ForumRefreshEvent;
import app.calendar.AudioPlayer;
import app.calendar.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = ChildrenTalkView.class
)
@Route(
        path = "",
        name = "Children Talk"
)
public class ChildrenTalkActivity extends ActivityPresenter<ChildrenTalkView> {
    public String talkId;
    // Holds the last loaded page's response; until the first load succeeds it is null and the
    // release button does nothing.
    public ChildrenTalkList talkList = null;
    // At most one voice clip plays at a time, because playVoice releases this player before
    // replacing it.
    public AudioPlayer player = null;

    public static void launch(Context context, String talkId) {
        Intent mainActivity = new Intent(context, ChildrenTalkActivity.class);
        mainActivity.putExtra("childrenTalkId", talkId);
        context.startActivity(mainActivity);
    }

    @Override
    public void fetchData() {
        EventBus.getDefault().register(this);
        talkId = getIntent().getStringExtra("childrenTalkId");
        showLoading();
        loadTalks();
        viewDelegate.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading; if the load fails, loadTalks steps it back
                // so the next load-more retries the same page.
                viewDelegate.page++;
                loadTalks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewDelegate.page = 1;
                loadTalks();
            }
        });
        viewDelegate.talkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == ViewIds.tvLike) {
                toggleLike(adapter, position);
            } else if (view.getId() == ViewIds.btnDel) {
                deleteTalk(adapter, position);
            } else if (view.getId() == ViewIds.btnRecording) {
                playVoice(adapter, position);
            } else if (view.getId() == ViewIds.tvComment) {
                showReplyDialog(adapter, position);
            }
        });
        viewDelegate.setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnRelease) {
                if (talkList == null) {
                    return;
                }
                // The release screen is opened with the question id from the loaded list, not with
                // talkId.
                ChildrenTalkReleaseActivity.start(viewDelegate.getActivity(), talkList.getQuestion().getId());
            }
        }, ViewIds.btnRelease);
        // This handles replies to an existing comment. The first callback argument is passed as
        // the parent id of the new comment, and item is the comment being answered.
        viewDelegate.talkAdapter.setListener((content, item, pageCount) -> {
            viewDelegate.pageCount = pageCount;
            XPopup.Builder popuBuild = new XPopup.Builder(viewDelegate.getActivity());
            popuBuild.autoOpenSoftInput(true);
            popuBuild.moveUpToKeyboard(true);
            BasePopupView popupView = new ReplyPopup(viewDelegate.getActivity(), item, (String comment) -> {
                submitComment(content, item, comment);
            });
            popuBuild.asCustom(popupView);
            popupView.show();
        });
    }

    @Override
    public void onDestroy() {
        // The underlying player is released after stopping so a clip cannot keep playing after the
        // screen is gone.
        if (player != null) {
            player.stopPlayer();
            player.player.release();
            player = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ForumRefreshEvent event) {
        if (event != null && event.isRefresh()) {
            viewDelegate.page = 1;
            loadTalks();
        }
    }

    // item is the comment being replied to, or null for a reply to the post itself
    public final void submitComment(String pid, ChildrenTalkList.ListBean.CommentDataBean item, String content) {
        showLoading();
        // A null item sends "0" as the replied-to comment id.
        HttpManager.getInstance().getMainRequest().forumComment(pid, content, item != null ? item.getId() : "0")
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    ToastUtils.showToast(response.getMsg());
                    // On success the list is reloaded from page 1 so the new comment shows up; any
                    // other status only shows the server message.
                    if (response.getStatus() == 1) {
                        viewDelegate.page = 1;
                        loadTalks();
                    }
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void toggleLike(BaseQuickAdapter adapter, int position) {
        // The item is captured at tap time so the result handler updates the same object even if
        // the list changes.
        ChildrenTalkList.ListBean item = (ChildrenTalkList.ListBean) adapter.getData().get(position);
        showLoading();
        HttpManager.getInstance().getMainRequest().forumLike(item.getId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    applyLikeResult(response, adapter, position, item);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void playVoice(BaseQuickAdapter adapter, int position) {
        ChildrenTalkList.ListBean item = (ChildrenTalkList.ListBean) adapter.getData().get(position);
        // Each tap stops the previous AudioPlayer, creates a new one and replaces the field.
        if (player != null) {
            player.stopPlayer();
            player.player.release();
        }
        // A new AudioPlayer is built for each tap, even when the same clip is tapped again.
        player = new AudioPlayer(item.getVoice_url());
        player.startPlayer();
    }

    public final void deleteTalk(BaseQuickAdapter adapter, int position) {
        ChildrenTalkList.ListBean item = (ChildrenTalkList.ListBean) adapter.getData().get(position);
        showLoading();
        HttpManager.getInstance().getMainRequest().forumDel(item.getId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    applyDeleteResult(response, adapter, position, item);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void applyLikeResult(BaseResponse response, BaseQuickAdapter adapter, int position, ChildrenTalkList.ListBean item) {
        // The like state is changed locally only after the server accepts. For example, is_like 0
        // with 3 likes becomes 1 with 4 likes, and tapping again returns to 0 with 3.
        if (response.getStatus() == 1) {
            if (item.getIs_like() == 0) {
                item.setIs_like(1);
                item.setLikes(item.getLikes() + 1);
            } else {
                item.setIs_like(0);
                item.setLikes(item.getLikes() - 1);
            }
            // The payload 1 lets the adapter do a partial rebind of the row instead of a full one.
            adapter.notifyItemChanged(position, 1);
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    public final void showReplyDialog(BaseQuickAdapter adapter, int position) {
        ChildrenTalkList.ListBean item = (ChildrenTalkList.ListBean) adapter.getData().get(position);
        XPopup.Builder popuBuild = new XPopup.Builder(viewDelegate.getActivity());
        popuBuild.autoOpenSoftInput(true);
        popuBuild.moveUpToKeyboard(true);
        BasePopupView popupView = new ReplyPopup(viewDelegate.getActivity(), null, comment -> {
            submitComment(item.getId(), null, comment);
        });
        popuBuild.asCustom(popupView);
        popupView.show();
    }

    public final void applyDeleteResult(BaseResponse response, BaseQuickAdapter adapter, int position, ChildrenTalkList.ListBean item) {
        if (response.getStatus() == 1) {
            // The row is removed at the position captured when the delete was tapped.
            adapter.remove(position);
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    // showLoading is called only by fetchData and submitComment, but dismissLoading is called on
    // every outcome, including refresh and load-more.
    public final void loadTalks() {
        HttpManager.getInstance().getMainRequest().getChildrenTalkList(talkId, viewDelegate.page)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    bindTalkList(response);
                    dismissLoading();
                }, throwable -> {
                    // The page is rolled back on failure, never below 1, and both refresh
                    // indicators are stopped so the list is not left spinning.
                    if (viewDelegate.page > 1) {
                        viewDelegate.page--;
                    }
                    viewDelegate.mSmartRefreshLayout.finishRefresh();
                    viewDelegate.mSmartRefreshLayout.finishLoadMore();
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void bindTalkList(ChildrenTalkList response) {
        this.talkList = response;
        viewDelegate.showTalkList(response);
    }
}
