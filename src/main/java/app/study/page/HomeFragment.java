/*
 * Drives the home screen. It observes five LiveData streams from an activity-scoped HomeViewModel
 * and pushes each result into the app.home.fragment.HomeFragment view delegate, while refreshAll
 * fires the five matching requests. A scan button leads through a camera check to a ZXing
 * CaptureActivity. The scan result, reduced to digits, goes to scanUnlock and, once its result
 * arrives, opens GsJpkChildScanShowActivity. EventBus unlock events either reload everything or
 * set the delegate's unlock status locally.
 */
package app.study.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alratro.home.activity.GsJpkChildScanShowActivity;
import com.study.base.themvp.route.ViewBinderRouter;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import androidx.lifecycle.ViewModelProvider;

import app.resource.ViewIds;
import com.app.home.viewmodel.HomeViewModel;
import com.common.base.event.EventMessage;
import com.common.base.mvp.MvpFragment;
import app.calendar.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import f.y.a.a_2;
import f.y.a.c_2;
import f.y.a.d_2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ViewBinderRouter(dataBinder = {}, viewDelegate = app.home.fragment.HomeFragment.class)
@Route(path = "", name = "首页")
public class HomeFragment extends MvpFragment<app.home.fragment.HomeFragment> {

    // Request code that ties the CaptureActivity result back to onActivityResult.
    public int scanRequestCode = 1000;
    public HomeViewModel viewModel;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        showLoading();
        // The provider is scoped to the activity, so any fragment of that activity asking for
        // HomeViewModel gets this same instance and its data.
        final ViewModelProvider provider = new ViewModelProvider(getActivity());
        viewModel = provider.get(HomeViewModel.class);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again the next time initView runs. Each one calls dismissLoading, so whichever
        // response arrives first hides the loading indicator.
        viewModel.getSeries().observe(getViewLifecycleOwner(), list -> {
            dismissLoading();
            viewDelegate.showSeries(list);
        });
        viewModel.getBanners().observe(getViewLifecycleOwner(), list -> {
            dismissLoading();
            viewDelegate.setBanners(list);
        });
        viewModel.getPointZones().observe(getViewLifecycleOwner(), list -> {
            dismissLoading();
            viewDelegate.showPointZone(list);
        });
        viewModel.getInitData().observe(getViewLifecycleOwner(), data -> {
            dismissLoading();
            viewDelegate.setInitData(data);
        });
        // The unlock result supplies only the series id used to open the scan-show screen.
        viewModel.getScanUnlock().observe(getViewLifecycleOwner(), data -> {
            dismissLoading();
            GsJpkChildScanShowActivity.start(viewDelegate.getActivity(), data.getSeries_id());
        });
        // Runs after all observers are attached, and again on every pull-to-refresh.
        refreshAll();
        viewDelegate.setOnClickListener(v -> {
            if(v.getId() == ViewIds.btnScan){
                checkCameraAndScan();
            }
        }, ViewIds.btnScan);
        viewDelegate.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshAll();
            }
        });
    }

    public final void refreshAll(){
        viewModel.requestSeries();
        viewModel.requestBanners();
        viewModel.requestPointZones();
        viewModel.requestInitData();
        viewModel.requestUnlockStatus();
    }

    public final void checkCameraAndScan(){
        // The boolean result picks the path: true scans at once, and false goes through
        // requestCameraPermission first.
        boolean has = f.y.a.b.a(viewDelegate.getActivity(), Manifest.permission.CAMERA);
        if (has) {
            startScan();
        } else {
            requestCameraPermission();
        }
    }

    public final void startScan(){
        final Intent intent = new Intent(getActivity(), CaptureActivity.class);
        final ZxingConfig config = new ZxingConfig();
        // The config travels to CaptureActivity under the 'zxingConfig' extra key.
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, scanRequestCode);
    }

    public final void requestCameraPermission(){
        final d_2.b builder = f.y.a.b.a(getActivity());
        builder.a(Manifest.permission.CAMERA);
        // The no-argument callback starts the scan through doStartScan. The overload taking an a_2
        // only shows a toast asking the user to turn on camera permission.
        builder.a(0, new c_2() {
            @Override
            public void a() {
                doStartScan(HomeFragment.this);
            }

            @Override
            public void a(a_2 deniedList) {
                ToastUtils.showToast("请先打开相机权限");
            }
        });
    }

    // A static entry point that lets the anonymous callback above reach startScan on the enclosing
    // fragment.
    public static void doStartScan(HomeFragment fragment){
        fragment.startScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Activity activity = getActivity();
        /*处理二维码扫描结果*/
        if (resultCode == Activity.RESULT_OK && requestCode == scanRequestCode) {
            if(null != data) {
                // Every non-digit is stripped before unlocking, so a scanned 'code=12-34' becomes
                // '1234'. The scanUnlock observer hides the loading indicator when its result
                // arrives.
                String result = data.getStringExtra("codedContent").replaceAll("[^0-9]", "");
                showLoading();
                viewModel.scanUnlock(result);
            }
        }
    }

    /**********************注册EventBus(start)****************************/
    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so the fragment stops receiving events once
        // its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(EventMessage message){
        // Only unlock events are handled. A refresh event reloads all five sources. Any other
        // unlock event just sets xg_unlock_status to 1 on the delegate's initData, without a
        // request.
        if(null != message && message.isUnlockEvent()){
            if(message.isRefresh()) {
                refreshAll();
            }else{
                viewDelegate.initData.setXg_unlock_status(1);
            }
        }
    }
    /*****************************注册EventBus(end)*******************************/
}
