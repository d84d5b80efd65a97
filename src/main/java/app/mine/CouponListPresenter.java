/*
 * Fragment presenter that loads the user's coupons for the tab it was created with and passes them
 * to its view delegate. init reads the tab index from the arguments, maps it to a coupon type and
 * starts the single request. The result or error arrives on the schedulers set by applySchedulers,
 * and both branches dismiss the loading indicator.
 */
package app.mine;

import com.study.base.model.CouponList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;

import app.store.CouponListDelegate;
import com.common.base.mvp.MvpFragment;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = CouponListDelegate.class)
public class CouponListPresenter extends MvpFragment<CouponListDelegate> {

    // Coupon type sent to the server: 1 for tab 0 and 2 for every other tab index.
    public int couponType = 1;

    @Override
    public void init() {
        viewDelegate.pageCount = getArguments().getInt("tab_index");
        if (viewDelegate.pageCount == 0) {
            couponType = 1;
        } else {
            couponType = 2;
        }
        loadCoupons();
    }

    // 请求优惠券列表
    public final void loadCoupons() {
        HttpManager.getInstance().getMyRequest().getCouponList(couponType)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(mCouponLists -> {
                    showCoupons(mCouponLists);
                    dismissLoading();
                }, (t) -> {
                    dismissLoading();
                    ApiExceptionUtils.show(t);
                });
    }

    public final void showCoupons(List<CouponList> couponListBeanList){
        viewDelegate.showCoupons(couponListBeanList);
    }
}
