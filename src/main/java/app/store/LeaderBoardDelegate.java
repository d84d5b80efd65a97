/*
 * Shows a leaderboard: the first three entries fill fixed name, avatar and time views, and the
 * rest go into a RecyclerView. A save-poster button snapshots the window, shows the snapshot in a
 * dialog and saves it as a JPEG file. initWidget looks up the views and creates the adapter that
 * showLeaderBoard uses, so it must run first.
 */
package app.store;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.v3.CustomDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.helper.DrawableHelper;
import com.study.base.model.LeaderBoard;
import com.study.base.themvp.view.AppDelegate;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import app.calendar.ImageFileUtils;
import app.calendar.GlideImageLoader;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import app.adapter2.LeaderBoardAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardDelegate extends AppDelegate {
    public RecyclerView recyclerView;
    public TextView firstName, secondName, thirdName;
    public TextView firstTime, secondTime, thirdTime;
    public QMUIRadiusImageView firstAvatar, secondAvatar, thirdAvatar;
    public LeaderBoardAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.fragment_leaderboard;
    }

    @Override
    public void initEvents() {
        // The listener is attached to btnSavePoster only, and the id check routes that click to
        // savePoster.
        setOnClickListener(view -> {
            if (view.getId() == ViewIds.btnSavePoster) {
                savePoster();
            }
        }, ViewIds.btnSavePoster);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        recyclerView = get(ViewIds.mRecyclerView);
        LinearLayout lyBtn = get(ViewIds.lyBtn);
        firstName = get(ViewIds.tvNo1Name);
        secondName = get(ViewIds.tvNo2Name);
        thirdName = get(ViewIds.tvNo3Name);
        firstAvatar = get(ViewIds.ivNo1Avatar);
        secondAvatar = get(ViewIds.ivNo2Avatar);
        thirdAvatar = get(ViewIds.ivNo3Avatar);
        firstTime = get(ViewIds.tvNo1Time);
        secondTime = get(ViewIds.tvNo2Time);
        thirdTime = get(ViewIds.tvNo3Time);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaderBoardAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Snapshots the whole window's decor view. Zero is passed in two argument slots, and
     * QMUIDisplayHelper.dp2px(getActivity(), 96) and QMUIDisplayHelper.dp2px(getActivity(), 84) fill the other two.
     */
    public final void savePoster() {
        Bitmap bitmap = DrawableHelper.createBitmapFromView(getActivity().getWindow().getDecorView(),0,
                QMUIDisplayHelper.dp2px(getActivity(), 96),0,
                QMUIDisplayHelper.dp2px(getActivity(), 84));
        // The bitmap is taken before the dialog is shown, so the poster holds the screen without
        // the dialog itself.
        CustomDialog.show(getActivity(), ResourceIds.dialog_poster, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView ivPic = (ImageView) v.findViewById(ViewIds.ivPic);
                View btnClose = v.findViewById(ViewIds.btnClose);
                ivPic.setImageBitmap(bitmap);

                // Saving happens when the dialog binds its view, not on a button press. The
                // millisecond timestamp in the name gives each poster its own file.
                ImageFileUtils.saveImage(getActivity(),bitmap,"poster_"+System.currentTimeMillis()+".jpg");

                // The close button only dismisses the dialog; by then the file has already been
                // saved.
                btnClose.setOnClickListener(v1 -> dialog.doDismiss());
            }
        });
    }

    public void showLeaderBoard( List<LeaderBoard> list) {
        // A null list or one with fewer than three entries leaves every view and the list
        // unchanged, because the podium reads indexes 0 to 2.
        if (list != null && list.size() >= 3) {
            GlideImageLoader.loadImage(getActivity(), list.get(0).getHead(), 0, firstAvatar);
            GlideImageLoader.loadImage(getActivity(), list.get(1).getHead(), 0, secondAvatar);
            GlideImageLoader.loadImage(getActivity(), list.get(2).getHead(), 0, thirdAvatar);
            firstName.setText(list.get(0).getNick_name());
            secondName.setText(list.get(1).getNick_name());
            thirdName.setText(list.get(2).getNick_name());

            // Each time is the entry's minute value followed by the minutes suffix, so 45 becomes
            // "45分钟".
            firstTime.setText(list.get(0).getMinute() + "分钟");
            secondTime.setText(list.get(1).getMinute() + "分钟");
            thirdTime.setText(list.get(2).getMinute() + "分钟");

            List<LeaderBoard> tmp = new ArrayList<>();
            // Copies the entries from index 3 on, so 10 entries put 7 rows in the list and exactly
            // 3 entries leave it empty.
            for (int i = 3; i < list.size(); i++) {
                tmp.add(list.get(i));
            }
            adapter.setNewData(tmp);
        }
    }
}
