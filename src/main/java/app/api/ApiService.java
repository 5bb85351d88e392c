/*
 * Declares the app's server calls: goods and orders, login, registration and accounts, feedback,
 * configuration lookups, and the circuit features (public, own, favourite and audit lists,
 * details, create, update, delete, collect, and following users). Every method returns an RxJava
 * Observable of BaseResponse. It is typed with a payload bean when data comes back, or left raw
 * when only the status matters, and callers read the result by subscribing. Paging is expressed as
 * page and pageSize strings. The parameter comments give each field's meaning, and operation_type
 * "1" means collect or follow.
 */
package app.api;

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

import java.io.File;
import java.util.List;

/**
 * The methods take only business arguments and none take device or session data, so any identity
 * or signature must be added by the implementation. Most counts and ids, paging included, are
 * strings, while addUserAppNumTimes takes its step as an int. Several methods come in near pairs
 * that are easy to confuse: addUserAppNum and addUserAppNumTimes, getStsAccount and
 * getStsAccountOfUnlogin, getCallbackOrderDetail and getCallbackOrderDetailRecovery. register and
 * getLoginAuditModel both take a user name and password and return LoginAuditModelBean.
 */
public interface ApiService {

    /**
     * 获取商品列表
     * */
    Observable<BaseResponse<GoodListBean>> getGoodsList(
            String goods_type // 商品类型
    );

    /**
     * 获取公开电路详情
     * */
    Observable<BaseResponse<CircuitDetailPublicBean>> getCircuitDetailPublic(
            String circuit_id// 电路id
    );


    /**
     * 收藏 / 取消收藏电路
     * */
    Observable<BaseResponse> collectCircuit(
            String operation_type, // 操作类型：1 收藏
            String circuit_id// 电路id
    );

    /**
     * 上传图片
     * */
    Observable<BaseResponse<UploadImageBean>> uploadImage(
            String type, // 图片类型
            File file// 上传的图片
    );


    /**
     * 用户注销
     * */
    Observable<BaseResponse> deleteUser();

    /**
     * 获取活动商品列表
     * */
    Observable<BaseResponse<GoodListBean>> getGoodsPromotionList(
            String goods_type, // 商品类型
            String price_type // 价格类型
    );

    /**
     * 获取购买记录
     * */
    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurchaseHistory();

    /**
     * 获取公开收藏电路列表
     * */
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getCollectCircuitListPublic(
            String page,
            String pageSize,
            String query_user_id // 查询的用户id
    );


    /**
     * 获取帮助列表
     * */
    Observable<BaseResponse<List<HelpListPageBean>>> getHelpList(
            String page,// 分页页数
            String pageSize
    );

    /**
     * 审核电路
     * */
    Observable<BaseResponse> auditCircuitOperation(
            String temp_secret_key, // 临时密钥
            String circuit_id, // 电路id
            String operation_audit_msg, // 审核备注
            String operation_audit_type ,// 审核类型
            String operation_is_hot // 是否热门
    );

    /**
     * 修改用户使用次数
     * */
    Observable<BaseResponse<AddUserAppNum1Bean>> addUserAppNumTimes(
            String type, // 操作类型
            int num // 步长
    );

    /**
     * 获取通用配置
     * */
    Observable<BaseResponse<List<CommonListBean>>>getConfigList(
            String config_keys// 配置键
    );

    /**
     * 获取关注用户电路列表
     * */
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getFocusUserCircuitList(
            String page, // 分页页数
            String pageSize
    );

    /**
     * 注册
     * */
    Observable<BaseResponse<LoginAuditModelBean>>register(
            String user_name, // 用户名
            String password // 用户密码
    );

    /**
     * 获取用户关注列表
     * */
    Observable<BaseResponse<List<GetUserFocusAndFansListPaginateBean>>> getFocusUserList(
            String user_id, // 用户id
            String page,
            String pageSize
    );

    /**
     * 公开电路列表分页接口
     * */
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getCircuitListPublic(
            String page,
            String pageSize,
            String order_type,// 排序
            String search_user_id,
            String search_user_nickname,
            String search_circuit_name,
            String search_is_hot
    );

    /**
     * 获取用户未读反馈总数
     * */
    Observable<BaseResponse<UnReadFeedbackCountBean>> getUnreadFeedbackCount();

    /**
     * 获取未登录临时sts账号
     * */
    Observable<BaseResponse<GetStsAccountBean>> getStsAccountOfUnlogin(
            String type// sts类型
    );


    /**
     * 获取文字配置
     * */
    Observable<BaseResponse<TextConfigBean>> getTextConfig(
            String key
    );


    /**
     * 关注 / 取消关注用户
     * */
    Observable<BaseResponse> focusUser(
            String operation_type, // 操作类型：1 关注
            String focus_user_id// 关注用户id
    );

    /**
     * 获取我的电路详情
     * */
    Observable<BaseResponse<CircuitDetailMyBean>> getCircuitDetailMy(
            String circuit_id// 电路id
    );

    /**
     * 获取用户账号数量列表
     * */
    Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNumList();


