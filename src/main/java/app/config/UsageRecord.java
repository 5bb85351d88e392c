/*
 * Keeps per-user behaviour counters, server-supplied thresholds and a derived grade level (0, 1 or
 * 2) in one MMKV store. Each record method bumps a lifetime counter, and some bump a daily counter
 * too, then calls updateGradeStatus to compare that counter with the two thresholds stored for its
 * behaviour. loadGrades fills those thresholds from a JSON list, picking each value for the
 * current channel through parseGrade. resetDailyCountsIfNewDay zeroes the daily counters when the
 * formatted date changes, and isTodayShowAdOverLimit reads the daily ad counter. All access goes
 * through getStore, which opens the store on first use.
 */
package app.config;

import android.text.TextUtils;

import app.util.JsonMapper;

import com.selvitro.data.http.core.bean.main.JudgeUsageRecordBean;
import com.tencent.mmkv.MMKV;

import app.core.AppUtils;
import app.util.ChannelUtils;
import app.util.DateUtil;

import java.util.List;

public class UsageRecord {
    /**
     * Shared handle for every read and write in this class, assigned lazily by getStore; callers
     * should use getStore rather than this field, which is null until the first call.
     */
    public static MMKV store;
    public static String label = "打印";
    //对当前用户一些行为的计数记录store
    public static final String STORE_NAME = "mmkv_usage_record";

    /**
     * Counters, thresholds and the grade level are all stored as ints, so this is the writer that
     * loadGrades, setGradeStatus and resetDailyCountsIfNewDay use.
     */
    public static void putUsageInt(String key, Integer value) {
        getStore().encode(key, value);
    }

    public static void putUsageLong(String key, Long value) {
        getStore().encode(key, value);
    }

    public static void putUsageFloat(String key, Float value) {
        getStore().encode(key, value);
    }

    public static void putUsageString(String key, String value) {
        getStore().encode(key, value);
    }

    /**
     * Holds one of GRADE_NORMAL, GRADE_LEVEL_1 or GRADE_LEVEL_2, though updateGradeStatus writes
     * the literals 1 and 2.
     */
    public static final String GRADE_STATUS_KEY = "usage_grade_status";
    // 用户行为分级
    public static final int GRADE_NORMAL = 0, GRADE_LEVEL_1 = 1, GRADE_LEVEL_2 = 2;

    // 应用打开次数
    public static final String OPEN_APP_NUM = "open_app_num";
    // 保存草稿次数
    public static final String SAVE_DRAFTS_NUM = "save_drafts_num";
    // 云端存储（私有）次数
    public static final String SAVE_CLOUD_PRIVATE_NUM = "save_cloud_private_num";
    // 云端存储（公用）次数
    public static final String SAVE_CLOUD_PUBLIC_NUM = "save_cloud_public_num";
    // 查看详情次数
    public static final String LOOK_DETAIL_NUM = "look_detail_num";
    // 右侧操作栏收藏次数
    public static final String OP_COLLECT_NUM = "op_collect_num";
    //搜索次数
    public static final String SEARCH_NUM = "search_num";
    //展示广告次数
    public static final String SHOW_AD_NUM = "show_ad_num";
    // 各个行为对应的分界线，一级
    public static final String OPEN_APP_NUM_1 = "open_app_num_1";
    /**
     * For each behaviour, the _1 key holds the lower threshold and the _2 key the higher one,
     * filled by loadGrades from grade_1 and grade_2 and read back in updateGradeStatus.
     */
    public static final String SAVE_DRAFTS_NUM_1 = "save_drafts_num_1";
    public static final String SAVE_CLOUD_PRIVATE_NUM_1 = "save_cloud_private_num_1";
    public static final String SAVE_CLOUD_PUBLIC_NUM_1 = "save_cloud_public_num_1";
    public static final String LOOK_DETAIL_NUM_1 = "look_detail_num_1";
    public static final String OP_COLLECT_NUM_1 = "op_collect_num_1";
    public static final String SEARCH_NUM_1 = "search_num_1";
    public static final String SHOW_AD_NUM_1 = "show_ad_num_1";
    // 各个行为对应的分界线，二级
    public static final String OPEN_APP_NUM_2 = "open_app_num_2";
    public static final String SAVE_DRAFTS_NUM_2 = "save_drafts_num_2";
    public static final String SAVE_CLOUD_PRIVATE_NUM_2 = "save_cloud_private_num_2";
    public static final String SAVE_CLOUD_PUBLIC_NUM_2 = "save_cloud_public_num_2";
    public static final String LOOK_DETAIL_NUM_2 = "look_detail_num_2";
    public static final String OP_COLLECT_NUM_2 = "op_collect_num_2";
    public static final String SEARCH_NUM_2 = "search_num_2";
    public static final String SHOW_AD_NUM_2 = "show_ad_num_2";

