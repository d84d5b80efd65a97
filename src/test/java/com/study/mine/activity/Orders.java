/*
 * Helpers for the order tests. They find a tab's page fragment by its tab_index argument, click
 * tabs through the indicator's first child, create an order on the server with Shop.post, and
 * build the album result Intent that PictureSelector reads. The tab helpers depend on the
 * fragments carrying that argument and on the indicator's first child holding one view per tab.
 */
package com.study.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.resource.ViewIds;

/** Helpers of the order tests: tabs, a goods order, picked pictures. */
final class Orders {

    /** The page fragment of this tab. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(FragmentActivity activity, int index) {
        // Matches on the tab_index argument rather than on position in the manager, so the order
        // in which pages were added does not matter; a fragment without arguments or without the
        // key (read as -1) is skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("tab_index", -1) == index) {
                return (F) f;
            }
        }
        // Thrown when no added fragment carries the index, so the test fails with the index named
        // instead of on a null.
        throw new AssertionError("no page " + index);
    }

    /** Clicks the indicator's tab. */
    static void selectTab(Activity activity, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(ViewIds.indicator)).getChildAt(0)).getChildAt(index).performClick();
    }

    /** A goods order of sku 421 (39.90), unpaid; its order number. */
    static String goodsOrder(String token, String addressId) {
        // Reads data.order_no from the JSON reply that Shop.post returns.
        return Shop.post(token, "orderExchange", "goods_id", "42", "goods_num", "1", "goods_sku_id", "421", "address_id", addressId, "pay_type", "20")
                .getAsJsonObject("data").get("order_no").getAsString();
    }

    /** The album's answer with this many pictures. */
    static Intent picked(int count) {
        List<LocalMedia> media = new ArrayList<>();
        // Each index gets its own path: a count of 3 gives photo0.jpg, photo1.jpg and photo2.jpg,
        // and a count of 0 gives an empty list.
        for (int i = 0; i < count; i++) {
            LocalMedia m = new LocalMedia();
            m.setPath("/sdcard/DCIM/photo" + i + ".jpg");
            media.add(m);
        }
        // putIntentResult wraps the list in an Intent that can be handed back as an activity
        // result.
        return PictureSelector.putIntentResult(media);
    }

    private Orders() {
    }
}
