/*
 * A swipe listener that moves the previous page's layout while the current page is dragged away,
 * in either a horizontal slide or a diagonal offset. setSwipeEnabled attaches it to or detaches it
 * from the given SwipeBackPage. Each callback looks up the previous page through StatusBarHelper
 * and does nothing when there is none.
 */
package com.study.base.swipback;

import com.study.base.swipe.StatusBarHelper;
import com.study.base.swipe.SwipeBackPage;
import com.study.base.swipe.SwipeListener;

public class RelateSlider implements SwipeListener {

    public enum AnimationEnum {
        Zoom,
        Slide
    }

    public RelateSlider(SwipeBackPage swipeHelper){
        super();
        this.swipeHelper = swipeHelper;
    }

    public SwipeBackPage swipeHelper;

    public int slideDistance = 500; // 向左滑动视图距离

    public int zoomOffset = 30;

    public AnimationEnum animation = AnimationEnum.Zoom;


    public void setAnimation(AnimationEnum animation) {
        this.animation = animation;
    }

    public void setSwipeEnabled(boolean swipeEnabled){
        if (swipeEnabled) {
            swipeHelper.addListener(this);
        } else {
            swipeHelper.removeListener(this);
        }
    }


    @Override
    public void onScroll(float percent,  int edgeFlag) {
        SwipeBackPage activitySwipe = StatusBarHelper.getPrePage(swipeHelper);
        if(activitySwipe!=null) {
            if (animation == AnimationEnum.Slide) {
                // Slide puts the previous page at x = -slideDistance*(1-percent): with percent 0.4
                // that is -300, and with percent 1 it is 0. Math.max keeps the offset at 0 once
                // percent passes 1.
                activitySwipe.getSwipeBackLayout().setX(-(slideDistance * (Math.max(1 - percent, 0))));
                // At percent 0 the formula would leave the page at -500, so this puts it back in
                // place when the swipe returns to its start.
                if (percent == 0) {
                    activitySwipe.getSwipeBackLayout().setX(0);
                }
            } else if (animation == AnimationEnum.Zoom) {
                // Zoom only translates, with no scaling: at percent 0.5 the page sits 15 px right
                // and 15 px down, and it reaches 0 at percent 1.
                activitySwipe.getSwipeBackLayout().setTranslationX(zoomOffset * (Math.max(1 - percent, 0)));
                activitySwipe.getSwipeBackLayout().setTranslationY(zoomOffset * (Math.max(1 - percent, 0)));
                if (percent == 0) {
                    activitySwipe.getSwipeBackLayout().setTranslationX(0);
                    activitySwipe.getSwipeBackLayout().setTranslationY(0);
                }
            }
        }
    }

    @Override
    public void onScrollToClose() {
        SwipeBackPage activitySwipe = StatusBarHelper.getPrePage(swipeHelper);
        if(activitySwipe!=null) {
            // On closing, only the X position is reset to 0.
            activitySwipe.getSwipeBackLayout().setX(0);
        }
    }

    @Override
    public void onEdgeTouch() {

    }
}
