/*
 * Fragment presenter for a leaderboard that is either unfiltered or limited to the user's city,
 * chosen by the "index" argument. In city mode init asks for fine location permission. A grant
 * starts location updates, and a successful fix stops them, stores the city and requests the
 * board. A denial toasts the first denied permission and requests the board with the default city.
 * The location service is created only after a grant and is stopped in onDestroy if it exists.
 */
package app.mine;

import android.Manifest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.study.base.helper.LocationService;
import com.study.base.model.LeaderBoard;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.route.ViewBinderRouter;

import app.store.LeaderBoardDelegate;
import app.calendar.ToastUtils;
import com.common.base.mvp.MvpFragment;
import com.baidu.location.BDAbstractLocationListener;
import f.y.a.a_2;
import f.y.a.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ViewBinderRouter(dataBinder = {}, viewDelegate = LeaderBoardDelegate.class)
@Route(path = "", name = "排行榜")
public class LeaderBoardPresenter extends MvpFragment<LeaderBoardDelegate> {
    // 1 means city mode. Any other value, including the default 0, requests the board without
    // parameters.
    public int mode;
    public LocationService locationService;
    // Default city, which is sent when location permission is denied.
    public String city = "深圳市";

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // Only city mode adds the city key, so in any other mode the request gets an empty map.
        if (mode == 1) {
            params.put("city", city);
        }
        return params;
    }

    public final void startLocating() {
        locationService = new LocationService(viewDelegate.getActivity());
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Null results are ignored, and updates keep running until a fix passes the
                // success check below.
                if (null == bdLocation) {
                    return;
                }
                //判断是否定位成功
                if (bdLocation.f() != 167) {
                    // Stopping the service before the request means later location updates do not
                    // keep reloading the board.
                    locationService.stop();
                    city = bdLocation.b();
                    //请求排行榜数据
                    loadLeaderBoard();
                }
            }
        });
    }

    //在不需要定位的时候，一定要在页面退出的时候及时关闭定位
    @Override
    public void onDestroy() {
        if (null != locationService) {
            locationService.stop();
        }

        super.onDestroy();
    }

    // 请求排行榜数据
    public final void loadLeaderBoard() {
        HttpManager.getInstance().getMyRequest().getLeaderBoard(buildParams())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(leaderBoards -> {
                    showLeaderBoard(leaderBoards);
                    dismissLoading();
                }, (t) -> {
                    dismissLoading();
                    ApiExceptionUtils.show(t);
                });
    }

    @Override
    public void init() {
        // The indicator is dismissed only in loadLeaderBoard's callbacks. In city mode it
        // therefore stays up until a fix arrives or permission is denied.
        showLoading();
        mode = getArguments().getInt("index", 0);
        if (mode == 1) {
            requestLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            loadLeaderBoard();
        }
    }

    // 请求定位权限
    public final void requestLocationPermission(String... permissions) {
        d_2.b request = f.y.a.b.a(viewDelegate.getActivity());
        request.a(permissions);
        request.a(0, new f.y.a.c_2() {

            @Override
            public void a() {
                startLocating();
            }

            @Override
            public void a(a_2 denied) {
                ToastUtils.showToast(denied.a.get(0));
                loadLeaderBoard();
            }
        });
    }

    public final void showLeaderBoard(List<LeaderBoard> leaderBoards) {
        viewDelegate.showLeaderBoard(leaderBoards);
    }
}
