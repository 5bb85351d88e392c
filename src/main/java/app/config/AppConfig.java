/*
 * Turns the server's list of common config entries into values kept in one shared MMKV store.
 * parseCommonConfig routes each entry by its key. The four mode flags go through evaluators that
 * match the value against this install's channel and store 0 or 1. The JSON entries go to parsers
 * that split them into separate keys. Each put helper writes through getMmkv, which opens the
 * store under STORE_NAME on first use and keeps it in a static field.
 */
package app.config;

import android.text.TextUtils;

import app.util.JsonMapper;

import com.selvitro.data.http.core.bean.main.CommonListBean;
import com.selvitro.data.http.core.bean.main.MenuBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppUtils;
import app.util.ChannelUtils;
import app.util.CollectionUtil;

public class AppConfig {

	/**
	 * Store ID passed to MMKV.mmkvWithID; changing it opens a separate store, so values saved
	 * under the old ID are no longer read here.
	 */
	public static final String STORE_NAME = "mmkv_common_name";//存储name
	public static final String CHECK_MODE_KEY = "check_mode";//检测模式
	public static final String PRAISE_CLOSE_KEY = "praise_close";//评价关闭
	public static final String PAYMENT_MODE_KEY = "payment_mode";//支付模式
	public static final String AD_MODE_KEY = "ad_mode";//广告模式
	public static final String FUNCTION_MODULE_KEY = "function_module";//功能模块
	public static final String SHARE_CONFIG_KEY = "share_config";//分享配置
	public static final String PROTOCOL_CONFIG_KEY = "protocol_config";//协议配置
	public static final String SERVICE_HELP_CONFIG_KEY = "service_help_config";//客服帮助配置
	public static final String HOME_BANNER_CONFIG_KEY = "home_banner_config";//首页banner 配置
	public static final String JUDGE_USAGE_RECORD_CONFIG_KEY = "judge_usage_record_config";//判断运用记录配置

	public static final String IS_FIRST_INSTALL_APP_KEY = "is_first_install_app";//判断是否是首次安装app
	public static final String ANDROID_ID_KEY = "android_id";//android id
	public static final String SHARE_DES_KEY = "share_des";//分享描述
	public static final String SHARE_URL_KEY = "share_url";//分享url
	public static final String SHARE_TITLE_KEY = "share_title";//分享title
	public static final String PROTOCOL_USER_KEY = "protocol_user";//用户协议
	public static final String PROTOCOL_PRIVACY_KEY = "protocol_privacy";//隐私协议
	public static final String PROTOCOL_VIP_KEY = "protocol_vip";//会员协议
	// The protocol links until the server's protocol_config gives its own
	public static final String DEFAULT_PROTOCOL_USER_URL = "https://appsite.example/index/protocol/user";
	public static final String DEFAULT_PROTOCOL_PRIVACY_URL = "https://appsite.example/index/protocol/privacy";
	public static final String DEFAULT_PROTOCOL_VIP_URL = "https://appsite.example/index/protocol/vipservice";
	public static final String HOME_MENU_KEY = "home_menu";//首页功能入口
	public static final String MY_MENU_KEY = "my_menu";//我的功能入口
	public static final String RZSTEP_MENU_KEY = "rzstep_menu";//入驻流程
	public static final String NAV_TAB_KEY = "nav_tab";//底部tab
	public static final String IS_SHOW_HOME_MENU_KEY = "is_show_home_menu";//是否显示首页功能入口
	public static final String IS_SHOW_TAB2_KEY = "is_show_tab2";//是否显示tab2
	public static final String IS_SHOW_TAB3_KEY = "is_show_tab3";//是否显示tab3
	public static final String SHOW_TAB2_NAME_KEY = "show_tab2_name";//显示tab2名称
	public static final String SHOW_TAB3_NAME_KEY = "show_tab3_name";//显示tab3名称
	public static final String SHOW_TAB2_URL_KEY = "show_tab2_url";//显示tab2链接
	public static final String SHOW_TAB3_URL_KEY = "show_tab3_url";//显示tab3链接
	public static final String SERVICE_URL_KEY = "service_url";//服务地址
	public static final String HELP_URL_KEY = "help_url";//帮助地址
	public static final String FEEDBACK_URL_KEY = "feedback_url";//反馈地址
	public static final String APPEAL_URL_KEY = "appeal_url";//申诉地址
	public static final String UPDATE_STATUS_KEY = "update_status";//更新状态
	public static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy";//是否同意隐私协议
	public static final String USE_NUM_KEY = "use_num";//使用次数
	public static final String SHOW_PAY_CHANNEL_KEY = "show_pay_channel";//显示支付渠道码
	public static final String LAUNCH_SHOW_TAB_KEY = "launch_show_tab";//启动显示tab页
	public static final String GOODS_TYPE_RANKNUM_KEY = "goods_type_ranknum";//商品类型排序数字
	public static final String APPEAL_ON_KEY = "appeal_on";//申诉按钮
	public static final String APPEAL_TITLE_KEY = "appeal_title";//申诉标题
	public static final String REFOUND_URL_KEY = "refound_url";//退款地址
	public static final String REFOUND_ON_KEY = "refound_on";//退款按钮
	public static final String REFOUND_TITLE_KEY = "refound_title";//退款标题
	/**
	 * Shared store instance, null until getMmkv first runs; reading the field directly before that
	 * gives null.
	 */
	public static MMKV mmkv;

