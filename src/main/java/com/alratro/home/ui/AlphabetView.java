/*
 * Runs the alphabet grid screen: a three-column list of letter tiles under a top bar with a back
 * button. Only the first tile can be opened until isUnlocked is set; the others show a prompt
 * instead. Opening a tile starts the detail screen with the tile's position and the matching entry
 * of videoEntity. initWidget creates the adapter, so it must run before initEvents, and
 * refreshAdapter pushes the lock flag and itemIds into that adapter.
 */
package com.alratro.home.ui;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alratro.home.activity.AlphabetDetailsActivity;
import com.alratro.home.entity.AlphabetVideoEntity;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.themvp.view.AppDelegate;

import app.home.core.R;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import ui.drawables.DrawableIds;
import app.home.adapter.AlphabetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 英文字母
 */
public class AlphabetView extends AppDelegate {
    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;

    @BindView(ViewIds.mRecyclerView)
    public RecyclerView mRecyclerView;

    public AlphabetAdapter adapter;
    /**
     * Read on every click and by refreshAdapter; changing it alone does not redraw the tiles.
     */
    public boolean isUnlocked;
    public AlphabetVideoEntity videoEntity;

    public List<Integer> itemIds =new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_alphabet;
    }

    @Override
    public void initEvents() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Position 0 is always open; any other position while locked only shows the dialog.
            if (position != 0 && !isUnlocked) {
                showUnlockDialog();
            } else {
                // With no entries loaded the click is ignored. The list index equals the grid
                // position, so the list must be at least as long as the number of tiles shown, or
                // get throws.
                if (videoEntity == null || videoEntity.getList() == null || videoEntity.getList().size() == 0) {
                    return;
                }
                AlphabetDetailsActivity.launch(getActivity(), position, videoEntity.getList().get(position));
            }
        });

    }

    public final void showUnlockDialog() {
        // Neither button starts anything; both listeners simply return false.
        MessageDialog.show(getActivity(), getActivity().getString(R.string.prompt), "解锁后才能学习哦", getActivity().getString(R.string.confirm), getActivity().getString(R.string.cancel))
                .setOnOkButtonClickListener((baseDialog, v) -> false)
                .setOnCancelButtonClickListener((baseDialog, v) -> false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        ImageButton btnBack = topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId());
        btnBack.setPadding(QMUIDisplayHelper.dp2px(getActivity(), 20), 0, QMUIDisplayHelper.dp2px(getActivity(), 20), 0);
        btnBack.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        btnBack.setOnClickListener(v -> {
            getActivity().finish();
        });
        topBar.setTitle("Alphabet Storybook");

        // Each tile is square, a third of the screen width minus the dp_15 dimension. Example: on
        // a 1080 px wide screen where dp_15 resolves to 45 px, each tile is 360 - 45 = 315 px on a
        // side.
        int itemWidth = QMUIDisplayHelper.getScreenWidth(getActivity()) / 3 - (int) getActivity().getResources().getDimension(R.dimen.dp_15);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new AlphabetAdapter(params);
        mRecyclerView.setAdapter(adapter);
    }

    public void refreshAdapter() {
        // The flag is handed over before the new data, so rows bound from itemIds use the current
        // lock state.
        adapter.setUnlocked(isUnlocked);
        adapter.setNewData(itemIds);
    }
}
