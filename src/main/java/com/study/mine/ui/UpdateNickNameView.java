/*
 * Builds the nickname editing screen: a transparent top bar with a back button, a text field for
 * the name, three bold radio buttons in one group, a group of suggested names and a save button.
 * showNickNames turns the given list into item views and makes each one bold at size 14. Tapping a
 * suggestion fills the text field with that name.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.model.NickNameList;
import com.study.base.themvp.view.AppDelegate;
import com.study.base.widget.GoodsViewGroup;

import app.calendar.TypefaceCache;
import ui.drawables.DrawableIds;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateNickNameView extends AppDelegate {

    @BindView(ViewIds.topBar)
    public QMUITopBar topBar;
    @BindView(ViewIds.etNickName)
    public EditText etNickName;
    @BindView(ViewIds.rbHot)
    public RadioButton rbHot;
    @BindView(ViewIds.rbBoy)
    public RadioButton rbBoy;
    @BindView(ViewIds.rbGirl)
    public RadioButton rbGirl;
    @BindView(ViewIds.radioGroup)
    public RadioGroup radioGroup;
    @BindView(ViewIds.viewGroup)
    public GoodsViewGroup<TextView> mGroup;
    @BindView(ViewIds.btnSave)
    public QMUIRoundButton btnSave;

    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_update_nick_name;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.setTitle("修改昵称");
        topBar.addLeftImageButton(DrawableIds.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> getActivity().finish());

        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        rbHot.setTypeface(TypefaceCache.getBoldTypeface());
        rbBoy.setTypeface(TypefaceCache.getBoldTypeface());
        rbGirl.setTypeface(TypefaceCache.getBoldTypeface());
    }


    /**
     * A null list throws on size(), and an empty list passes an empty name list to the group.
     */
    public void showNickNames(List<NickNameList> nickNameLists) {
        ArrayList<String> dataList = new ArrayList<>();
        for (int i = 0; i < nickNameLists.size(); i++) {
            dataList.add(nickNameLists.get(i).getName());
        }
        mGroup.addItemViews(dataList, "TEVMODE");
        mGroup.setItemTextSize(14);
        // Every child of the group is cast to TextView, so the group must hold only text views.
        for (int i = 0; i < mGroup.getChildCount(); i++) {
            ((TextView) mGroup.getChildAt(i)).setTypeface(TypefaceCache.getBoldTypeface());
        }

        // The tapped position indexes the original list, so the item views must keep the list's
        // order.
        mGroup.setGroupClickListener(position -> etNickName.setText(nickNameLists.get(position).getName()));
    }

    /**
     * Nothing is attached here; the listeners on this screen are set in initWidget and
     * showNickNames.
     */
    @Override
    public void initEvents() {
    }

}