	/**
	 * Opens the store lazily on the first call and returns the same instance afterwards; MMKV
	 * itself must already be initialized by the app before this first call.
	 */
	public static MMKV getMmkv(){
		if(mmkv == null){
			//保存公共配置文件
			mmkv = MMKV.mmkvWithID(STORE_NAME);
		}
		return mmkv;
	}

	public static void putString(String key,String value){
		getMmkv().encode(key,value);
	}
	/**
	 * The boxed value is unboxed for MMKV's primitive encode overload, so passing null throws
	 * NullPointerException; putLong and putFloat behave the same way.
	 */
	public static void putInt(String key,Integer value){
		getMmkv().encode(key,value);
	}
	public static void putLong(String key,Long value){
		getMmkv().encode(key,value);
	}
	public static void putFloat(String key,Float value){
		getMmkv().encode(key,value);
	}

	/**
	 * A null or empty list returns without writing anything. Each entry is handled by at most one
	 * branch of the if/else chain, and keys that match no branch are skipped. If a key appears
	 * twice, the later entry's writes overwrite the earlier ones.
	 */
	public static void parseCommonConfig(List<CommonListBean> commonListBeans) {
		if(commonListBeans == null){
			return;
		}
		if(CollectionUtil.isEmpty(commonListBeans)){
			return;
		}
		for (int i = 0; i < commonListBeans.size(); i++) {
			CommonListBean commonListBean = commonListBeans.get(i);
			if(commonListBean.getConfig_key().equals(CHECK_MODE_KEY)){
				int temp = isCheckModeEnabled(commonListBean.getConfig_value());
				putInt(CHECK_MODE_KEY,temp);
			}else if(commonListBean.getConfig_key().equals(PRAISE_CLOSE_KEY)){
				int temp = isPraiseCloseEnabled(commonListBean.getConfig_value());
				putInt(PRAISE_CLOSE_KEY,temp);
			}else if(commonListBean.getConfig_key().equals(PAYMENT_MODE_KEY)){
				int temp = isPaymentModeEnabled(commonListBean.getConfig_value());
				putInt(PAYMENT_MODE_KEY,temp);
			}else if(commonListBean.getConfig_key().equals(AD_MODE_KEY)){
				int temp = isAdModeEnabled(commonListBean.getConfig_value());
				putInt(AD_MODE_KEY,temp);
			}else if(commonListBean.getConfig_key().equals(SHARE_CONFIG_KEY)){
				parseShareConfig(commonListBean.getConfig_value());
			}else if(commonListBean.getConfig_key().equals(FUNCTION_MODULE_KEY)){
				parseFunctionModule(commonListBean.getConfig_value());
			}else if(commonListBean.getConfig_key().equals(PROTOCOL_CONFIG_KEY)){
				parseProtocolConfig(commonListBean.getConfig_value());
			}else if(commonListBean.getConfig_key().equals(SERVICE_HELP_CONFIG_KEY)){
				parseServiceHelpConfig(commonListBean.getConfig_value());
			}else if(commonListBean.getConfig_key().equals(HOME_BANNER_CONFIG_KEY)){
				parseHomeBannerConfig(commonListBean.getConfig_value());
			}else if(commonListBean.getConfig_key().equals(JUDGE_USAGE_RECORD_CONFIG_KEY)){
				UsageRecord.loadGrades(commonListBean.getConfig_value());
			}
		}
	}

