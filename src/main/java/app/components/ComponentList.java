/*
 * Builds the list of SelectCompBean entries shown as a component palette, choosing one of three
 * fixed entry sets by comparing the running application's package name, read through
 * AppUtils.getApplication(), against two literal package names. Both static methods use the same
 * three-way choice and return a newly allocated ArrayList whose order is the insertion order
 * below. buildList lets its boolean argument set the fourth constructor argument for a run of
 * entries in the fallback set only, while getDefaultComponents hard-codes every value. Neither
 * method keeps state between calls, so they can be called repeatedly and in any order.
 */
package app.components;

import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.bean.SelectCompBean;

import java.util.ArrayList;
import java.util.List;

import app.core.AppUtils;

/**
 * Holds no fields and only static methods; each call rebuilds its result from the literals below,
 * so nothing here caches a palette or depends on an earlier call.
 */
public class ComponentList {
    /**
     * Picks the entry set by package name, then fills the list in source order. The locked
     * argument is read only in the final else branch, so when the package name equals either
     * literal the result is the same for true and false. Example: a package matching neither
     * literal with locked = true gives 41 entries whose fourth argument is true for 31 of them
     * (positions 6 through 36) and false for the first five and last five; with locked = false all
     * 41 carry false.
     */
    public static List<SelectCompBean> buildList(boolean locked) {
        // A new ArrayList is allocated on every call, so the returned list is not shared with any
        // other caller, and adding, removing or reordering its entries does not affect later
        // calls.
        List<SelectCompBean> mList = new ArrayList();

        // The component palette depends on which app build is running
        if (AppUtils.getApplication().getPackageName().equals("com.rentaren.tools.electrician.expert")) {
            mList.add(new SelectCompBean("Lamp", "灯泡", R.mipmap.comp_lamb_0, false));
            mList.add(new SelectCompBean("LedRed", "红色指示灯", R.mipmap.comp_led_red_0, false));
            mList.add(new SelectCompBean("LedYellow", "黄色指示灯", R.mipmap.comp_led_yellow_0, false));
            mList.add(new SelectCompBean("LedGreen", "绿色指示灯", R.mipmap.comp_led_green_0, false));
            mList.add(new SelectCompBean("OnOff", "单开双控", R.mipmap.comp_on_off11, false));
            // From here through the TwoEnergyMeter entry, 32 consecutive entries pass true. That
            // is one more than the run that takes locked in the fallback branch, because
            // TwoEnergyMeter is inside this run but outside that one.
            mList.add(new SelectCompBean("OnOff2", "单开多控", R.mipmap.comp_on_off21, true));
            mList.add(new SelectCompBean("Off22", "双开双控", R.mipmap.comp_off22_0, true));
            mList.add(new SelectCompBean("OneAirSwitch", "1P空气开关", R.mipmap.comp_kk_1p_0, true));
            mList.add(new SelectCompBean("TwoAirSwitch", "2P空气开关", R.mipmap.comp_kk_2p_0, true));
            mList.add(new SelectCompBean("ThreeAirSwitch", "3P空气开关", R.mipmap.comp_kk_3p_0, true));
            mList.add(new SelectCompBean("SkBreaker", "塑壳断路器", R.mipmap.comp_sk_breaker_0, true));
            mList.add(new SelectCompBean("onePRCD", "1P漏电保护器", R.mipmap.comp_rcd_1p_0, true));
            mList.add(new SelectCompBean("twoPRCD", "2P漏电保护器", R.mipmap.comp_rcd_2p_0, true));
            mList.add(new SelectCompBean("ThreePRCD", "3P漏电保护器", R.mipmap.comp_rcd_3p_0, true));
            mList.add(new SelectCompBean("Fuse1P", "1P熔断器", R.mipmap.comp_fuse_1p, true));
            mList.add(new SelectCompBean("Fuse2P", "2P熔断器", R.mipmap.comp_fuse_2p, true));
            mList.add(new SelectCompBean("Fuse3P", "3P熔断器", R.mipmap.comp_fuse_3p, true));
            mList.add(new SelectCompBean("Socket", "插座", R.mipmap.comp_cz, true));
            // SbRed and AlSbRed share the comp_sb_red_0 icon, and SbGreen and AlSbGreen share
            // comp_sb_green_0. Within each pair only the first two constructor arguments differ,
            // so changing one of these icon references changes the icon of both entries in the
            // pair.
            mList.add(new SelectCompBean("SbRed", "复合开关", R.mipmap.comp_sb_red_0, true));
            mList.add(new SelectCompBean("SbGreen", "复合开关", R.mipmap.comp_sb_green_0, true));
            mList.add(new SelectCompBean("AlSbRed", "自锁开关", R.mipmap.comp_sb_red_0, true));
            mList.add(new SelectCompBean("AlSbGreen", "自锁开关", R.mipmap.comp_sb_green_0, true));
            mList.add(new SelectCompBean("ScramSwitch", "急停开关", R.mipmap.comp_scram_switch_0, true));
            mList.add(new SelectCompBean("KnobSwitch", "旋钮开关", R.mipmap.comp_knob_switch_0, true));
            mList.add(new SelectCompBean("TravelSwitch", "行程开关", R.mipmap.comp_travel_switch_0, true));
            // The four Km entries pass the same second argument and differ only in their first
            // argument and icon; the same holds for the two KA entries below and for the Motor and
            // Motor2 entries.
            mList.add(new SelectCompBean("KmNo", "交流接触器", R.mipmap.comp_km_no, true));
            mList.add(new SelectCompBean("KmNc", "交流接触器", R.mipmap.comp_km_nc, true));
            mList.add(new SelectCompBean("KmNoNc", "交流接触器", R.mipmap.comp_km_nonc, true));
            mList.add(new SelectCompBean("KmNoNc2", "交流接触器", R.mipmap.comp_km_nonc2, true));
            mList.add(new SelectCompBean("FR", "热继电器", R.mipmap.comp_fr_0, true));
            mList.add(new SelectCompBean("KA8Points", "中间继电器", R.mipmap.comp_ka_8_points_0, true));
            mList.add(new SelectCompBean("KA14Points", "中间继电器", R.mipmap.comp_ka_14_points_0, true));
            mList.add(new SelectCompBean("KtPowerOn", "时间继电器", R.mipmap.comp_kt_power_on_delay_0, true));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor, true));
            mList.add(new SelectCompBean("Motor2", "电动机", R.mipmap.comp_motor2, true));
            mList.add(new SelectCompBean("Motor3", "双速电动机", R.mipmap.comp_motor3, true));
            mList.add(new SelectCompBean("TwoEnergyMeter", "单相电表", R.mipmap.comp_energy_meter_2p, true));
            // The closing four entries (Terminal, TbH, TbV, Text) pass false in every branch of
            // both methods, so they never join the true or locked run.
            mList.add(new SelectCompBean("Terminal", "端子", R.mipmap.comp_terminal, false));
            mList.add(new SelectCompBean("TbH", "端子排", R.mipmap.comp_terminal_strip_h, false));
            mList.add(new SelectCompBean("TbV", "端子排", R.mipmap.comp_terminal_strip_v, false));
            mList.add(new SelectCompBean("Text", "添加文本", R.mipmap.comp_mark_text, false));
        } else if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation")) {
            // Second package-name branch: 43 entries in a different order from the other two
            // branches, starting with the switch and contactor entries. Every fourth argument is a
            // literal, so locked has no effect here either; only the entries whose first argument
            // is Motor2 or Motor3, near the end, pass true.
            mList.add(new SelectCompBean("SbRed", "复合开关", R.mipmap.comp_sb_red_0, false));
            mList.add(new SelectCompBean("SbGreen", "复合开关", R.mipmap.comp_sb_green_0, false));
            mList.add(new SelectCompBean("AlSbRed", "自锁开关", R.mipmap.comp_sb_red_0, false));
            mList.add(new SelectCompBean("AlSbGreen", "自锁开关", R.mipmap.comp_sb_green_0, false));
            mList.add(new SelectCompBean("ScramSwitch", "急停开关", R.mipmap.comp_scram_switch_0, false));
            mList.add(new SelectCompBean("KnobSwitch", "旋钮开关", R.mipmap.comp_knob_switch_0, false));
            mList.add(new SelectCompBean("KmNo", "交流接触器", R.mipmap.comp_km_no, false));
            mList.add(new SelectCompBean("KmNc", "交流接触器", R.mipmap.comp_km_nc, false));
            mList.add(new SelectCompBean("KmNoNc", "交流接触器", R.mipmap.comp_km_nonc, false));
            mList.add(new SelectCompBean("KmNoNc2", "交流接触器", R.mipmap.comp_km_nonc2, false));
            mList.add(new SelectCompBean("FR", "热继电器", R.mipmap.comp_fr_0, false));
            mList.add(new SelectCompBean("KA8Points", "中间继电器", R.mipmap.comp_ka_8_points_0, false));
            mList.add(new SelectCompBean("KA14Points", "中间继电器", R.mipmap.comp_ka_14_points_0, false));
            mList.add(new SelectCompBean("KtPowerOn", "时间继电器", R.mipmap.comp_kt_power_on_delay_0, false));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor, false));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor2, false));
            mList.add(new SelectCompBean("Motor", "双速电动机", R.mipmap.comp_motor3, false));
            // From here to the Fuse3P entry the second arguments differ from those used for the
            // same first arguments in the other branches. For example, OneAirSwitch, TwoAirSwitch
            // and ThreeAirSwitch all pass one identical second argument here, whereas the other
            // branches give each of them its own.
            mList.add(new SelectCompBean("LedRed", "红色灯", R.mipmap.comp_led_red_0, false));
            mList.add(new SelectCompBean("LedYellow", "黄色灯", R.mipmap.comp_led_yellow_0, false));
            mList.add(new SelectCompBean("LedGreen", "绿色灯", R.mipmap.comp_led_green_0, false));
            mList.add(new SelectCompBean("OneAirSwitch", "空气开关", R.mipmap.comp_kk_1p_0, false));
            mList.add(new SelectCompBean("TwoAirSwitch", "空气开关", R.mipmap.comp_kk_2p_0, false));
            mList.add(new SelectCompBean("ThreeAirSwitch", "空气开关", R.mipmap.comp_kk_3p_0, false));
            mList.add(new SelectCompBean("SkBreaker", "断路器", R.mipmap.comp_sk_breaker_0, false));
            mList.add(new SelectCompBean("onePRCD", "漏电保护器", R.mipmap.comp_rcd_1p_0, false));
            mList.add(new SelectCompBean("twoPRCD", "漏电保护器", R.mipmap.comp_rcd_2p_0, false));
            mList.add(new SelectCompBean("ThreePRCD", "漏电保护器", R.mipmap.comp_rcd_3p_0, false));
            mList.add(new SelectCompBean("Fuse1P", "熔断器", R.mipmap.comp_fuse_1p, false));
            mList.add(new SelectCompBean("Fuse2P", "熔断器", R.mipmap.comp_fuse_2p, false));
            mList.add(new SelectCompBean("Fuse3P", "熔断器", R.mipmap.comp_fuse_3p, false));
            mList.add(new SelectCompBean("TravelSwitch", "行程开关", R.mipmap.comp_travel_switch_0, false));
            // Lamp, OnOff and the other entries that open the other two branches come after the
            // switch, contactor, motor and protection entries here. The same position therefore
            // holds a different entry depending on the package name: position 1 is SbRed in this
            // branch but Lamp in the other two.
            mList.add(new SelectCompBean("Lamp", "灯泡", R.mipmap.comp_lamb_0, false));
            mList.add(new SelectCompBean("OnOff", "单开双控", R.mipmap.comp_on_off11, false));
            mList.add(new SelectCompBean("OnOff2", "单开多控", R.mipmap.comp_on_off21, false));
            mList.add(new SelectCompBean("Off22", "双开双控", R.mipmap.comp_off22_0, false));
            mList.add(new SelectCompBean("Socket", "插座", R.mipmap.comp_cz, false));
            // TwoEnergyMeter passes false here, while the first branch passes true for it.
            mList.add(new SelectCompBean("TwoEnergyMeter", "单相电表", R.mipmap.comp_energy_meter_2p, false));
            mList.add(new SelectCompBean("Motor2", "电动机", R.mipmap.comp_motor2, true));
            mList.add(new SelectCompBean("Motor3", "双速电动机", R.mipmap.comp_motor3, true));
            // The same four closing entries as the other branches, with the same arguments.
            mList.add(new SelectCompBean("Terminal", "端子", R.mipmap.comp_terminal, false));
            mList.add(new SelectCompBean("TbH", "端子排", R.mipmap.comp_terminal_strip_h, false));
            mList.add(new SelectCompBean("TbV", "端子排", R.mipmap.comp_terminal_strip_v, false));
            mList.add(new SelectCompBean("Text", "添加文本", R.mipmap.comp_mark_text, false));
        } else {
            // Fallback branch, taken for any other package name. It holds the same 41 entries, in
            // the same order and with the same first three arguments, as the first branch. The
            // first five and last five entries are fixed to false.
            mList.add(new SelectCompBean("Lamp", "灯泡", R.mipmap.comp_lamb_0, false));
            mList.add(new SelectCompBean("LedRed", "红色指示灯", R.mipmap.comp_led_red_0, false));
            mList.add(new SelectCompBean("LedYellow", "黄色指示灯", R.mipmap.comp_led_yellow_0, false));
            mList.add(new SelectCompBean("LedGreen", "绿色指示灯", R.mipmap.comp_led_green_0, false));
            mList.add(new SelectCompBean("OnOff", "单开双控", R.mipmap.comp_on_off11, false));
            // From OnOff2 through Motor3, 31 entries take their fourth argument from locked. This
            // is the only place in either method where a caller-supplied value reaches the result.
            mList.add(new SelectCompBean("OnOff2", "单开多控", R.mipmap.comp_on_off21, locked));
            mList.add(new SelectCompBean("Off22", "双开双控", R.mipmap.comp_off22_0, locked));
            mList.add(new SelectCompBean("OneAirSwitch", "1P空气开关", R.mipmap.comp_kk_1p_0, locked));
            mList.add(new SelectCompBean("TwoAirSwitch", "2P空气开关", R.mipmap.comp_kk_2p_0, locked));
            mList.add(new SelectCompBean("ThreeAirSwitch", "3P空气开关", R.mipmap.comp_kk_3p_0, locked));
            mList.add(new SelectCompBean("SkBreaker", "塑壳断路器", R.mipmap.comp_sk_breaker_0, locked));
            mList.add(new SelectCompBean("onePRCD", "1P漏电保护器", R.mipmap.comp_rcd_1p_0, locked));
            mList.add(new SelectCompBean("twoPRCD", "2P漏电保护器", R.mipmap.comp_rcd_2p_0, locked));
            mList.add(new SelectCompBean("ThreePRCD", "3P漏电保护器", R.mipmap.comp_rcd_3p_0, locked));
            mList.add(new SelectCompBean("Fuse1P", "1P熔断器", R.mipmap.comp_fuse_1p, locked));
            mList.add(new SelectCompBean("Fuse2P", "2P熔断器", R.mipmap.comp_fuse_2p, locked));
            mList.add(new SelectCompBean("Fuse3P", "3P熔断器", R.mipmap.comp_fuse_3p, locked));
            mList.add(new SelectCompBean("Socket", "插座", R.mipmap.comp_cz, locked));
            mList.add(new SelectCompBean("SbRed", "复合开关", R.mipmap.comp_sb_red_0, locked));
            mList.add(new SelectCompBean("SbGreen", "复合开关", R.mipmap.comp_sb_green_0, locked));
            mList.add(new SelectCompBean("AlSbRed", "自锁开关", R.mipmap.comp_sb_red_0, locked));
            mList.add(new SelectCompBean("AlSbGreen", "自锁开关", R.mipmap.comp_sb_green_0, locked));
            mList.add(new SelectCompBean("ScramSwitch", "急停开关", R.mipmap.comp_scram_switch_0, locked));
            mList.add(new SelectCompBean("KnobSwitch", "旋钮开关", R.mipmap.comp_knob_switch_0, locked));
            mList.add(new SelectCompBean("TravelSwitch", "行程开关", R.mipmap.comp_travel_switch_0, locked));
            mList.add(new SelectCompBean("KmNo", "交流接触器", R.mipmap.comp_km_no, locked));
            mList.add(new SelectCompBean("KmNc", "交流接触器", R.mipmap.comp_km_nc, locked));
            mList.add(new SelectCompBean("KmNoNc", "交流接触器", R.mipmap.comp_km_nonc, locked));
            mList.add(new SelectCompBean("KmNoNc2", "交流接触器", R.mipmap.comp_km_nonc2, locked));
            mList.add(new SelectCompBean("FR", "热继电器", R.mipmap.comp_fr_0, locked));
            mList.add(new SelectCompBean("KA8Points", "中间继电器", R.mipmap.comp_ka_8_points_0, locked));
            mList.add(new SelectCompBean("KA14Points", "中间继电器", R.mipmap.comp_ka_14_points_0, locked));
            mList.add(new SelectCompBean("KtPowerOn", "时间继电器", R.mipmap.comp_kt_power_on_delay_0, locked));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor, locked));
            mList.add(new SelectCompBean("Motor2", "电动机", R.mipmap.comp_motor2, locked));
            mList.add(new SelectCompBean("Motor3", "双速电动机", R.mipmap.comp_motor3, locked));
            // TwoEnergyMeter is fixed to false here even when locked is true. It is the one entry
            // where buildList(true) in this branch differs from the first branch's list, which
            // passes true at the same position.
            mList.add(new SelectCompBean("TwoEnergyMeter", "单相电表", R.mipmap.comp_energy_meter_2p, false));
            mList.add(new SelectCompBean("Terminal", "端子", R.mipmap.comp_terminal, false));
            mList.add(new SelectCompBean("TbH", "端子排", R.mipmap.comp_terminal_strip_h, false));
            mList.add(new SelectCompBean("TbV", "端子排", R.mipmap.comp_terminal_strip_v, false));
            mList.add(new SelectCompBean("Text", "添加文本", R.mipmap.comp_mark_text, false));
        }

        // Hands the list built above to the caller; no reference to it is kept here.
        return mList;
    }

    /**
     * Returns the same palette as buildList, without the locked parameter. The two
     * package-specific branches match it entry for entry. In the fallback branch every entry
     * passes false, which equals buildList(false).
     */
    public static List<SelectCompBean> getDefaultComponents() {
        // Allocated per call, as in buildList. Each SelectCompBean is also newly constructed, so
        // the entries returned by the two methods are distinct objects even where their arguments
        // match.
        List<SelectCompBean> mList = new ArrayList();

        // Keep this branch in step with the first branch of buildList. The entries,
        // order and fourth arguments are currently identical.
        if (AppUtils.getApplication().getPackageName().equals("com.rentaren.tools.electrician.expert")) {
            // The fourth-argument pattern in this branch is five false, then 32 true through
            // TwoEnergyMeter, then four false. Any change to that pattern needs the matching
            // change in buildList's first branch.
            mList.add(new SelectCompBean("Lamp", "灯泡", R.mipmap.comp_lamb_0, false));
            mList.add(new SelectCompBean("LedRed", "红色指示灯", R.mipmap.comp_led_red_0, false));
            mList.add(new SelectCompBean("LedYellow", "黄色指示灯", R.mipmap.comp_led_yellow_0, false));
            mList.add(new SelectCompBean("LedGreen", "绿色指示灯", R.mipmap.comp_led_green_0, false));
            mList.add(new SelectCompBean("OnOff", "单开双控", R.mipmap.comp_on_off11, false));
            mList.add(new SelectCompBean("OnOff2", "单开多控", R.mipmap.comp_on_off21, true));
            mList.add(new SelectCompBean("Off22", "双开双控", R.mipmap.comp_off22_0, true));
            mList.add(new SelectCompBean("OneAirSwitch", "1P空气开关", R.mipmap.comp_kk_1p_0, true));
            mList.add(new SelectCompBean("TwoAirSwitch", "2P空气开关", R.mipmap.comp_kk_2p_0, true));
            mList.add(new SelectCompBean("ThreeAirSwitch", "3P空气开关", R.mipmap.comp_kk_3p_0, true));
            mList.add(new SelectCompBean("SkBreaker", "塑壳断路器", R.mipmap.comp_sk_breaker_0, true));
            mList.add(new SelectCompBean("onePRCD", "1P漏电保护器", R.mipmap.comp_rcd_1p_0, true));
            mList.add(new SelectCompBean("twoPRCD", "2P漏电保护器", R.mipmap.comp_rcd_2p_0, true));
            mList.add(new SelectCompBean("ThreePRCD", "3P漏电保护器", R.mipmap.comp_rcd_3p_0, true));
            mList.add(new SelectCompBean("Fuse1P", "1P熔断器", R.mipmap.comp_fuse_1p, true));
            mList.add(new SelectCompBean("Fuse2P", "2P熔断器", R.mipmap.comp_fuse_2p, true));
            mList.add(new SelectCompBean("Fuse3P", "3P熔断器", R.mipmap.comp_fuse_3p, true));
            mList.add(new SelectCompBean("Socket", "插座", R.mipmap.comp_cz, true));
            mList.add(new SelectCompBean("SbRed", "复合开关", R.mipmap.comp_sb_red_0, true));
            mList.add(new SelectCompBean("SbGreen", "复合开关", R.mipmap.comp_sb_green_0, true));
            mList.add(new SelectCompBean("AlSbRed", "自锁开关", R.mipmap.comp_sb_red_0, true));
            mList.add(new SelectCompBean("AlSbGreen", "自锁开关", R.mipmap.comp_sb_green_0, true));
            mList.add(new SelectCompBean("ScramSwitch", "急停开关", R.mipmap.comp_scram_switch_0, true));
            mList.add(new SelectCompBean("KnobSwitch", "旋钮开关", R.mipmap.comp_knob_switch_0, true));
            mList.add(new SelectCompBean("TravelSwitch", "行程开关", R.mipmap.comp_travel_switch_0, true));
            mList.add(new SelectCompBean("KmNo", "交流接触器", R.mipmap.comp_km_no, true));
            mList.add(new SelectCompBean("KmNc", "交流接触器", R.mipmap.comp_km_nc, true));
            mList.add(new SelectCompBean("KmNoNc", "交流接触器", R.mipmap.comp_km_nonc, true));
            mList.add(new SelectCompBean("KmNoNc2", "交流接触器", R.mipmap.comp_km_nonc2, true));
            mList.add(new SelectCompBean("FR", "热继电器", R.mipmap.comp_fr_0, true));
            mList.add(new SelectCompBean("KA8Points", "中间继电器", R.mipmap.comp_ka_8_points_0, true));
            mList.add(new SelectCompBean("KA14Points", "中间继电器", R.mipmap.comp_ka_14_points_0, true));
            mList.add(new SelectCompBean("KtPowerOn", "时间继电器", R.mipmap.comp_kt_power_on_delay_0, true));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor, true));
            mList.add(new SelectCompBean("Motor2", "电动机", R.mipmap.comp_motor2, true));
            mList.add(new SelectCompBean("Motor3", "双速电动机", R.mipmap.comp_motor3, true));
            mList.add(new SelectCompBean("TwoEnergyMeter", "单相电表", R.mipmap.comp_energy_meter_2p, true));
            mList.add(new SelectCompBean("Terminal", "端子", R.mipmap.comp_terminal, false));
            mList.add(new SelectCompBean("TbH", "端子排", R.mipmap.comp_terminal_strip_h, false));
            mList.add(new SelectCompBean("TbV", "端子排", R.mipmap.comp_terminal_strip_v, false));
            mList.add(new SelectCompBean("Text", "添加文本", R.mipmap.comp_mark_text, false));
        } else if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation")) {
            // Matches buildList's second branch in entries, order and the two true values on the
            // Motor2 and Motor3 entries. For this package, both methods return equal lists only
            // while both branches receive the same edits.
            mList.add(new SelectCompBean("SbRed", "复合开关", R.mipmap.comp_sb_red_0, false));
            mList.add(new SelectCompBean("SbGreen", "复合开关", R.mipmap.comp_sb_green_0, false));
            mList.add(new SelectCompBean("AlSbRed", "自锁开关", R.mipmap.comp_sb_red_0, false));
            mList.add(new SelectCompBean("AlSbGreen", "自锁开关", R.mipmap.comp_sb_green_0, false));
            mList.add(new SelectCompBean("ScramSwitch", "急停开关", R.mipmap.comp_scram_switch_0, false));
            mList.add(new SelectCompBean("KnobSwitch", "旋钮开关", R.mipmap.comp_knob_switch_0, false));
            mList.add(new SelectCompBean("KmNo", "交流接触器", R.mipmap.comp_km_no, false));
            mList.add(new SelectCompBean("KmNc", "交流接触器", R.mipmap.comp_km_nc, false));
            mList.add(new SelectCompBean("KmNoNc", "交流接触器", R.mipmap.comp_km_nonc, false));
            mList.add(new SelectCompBean("KmNoNc2", "交流接触器", R.mipmap.comp_km_nonc2, false));
            mList.add(new SelectCompBean("FR", "热继电器", R.mipmap.comp_fr_0, false));
            mList.add(new SelectCompBean("KA8Points", "中间继电器", R.mipmap.comp_ka_8_points_0, false));
            mList.add(new SelectCompBean("KA14Points", "中间继电器", R.mipmap.comp_ka_14_points_0, false));
            mList.add(new SelectCompBean("KtPowerOn", "时间继电器", R.mipmap.comp_kt_power_on_delay_0, false));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor, false));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor2, false));
            mList.add(new SelectCompBean("Motor", "双速电动机", R.mipmap.comp_motor3, false));
            mList.add(new SelectCompBean("LedRed", "红色灯", R.mipmap.comp_led_red_0, false));
            mList.add(new SelectCompBean("LedYellow", "黄色灯", R.mipmap.comp_led_yellow_0, false));
            mList.add(new SelectCompBean("LedGreen", "绿色灯", R.mipmap.comp_led_green_0, false));
            mList.add(new SelectCompBean("OneAirSwitch", "空气开关", R.mipmap.comp_kk_1p_0, false));
            mList.add(new SelectCompBean("TwoAirSwitch", "空气开关", R.mipmap.comp_kk_2p_0, false));
            mList.add(new SelectCompBean("ThreeAirSwitch", "空气开关", R.mipmap.comp_kk_3p_0, false));
            mList.add(new SelectCompBean("SkBreaker", "断路器", R.mipmap.comp_sk_breaker_0, false));
            mList.add(new SelectCompBean("onePRCD", "漏电保护器", R.mipmap.comp_rcd_1p_0, false));
            mList.add(new SelectCompBean("twoPRCD", "漏电保护器", R.mipmap.comp_rcd_2p_0, false));
            mList.add(new SelectCompBean("ThreePRCD", "漏电保护器", R.mipmap.comp_rcd_3p_0, false));
            mList.add(new SelectCompBean("Fuse1P", "熔断器", R.mipmap.comp_fuse_1p, false));
            mList.add(new SelectCompBean("Fuse2P", "熔断器", R.mipmap.comp_fuse_2p, false));
            mList.add(new SelectCompBean("Fuse3P", "熔断器", R.mipmap.comp_fuse_3p, false));
            mList.add(new SelectCompBean("TravelSwitch", "行程开关", R.mipmap.comp_travel_switch_0, false));
            mList.add(new SelectCompBean("Lamp", "灯泡", R.mipmap.comp_lamb_0, false));
            mList.add(new SelectCompBean("OnOff", "单开双控", R.mipmap.comp_on_off11, false));
            mList.add(new SelectCompBean("OnOff2", "单开多控", R.mipmap.comp_on_off21, false));
            mList.add(new SelectCompBean("Off22", "双开双控", R.mipmap.comp_off22_0, false));
            mList.add(new SelectCompBean("Socket", "插座", R.mipmap.comp_cz, false));
            mList.add(new SelectCompBean("TwoEnergyMeter", "单相电表", R.mipmap.comp_energy_meter_2p, false));
            mList.add(new SelectCompBean("Motor2", "电动机", R.mipmap.comp_motor2, true));
            mList.add(new SelectCompBean("Motor3", "双速电动机", R.mipmap.comp_motor3, true));
            mList.add(new SelectCompBean("Terminal", "端子", R.mipmap.comp_terminal, false));
            mList.add(new SelectCompBean("TbH", "端子排", R.mipmap.comp_terminal_strip_h, false));
            mList.add(new SelectCompBean("TbV", "端子排", R.mipmap.comp_terminal_strip_v, false));
            mList.add(new SelectCompBean("Text", "添加文本", R.mipmap.comp_mark_text, false));
        } else {
            // Passes false for all 41 entries, including the 31 positions (OnOff2 through Motor3)
            // that buildList fills from locked. An entry added to buildList's fallback run needs
            // to be added here at the same position with false to keep the two results aligned.
            mList.add(new SelectCompBean("Lamp", "灯泡", R.mipmap.comp_lamb_0, false));
            mList.add(new SelectCompBean("LedRed", "红色指示灯", R.mipmap.comp_led_red_0, false));
            mList.add(new SelectCompBean("LedYellow", "黄色指示灯", R.mipmap.comp_led_yellow_0, false));
            mList.add(new SelectCompBean("LedGreen", "绿色指示灯", R.mipmap.comp_led_green_0, false));
            mList.add(new SelectCompBean("OnOff", "单开双控", R.mipmap.comp_on_off11, false));
            mList.add(new SelectCompBean("OnOff2", "单开多控", R.mipmap.comp_on_off21, false));
            mList.add(new SelectCompBean("Off22", "双开双控", R.mipmap.comp_off22_0, false));
            mList.add(new SelectCompBean("OneAirSwitch", "1P空气开关", R.mipmap.comp_kk_1p_0, false));
            mList.add(new SelectCompBean("TwoAirSwitch", "2P空气开关", R.mipmap.comp_kk_2p_0, false));
            mList.add(new SelectCompBean("ThreeAirSwitch", "3P空气开关", R.mipmap.comp_kk_3p_0, false));
            mList.add(new SelectCompBean("SkBreaker", "塑壳断路器", R.mipmap.comp_sk_breaker_0, false));
            mList.add(new SelectCompBean("onePRCD", "1P漏电保护器", R.mipmap.comp_rcd_1p_0, false));
            mList.add(new SelectCompBean("twoPRCD", "2P漏电保护器", R.mipmap.comp_rcd_2p_0, false));
            mList.add(new SelectCompBean("ThreePRCD", "3P漏电保护器", R.mipmap.comp_rcd_3p_0, false));
            mList.add(new SelectCompBean("Fuse1P", "1P熔断器", R.mipmap.comp_fuse_1p, false));
            mList.add(new SelectCompBean("Fuse2P", "2P熔断器", R.mipmap.comp_fuse_2p, false));
            mList.add(new SelectCompBean("Fuse3P", "3P熔断器", R.mipmap.comp_fuse_3p, false));
            mList.add(new SelectCompBean("Socket", "插座", R.mipmap.comp_cz, false));
            mList.add(new SelectCompBean("SbRed", "复合开关", R.mipmap.comp_sb_red_0, false));
            mList.add(new SelectCompBean("SbGreen", "复合开关", R.mipmap.comp_sb_green_0, false));
            mList.add(new SelectCompBean("AlSbRed", "自锁开关", R.mipmap.comp_sb_red_0, false));
            mList.add(new SelectCompBean("AlSbGreen", "自锁开关", R.mipmap.comp_sb_green_0, false));
            mList.add(new SelectCompBean("ScramSwitch", "急停开关", R.mipmap.comp_scram_switch_0, false));
            mList.add(new SelectCompBean("KnobSwitch", "旋钮开关", R.mipmap.comp_knob_switch_0, false));
            mList.add(new SelectCompBean("TravelSwitch", "行程开关", R.mipmap.comp_travel_switch_0, false));
            mList.add(new SelectCompBean("KmNo", "交流接触器", R.mipmap.comp_km_no, false));
            mList.add(new SelectCompBean("KmNc", "交流接触器", R.mipmap.comp_km_nc, false));
            mList.add(new SelectCompBean("KmNoNc", "交流接触器", R.mipmap.comp_km_nonc, false));
            mList.add(new SelectCompBean("KmNoNc2", "交流接触器", R.mipmap.comp_km_nonc2, false));
            mList.add(new SelectCompBean("FR", "热继电器", R.mipmap.comp_fr_0, false));
            mList.add(new SelectCompBean("KA8Points", "中间继电器", R.mipmap.comp_ka_8_points_0, false));
            mList.add(new SelectCompBean("KA14Points", "中间继电器", R.mipmap.comp_ka_14_points_0, false));
            mList.add(new SelectCompBean("KtPowerOn", "时间继电器", R.mipmap.comp_kt_power_on_delay_0, false));
            mList.add(new SelectCompBean("Motor", "电动机", R.mipmap.comp_motor, false));
            mList.add(new SelectCompBean("Motor2", "电动机", R.mipmap.comp_motor2, false));
            mList.add(new SelectCompBean("Motor3", "双速电动机", R.mipmap.comp_motor3, false));
            // TwoEnergyMeter is false here, as in buildList's fallback, but true in this method's
            // first branch.
            mList.add(new SelectCompBean("TwoEnergyMeter", "单相电表", R.mipmap.comp_energy_meter_2p, false));
            mList.add(new SelectCompBean("Terminal", "端子", R.mipmap.comp_terminal, false));
            mList.add(new SelectCompBean("TbH", "端子排", R.mipmap.comp_terminal_strip_h, false));
            mList.add(new SelectCompBean("TbV", "端子排", R.mipmap.comp_terminal_strip_v, false));
            mList.add(new SelectCompBean("Text", "添加文本", R.mipmap.comp_mark_text, false));
        }

        // Returned without further changes. As with buildList, the list is never empty, because
        // every branch adds at least 41 entries.
        return mList;
    }
}
