/*
 * Implements ApiService by forwarding each call to one shared Apis object after attaching a "sign"
 * string. Every method builds the common device and session parameters with getCommonParams and
 * turns them into the sign with signParams, which converts them to JSON and encrypts them. It then
 * passes the sign and its own arguments to the matching Apis method and returns that Observable
 * unchanged. The Apis object is created only inside getInstance, so the singleton must be obtained
 * before any request. A few methods add fixed arguments, reorder them, or write a local usage
 * record, and a Base64 file helper sits alongside.
 */
package app.api;

import android.text.TextUtils;
import android.util.Base64;

import app.util.JsonMapper;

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
import com.selvitro.data.http.core.http.api.Apis;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.core.AppUtils;
import app.crypto.AesCipher;
import app.util.ChannelUtils;
import app.util.CryptoKeys;
import app.util.UserPrefs;
import app.config.UsageRecord;

public class ApiServiceImpl implements ApiService {
    /**
     * Shared by every request method and assigned only in getInstance, together with the
     * singleton, so it stays null until getInstance has run once.
     */
    private static Apis api;
    /**
     * Not sent with requests here: the "version" common parameter comes from the installed app's
     * version name instead.
     */
    public static final String appVersion = "15";

    /*  本类的单例
     */
    private static ApiServiceImpl instance;

    /**
     * Loads the whole file into memory and returns it as one Base64 string without line breaks. If
     * the file cannot be opened or read, the trace is printed and null is returned.
     */
    public static String encodeFileToBase64(File file) {
        String output = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);

            // Read the file into a buffer
            byte[] bytes = new byte[inputStream.available()];
            // Only the count that read reports is encoded, so if it fills less than the buffer,
            // the unfilled tail bytes are not included in the output.
            int read = inputStream.read(bytes);