	/**
	 * Null and empty are both stored as an empty string, so a null from the server is not written
	 * to this key.
	 */
	private static void parseHomeBannerConfig(String config_value) {
		if(TextUtils.isEmpty(config_value)){
			putString(HOME_BANNER_CONFIG_KEY,"");
		}else{
			putString(HOME_BANNER_CONFIG_KEY,config_value);
		}
	}

	/**
	 * An empty or null value hides both tabs and the home menu, and resets the three menu lists to
	 * "[]", which readers can still parse as a list. A value that isn't a JSON object makes the
	 * constructor throw before anything is written, and the empty catch leaves the stored values
	 * unchanged.
	 */
	public static void parseFunctionModule(String value){
		if(TextUtils.isEmpty(value)){
			putInt(IS_SHOW_TAB2_KEY,0);
			putInt(IS_SHOW_TAB3_KEY,0);
			putInt(IS_SHOW_HOME_MENU_KEY,0);
			putString(HOME_MENU_KEY,"[]");
			putString(RZSTEP_MENU_KEY,"[]");
			putString(MY_MENU_KEY,"[]");
		}else{
			try {
				JSONObject data = new JSONObject(value);
				// optJSONArray gives null both when nav_tab is missing and when it isn't an array,
				// and both take the hidden branch.
				JSONArray nav_tab = data.optJSONArray(NAV_TAB_KEY);
				if(nav_tab == null || nav_tab.length() <= 0){
					putInt(IS_SHOW_TAB2_KEY,0);
					putInt(IS_SHOW_TAB3_KEY,0);
				}else{
					List<MenuBean> menu = JsonMapper.fromJson(nav_tab.toString(), JsonMapper.listType(MenuBean.class));
					// Each item sets only the tab its mark names; a tab the list doesn't name stays
					// hidden.
					putInt(IS_SHOW_TAB2_KEY,0);
					putInt(IS_SHOW_TAB3_KEY,0);
					// An item marked "tab2" or "tab3" stores that tab's name and route URL
					// whatever its show value, and sets the flag to 1 only when show is 1. Later
					// items with the same mark overwrite earlier ones. Example:
					// [{mark:"tab2",show:1,name:"A"},{mark:"tab3",show:0,name:"B"}] stores tab2
					// flag 1 with name A, and tab3 flag 0 with name B.
					for (int i = 0; i < menu.size(); i++) {
						MenuBean menuBean = menu.get(i);
						if(menuBean.getMark().equals("tab2")&& menuBean.getShow() == 1){
							//显示tab2
							putInt(IS_SHOW_TAB2_KEY,1);
							putString(SHOW_TAB2_NAME_KEY,menuBean.getName());
							putString(SHOW_TAB2_URL_KEY,menuBean.getRoute_url());
						}else if(menuBean.getMark().equals("tab2")){
							//不显示tab2
							putInt(IS_SHOW_TAB2_KEY,0);
							putString(SHOW_TAB2_NAME_KEY,menuBean.getName());
							putString(SHOW_TAB2_URL_KEY,menuBean.getRoute_url());
						}
						if(menuBean.getMark().equals("tab3")&&menuBean.getShow() == 1){
							//显示tab3
							putInt(IS_SHOW_TAB3_KEY,1);
							putString(SHOW_TAB3_NAME_KEY,menuBean.getName());
							putString(SHOW_TAB3_URL_KEY,menuBean.getRoute_url());
						}else if(menuBean.getMark().equals("tab3")){
							//不显示tab3
							putInt(IS_SHOW_TAB3_KEY,0);
							putString(SHOW_TAB3_NAME_KEY,menuBean.getName());
							putString(SHOW_TAB3_URL_KEY,menuBean.getRoute_url());
						}
					}
				}

				// A non-empty home_menu array turns the home menu on and is stored as its JSON
				// text; a missing, non-array or empty one turns it off and stores "[]".
				JSONArray home_menu = data.optJSONArray(HOME_MENU_KEY);
				if(home_menu == null || home_menu.length() <= 0){
					putInt(IS_SHOW_HOME_MENU_KEY,0);
					putString(HOME_MENU_KEY,"[]");
				}else{
					putInt(IS_SHOW_HOME_MENU_KEY,1);
					putString(HOME_MENU_KEY,home_menu.toString());
				}

				// The rzstep and my menus are stored the same way, but they have no show flag of
				// their own.
				JSONArray rzstep_menu = data.optJSONArray(RZSTEP_MENU_KEY);
				if(rzstep_menu == null || rzstep_menu.length() <= 0){
					putString(RZSTEP_MENU_KEY,"[]");
				}else{
					putString(RZSTEP_MENU_KEY,rzstep_menu.toString());
				}

				JSONArray my_menu = data.optJSONArray(MY_MENU_KEY);
				if(my_menu == null || my_menu.length() <= 0){
					putString(MY_MENU_KEY,"[]");
				}else{
					putString(MY_MENU_KEY,my_menu.toString());
				}

			} catch (JSONException e) {

			}
		}
	}

