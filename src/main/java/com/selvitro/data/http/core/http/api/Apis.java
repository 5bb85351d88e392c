/*
 * Declares a Retrofit service interface in which each abstract method is one POST endpoint,
 * resolved relative to BASE_URL. Every method but uploadImage is form-url-encoded, so its @Field
 * arguments go into the request body under the annotated names. uploadImage is a multipart request
 * instead. Each method returns an RxJava 2 Observable of BaseResponse, wrapping either a typed
 * bean, a List of beans, or a raw BaseResponse when no payload type is given. For that reason the
 * Retrofit instance that builds this interface needs an RxJava 2 call adapter. Each request sends
 * a code field, and paging values such as page and page_size are passed as Strings.
 */
package com.selvitro.data.http.core.http.api;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.auth.LoginAuditModelBean;
import com.selvitro.data.http.core.bean.auth.LoginBean;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.main.CommonListBean;
import com.selvitro.data.http.core.bean.main.GetAccountBean;
import com.selvitro.data.http.core.bean.main.GetMarketingResultBean;
import com.selvitro.data.http.core.bean.main.GetUserAccountNum;
import com.selvitro.data.http.core.bean.my.GoodListBean;
import com.selvitro.data.http.core.bean.my.UnReadFeedbackCountBean;
import com.selvitro.data.http.core.bean.my.UserFeedbackListBean;
import com.selvitro.data.http.core.bean.order.CallbackGetOrderDetailBean;
import com.selvitro.data.http.core.bean.order.GetCommentRandomBean;
import com.selvitro.data.http.core.bean.order.MakeOrderBean;
import com.selvitro.data.http.core.bean.oss.GetStsAccountBean;
import com.selvitro.data.http.core.bean.other.AddUserAppNum1Bean;
import com.selvitro.data.http.core.bean.other.BussinessConfigBean;
import com.selvitro.data.http.core.bean.other.HelpListPageBean;
import com.selvitro.data.http.core.bean.other.PurchaseHistoryBean;
import com.selvitro.data.http.core.bean.other.SoftUpdateBean;
import com.selvitro.data.http.core.bean.other.TextConfigBean;
import com.selvitro.data.http.core.bean.other.UserOperationRecordBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailAuditBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailMyBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailPublicBean;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateAuditBean;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateMyBean;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.bean.simulation.UploadImageBean;
import com.selvitro.data.http.core.bean.simulation.UserDetailPublicBean;
import com.selvitro.data.http.core.bean.simulation.focusfans.GetUserFocusAndFansListPaginateBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Apis {

    String BASE_URL = "https://app.example/";

       /*
    登陆登出
     */

    /**
     * 登录
     */
    @POST("api/login/login")
    @FormUrlEncoded
    Observable<BaseResponse<LoginBean>> login(@Field("code") String code, @Field("type") String type, @Field("uuid") String uuid, @Field("verify_code") String verify_code,@Field("avatar_url") String avatar_url,@Field("nickname") String nickname,@Field("sex") String sex);
    /**
     * 退出登录
     */
    @POST("api/login/logout")
    @FormUrlEncoded
    Observable<BaseResponse> logout(@Field("code") String code);
    /**
     * 获取验证码
     */
    @POST("api/common/getVerificationCode")
    @FormUrlEncoded
    Observable<BaseResponse> getVerifyCode(@Field("code") String code, @Field("type") String type, @Field("contact_info") String contact_info);

    /*
    个人信息
     */
    /**
     * 获取用户信息
     */
    @POST("api/user/userDetail")
    @FormUrlEncoded
    Observable<BaseResponse<UserDetailBean>> userDetail(@Field("code") String code);
    /**
     * 注销账号
     */
    @POST("api/user/userDel")
    @FormUrlEncoded
    Observable<BaseResponse> useDel(@Field("code") String code);

    /**
     * 意见反馈
     */
    @POST("api/user/feedBackAdd")
    @FormUrlEncoded
    Observable<BaseResponse> feedBackAdd(@Field("code") String code,@Field("content") String content,@Field("contact") String contact);
    /**
     * 意见反馈分页列表
     */
    @POST("api/user/feedbackListPaginate")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserFeedbackListBean>>> userFeedbackList(@Field("code") String code,@Field("page") String page,@Field("page_size") String page_size);
    /**
     * 用户未读意见反馈
     */
    @POST("api/user/userUnreadFeedbackCount")
    @FormUrlEncoded
    Observable<BaseResponse<UnReadFeedbackCountBean>> userUnreadFeedbackCount(@Field("code") String code);
    /**
     * 全部设为已读意见反馈
     */
    @POST("api/user/editUserAllUnreadFeedback")
    @FormUrlEncoded
    Observable<BaseResponse> editUserAllUnreadFeedback(@Field("code") String code);

    /*
    一些公共接口
     */
    /**
     * 公共列表，post请求
     */
    @POST("api/common/commonList")
    @FormUrlEncoded
    Observable<BaseResponse<List<CommonListBean>>> getCommonList(@Field("code") String code);
    /**
     * 公共列表按需选择，post请求
     */
    @POST("api/common/commonListDemand")
    @FormUrlEncoded
    Observable<BaseResponse<List<CommonListBean>>> getConfig(@Field("code") String code ,@Field("config_keys") String config_keys);
    /**
     * 获取系统文本配置
     */
    @POST("api/common/textConfigList")
    @FormUrlEncoded
    Observable<BaseResponse<TextConfigBean>> textConfigList(@Field("config_key") String config_key, @Field("code") String code);
    /**
     * 获取系统业务配置
     */
    @POST("api/common/businessConfigList")
    @FormUrlEncoded
    Observable<BaseResponse<BussinessConfigBean>> businessConfigList(@Field("config_key") String config_key, @Field("code") String code);
    /**
     * 获取通用帮助列表
     */
    @POST("api/common/getHelpListPage")
    @FormUrlEncoded
    Observable<BaseResponse<List<HelpListPageBean>>> getHelpListPage(@Field("code") String code,@Field("page") String page,@Field("page_size") String page_size);
    /**
     * 获取oss stsToken
     */
    @POST("api/common/getStsAccount")
    @FormUrlEncoded
    Observable<BaseResponse<GetStsAccountBean>> getStsAccount(@Field("code") String code, @Field("type") String type);
    /**
     * 未登录时获取oss stsToken
     */
    @POST("api/commonnotlogin/getStsAccount")
    @FormUrlEncoded
    Observable<BaseResponse<GetStsAccountBean>> getStsAccountOfUnlogin(@Field("code") String code, @Field("type") String type);
    /**
     * 版本更新
     */
    @POST("api/common/softUpdate")
    @FormUrlEncoded
    Observable<BaseResponse<SoftUpdateBean>> softUpdate(@Field("code") String code);
    /**
     * 上传图片
     */
    @Multipart
    @POST("api/common/uploadImage")
    Observable<BaseResponse<UploadImageBean>> uploadImage(@Part MultipartBody.Part image, @Part("code") RequestBody code, @Part("updtype") RequestBody updtype);
    /**
     * 评论随机接口
     */
    @POST("api/common/commentRandom")
    @FormUrlEncoded
    Observable<BaseResponse<GetCommentRandomBean>> getCommentRandomBean(@Field("code") String code);

    /*
 电路图信息
  */
    /**
     * 创建电路
     */
    @POST("api/circuit/circuitCreate")
    @FormUrlEncoded
    Observable<BaseResponse> circuitCreate(@Field("code") String code, @Field("circuit_name") String circuit_name, @Field("image_path_name") String image_path_name, @Field("circuit_content") String circuit_content, @Field("show_type") String show_type, @Field("circuit_version") String circuit_version);
    /**
     * 删除电路
     */
    @POST("api/circuit/circuitDelete")
    @FormUrlEncoded
    Observable<BaseResponse> circuitDelete(@Field("code") String code, @Field("circuit_id") String circuit_id);
    /**
     * 电路分页列表(审核)
     */
    @POST("api/circuit/circuitListPaginateAudit")
    @FormUrlEncoded
    Observable<BaseResponse<List<CircuitListPaginateAuditBean>>> circuitListPaginateAudit(@Field("code") String code, @Field("temp_secret_key") String temp_secret_key, @Field("search_audit_type") String search_audit_type, @Field("page") String page, @Field("page_size") String page_size);
    /**
     * 电路分页列表(自己的)
     */
    @POST("api/circuit/circuitListPaginateMy")
    @FormUrlEncoded
    Observable<BaseResponse<List<CircuitListPaginateMyBean>>> circuitListPaginateMy(@Field("code") String code, @Field("page") String page, @Field("page_size") String page_size);
    /**
     * 电路分页列表(公开)
     */
    @POST("api/circuit/circuitListPaginatePublic")
    @FormUrlEncoded
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> circuitListPaginatePublic(@Field("code") String code, @Field("page") String page, @Field("page_size") String page_size, @Field("order_type") String order_type, @Field("search_user_id") String search_user_id, @Field("search_user_nickname") String search_user_nickname, @Field("search_circuit_name") String search_circuit_name, @Field("search_is_hot") String search_is_hot);
    /**
     * 电路详细(公开)
     */

    @POST("api/circuit/circuitDetailPublic")
    @FormUrlEncoded
    Observable<BaseResponse<CircuitDetailPublicBean>> circuitDetailPublic(@Field("code") String code, @Field("circuit_id") String circuit_id);

    /**
     * 电路详细(自己的)
     */

    @POST("api/circuit/circuitDetailMy")
    @FormUrlEncoded
    Observable<BaseResponse<CircuitDetailMyBean>> circuitDetailMy(@Field("code") String code, @Field("circuit_id") String circuit_id);

    /**
     * 电路详细(审核)
     */

    @POST("api/circuit/circuitDetailAudit")
    @FormUrlEncoded
    Observable<BaseResponse<CircuitDetailAuditBean>> circuitDetailAudit(@Field("code") String code, @Field("temp_secret_key") String temp_secret_key, @Field("circuit_id") String circuit_id);

    /**
     * 审核电路
     */

    @POST("api/circuit/circuitOperationAudit")
    @FormUrlEncoded
    Observable<BaseResponse> circuitOperationAudit(@Field("code") String code, @Field("temp_secret_key") String temp_secret_key, @Field("circuit_id") String circuit_id, @Field("operation_audit_msg") String operation_audit_msg, @Field("operation_audit_type") String operation_audit_type, @Field("operation_is_hot") String operation_is_hot);
        /**
     * 修改电路
     */

    @POST("api/circuit/circuitUpdate")
    @FormUrlEncoded
    Observable<BaseResponse> circuitUpdate(@Field("code") String code, @Field("circuit_id") String circuit_id, @Field("circuit_name") String circuit_name, @Field("image_path_name") String image_path_name, @Field("circuit_content") String circuit_content,@Field("show_type") String show_type, @Field("circuit_version") String circuit_version);
    /**
     * 关注电路
     */
    @POST("api/circuit/focusCircuit")
    @FormUrlEncoded
    Observable<BaseResponse> focusCircuit(@Field("code") String code ,@Field("operation_type") String operation_type ,@Field("focus_circuit_id") String focus_circuit_id);
    /**
     * 關注的用戶的電路分頁列表
     */
    @POST("api/circuit/focusUserCircuitListPaginate")
    @FormUrlEncoded
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> focusUserCircuitListPaginate(@Field("code") String code, @Field("page") String page, @Field("page_size") String page_size);
    /**
     * 電路收藏分頁列表(自己的)
     */
    @POST("api/circuit/circuitCollectListPaginateMy")
    @FormUrlEncoded
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> circuitCollectListPaginateMy(@Field("code") String code, @Field("page") String page, @Field("page_size") String page_size);
    /**
     * 電路收藏分頁列表(指定用户)
     */
    @POST("api/circuit/circuitCollectListPaginatePublic")
    @FormUrlEncoded
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> circuitCollectListPaginatePublic(@Field("code") String code, @Field("page") String page, @Field("page_size") String page_size, @Field("query_user_id") String query_user_id);
    /*
 用户关注
  */
    /**
     * 用户公开信息
     */
    @POST("api/user/userDetailPublic")
    @FormUrlEncoded
    Observable<BaseResponse<UserDetailPublicBean>> userDetailPublic(@Field("code") String code, @Field("query_user_id") String query_user_id);
    /**
     * 用户关注列表接口
     */
    @POST("api/user/getUserFocusUserListPaginate")
    @FormUrlEncoded
    Observable<BaseResponse<List<GetUserFocusAndFansListPaginateBean>>> getUserFocusUserListPaginate(@Field("code") String code, @Field("query_user_id") String query_user_id, @Field("page") String page, @Field("page_size") String page_size);
    /**
     * 用户粉丝列表接口
     */
    @POST("api/user/getUserFansListPaginate")
    @FormUrlEncoded
    Observable<BaseResponse<List<GetUserFocusAndFansListPaginateBean>>> getUserFansListPaginate(@Field("code") String code, @Field("query_user_id") String query_user_id, @Field("page") String page, @Field("page_size") String page_size);
    /**
     * 关注用户接口
     */
    @POST("api/user/focusUser")
    @FormUrlEncoded
    Observable<BaseResponse> focusUser(@Field("code") String code, @Field("operation_type") String operation_type, @Field("focus_user_id") String focus_user_id);

    /*
 充值提现
  */
    /**
     * 创建VIP充值订单
     */
    @POST("api/pay/vip/makeOrder")
    @FormUrlEncoded
    Observable<BaseResponse<MakeOrderBean>> makeOrderOfVip(@Field("code") String code, @Field("goods_id") String goods_id, @Field("pay_channel") String pay_channel);
    /**
     * 创建充值订单(onlypay)
     */
    @POST("api/pay.onlypay.pay/makeOrder")
    @FormUrlEncoded
    Observable<BaseResponse<MakeOrderBean>> makeOrderOfCoder(@Field("code") String code, @Field("goods_id") String goods_id, @Field("pay_channel") String pay_channel);
    /**
     * 商品列表
     */
    @POST("api/pay/vip/goodsList")
    @FormUrlEncoded
    Observable<BaseResponse<GoodListBean>> goodsList(@Field("code") String code, @Field("goods_type") String goods_type);
    /**
     * 订单状态
     */
    @POST("api/pay/vip/getOrderDetail")
    @FormUrlEncoded
    Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail(@Field("code") String code, @Field("order_sn") String order_sn);
    /**
     * 订单状态(recovery)
     */
    @POST("api/pay.recovery.callback/getOrderDetail")
    @FormUrlEncoded
    Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackgetOrderDetailRecovery(@Field("order_sn") String order_sn,@Field("code") String code);
    /**
     * 删除订单
     */
    @POST("api/recovery/delRecoveryOrder")
    @FormUrlEncoded
    Observable<BaseResponse> delRecoveryOrder(@Field("id") String id,@Field("code") String code);
    /**
     * 商品列表
     */
    @POST("api/goods/goodsList")
    @FormUrlEncoded
    Observable<BaseResponse<GoodListBean>> goodsPromotionList(@Field("code") String code, @Field("goods_type") String goods_type ,@Field("price_type") String price_type);
    /**
     * 增加用户的使用量
     */
    @POST("api/user/addUserAppNum")
    @FormUrlEncoded
    Observable<BaseResponse<AddUserAppNum1Bean>> addUserAppNum1(@Field("code") String code, @Field("type") String type , @Field("num") String num);
    /**
     * 增加用户奖励
     */
    @POST("api/user/userRewardAdd")
    @FormUrlEncoded
    Observable<BaseResponse> addUserAppNum(@Field("code") String code, @Field("type") String type);
    /**
     * 充值记录
     */
    @POST("api/marketing/getPurchaser")
    @FormUrlEncoded
    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurchaseHistoryBean(@Field("code") String code);
    /**
     * 推广员结果
     */
    @POST("api/user/getMarketingResult")
    @FormUrlEncoded
    Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult(@Field("code") String code);
    /**
     * 获取业务配置
     */
    @POST("api/common/getBusinessConfig")
    @FormUrlEncoded
    Observable<BaseResponse<CommonListBean>> getBusinessConfig1(@Field("config_key") String config_key,@Field("code") String code);
     /**
     * 获取业务配置
     */
    @POST("api/common/getBusinessConfig")
    @FormUrlEncoded
    Observable<BaseResponse<CommonListBean>> getBusinessConfig(@Field("config_key") String config_key,@Field("code") String code);
    /*
    账号
     */
    /**
     * 获取用户账号数量列表
     */
    @POST("api/Account/getUserAccountNumList")
    @FormUrlEncoded
    Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNumList(@Field("code") String code);
    /**
     * 获取账户信息
     */
    @POST("api/Common/getAccount")
    @FormUrlEncoded
    Observable<BaseResponse<GetAccountBean>> getAccount(@Field("code") String code,@Field("type") String type);
    /**
     * 获取用户操作记录
     */
    @POST("api/marketing/getUserOperationRecord")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserOperationRecordBean>>> getUserOperationRecord(@Field("code") String code);

    /*
     审核模式
    */

    /**
     * 审核模式注册
     */
    @POST("api/sh/user/register")
    @FormUrlEncoded
    Observable<BaseResponse<LoginAuditModelBean>> register(@Field("code") String code, @Field("user_name") String user_name, @Field("password") String password);
    /**
     * 审核模式登录
     */
    @POST("api/sh/user/login")
    @FormUrlEncoded
    Observable<BaseResponse<LoginAuditModelBean>> loginAuditModel(@Field("code") String code, @Field("user_name") String user_name, @Field("password") String password);


}