    /***根据事件类型来算用户的分类
     * 应用打开次数
     * 上云端成功次数
     * 保存草稿成功次数
     * 查看详情次数
     * 右侧视窗中点击收藏成功次数
     * 搜索次数
     * 展示广告次数*/


    /**
     * 加载行为分级的分界线
     *
     * @param numJson 各行为分级界限的json
     */
    public static void loadGrades(String numJson) {
        // Null or empty input returns at once and leaves any thresholds stored earlier as they
        // are.
        if (TextUtils.isEmpty(numJson)) {
            return;
        }
        List<JudgeUsageRecordBean> gradeBeans = JsonMapper.fromJson(numJson, JsonMapper.listType(JudgeUsageRecordBean.class));
        for (JudgeUsageRecordBean gradeBean :
                gradeBeans) {
            // The bean type is matched against the behaviour key strings such as OPEN_APP_NUM, and
            // a match writes both thresholds for that behaviour.
            if (gradeBean.getType().equals(OPEN_APP_NUM)) {
                putUsageInt(OPEN_APP_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(OPEN_APP_NUM_2, parseGrade(gradeBean.getGrade_2()));
            } else if (gradeBean.getType().equals(SAVE_DRAFTS_NUM)) {
                putUsageInt(SAVE_DRAFTS_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(SAVE_DRAFTS_NUM_2, parseGrade(gradeBean.getGrade_2()));
            } else if (gradeBean.getType().equals(SAVE_CLOUD_PRIVATE_NUM)) {
                putUsageInt(SAVE_CLOUD_PRIVATE_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(SAVE_CLOUD_PRIVATE_NUM_2, parseGrade(gradeBean.getGrade_2()));
            } else if (gradeBean.getType().equals(SAVE_CLOUD_PUBLIC_NUM)) {
                putUsageInt(SAVE_CLOUD_PUBLIC_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(SAVE_CLOUD_PUBLIC_NUM_2, parseGrade(gradeBean.getGrade_2()));
            } else if (gradeBean.getType().equals(LOOK_DETAIL_NUM)) {
                putUsageInt(LOOK_DETAIL_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(LOOK_DETAIL_NUM_2, parseGrade(gradeBean.getGrade_2()));
            } else if (gradeBean.getType().equals(OP_COLLECT_NUM)) {
                putUsageInt(OP_COLLECT_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(OP_COLLECT_NUM_2, parseGrade(gradeBean.getGrade_2()));
            } else if (gradeBean.getType().equals(SEARCH_NUM)) {
                putUsageInt(SEARCH_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(SEARCH_NUM_2, parseGrade(gradeBean.getGrade_2()));
            } else if (gradeBean.getType().equals(SHOW_AD_NUM)) {
                putUsageInt(SHOW_AD_NUM_1, parseGrade(gradeBean.getGrade_1()));
                putUsageInt(SHOW_AD_NUM_2, parseGrade(gradeBean.getGrade_2()));
            }
            // Re-checks the grade as soon as this type's thresholds are stored, so a user whose
            // count already exceeds them is promoted without waiting for the next event; a type
            // matching none of the branches also matches nothing in updateGradeStatus and has no
            // effect.
            updateGradeStatus(gradeBean.getType());
        }
    }

    /**
     * 设置GradeStatus
     */
    public static void setGradeStatus(int gradeStatus) {
        // Overwrites the level unconditionally, so a call here can lower it, whereas
        // updateGradeStatus only writes 1 or 2.
        putUsageInt(GRADE_STATUS_KEY, gradeStatus);
    }

    /**
     * 检查行为记录是否已达到某阈值，并设置GradeStatus
     */
    public static void updateGradeStatus(String type) {
        // Level 2 is the top, so once it is stored no counter is read and the level can no longer
        // change through this method.
        if (getGradeStatus() >= 2) {
            return; // 已经是目标等级，无需再设置
        } else if (type.equals(OPEN_APP_NUM)) {
            // The comparison is strict, so a count equal to a threshold does not qualify. With
            // thresholds 5 and 10, a count of 6 gives level 1 and a count of 11 gives level 2. A
            // threshold never loaded reads as 0, so the first event of that type already gives
            // level 2.
            int count = getOpenAppNum();
            if (count > getStore().getInt(OPEN_APP_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(OPEN_APP_NUM_1, 0)) {
                setGradeStatus(1);
            }
        } else if (type.equals(SAVE_DRAFTS_NUM)) {
            int count = getSaveDraftsNum();
            if (count > getStore().getInt(SAVE_DRAFTS_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(SAVE_DRAFTS_NUM_1, 0)) {
                setGradeStatus(1);
            }
        } else if (type.equals(SAVE_CLOUD_PRIVATE_NUM)) {
            int count = getSaveCloudPrivateNum();
            if (count > getStore().getInt(SAVE_CLOUD_PRIVATE_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(SAVE_CLOUD_PRIVATE_NUM_1, 0)) {
                setGradeStatus(1);
            }
        } else if (type.equals(SAVE_CLOUD_PUBLIC_NUM)) {
            int count = getSaveCloudPublicNum();
            if (count > getStore().getInt(SAVE_CLOUD_PUBLIC_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(SAVE_CLOUD_PUBLIC_NUM_1, 0)) {
                setGradeStatus(1);
            }
        } else if (type.equals(LOOK_DETAIL_NUM)) {
            int count = getLookDetailNum();
            if (count > getStore().getInt(LOOK_DETAIL_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(LOOK_DETAIL_NUM_1, 0)) {
                setGradeStatus(1);
            }
        } else if (type.equals(OP_COLLECT_NUM)) {
            int count = getOpCollectNum();
            if (count > getStore().getInt(OP_COLLECT_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(OP_COLLECT_NUM_1, 0)) {
                setGradeStatus(1);
            }
        } else if (type.equals(SEARCH_NUM)) {
            int count = getSearchNum();
            if (count > getStore().getInt(SEARCH_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(SEARCH_NUM_1, 0)) {
                setGradeStatus(1);
            }
        } else if (type.equals(SHOW_AD_NUM)) {
            int count = getShowAdNum();
            if (count > getStore().getInt(SHOW_AD_NUM_2, 0)) {
                setGradeStatus(2);
            } else if (count > getStore().getInt(SHOW_AD_NUM_1, 0)) {
                setGradeStatus(1);
            }
        }
    }

    /**
     * 记录查看详情
     */
    public static void recordLookDetail() {
        // The literal key must stay identical to RECORD_LOOK_DETAIL_NUM, which getLookDetailNum
        // reads. The counter is stored before updateGradeStatus runs, so the check sees the new
        // value.
        int count = getStore().getInt("record_look_detail_num", 0);
        count++;
        getStore().putInt("record_look_detail_num", count);
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(LOOK_DETAIL_NUM);
    }

    /**
     * 记录操作收藏
     */
    public static void recordOpCollect() {
        int count = getStore().getInt("record_op_collect_num", 0);
        count++;
        getStore().putInt("record_op_collect_num", count);
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(OP_COLLECT_NUM);
    }

    /**
     * 记录应用打开
     */
    public static void recordOpenApp() {
        int count = getStore().getInt("record_open_app_num", 0);
        count++;
        getStore().putInt("record_open_app_num", count);
        // Also bumps the daily open counter, which resetDailyCountsIfNewDay zeroes when the date
        // changes; the lifetime counter is never reset.
        recordTodayOpenApp();
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(OPEN_APP_NUM);
    }

    /**
     * 记录保存云端（私有）
     */
    public static void recordSaveCloudPrivate() {
        int count = getStore().getInt("record_save_cloud_private_num", 0);
        count++;
        getStore().putInt("record_save_cloud_private_num", count);
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(SAVE_CLOUD_PRIVATE_NUM);
    }

    /**
     * 记录保存云端（公用）
     */
    public static void recordSaveCloudPublic() {
        int count = getStore().getInt("record_save_cloud_public_num", 0);
        count++;
        getStore().putInt("record_save_cloud_public_num", count);
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(SAVE_CLOUD_PUBLIC_NUM);
    }

    /**
     * 记录保存草稿
     */
    public static void recordSaveDrafts() {
        int count = getStore().getInt("record_save_drafts_num", 0);
        count++;
        getStore().putInt("record_save_drafts_num", count);
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(SAVE_DRAFTS_NUM);
    }

    /**
     * 记录搜索
     */
    public static void recordSearch() {
        // This key must match RECORD_SEARCH_NUM character for character, including its spelling;
        // changing only one of them would split the count between two keys.
        int count = getStore().getInt("record_seach_num", 0);
        count++;
        getStore().putInt("record_seach_num", count);
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(SEARCH_NUM);
    }

    /**
     * 记录展示广告
     */
    public static void recordShowAd() {
        int count = getStore().getInt("record_show_ad_num", 0);
        count++;
        getStore().putInt("record_show_ad_num", count);
        // Also bumps the daily ad counter read by isTodayShowAdOverLimit.
        recordTodayShowAd();
        // 检查是否达到阈值并更新 GradeStatus
        updateGradeStatus(SHOW_AD_NUM);
    }

    /**
     * Lifetime counters. The record methods write these same strings as literals, so a constant
     * and its literal must be edited together.
     */
    public static final String RECORD_OPEN_APP_NUM = "record_open_app_num";
    public static final String RECORD_SAVE_DRAFTS_NUM = "record_save_drafts_num";
    public static final String RECORD_SAVE_CLOUD_PRIVATE_NUM = "record_save_cloud_private_num";
    public static final String RECORD_SAVE_CLOUD_PUBLIC_NUM = "record_save_cloud_public_num";
    public static final String RECORD_LOOK_DETAIL_NUM = "record_look_detail_num";
    public static final String RECORD_OP_COLLECT_NUM = "record_op_collect_num";
    public static final String RECORD_SEARCH_NUM = "record_seach_num";
    public static final String RECORD_SHOW_AD_NUM = "record_show_ad_num";
    /**
     * Daily counters, kept only for app opens and ad displays.
     */
    public static final String RECORD_TODAY_OPEN_APP_NUM = "record_today_open_app_num";
    public static final String RECORD_TODAY_SHOW_AD_NUM = "record_today_show_ad_num";
    /**
     * Holds the DateUtil.formatDate string of the last day the daily counters were reset.
     */
    public static final String RECORD_LAST_OPEN_APP_DATE = "record_last_open_app_date";

    private static void recordTodayOpenApp() {
        int count = getStore().getInt(RECORD_TODAY_OPEN_APP_NUM, 0);
        count++;
        getStore().putInt(RECORD_TODAY_OPEN_APP_NUM, count);
    }

    private static void recordTodayShowAd() {
        int count = getStore().getInt(RECORD_TODAY_SHOW_AD_NUM, 0);
        count++;
        getStore().putInt(RECORD_TODAY_SHOW_AD_NUM, count);
    }


    /**
     * Each getter returns 0 when its key has never been written.
     */
    public static int getLookDetailNum() {
        return getStore().getInt(RECORD_LOOK_DETAIL_NUM, 0);
    }


    public static int getOpCollectNum() {
        return getStore().getInt(RECORD_OP_COLLECT_NUM, 0);
    }

    public static int getOpenAppNum() {
        return getStore().getInt(RECORD_OPEN_APP_NUM, 0);
    }

    public static int getSaveCloudPrivateNum() {
        return getStore().getInt(RECORD_SAVE_CLOUD_PRIVATE_NUM, 0);
    }

    public static int getSaveCloudPublicNum() {
        return getStore().getInt(RECORD_SAVE_CLOUD_PUBLIC_NUM, 0);
    }

    public static int getSaveDraftsNum() {
        return getStore().getInt(RECORD_SAVE_DRAFTS_NUM, 0);
    }

    public static int getSearchNum() {
        return getStore().getInt(RECORD_SEARCH_NUM, 0);
    }


    public static int getShowAdNum() {
        return getStore().getInt(RECORD_SHOW_AD_NUM, 0);
    }

    private static int getTodayOpenAppNum() {
        return getStore().getInt(RECORD_TODAY_OPEN_APP_NUM, 0);
    }

    private static int getTodayShowAdNum() {
        return getStore().getInt(RECORD_TODAY_SHOW_AD_NUM, 0);
    }


    /**
     * Returns GRADE_NORMAL until a level has been stored.
     */
    public static int getGradeStatus() {
        return getStore().getInt(GRADE_STATUS_KEY, GRADE_NORMAL);
    }

    /**
     * The day is compared as a formatted string. On a first run the stored value is "", which
     * never equals a formatted date, so the first call returns true. A changed date stores the new
     * date, zeroes both daily counters and returns true; a later call on the same day returns
     * false and leaves them alone.
     */
    public static boolean resetDailyCountsIfNewDay() {
        String dateStr = DateUtil.formatDate(System.currentTimeMillis());
        String lastOpenAppDate = getStore().getString(RECORD_LAST_OPEN_APP_DATE, "");
        if (!dateStr.equals(lastOpenAppDate)) {
            putUsageString(RECORD_LAST_OPEN_APP_DATE, dateStr);
            putUsageInt(RECORD_TODAY_OPEN_APP_NUM, 0);
            putUsageInt(RECORD_TODAY_SHOW_AD_NUM, 0);
            return true;
        }
        return false;
    }

    /**
     * The comparison is strict, so the result turns true only once the daily count reaches 31.
     */
    public static boolean isTodayShowAdOverLimit() {
        return getTodayShowAdNum() > 30;
    }


    /**
     * 根据渠道解析服务端发过来的分级界限
     * 如果没有渠道，就用默认值发量，后台没有默认值发量，就返回0
     *
     * @param grades 整个api里对应参数里的data
     * @return data里边当前渠道对应的分级界限数量
     */
    public static int parseGrade(String grades) {
        // Null or empty input returns 0 without looking up the channel.
        if (TextUtils.isEmpty(grades)) {
            return 0;
        }
        String channel = ChannelUtils.getChannel(AppUtils.getApplication());
        try {
            int def = 0;
            // The input is a list of "name:number" entries separated by ";". With "a:3;def:5",
            // channel "a" gives 3, any other channel gives 5, and a string with neither the
            // channel nor "def" gives 0.
            String[] gradeList = grades.split(";");
            for (int i = 0; i < gradeList.length; i++) {
                String[] grade = gradeList[i].split(":");
                // A channel match returns at once, even when a "def" entry comes later; if several
                // "def" entries appear, the last one parsed wins.
                if (grade[0].equals(channel)) {
                    return Integer.parseInt(grade[1]);
                }
                if (grade[0].equals("def")) {
                    //记录默认值
                    def = Integer.parseInt(grade[1]);
                }
            }
            return def;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * MMKV must be initialized before mmkvWithID is called, so the first call here has to happen
     * after that setup.
     */
    public static MMKV getStore() {
        if (store == null) {
            store = MMKV.mmkvWithID(STORE_NAME);
        }
        return store;
    }
}