	/**
	 * Null is swapped for an empty string so the constructor throws, which means null and empty
	 * both fall back to the default protocol URLs in the catch. A valid object missing a field
	 * stores "" for it, because optString returns "" for absent keys. For example,
	 * {"protocol_user":"u"} stores "u", "" and "".
	 */
	private static void parseProtocolConfig(String value){
		try {
			JSONObject data = new JSONObject(value == null ? "" : value);
			putString(PROTOCOL_USER_KEY,data.optString("protocol_user"));
			putString(PROTOCOL_PRIVACY_KEY,data.optString("protocol_privacy"));
			putString(PROTOCOL_VIP_KEY,data.optString("protocol_vip"));
		} catch (JSONException e) {
			putString(PROTOCOL_USER_KEY,DEFAULT_PROTOCOL_USER_URL);
			putString(PROTOCOL_PRIVACY_KEY,DEFAULT_PROTOCOL_PRIVACY_URL);
			putString(PROTOCOL_VIP_KEY,DEFAULT_PROTOCOL_VIP_URL);
		}
	}

	/**
	 * Unlike the protocol parser, an empty value returns without writing, so the stored URLs stay.
	 * Malformed JSON writes the fixed fallback URLs, while a valid object missing a field stores
	 * "" for it.
	 */
	private static void parseServiceHelpConfig(String value){
		if(TextUtils.isEmpty(value)){
			return;
		}
		try {
			JSONObject data = new JSONObject(value);
			putString(SERVICE_URL_KEY,data.optString("service_url"));
			putString(HELP_URL_KEY,data.optString("help_url"));
			putString(FEEDBACK_URL_KEY,data.optString("feedback_url"));
		} catch (JSONException e) {
			putString(SERVICE_URL_KEY,"https://helpsite.example/servicelist");
			putString(HELP_URL_KEY,"https://helpsite.example/helplist");
			putString(FEEDBACK_URL_KEY,"https://helpsite.example/feedbacklist");
		}
	}

	/**
	 * An empty value keeps the stored share fields. If parsing fails, only the description and URL
	 * get fallbacks; the title key is not written and keeps whatever it held.
	 */
	public static void parseShareConfig(String value){
		if(TextUtils.isEmpty(value)){
			return;
		}
		try {
			JSONObject shareConfig = new JSONObject(value);
			String share_title = shareConfig.optString("share_title");
			String share_des = shareConfig.optString("share_des");
			String share_url = shareConfig.optString("share_url");
			putString(SHARE_TITLE_KEY,share_title);
			putString(SHARE_DES_KEY,share_des);
			putString(SHARE_URL_KEY,share_url);
		} catch (JSONException e) {
			putString(SHARE_DES_KEY,"推荐一个款超级好用的app给大家");
			putString(SHARE_URL_KEY,"https://appsite.example/index/share/shareApp");
		}
	}

