/*
 * A base activity that lets the user swipe the screen closed. onCreate registers it with
 * StatusBarHelper and configures its page, and onPostCreate and onDestroy forward the matching
 * lifecycle calls. A listener switches the window to translucent once a swipe reports a nonzero
 * edge, so the activity beneath can show through. It switches back when the edge flag returns to
 * 0.
 */
package com.study.base.swipback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.study.base.swipe.StatusBarHelper;
import com.study.base.swipe.SwipeBackPage;
import com.study.base.swipe.SwipeListener;
import com.study.base.swipe.TranslucentHelper;

public class SwipeBackActivity extends AppCompatActivity {

    /**
     * Tracks the current window state so each conversion runs once per change rather than on every
     * scroll event.
     */
    public  boolean isTranslucent;

    private void initSwipeBackHelper() {
        // The helper is told about this activity before its page is fetched and configured.
        StatusBarHelper.onCreate(SwipeBackActivity.this);
        SwipeBackPage swipeHelper = StatusBarHelper.getCurrentPage(SwipeBackActivity.this);
        swipeHelper.setSwipeBackEnable(true);
        swipeHelper.setSwipeEdgePercent(0.2f);
        swipeHelper.setSwipeSensitivity(0.5f);
        swipeHelper.setClosePercent(0.6f);
        swipeHelper.setSwipeRelateEnable(true);
        // Chooses the slide variant for the related page movement while this page is swiped.
        swipeHelper.setSwipeRelateAnimation(RelateSlider.AnimationEnum.Slide);
        swipeHelper.addListener(new SwipeListener() {
            @Override
            public void onScroll(float percent, int edgeFlag) {
                // A positive edge flag means a swipe is in progress, so the window must be
                // translucent before the content moves.
                if(edgeFlag>0){
                    if(isTranslucent == false) {
                        isTranslucent = true;
                        TranslucentHelper.convertToTranslucent(SwipeBackActivity.this);
                    }
                }else if(edgeFlag==0){
                    if(isTranslucent == true) {
                        isTranslucent = false;
                        TranslucentHelper.convertFromTranslucent(SwipeBackActivity.this);
                    }
                }
            }

            @Override
            public void onScrollToClose() {

            }

            @Override
            public void onEdgeTouch() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the activity's window already exists when the helper works
        // on it.
        initSwipeBackHelper();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarHelper.onPostCreate(SwipeBackActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatusBarHelper.onDestroy(this);
    }


}
