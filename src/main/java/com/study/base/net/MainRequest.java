/*
 * Retrofit interface for the main API: logins, books, courses, forum, collections, unlocks and
 * points orders. Each method returns a cold RxJava Observable; the HTTP call runs when it is
 * subscribed and emits the parsed body once, or an error that CustomException.handleException can
 * map to an ApiException. Paths resolve against RequestApi.HOST, and HttpManager's interceptor
 * adds the token header when a user is stored. Most replies are the BaseResponse envelope; the two
 * WeChat calls take a full URL, which replaces the base URL, and parse WeChat's own JSON.
 */
package com.study.base.net;

import com.study.base.model.AddCart;
import com.study.base.model.Audio;
import com.study.base.model.BookDetails;
import com.study.base.model.BookInfo;
import com.study.base.model.BookList;
import com.study.base.model.ChildrenTalkList;
import com.study.base.model.CollectList;
import com.study.base.model.CommBanner;
import com.study.base.model.CourseInfo;
import com.study.base.model.CourseList;
import com.study.base.model.DubLearning;
import com.study.base.model.EBook;
import com.study.base.model.HomeSeriesList;
import com.study.base.model.InitData;
import com.study.base.model.KeyPointBookInfoDetails;
import com.study.base.model.OrderExchange;
import com.study.base.model.OrderExchangeDataModel;
import com.study.base.model.PointZoneDetails;
import com.study.base.model.PointZoneList;
import com.study.base.model.RecentlyStudy;
import com.study.base.model.ScanShow;
import com.study.base.model.ScanUnlock;
import com.study.base.model.StudyReport;
import com.study.base.model.TeacherTalk;
import com.study.base.model.UnlockModel;
import com.study.base.model.UserInfo;
import com.study.base.model.Video;
import com.study.base.model.WxInfo;
import com.study.base.model.WxOauth;
import com.study.base.net.response.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Requests of HttpManager.getMainRequest(); each posts a form to HOST + "app/<method name>". */
public interface MainRequest {

    /**
     * Every map entry becomes one form field, its value sent as text; Retrofit refuses a null key
     * or value with an exception instead of sending it. The same holds for every FieldMap method
     * here.
     */
    @FormUrlEncoded
    @POST("app/accountLogin")
    Observable<BaseResponse<UserInfo>> accountLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/addCart")
    Observable<BaseResponse<AddCart>> addCart(@Field("goods_id") String goodsId, @Field("goods_num") int goodsNum, @Field("goods_sku_id") String goodsSkuId);

    @FormUrlEncoded
    @POST("app/answerLog")
    Observable<BaseResponse<Object>> answerLog(@Field("id") String id, @Field("type") int type);

    /**
     * Like accountLogin, register and oneKeyLogin, the data is a UserInfo; TokenStore derives the
     * token header from a saved UserInfo, so later requests carry a token only after it is saved.
     */
    @FormUrlEncoded
    @POST("app/codeLogin")
    Observable<BaseResponse<UserInfo>> codeLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/collect")
    Observable<BaseResponse<Object>> collect(@Field("id") String id, @Field("type") int type);

    @FormUrlEncoded
    @POST("app/exitGame")
    Observable<BaseResponse<Object>> exitGame(@Field("id") String id);

    @FormUrlEncoded
    @POST("app/forgetPwd")
    Observable<BaseResponse<Object>> forgetPwd(@FieldMap Map<String, Object> params);

    /**
     * A null commentId drops comment_id from the body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("app/forumComment")
    Observable<BaseResponse<Object>> forumComment(@Field("pid") String pid, @Field("content") String content, @Field("comment_id") String commentId);

    @FormUrlEncoded
    @POST("app/forumDel")
    Observable<BaseResponse<Object>> forumDel(@Field("id") String id);

    @FormUrlEncoded
    @POST("app/forumLike")
    Observable<BaseResponse<Object>> forumLike(@Field("id") String id);

    @POST("app/getAudio")
    Observable<BaseResponse<Audio>> getAudio();

    /**
     * id carries the book id and type is sent as the given string unchanged; getScanShowDetails
     * posts the same pair of fields.
     */
    @FormUrlEncoded
    @POST("app/getBookDetails")
    Observable<BaseResponse<BookDetails>> getBookDetails(@Field("id") String bookId, @Field("type") String type);

    @FormUrlEncoded
    @POST("app/getBookInfo")
    Observable<BaseResponse<BookInfo>> getBookInfo(@Field("id") String bookId);

    @FormUrlEncoded
    @POST("app/getBookList")
    Observable<BaseResponse<BookList>> getBookList(@Field("series_id") String seriesId);

