/*
 * Retrofit interface for the account side of the API: addresses, cart, coupons, goods and orders,
 * messages, scores, reports and profile. It follows the same conventions as MainRequest: relative
 * paths under HOST, the token header added by HttpManager's interceptor, and a cold Observable per
 * call. getUserIntro and getVipCenter parse the whole reply into their model, so status and msg
 * are read from that model; VipCenter gets them by extending BaseResponse.
 */
package com.study.base.net;

import com.study.base.model.AddressList;
import com.study.base.model.CartList;
import com.study.base.model.CouponList;
import com.study.base.model.Diploma;
import com.study.base.model.GoodsDetails;
import com.study.base.model.GoodsList;
import com.study.base.model.GoodsOrderList;
import com.study.base.model.Interaction;
import com.study.base.model.LeaderBoard;
import com.study.base.model.LearningCenter;
import com.study.base.model.MessageList;
import com.study.base.model.NickNameList;
import com.study.base.model.OrderDetails;
import com.study.base.model.OrderList;
import com.study.base.model.ScoreList;
import com.study.base.model.UserInfo;
import com.study.base.model.UserIntro;
import com.study.base.model.VipCenter;
import com.study.base.net.response.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Requests of HttpManager.getMyRequest(); each posts a form to HOST + "app/<method name>". */
public interface MyRequest {

    /**
     * Field names come wholly from the caller's map, as in editAddress; a null value in the map
     * makes Retrofit refuse the call.
     */
    @FormUrlEncoded
    @POST("app/addAddress")
    Observable<BaseResponse<Object>> addAddress(@FieldMap Map<String, Object> params);

    /**
     * delCartGoods and subCartGoodsNum both send only cart_id and differ only by path.
     */
    @FormUrlEncoded
    @POST("app/delCartGoods")
    Observable<BaseResponse<Object>> delCartGoods(@Field("cart_id") String cartId);

    @FormUrlEncoded
    @POST("app/deleteAddress")
    Observable<BaseResponse<Object>> deleteAddress(@Field("address_id") String addressId);

    @FormUrlEncoded
    @POST("app/editAddress")
    Observable<BaseResponse<Object>> editAddress(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/evaluate")
    Observable<BaseResponse<Object>> evaluate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/exchangeCode")
    Observable<BaseResponse<Object>> exchangeCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/feedback")
    Observable<BaseResponse<Object>> feedback(@FieldMap Map<String, Object> params);

    /**
     * data is a plain string rather than an object; Gson reads a JSON string value into it.
     */
    @POST("app/getAboutInfo")
    Observable<BaseResponse<String>> getAboutInfo();

    @POST("app/getAddressList")
    Observable<BaseResponse<List<AddressList>>> getAddressList();

    @POST("app/getCartList")
    Observable<BaseResponse<CartList>> getCartList();

    @FormUrlEncoded
    @POST("app/getCouponList")
    Observable<BaseResponse<List<CouponList>>> getCouponList(@Field("type") int type);

    @POST("app/getDiploma")
    Observable<BaseResponse<List<Diploma>>> getDiploma();

    @FormUrlEncoded
    @POST("app/getGoodsDetails")
    Observable<BaseResponse<GoodsDetails>> getGoodsDetails(@Field("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("app/getGoodsList")
    Observable<BaseResponse<List<GoodsList>>> getGoodsList(@Field("page") int page, @Field("type") int type);

    /**
     * status is a string field here, while getCouponList and getNickNameList send their filter as
     * an int.
     */
    @FormUrlEncoded
    @POST("app/getGoodsOrderList")
    Observable<BaseResponse<List<GoodsOrderList>>> getGoodsOrderList(@Field("status") String status, @Field("page") int page);

    @POST("app/getInteractionInfo")
    Observable<BaseResponse<List<Interaction>>> getInteractionInfo();

    /**
     * Leaderboard filters come wholly from the map, as in getOrderList.
     */
    @FormUrlEncoded
    @POST("app/getLeaderBoard")
    Observable<BaseResponse<List<LeaderBoard>>> getLeaderBoard(@FieldMap Map<String, Object> params);

    @POST("app/getMsgList")
    Observable<BaseResponse<List<MessageList>>> getMsgList();

    @FormUrlEncoded
    @POST("app/getNickNameList")
    Observable<BaseResponse<List<NickNameList>>> getNickNameList(@Field("type") int type);

    @FormUrlEncoded
    @POST("app/getOrderDetails")
    Observable<BaseResponse<OrderDetails>> getOrderDetails(@Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("app/getOrderList")
    Observable<BaseResponse<List<OrderList>>> getOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getScoreList")
    Observable<BaseResponse<ScoreList>> getScoreList(@Field("page") int page, @Field("type") String type);

    @POST("app/getStudyCenter")
    Observable<BaseResponse<LearningCenter>> getStudyCenter();

    /**
     * Uses the same MessageList model as getMsgList for its items.
     */
    @POST("app/getStudyReportList")
    Observable<BaseResponse<List<MessageList>>> getStudyReportList();

    @POST("app/getUserInfo")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /** The model is the whole envelope. */
    @POST("app/getUserIntro")
    Observable<UserIntro> getUserIntro();

    /** The model is the whole envelope. */
    @POST("app/getVipCenter")
    Observable<VipCenter> getVipCenter();

    /**
     * Only tells the server; the stored user, and so the token header, stays until
     * TokenStore.clear() runs.
     */
    @POST("app/logout")
    Observable<BaseResponse<Object>> logout();

    @FormUrlEncoded
    @POST("app/subCartGoodsNum")
    Observable<BaseResponse<Object>> subCartGoodsNum(@Field("cart_id") String cartId);

    /**
     * Sends only nick_name; updateUserInfo takes arbitrary fields through its map.
     */
    @FormUrlEncoded
    @POST("app/updateNickName")
    Observable<BaseResponse<Object>> updateNickName(@Field("nick_name") String nickName);

    @FormUrlEncoded
    @POST("app/updateUserInfo")
    Observable<BaseResponse<Object>> updateUserInfo(@FieldMap Map<String, Object> params);
}