            // Encode the byte array to Base64 string
            output = Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether encoding succeeded or threw, and a failure
            // while closing is only printed, so it does not discard output already produced.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return output;
    }

    /**
     * 单例
     */
    public static ApiServiceImpl getInstance() {
        // Locks on the class on every call, not just the first, so two threads arriving together
        // create only one Apis and one instance.
        synchronized (ApiServiceImpl.class) {
            if (null == instance) {
                // 创建 {@code Apis} 的实例
                api = ApiManager.getInstance().createApis();
                // Set after api inside the lock, so once a caller sees instance non-null, the
                // shared api has already been assigned.
                instance = new ApiServiceImpl();
            }
        }
        // Every later call returns this same object, and api is not rebuilt because it is only
        // assigned when instance is null.
        return instance;
    }

    /**
     * Builds a new map on every call, so each sign reflects the device and login values stored in
     * UserPrefs at that moment. TreeMap keeps keys sorted by name (channel, equipment_id,
     * language, package_name, platform, version, then token and user_id when present), whatever
     * the insertion order. The return type is a raw Map, which signParams accepts through an
     * unchecked conversion.
     */
    public static Map getCommonParams() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("package_name", AppUtils.getApplication().getPackageName());
        params.put("platform", "android");
        params.put("channel", ChannelUtils.getChannel(AppUtils.getApplication()));
        params.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName(AppUtils.getApplication().getPackageName()));
        params.put("language", "zh-cn");
        params.put("equipment_id", UserPrefs.getEquipmentId());
        // Identity is attached only when both user id and token are non-empty. For example, a
        // stored user id with an empty token sends neither field, and the request carries device
        // fields only.
        if (!TextUtils.isEmpty(UserPrefs.getUserId()) && !TextUtils.isEmpty(UserPrefs.getToken())) {
            params.put("user_id", UserPrefs.getUserId());
            params.put("token", UserPrefs.getToken());
        }
        return params;
    }

    /**
     * Serialises the map to JSON and encrypts that text with the key and IV from CryptoKeys, and
     * the ciphertext becomes the "sign" argument. Only the common parameters are encrypted, and
     * each method's own arguments travel beside the sign as separate plain values. If encryption
     * throws, the trace is printed and null is returned, and callers forward that null as the sign
     * without checking it.
     */
    public static String signParams(Map<String, String> paramMap) {
        String param = JsonMapper.toJson(paramMap);
        String sign = null;
        try {
            sign = AesCipher.encrypt(param, CryptoKeys.getKey(), CryptoKeys.getIv());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * 获取商品列表
     */
    @Override
    public Observable<BaseResponse<GoodListBean>> getGoodsList(String goods_type) {
        // Sets the pattern that nearly every method below repeats: a fresh sign per call, then
        // direct delegation, with the Apis Observable returned as is and no retry, mapping or
        // scheduling added here.
        String sign = signParams(getCommonParams());
        return api.goodsList(sign, goods_type);
    }

    /**
     * 获取公开电路详情
     */
    @Override
    public Observable<BaseResponse<CircuitDetailPublicBean>> getCircuitDetailPublic(String circuit_id) {
        String sign = signParams(getCommonParams());
        return api.circuitDetailPublic(sign, circuit_id);
    }

    /**
     * 收藏 / 取消收藏电路
     */
    @Override
    public Observable<BaseResponse> collectCircuit(String operation_type, String circuit_id) {
        String sign = signParams(getCommonParams());
        // Calling equals on operation_type means a null type throws NullPointerException after the
        // sign is built and before any request. Only "1" writes a local collect record, and any
        // other value writes nothing. The record is written when this method runs, before the
        // Observable is returned, so it happens whether or not the server call later succeeds. The
        // request itself goes through focusCircuit.
        if (operation_type.equals("1")) {
            UsageRecord.recordOpCollect();
        }
        return api.focusCircuit(sign, operation_type, circuit_id);
    }

    /**
     * 上传图片
     */
    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(String type, File file) {
        String sign = signParams(getCommonParams());
        // The image travels as a multipart part named "updimage" under the file's own name. Unlike
        // the other methods, the sign and type are wrapped as text/plain request bodies, so they
        // become parts of the same multipart request.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("updimage", file.getName(), requestFile);
        RequestBody codeBody =
                RequestBody.create(
                        MediaType.parse("text/plain"), sign);
        // 添加参数到请求体
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"), type);
        return api.uploadImage(body, codeBody, typeBody);
    }

    /**
     * 用户注销
     */
    @Override
    public Observable<BaseResponse> deleteUser() {
        String sign = signParams(getCommonParams());
        // Same signed pattern; the account removal goes through useDel with no further arguments.
        return api.useDel(sign);
    }

    /**
     * 获取活动商品列表
     */
    @Override
    public Observable<BaseResponse<GoodListBean>> getGoodsPromotionList(String goods_type, String price_type) {
        String sign = signParams(getCommonParams());
        return api.goodsPromotionList(sign, goods_type, price_type);
    }

    /**
     * 获取购买记录
     */
    @Override
    public Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurchaseHistory() {
        String sign = signParams(getCommonParams());
        return api.getPurchaseHistoryBean(sign);
    }

    /**
     * 获取公开收藏电路列表
     */
    @Override
    public Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getCollectCircuitListPublic(String page, String pageSize, String query_user_id) {
        String sign = signParams(getCommonParams());
        return api.circuitCollectListPaginatePublic(sign, page, pageSize, query_user_id);
    }

    /**
     * 获取帮助列表
     */

    @Override
    public Observable<BaseResponse<List<HelpListPageBean>>> getHelpList(String page, String pageSize) {
        String sign = signParams(getCommonParams());
        return api.getHelpListPage(sign, page, pageSize);
    }


    /**
     * 审核电路
     */

    @Override
    public Observable<BaseResponse> auditCircuitOperation(String temp_secret_key, String circuit_id, String operation_audit_msg, String operation_audit_type, String operation_is_hot) {
        String sign = signParams(getCommonParams());
        // temp_secret_key is forwarded as a plain argument beside the sign, not inside the
        // encrypted common parameters.
        return api.circuitOperationAudit(sign, temp_secret_key, circuit_id, operation_audit_msg, operation_audit_type, operation_is_hot);
    }

    /**
     * 修改用户使用次数
     */
    @Override
    public Observable<BaseResponse<AddUserAppNum1Bean>> addUserAppNumTimes(String type, int num) {
        String sign = signParams(getCommonParams());
        // num is turned into text with String.valueOf, so 3 becomes "3" and -1 becomes "-1"; no
        // range check is applied here.
        return api.addUserAppNum1(sign, type, String.valueOf(num));
    }

    /**
     * config_keys is forwarded as one unsplit string, and the reply is a list of CommonListBean
     * entries.
     */
    @Override
    public Observable<BaseResponse<List<CommonListBean>>> getConfigList(String config_keys) {
        String sign = signParams(getCommonParams());
        return api.getConfig(sign, config_keys);
    }

    /**
     * 获取关注用户电路列表
     */
    @Override
    public Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getFocusUserCircuitList(String page, String pageSize) {
        String sign = signParams(getCommonParams());
        return api.focusUserCircuitListPaginate(sign, page, pageSize);
    }

    /**
     * 注册
     */
    @Override
    public Observable<BaseResponse<LoginAuditModelBean>> register(String user_name, String password) {
        String sign = signParams(getCommonParams());
        // The sign is built from whatever user id and token are stored at call time, so
        // registering while a session is stored still sends that session in the sign.
        return api.register(sign, user_name, password);
    }

    /**
     * 获取用户关注列表
     */
    @Override
    public Observable<BaseResponse<List<GetUserFocusAndFansListPaginateBean>>> getFocusUserList(String user_id, String page, String pageSize) {
        String sign = signParams(getCommonParams());
        return api.getUserFocusUserListPaginate(sign, user_id, page, pageSize);
    }

    /**
     * 公开电路列表分页接口
     */
    @Override
    public Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getCircuitListPublic(String page, String pageSize, String order_type, String search_user_id, String search_user_nickname, String search_circuit_name, String search_is_hot) {
        String sign = signParams(getCommonParams());
        return api.circuitListPaginatePublic(sign, page, pageSize, order_type, search_user_id, search_user_nickname, search_circuit_name, search_is_hot);
    }

    /**
     * 获取用户未读反馈总数
     */
    @Override
    public Observable<BaseResponse<UnReadFeedbackCountBean>> getUnreadFeedbackCount() {
        String sign = signParams(getCommonParams());
        return api.userUnreadFeedbackCount(sign);
    }

    /**
     * 获取未登录临时sts账号
     */
    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccountOfUnlogin(String type) {
        String sign = signParams(getCommonParams());
        // Although meant for the logged-out case, it uses the same common parameters, so a stored
        // user id and token still go into the sign if both are present.
        return api.getStsAccountOfUnlogin(sign, type);
    }

    /**
     * 获取文字配置
     */
    @Override
    public Observable<BaseResponse<TextConfigBean>> getTextConfig(String key) {
        String sign = signParams(getCommonParams());
        // Argument order is flipped here: the key goes before the sign, unlike most Apis calls, so
        // this call and textConfigList must agree on positions.
        return api.textConfigList(key, sign);
    }

    /**
     * 关注 / 取消关注用户
     */
    @Override
    public Observable<BaseResponse> focusUser(String operation_type, String focus_user_id) {

        String sign = signParams(getCommonParams());
        // operation_type is passed straight through with no check and no local record, unlike
        // collectCircuit.
        return api.focusUser(sign, operation_type, focus_user_id);
    }

    /**
     * 获取我的电路详情
     */
    @Override
    public Observable<BaseResponse<CircuitDetailMyBean>> getCircuitDetailMy(String circuit_id) {
        String sign = signParams(getCommonParams());
        return api.circuitDetailMy(sign, circuit_id);

    }

    /**
     * 获取用户账号数量列表
     */
    @Override
    public Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNumList() {
        String sign = signParams(getCommonParams());
        return api.getUserAccountNumList(sign);
    }


    /**
     * 获取营销结果
     */
    @Override
    public Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult() {
        String sign = signParams(getCommonParams());
        return api.getMarketingResult(sign);
    }

    /**
     * 删除电路
     */
    @Override
    public Observable<BaseResponse> deleteCircuit(String circuit_id) {
        String sign = signParams(getCommonParams());
        return api.circuitDelete(sign, circuit_id);
    }

    /**
     * 上传电路
     */
    @Override
    public Observable<BaseResponse> createCircuit(String name, String image_path_name, String circuit_content, String shareType, String circuit_version) {
        String sign = signParams(getCommonParams());
        // The image is passed as a path or name string, not a File; updateCircuit sends the same
        // fields, preceded by circuit_id.
        return api.circuitCreate(sign, name, image_path_name, circuit_content, shareType, circuit_version);
    }

    /**
     * 标记所有已读反馈
     */
    @Override
    public Observable<BaseResponse> markAllFeedbackRead() {
        String sign = signParams(getCommonParams());
        return api.editUserAllUnreadFeedback(sign);
    }

    /**
     * 软件升级
     */

    @Override
    public Observable<BaseResponse<SoftUpdateBean>> getSoftUpdate() {
        String sign = signParams(getCommonParams());
        return api.softUpdate(sign);
    }

    /**
     * 获取账号
     */
    @Override
    public Observable<BaseResponse<GetAccountBean>> getAccount(String type) {
        String sign = signParams(getCommonParams());
        return api.getAccount(sign, type);
    }

    /**
     * 获取我的收藏列表
     */
    @Override
    public Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> getCollectCircuitListMy(String page, String pageSize) {
        String sign = signParams(getCommonParams());
        return api.circuitCollectListPaginateMy(sign, page, pageSize);
    }

    /**
     * 获取短信验证码
     */
    @Override
    public Observable<BaseResponse> getVerifyCode(String type, String mobile) {
        String sign = signParams(getCommonParams());
        return api.getVerifyCode(sign, type, mobile);
    }

    /**
     * 获取恢复检测配置
     */
    @Override
    public Observable<BaseResponse<CommonListBean>> getRecoverDetectConfig() {
        String sign = signParams(getCommonParams());
        // Uses the fixed key "recover_detect_form" with getBusinessConfig1, key before sign, and
        // returns a single CommonListBean rather than a list.
        return api.getBusinessConfig1("recover_detect_form", sign);
    }

    /**
     * 退出登录
     */
    @Override
    public Observable<BaseResponse> logout() {
        String sign = signParams(getCommonParams());
        // The sign still carries the current token, and this method leaves the values in UserPrefs
        // untouched.
        return api.logout(sign);
    }

    /**
     * 获取用户操作记录
     */

    @Override
    public Observable<BaseResponse<List<UserOperationRecordBean>>> getUserOperationRecords() {
        String sign = signParams(getCommonParams());
        return api.getUserOperationRecord(sign);
    }

    /**
     * 登录
     */

    @Override
    public Observable<BaseResponse<LoginBean>> login(String type, String uuid, String verify_code, String avatar_url, String nickname, String sex) {
        String sign = signParams(getCommonParams());
        // All six login arguments are forwarded unchanged after the sign, in the order the
        // interface declares them.
        return api.login(sign, type, uuid, verify_code, avatar_url, nickname, sex);
    }


    /**
     * 用户反馈
     */
    @Override
    public Observable<BaseResponse> addFeedback(String content, String contact) {
        String sign = signParams(getCommonParams());
        return api.feedBackAdd(sign, content, contact);
    }

    /**
     * 获取订单回调详情
     */

    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetail(String unique_order_id) {
        String sign = signParams(getCommonParams());
        // The interface names this parameter order_id; here it is unique_order_id, and it is
        // passed on unchanged.
        return api.callbackGetOrderDetail(sign, unique_order_id);
    }

    /**
     * 获取公共配置
     */
    @Override
    public Observable<BaseResponse<List<CommonListBean>>> getCommonList() {
        String sign = signParams(getCommonParams());
        return api.getCommonList(sign);
    }


    /**
     * 获取登录审核模式
     */
    @Override
    public Observable<BaseResponse<LoginAuditModelBean>> getLoginAuditModel(String user_name, String password) {
        String sign = signParams(getCommonParams());
        return api.loginAuditModel(sign, user_name, password);
    }

    /**
     * 生成会员订单
     */
    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeVipOrder(String goods_id, String pay_type) {
        String sign = signParams(getCommonParams());
        return api.makeOrderOfVip(sign, goods_id, pay_type);

    }

    /**
     * 获取用户的信息
     */
    @Override
    public Observable<BaseResponse<UserDetailBean>> getUserDetail() {
        String sign = signParams(getCommonParams());
        return api.userDetail(sign);
    }

    /**
     * 获取聊天记录中间页配置
     */
    @Override
    public Observable<BaseResponse<CommonListBean>> getChatRecordConfig() {
        String sign = signParams(getCommonParams());
        // Same shape as getRecoverDetectConfig, but with the fixed key "chat_record_middle_page"
        // and getBusinessConfig instead of getBusinessConfig1.
        return api.getBusinessConfig("chat_record_middle_page", sign);
    }

    /**
     * 获取恢复订单回调详情
     */
    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailRecovery(String unique_order_id) {
        String sign = signParams(getCommonParams());
        // Order id goes before the sign here, the reverse of getCallbackOrderDetail.
        return api.callbackgetOrderDetailRecovery(unique_order_id, sign);
    }

    /**
     * 获取业务配置列表
     */
    @Override
    public Observable<BaseResponse<BussinessConfigBean>> getBusinessConfigList(String config_key) {
        String sign = signParams(getCommonParams());
        // config_key goes before the sign, and the reply is one BussinessConfigBean rather than a
        // list of CommonListBean.
        return api.businessConfigList(config_key, sign);
    }

    /**
     * 获取关注我的用户列表
     */
    @Override
    public Observable<BaseResponse<List<GetUserFocusAndFansListPaginateBean>>> getFansList(String user_id, String page, String pageSize) {
        String sign = signParams(getCommonParams());
        return api.getUserFansListPaginate(sign, user_id, page, pageSize);
    }

    /**
     * 获取用户公开信息
     */
    @Override
    public Observable<BaseResponse<UserDetailPublicBean>> getUserDetailPublic(String user_id) {
        String sign = signParams(getCommonParams());
        return api.userDetailPublic(sign, user_id);
    }

    /**
     * 修改用户使用次数
     */
    @Override
    public Observable<BaseResponse> addUserAppNum(String type) {
        String sign = signParams(getCommonParams());
        // Unlike addUserAppNumTimes, no step is sent, and only the raw BaseResponse status comes
        // back.
        return api.addUserAppNum(sign, type);

    }

    /**
     * 获取我的电路列表
     */
    @Override
    public Observable<BaseResponse<List<CircuitListPaginateMyBean>>> getCircuitListMy(String page, String pageSize) {
        String sign = signParams(getCommonParams());
        return api.circuitListPaginateMy(sign, page, pageSize);
    }

    /**
     * 获取随机评论
     */
    @Override
    public Observable<BaseResponse<GetCommentRandomBean>> getCommentRandom() {
        String sign = signParams(getCommonParams());

        return api.getCommentRandomBean(sign);
    }

    /**
     * 审核电路列表分页接口
     */
    @Override
    public Observable<BaseResponse<List<CircuitListPaginateAuditBean>>> getCircuitListAudit(String temp_secret_key, String search_audit_type, String page, String pageSize) {
        String sign = signParams(getCommonParams());
        // temp_secret_key and search_audit_type travel as plain arguments beside the sign, ahead
        // of the paging values.
        return api.circuitListPaginateAudit(sign, temp_secret_key, search_audit_type, page, pageSize);
    }

    /**
     * 获取sts账号
     */
    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccount(String type) {
        String sign = signParams(getCommonParams());
        // Same common parameters as getStsAccountOfUnlogin; only the Apis method differs.
        return api.getStsAccount(sign, type);
    }

    /**
     * 获取audit电路详情
     */

    @Override
    public Observable<BaseResponse<CircuitDetailAuditBean>> getCircuitDetailAudit(String temp_secret_key, String circuit_id) {
        String sign = signParams(getCommonParams());
        return api.circuitDetailAudit(sign, temp_secret_key, circuit_id);
    }

    /**
     * 获取用户反馈列表
     */
    @Override
    public Observable<BaseResponse<List<UserFeedbackListBean>>> getUserFeedbackList(String page) {
        String sign = signParams(getCommonParams());
        // Page size is fixed to "1000" here, so callers choose only the page, unlike the other
        // paged methods, which take pageSize.
        return api.userFeedbackList(sign, page, "1000");
    }

    /**
     * 修改电路
     */
    @Override
    public Observable<BaseResponse> updateCircuit(String circuit_id, String name, String image_path_name, String circuit_content, String shareType, String circuit_version) {
        String sign = signParams(getCommonParams());
        return api.circuitUpdate(sign, circuit_id, name, image_path_name, circuit_content, shareType, circuit_version);
    }


}