    @FormUrlEncoded
    @POST("app/getCaptcha")
    Observable<BaseResponse<Object>> getCaptcha(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getChildrenTalkList")
    Observable<BaseResponse<ChildrenTalkList>> getChildrenTalkList(@Field("id") String talkId, @Field("page") int page);

    /**
     * data is a bare list rather than an object around it; page and type both go as decimal text.
     */
    @FormUrlEncoded
    @POST("app/getCollectList")
    Observable<BaseResponse<List<CollectList>>> getCollectList(@Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("app/getCourseInfo")
    Observable<BaseResponse<CourseInfo>> getCourseInfo(@Field("id") String courseId, @Field("type") int type);

    @POST("app/getCourseList")
    Observable<BaseResponse<CourseList>> getCourseList();

    @FormUrlEncoded
    @POST("app/getDubLearningBookDetails")
    Observable<BaseResponse<DubLearning>> getDubLearningBookDetails(@Field("id") String bookId);

    @FormUrlEncoded
    @POST("app/getEBookBookDetails")
    Observable<BaseResponse<EBook>> getEBookBookDetails(@Field("id") String bookId);

    /**
     * A parameterless POST with an empty body, like getAudio, getCourseList, getPointZoneList and
     * getVideo.
     */
    @POST("app/getInitData")
    Observable<BaseResponse<InitData>> getInitData();

    @FormUrlEncoded
    @POST("app/getKeyPointBookDetails")
    Observable<BaseResponse<KeyPointBookInfoDetails>> getKeyPointBookDetails(@Field("id") String id);

    @FormUrlEncoded
    @POST("app/getModularInfo")
    Observable<BaseResponse<Object>> getModularInfo(@Field("id") String modularId);

    /**
     * Sends the same three fields as addCart, with the same omission of a null goods_sku_id.
     */
    @FormUrlEncoded
    @POST("app/getOrderExchangeData")
    Observable<BaseResponse<OrderExchangeDataModel>> getOrderExchangeData(@Field("goods_id") String goodsId, @Field("goods_num") int goodsNum, @Field("goods_sku_id") String goodsSkuId);

    /**
     * Every cart id travels in this one string field; the caller builds that string.
     */
    @FormUrlEncoded
    @POST("app/getOrderExchangeDataForCart")
    Observable<BaseResponse<OrderExchangeDataModel>> getOrderExchangeDataForCart(@Field("cart_ids") String cartIds);

    @FormUrlEncoded
    @POST("app/getPointZoneDetails")
    Observable<BaseResponse<PointZoneDetails>> getPointZoneDetails(@Field("id") String id);

    @POST("app/getPointZoneList")
    Observable<BaseResponse<PointZoneList>> getPointZoneList();

    @FormUrlEncoded
    @POST("app/getRecentlyList")
    Observable<BaseResponse<List<RecentlyStudy>>> getRecentlyList(@Field("page") int page);

    @FormUrlEncoded
    @POST("app/getScanShowDetails")
    Observable<BaseResponse<ScanShow>> getScanShowDetails(@Field("id") String bookId, @Field("type") String type);

    /**
     * page and limit both go as decimal text, so the caller chooses the page size here, unlike the
     * other paged calls.
     */
    @FormUrlEncoded
    @POST("app/getSeriesList")
    Observable<BaseResponse<List<HomeSeriesList>>> getSeriesList(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("app/getSlideBanner")
    Observable<BaseResponse<List<CommBanner>>> getSlideBanner(@Field("type") int type);

    @FormUrlEncoded
    @POST("app/getStudyReport")
    Observable<BaseResponse<StudyReport>> getStudyReport(@Field("id") String bookId);

    @FormUrlEncoded
    @POST("app/getTeacherTalkBookDetails")
    Observable<BaseResponse<TeacherTalk>> getTeacherTalkBookDetails(@Field("id") String talkId);

    @FormUrlEncoded
    @POST("app/getTestInfo")
    Observable<BaseResponse<Object>> getTestInfo(@Field("id") String modularId);

    /**
     * module and page are both int fields sent as text.
     */
    @FormUrlEncoded
    @POST("app/getUnlockList")
    Observable<BaseResponse<List<UnlockModel>>> getUnlockList(@Field("module") int module, @Field("page") int page);

    @POST("app/getVideo")
    Observable<BaseResponse<Video>> getVideo();

    /** WeChat's own JSON (no envelope) from the full sns/userinfo url. */
    @GET
    Observable<WxInfo> getWxUserInfo(@Url String url);

    @FormUrlEncoded
    @POST("app/joinGame")
    Observable<BaseResponse<Object>> joinGame(@Field("id") String id);

    /**
     * Sends only login_token; the data is a UserInfo like the other login calls.
     */
    @FormUrlEncoded
    @POST("app/oneKeyLogin")
    Observable<BaseResponse<UserInfo>> oneKeyLogin(@Field("login_token") String loginToken);

    @FormUrlEncoded
    @POST("app/openBox")
    Observable<BaseResponse<Object>> openBox(@Field("id") String bookId);

    /**
     * orderExchange, orderExchangeDataForCart and videoBuy all reply with an OrderExchange, so one
     * model covers every order result.
     */
    @FormUrlEncoded
    @POST("app/orderExchange")
    Observable<BaseResponse<OrderExchange>> orderExchange(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/orderExchangeDataForCart")
    Observable<BaseResponse<OrderExchange>> orderExchangeDataForCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/perfectInfo")
    Observable<BaseResponse<Object>> perfectInfo(@FieldMap Map<String, Object> params);

    /**
     * qrcode_id is the only field; the reply's data is a ScanUnlock.
     */
    @FormUrlEncoded
    @POST("app/qrcode")
    Observable<BaseResponse<ScanUnlock>> qrcode(@Field("qrcode_id") String qrcodeId);

    @FormUrlEncoded
    @POST("app/register")
    Observable<BaseResponse<UserInfo>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/releaseForum")
    Observable<BaseResponse<Object>> releaseForum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/syllables")
    Observable<BaseResponse<Object>> syllables(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/videoBuy")
    Observable<BaseResponse<OrderExchange>> videoBuy(@Field("pay_type") String payType, @Field("id") String videoId);

    /** WeChat's own JSON (no envelope) from the full sns/oauth2/access_token url. */
    @GET
    Observable<WxOauth> wxAuth(@Url String url);
}