    /**
     * 获取营销结果
     * */
    Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult();

    /**
     * 删除电路
     * */
    Observable<BaseResponse> deleteCircuit(
            String circuit_id// 电路id
    );

    /**
     * 上传电路
     * */
    Observable<BaseResponse> createCircuit(
            String name, // 名称
            String image_path_name, // 图片
            String circuit_content, // 电路内容
            String shareType, // 分享类型
            String circuit_version // 电路版本
    );

    /**
     * 标记所有已读反馈
     * */
    Observable<BaseResponse> markAllFeedbackRead();


    /**
     * 软件升级
     * */
    Observable<BaseResponse<SoftUpdateBean>> getSoftUpdate();

    /**
     * 获取账号
     * */
    Observable<BaseResponse<GetAccountBean>> getAccount(
            String type// 获取账号类型
    );


    /**
     * 获取我的收藏列表
     * */
    Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getCollectCircuitListMy(
            String page, // 分页页数
            String pageSize
    );

    /**
     * 获取短信验证码
     * */
    Observable<BaseResponse> getVerifyCode(
            String type, // 发送短信场景
            String mobile // 用户手机号
    );

    /**
     * 获取恢复检测配置
     * */
    Observable<BaseResponse<CommonListBean>> getRecoverDetectConfig();

    /**
     * 退出登录
     * */
    Observable<BaseResponse> logout();

    /**
     * 获取用户操作记录
     * */
    Observable<BaseResponse<List<UserOperationRecordBean>>> getUserOperationRecords();

    /**
     * 登录
     * */
    Observable<BaseResponse<LoginBean>> login(
            String type, // 登录方式
            String uuid, // 用户手机号或第三方id
            String verify_code, // 验证码
            String avatar_url,
            String nickname,
            String sex
    );

    /**
     * 用户反馈
     * */
    Observable<BaseResponse> addFeedback(
            String content, // 反馈内容
            String contact // 联系方式
    );


    /**
     * 获取订单回调详情
     * */
    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetail(
            String order_id// 订单id
    );

    /**
     * 获取公共配置
     * */
    Observable<BaseResponse<List<CommonListBean>>> getCommonList();


    /**
     * 获取登录审核模式
     * */
    Observable<BaseResponse<LoginAuditModelBean>> getLoginAuditModel(
            String user_name, // 用户名
            String password // 用户密码
    );

    /**
     * 生成会员订单
     * */
    Observable<BaseResponse<MakeOrderBean>> makeVipOrder(
            String goods_id,// 商品id
            String pay_type//支付类型
    );


    /**
     * 获取用户的信息
     * */
    Observable<BaseResponse<UserDetailBean>> getUserDetail();

    /**
     * 获取聊天记录中间页配置
     * */
    Observable<BaseResponse<CommonListBean>> getChatRecordConfig();


    /**
     * 获取恢复订单回调详情
     * */
    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailRecovery(
            String order_id// 订单id
    );

    /**
     * 获取业务配置列表
     * */
    Observable<BaseResponse<BussinessConfigBean>> getBusinessConfigList(
            String config_key// 配置键
    );


    /**
     * 获取关注我的用户列表
     * */
    Observable<BaseResponse<List<GetUserFocusAndFansListPaginateBean>>> getFansList(
            String user_id, // 用户id
            String page,// 分页页数
            String pageSize
    );


    /**
     * 获取用户公开信息
     * */
    Observable<BaseResponse<UserDetailPublicBean>> getUserDetailPublic(
            String user_id// 用户id
    );


    /**
     * 修改用户使用次数
     * */
    Observable<BaseResponse> addUserAppNum(
            String type // 操作类型
    );

    /**
     * 获取我的电路列表
     * */
    Observable<BaseResponse<List<CircuitListPaginateMyBean>>> getCircuitListMy(
            String page, // 分页页数
            String pageSize
    );


    /**
     * 获取随机评论
     * */
    Observable<BaseResponse<GetCommentRandomBean>> getCommentRandom();

    /**
     * 审核电路列表分页接口
     * */
    Observable<BaseResponse<List<CircuitListPaginateAuditBean>>> getCircuitListAudit(
            String temp_secret_key,
            String search_audit_type,
            String page,
            String pageSize
    );

    /**
     * 获取sts账号
     * */
    Observable<BaseResponse<GetStsAccountBean>> getStsAccount(
            String type //sts类型
    );

    /**
     * 获取audit电路详情
     * */
    Observable<BaseResponse<CircuitDetailAuditBean>> getCircuitDetailAudit(
            String temp_secret_key,
            String circuit_id
    );


    /**
     * 获取用户反馈列表
     * */
    Observable<BaseResponse<List<UserFeedbackListBean>>> getUserFeedbackList(
            String page// 分页页数
    );

    /**
     * 修改电路
     * */
    Observable<BaseResponse> updateCircuit(
            String circuit_id,// 电路id
            String name, // 名称
            String image_path_name, // 图片
            String circuit_content, // 电路内容
            String shareType, // 分享类型
            String circuit_version // 电路版本
    );

}