	/**
	 * 判断是否显示支付渠道码
	 */
	public static int isPaymentModeEnabled(String value){
		// The value is a ';'-separated list of channel:flag pairs, and the entry named "def" gives
		// the default. The first entry naming this install's channel decides at once, returning 1
		// only when its flag is "1". Otherwise the last "def" entry decides, and with neither the
		// result is 1. Example: "def:0;a:1" gives 1 on channel a and 0 on any other. A matching
		// entry with no ':' part makes split[1] throw, and the catch returns the default gathered
		// so far.
		if(TextUtils.isEmpty(value)){
			return 1;
		}
		String channel = ChannelUtils.getChannel(AppUtils.getApplication());
		int show_pay = 1;
		try {
			String[] array = value.split(";");
			show_pay = 1;
			for (int i = 0; i < array.length; i++) {
				String[] split = array[i].split(":");
				if(split[0].equals(channel)){
					if(split[1].equals("1")){
						return 1;
					}else{
						return 0;
					}
				}else if(split[0].equals("def")){
					if(split[1].equals("1")){
						show_pay = 1;
					}else{
						show_pay = 0;
					}
				}
			}
			return show_pay;
		} catch (Exception e) {
			return show_pay;
		}
	}

	/**
	 * 判断是否显示广告
	 */
	public static int isAdModeEnabled(String value){
		// Same pair format and matching as isPaymentModeEnabled, except that an empty value gives
		// 0. A non-empty value with no matching or def entry still gives 1. Example: "def:1;b:0"
		// gives 0 on channel b and 1 elsewhere.
		if(TextUtils.isEmpty(value)){
			return 0;
		}
		String channel = ChannelUtils.getChannel(AppUtils.getApplication());
		int show_ad = 1;
		try {
			String[] array = value.split(";");
			show_ad = 1;
			for (int i = 0; i < array.length; i++) {
				String[] split = array[i].split(":");
				if(split[0].equals(channel)){
					if(split[1].equals("1")){
						return 1;
					}else{
						return 0;
					}
				}else if(split[0].equals("def")){
					if(split[1].equals("1")){
						show_ad = 1;
					}else{
						show_ad = 0;
					}
				}
			}
			return show_ad;
		} catch (Exception e) {
			return show_ad;
		}
	}

	/**
	 * 显示关闭五星好评
	 */
	public static int isPraiseCloseEnabled(String value){
		// The value is a ';'-separated list of bare channel names: 1 when this install's channel
		// appears exactly, otherwise 0. Example: "a;b" gives 1 on channel b and 0 on channel c,
		// while an entry written "b:1" would not match b.
		if(TextUtils.isEmpty(value)){
			return 1;
		}
		String channel = ChannelUtils.getChannel(AppUtils.getApplication());
		String[] array = value.split(";");
		for (int i = 0; i < array.length; i++) {
			if(array[i].equals(channel)){
				return 1;
			}
		}
		return 0;
	}

	/**
	 * 检测模式
	 */
	public static int isCheckModeEnabled(String value){
		// Entries are channel:versionName pairs. The result is 1 when an entry equals this
		// install's channel and version name exactly, or when no entry names this channel at all.
		// It is 0 only when the channel is listed but never with the current version. Example with
		// "a:2.0;b:1.0": channel a at 2.0 gives 1, channel a at 2.1 gives 0, and channel c gives
		// 1.
		if(TextUtils.isEmpty(value)){
			return 1;
		}
		// The library's AppUtils is written fully qualified because the app's own AppUtils is
		// imported under the same simple name.
		String channel_pack = ChannelUtils.getChannel(AppUtils.getApplication())+":"+ com.blankj.utilcode.util.AppUtils.getAppVersionName(AppUtils.getApplication().getPackageName());
		String channel = ChannelUtils.getChannel(AppUtils.getApplication());
		String[] array = value.split(";");
		//设置是否为渠道
		int is_channel = 0;
		for (int i = 0; i < array.length; i++) {
			String string = array[i];
			String[] split = string.split(":");
			if(split[0].equals(channel)){
				is_channel = 1;
			}
			if(array[i].equals(channel_pack)){
				return 1;
			}
		}
		if(is_channel == 0){
			return 1;
		}
		return 0;
	}
}
