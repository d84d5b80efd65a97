/*
 * Fragment that shows purchase notes through BuyNotesDelegate; its only work is passing on the
 * message text, with no data loading and no extra cleanup.
 */
package app.course;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.route.ViewBinderRouter;

import com.common.base.mvp.MvpFragment;
import app.tutorial.BuyNotesDelegate;

@ViewBinderRouter(viewDelegate = BuyNotesDelegate.class, dataBinder = {})
@Route(path = "", name = "课程购买须知页")
public class PurchaseNoticeFragment extends MvpFragment<BuyNotesDelegate> {

    public PurchaseNoticeFragment() {
        // needs a empty constructor
    }

    // Passes the text straight to the delegate's setNotes.
    public void setMessage(String message) {
        viewDelegate.setNotes(message);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
