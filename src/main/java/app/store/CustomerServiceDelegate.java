/*
 * Shows a QR code view under a transparent top bar. Long-pressing the code asks whether to save
 * it, and on confirm the view is rendered into a bitmap and saved as an image. initWidget must run
 * before initEvents, because the long-press listener is set on the qrCodeView that initWidget
 * looks up.
 */
package app.store;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.study.base.helper.DrawableHelper;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.StatusBarHeightView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.study.mine.R;
import app.calendar.ImageFileUtils;
import app.resource.ViewIds;
import app.resource.ResourceIds;
import ui.drawables.DrawableIds;

public class CustomerServiceDelegate extends AppDelegate {

    public QMUITopBar topBar;
    public View qrCodeView;
    public LinearLayout titleLayout;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_service;
    }

    @Override
    public void initEvents() {
        // Returns false, so the long press is reported to Android as not consumed.
        qrCodeView.setOnLongClickListener(v -> {
            showSaveDialog();
            return false;
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        titleLayout =get(ViewIds.titleView);
        // #00000000 is fully transparent ARGB, which lets the content behind show through the
        // title area. The top bar gets the same colour below.
        titleLayout.setBackgroundColor(Color.parseColor("#00000000"));
        StatusBarHeightView statusBarHeightView = get(ViewIds.statusBarView);
        qrCodeView = get(ViewIds.rlCode);
        topBar = get(ViewIds.topBar);
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> {
            getActivity().finish();
        });
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.setTitle("咨询老师");
    }

    public final void showSaveDialog() {
        // The title and button captions come from string resources; only the question is written
        // inline. The cancel listener does nothing beyond returning false.
        MessageDialog.show(getActivity(), getActivity().getString(R.string.prompt), "是否保存该二维码？", getActivity().getString(R.string.confirm), getActivity().getString(R.string.cancel))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    saveQrCode();
                    return false;
                }).setOnCancelButtonClickListener((baseDialog, v) -> false);
    }

    public final void saveQrCode() {
        // Draws the QR view as it is currently laid out into a bitmap. The file name is fixed, so
        // every save uses the same name.
        Bitmap bitmap = DrawableHelper.createBitmapFromView(qrCodeView,0, 0,0,0);
        ImageFileUtils.saveImage(getActivity(),bitmap,"service_wx_code.jpg");
    }

}
