/*
 * Runs a drag-to-reorder exercise in landscape: the user drags items into order and submits.
 * fetchData loads the module, and renderData keeps its item list in items and builds the expected
 * answer string in correctOrder. The ItemTouchHelper in dragHelper swaps entries in items as the
 * user drags, and the submit handler compares the current order with correctOrder. A match opens a
 * result dialog carrying position; a mismatch opens a feedback dialog. Drags start only from the
 * adapter's listener, because long-press dragging is turned off.
 */
package com.study.asset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.asset.ui.SequenceOfEventsView;
import com.study.base.model.BookType35;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import com.zzhoujay.richtext.RichText;
import app.resource.ViewIds;
import app.feedback.AnswerFeedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "", name = "type_name=Sequence of Events")
@ViewBinderRouter(
        viewDelegate = SequenceOfEventsView.class,
        dataBinder = {}
)
public class SequenceOfEventsActivity extends ActivityPresenter<SequenceOfEventsView> {

    public String modularId;
    // The module's item list; the drag callback reorders it in place, and the submit check reads
    // its current order.
    public List<BookType35.DataBean> items;
    // Value of the intent's position extra, passed on to the result dialog when the answer is
    // correct.
    public int position;
    // Expected answer: the indices 0 to n-1 joined with no separator, e.g. "012" for three items.
    public StringBuffer correctOrder;

    // Opens the screen for a result with request code 10086, which the caller's onActivityResult
    // receives.
    public static void start(AppCompatActivity activity, String modularId, int position) {
        Intent intent = new Intent(activity, SequenceOfEventsActivity.class);
        intent.putExtra("modularId", modularId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }

    @Override
    public void fetchData() {
        this.modularId = getIntent().getStringExtra("modularId");
        this.position = getIntent().getIntExtra("position", 0);
        // No loading indicator is shown before this request, though both callbacks dismiss one.
        HttpManager.getInstance()
                .getMainRequest()
                .getModularInfo(modularId)
                .compose(ResponseTransformer.<Object>handleResult())
                .compose(SchedulerProvider.getInstance().<Object>applySchedulers())
                .subscribe(o -> {
                    renderData(o);
                    dismissLoading();
                }, e -> {
                    dismissLoading();
                    ApiExceptionUtils.show(e);
                });

        // dragHelper is a field initialiser, so it already exists when fetchData attaches it; the
        // adapter listener starts a drag for the view it reports, standing in for the disabled
        // long-press.
        dragHelper.attachToRecyclerView(viewDelegate.mRecyclerView);
        viewDelegate.adapter.setListener(view -> {
            dragHelper.startDrag(viewDelegate.mRecyclerView.getChildViewHolder(view));
        });

        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnSubmit) {
                // Taps before the module has loaded are ignored, because items and correctOrder
                // stay null until renderData runs.
                if (items == null || correctOrder == null) {
                    return;
                }
                StringBuffer chosenAnswer = new StringBuffer();
                // Concatenates each item's px value in the current list order; the answer is right
                // only when this string equals correctOrder exactly, e.g. px values 0,1,2 give
                // "012".
                for (int i = 0; i < items.size(); i++) {
                    chosenAnswer.append(items.get(i).getPx());
                }

                if (chosenAnswer.toString().equals(correctOrder.toString())) {
                    AnswerFeedback.showResultDialog(viewDelegate.getActivity(),
                            1,
                            true, position);
                } else {
                    AnswerFeedback.showFeedbackDialog(viewDelegate.getActivity(), 2);
                }
            }
        }, ViewIds.btnSubmit);
    }

    // Drag callback: movement flags depend on the layout manager, onMove keeps items in step with
    // what the user sees, and swiping is disabled.
    public ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        //拖拽动画结束后的回调
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            //允许拖动的方向
            //grid布局的时候可以上下左右拖拽
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // A grid allows dragging in all four directions; swipe flags are 0, so items can
                // never be swiped away.
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                //linear只能上下拖
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        //进行拖动数据交换
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            //拿到当前拖拽的viewHolder的position
            int fromPosition = source.getAdapterPosition();
            //拿到目标viewHolder的position
            int toPosition = target.getAdapterPosition();
            //分别把中间所有的item的位置重新交换
            if (fromPosition < toPosition) {
                // Moving an item down is done as a run of adjacent swaps. From 0 to 3 in
                // [A,B,C,D], the swaps are (0,1), (1,2) and (2,3), giving [B,C,D,A]; every item in
                // between shifts by one.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                // Moving an item up mirrors this. From 3 to 0 in [A,B,C,D], the swaps are (3,2),
                // (2,1) and (1,0), giving [D,A,B,C].
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            // The adapter is told of a single move so the row animates; returning true confirms
            // that the move happened.
            viewDelegate.adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        //重写并返回false，禁止item长按拖拽，用自定义的拖拽手柄
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLandscape(true);
        super.onCreate(savedInstanceState);
        // The RichText cache directory is set from the view delegate's activity after the base
        // onCreate.
        RichText.initCacheDir(viewDelegate.getActivity());
    }

    @Override
    public void onDestroy() {
        // No media player is released here; only RichText state is cleared before the base
        // teardown.
        RichText.clear(viewDelegate.getActivity());
        super.onDestroy();
    }


    public final void renderData(Object modularInfo) {
        String json = new Gson().toJson(modularInfo);
        BookType35 bookType11 = new Gson().fromJson(json, BookType35.class);
        ArrayList<BookType35.DataBean> list = new ArrayList<>();
        // correctOrder is rebuilt from scratch on each render, from the size of the loaded list
        // only and not from its contents.
        correctOrder = new StringBuffer();
        for (int i = 0; i < bookType11.getData().size(); i++) {
            correctOrder.append(i);
        }
        // items refers to the model's own data list, so drag swaps change that list directly.
        this.items = bookType11.getData();
        // The view receives the parsed model and a newly created list.
        viewDelegate.bindData(bookType11, list);
    }

}
