/*
 * Shows one letter's detail screen in landscape. It takes the list position and the selected
 * ListBean from the launch intent, stores them on the AlphabetDetailsView delegate, and then has
 * the view load the letter.
 */
package com.alratro.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.entity.AlphabetVideoEntity;
import com.alratro.home.ui.AlphabetDetailsView;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

@Route(name = "小鬼课程视频", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = AlphabetDetailsView.class)
public class AlphabetDetailsActivity extends ActivityPresenter<AlphabetDetailsView> {


    // The item is stored under "listBean" and read back with getSerializableExtra, so ListBean
    // must go into the intent in serializable form.
    public static void launch(Context context, int position, AlphabetVideoEntity.ListBean currentItem) {
        Intent intent = new Intent(context, AlphabetDetailsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("listBean", currentItem);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate, the same order the video player screen
        // uses.
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fetchData() {
        viewDelegate.currentItem = (AlphabetVideoEntity.ListBean) getIntent().getSerializableExtra("listBean");
        // Without the extra the position falls back to 0, the first item.
        viewDelegate.position = getIntent().getIntExtra("position",0);

        // Both delegate fields are set first because loadLetterView works from them.
        viewDelegate.loadLetterView();
    }

}
