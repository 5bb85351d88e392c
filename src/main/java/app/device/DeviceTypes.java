/*
 * Holds the device type names, the "&"-prefixed term strings and several runs of small integer
 * codes, and classifies a device type name by string comparison. getPoleCount maps a type to a
 * fixed number, and getStateCode folds a list of boolean states into an integer for the switch and
 * contactor types. isOnOffDevice and isContactorDevice test membership in two fixed,
 * non-overlapping sets of names. mapWireCode renumbers an int and does not use the strings. No
 * state is kept: every method is static and reads only its arguments and the constants.
 */
package app.device;

import java.util.List;

import app.util.CollectionUtil;

public class DeviceTypes {
	/**
	 * The int constants come in runs from firstCode to seventhCode, plus a separate typeCode run,
	 * and the same values recur across runs (firstCode0 and secondCode0 are both 0), so a bare int
	 * cannot show which run it came from.
	 */
	public static final int firstCode0 = 0;
	/**
	 * The device-name strings are the keys matched by the switch statements and equals checks
	 * below, so changing one of these values changes which branch a type reaches, and two case
	 * constants with the same value in one switch would stop the class compiling.
	 */
	public static final String deviceSource = "Source";
	public static final String outputTerm1 = "&o1";
	public static final int firstCode1 = 1;
	public static final String deviceLamp = "Lamp";
	public static final String outputTerm2 = "&o2";
	public static final int firstCode2 = 2;
	public static final String deviceLedRed = "LedRed";
	public static final String outputTerm3 = "&o3";
	public static final int firstCode3 = 3;
	public static final String deviceLedYellow = "LedYellow";
	public static final String outputTerm4 = "&o4";
	public static final int firstCode4 = 4;
	public static final String deviceLedGreen = "LedGreen";
	public static final String outputTerm5 = "&o5";
	public static final int firstCodeMinus11 = -11;
	public static final String deviceBuzzer = "Buzzer";
	public static final String outputTerm6 = "&o6";
	public static final int firstCodeMinus21 = -21;
	public static final String deviceMotor = "Motor";
	public static final String uTerm = "&u";

	public static final int firstCodeMinus12 = -12;
	public static final String deviceMotor2 = "Motor2";
	public static final String vTerm = "&v";
	public static final int firstCodeMinus22 = -22;
	public static final String deviceMotor3 = "Motor3";
	public static final String wTerm = "&w";

	public static final int secondCode0 = 0;
	public static final String deviceTwoEnergyMeter = "TwoEnergyMeter";
	public static final String uTerm1 = "&u1";
	public static final int secondCode1 = 1;
	public static final String deviceSocket = "Socket";
	public static final String vTerm1 = "&v1";
	public static final int secondCode2 = 2;
	public static final String deviceFuse1P = "Fuse1P";
	public static final String wTerm1 = "&w1";
	public static final int secondCode3 = 3;
	public static final String deviceFuse2P = "Fuse2P";
	public static final String uTerm2 = "&u2";
	public static final int secondCode4 = 4;
	public static final String deviceFuse3P = "Fuse3P";
	public static final String vTerm2 = "&v2";

	public static final int secondCodeMinus11 = -11;
	public static final String deviceText = "Text";
	public static final String wTerm2 = "&w2";
	public static final int secondCodeMinus21 = -21;
	public static final String deviceSwitchPower = "SwitchPower";
	public static final String aTerm1 = "&a1";

	public static final int secondCodeMinus12 = -12;
	public static final String deviceTerminal = "Terminal";
	public static final String aTerm2 = "&a2";
	public static final int secondCodeMinus22 = -22;
	public static final String deviceTbV = "TbV";
	public static final String aTerm21 = "&a21";

	public static final int thirdCode0 = 0;
	public static final String deviceTbH = "TbH";
	public static final String aTerm22 = "&a22";
	public static final int thirdCode1 = 1;
	public static final String labelL1 = "L1&i0";
	public static final String noTerm1 = "&no1";
	public static final int thirdCode2 = 2;
	public static final String labelL2 = "L2&i0";
	public static final String noTerm2 = "&no2";
	public static final int thirdCode3 = 3;
	public static final String labelL3 = "L3&i0";
	public static final String noTerm3 = "&no3";

	/**
	 * The qualified names DeviceTypes.labelL and DeviceTypes.labelN make this forward reference
	 * legal, and because both fields are compile-time constants their values are already in place.
	 * A non-constant initializer on either field would leave null in this array. The order is L1,
	 * L2, L3, L, N, and each label ends with the same "&i0" suffix as iTerm0.
	 */
	public static final String[] lineLabels = { labelL1, labelL2, labelL3, DeviceTypes.labelL, DeviceTypes.labelN };
	public static final int fourthCode0 = 0;
	public static final String labelL = "L&i0";
	public static final String noTerm4 = "&no4";
	public static final int fourthCode1 = 1;
	public static final String labelN = "N&i0";
	public static final String ncTerm1 = "&nc1";
	public static final int fourthCode2 = 2;
	public static final String ncTerm2 = "&nc2";

	public static final int fourthCode3 = 3;
	public static final String deviceOnOff = "OnOff";
	public static final String ncTerm3 = "&nc3";
	public static final String comTerm = "&com";
	public static final String ncTerm4 = "&nc4";
	public static final String deviceOnOff2 = "OnOff2";
	public static final String lTerm1 = "&l1";

	public static final String lTerm = "&l";
	public static final String deviceOff22 = "Off22";
	public static final String lTerm2 = "&l2";
	public static final String nTerm = "&n";
	public static final String deviceThreeAirSwitch = "ThreeAirSwitch";
	public static final String lTerm3 = "&l3";
	public static final String dcnTerm1 = "&dcn1";
	public static final String deviceSkBreaker = "SkBreaker";
	public static final String tTerm1 = "&t1";
	public static final String dcnTerm2 = "&dcn2";
	public static final String deviceTwoAirSwitch = "TwoAirSwitch";
	public static final String tTerm2 = "&t2";
	public static final String dclTerm1 = "&dcl1";
	public static final String deviceOneAirSwitch = "OneAirSwitch";
	public static final String tTerm3 = "&t3";
	public static final String dclTerm2 = "&dcl2";

	public static final String deviceSbGreen = "SbGreen";
	public static final String comTerm1 = "&com1";
	/**
	 * These values match the numbers getPoleCount returns, but that switch returns literals, so
	 * editing a typeCode constant does not change getPoleCount.
	 */
	public static final int typeCode2 = 2;
	public static final String deviceSbRed = "SbRed";
	public static final String lTerm11 = "&l11";
	public static final int typeCode3 = 3;
	public static final String deviceAlSbGreen = "AlSbGreen";
	public static final String lTerm12 = "&l12";
	public static final int typeCode4 = 4;
	public static final String deviceAlSbRed = "AlSbRed";
	public static final String comTerm2 = "&com2";
	public static final int typeCode5 = 5;
	public static final String deviceScramSwitch = "ScramSwitch";
	public static final String lTerm21 = "&l21";
	public static final int typeCode6 = 6;
	public static final String deviceKnobSwitch = "KnobSwitch";
	public static final String lTerm22 = "&l22";
	public static final int typeCode7 = 7;
	public static final String deviceFloatSwitch = "FloatSwitch";
	public static final String comTerm3 = "&com3";
	public static final int typeCode8 = 8;
	public static final String deviceTravelSwitch = "TravelSwitch";
	public static final String lTerm31 = "&l31";
	public static final int typeCode9 = 9;
	public static final String deviceOnePRCD = "onePRCD";
	public static final String lTerm32 = "&l32";
	public static final int typeCode10 = 10;
	public static final String deviceTwoPRCD = "twoPRCD";
	public static final String comTerm4 = "&com4";
	public static final int typeCode11 = 11;
	public static final String deviceThreePRCD = "ThreePRCD";
	public static final String nTerm1 = "&n1";

	public static final int typeCode20 = 20;
	public static final String deviceKmNo = "KmNo";
	public static final String nTerm2 = "&n2";
	public static final int fifthCode0 = 0;
	public static final String deviceKmNc = "KmNc";
	public static final String iTerm0 = "&i0";

	public static final int fifthCodeMinus1 = -1;
	public static final String deviceKmNoNc = "KmNoNc";
	public static final String iTerm1 = "&i1";
	public static final int sixthCode0 = 0;
	public static final String deviceKmNoNc2 = "KmNoNc2";
	public static final String iTerm2 = "&i2";
	public static final int sixthCode1 = 1;
	public static final String deviceFR = "FR";
	public static final String iTerm3 = "&i3";

	public static final int sixthCode2 = 2;
	public static final String deviceKA8Points = "KA8Points";
	public static final String iTerm4 = "&i4";
	public static final int seventhCode0 = 0;
	public static final String deviceKA14Points = "KA14Points";
	public static final String iTerm5 = "&i5";
	public static final int seventhCode1 = 1;
	public static final String deviceKtPowerOn = "KtPowerOn";
	public static final String iTerm6 = "&i6";

	public static final int seventhCode2 = 2;
	public static final String deviceKtBreaker = "KtBreaker";

	/**
	 * Returns the code for each listed type, from 2 to 11, and 20. Any other type, including Source,
	 * Socket and the switches, gives 0. A null type throws NullPointerException.
	 */
	public static int getPoleCount(String type) {
		// A String switch matches with equals, so the match is case-sensitive: "lamp" gives 0.
		// Grouped labels fall through to one shared return, so LedGreen reaches return 2 and
		// Motor3 reaches return 3.
		switch (type) {
			case DeviceTypes.deviceLamp:
			case DeviceTypes.deviceLedRed:
			case DeviceTypes.deviceLedYellow:
			case DeviceTypes.deviceLedGreen:
			case DeviceTypes.deviceBuzzer:
				return 2;
			case DeviceTypes.deviceMotor:
			case DeviceTypes.deviceMotor2:
			case DeviceTypes.deviceMotor3:
				return 3;
			case DeviceTypes.deviceKmNo:
				return 4;
			case DeviceTypes.deviceKmNc:
				return 5;
			case DeviceTypes.deviceKmNoNc:
				return 6;
			case DeviceTypes.deviceKmNoNc2:
				return 7;
			case DeviceTypes.deviceKA8Points:
				return 8;
			case DeviceTypes.deviceKA14Points:
				return 9;
			case DeviceTypes.deviceKtPowerOn:
				return 10;
			case DeviceTypes.deviceKtBreaker:
				return 11;
			case DeviceTypes.deviceSwitchPower:
				return 20;
		}
		return 0;
	}

	/**
	 * An empty states list returns 0 before the type is read, so a null type only throws
	 * NullPointerException when states is non-empty. The Boolean elements are unboxed, so a null
	 * element throws as well. A type in neither case, such as Lamp or KnobSwitch, returns 0.
	 */
	public static int getStateCode(String type, List<Boolean> states) {
		// Off22 combines its first two states into 0..3; the other switch types
		// return 1 when their first state is set, else 0.
		if (CollectionUtil.isEmpty(states))
			return 0;
		switch (type) {
			case DeviceTypes.deviceOff22: {
				// Off22 needs both states, so a one-element list [true] returns 0 here and never
				// reaches the shared branch.
				if (states.size() < 2)
					return 0;
				// Traced: [false, true] gives 3, [true, false] gives 2, and [true, true] gives 1.
				if (!states.get(0) && states.get(1))
					return 3;
				if (states.get(0) && !states.get(1))
					return 2;
				if (states.get(0) && states.get(1))
					return 1;
			}
			// [false, false] fails all three Off22 tests and, with no break, falls through into
			// this shared case, where states.get(0) is false and 0 is returned. Any code placed
			// just before this label would also run for that input.
			case DeviceTypes.deviceOnOff:
			case DeviceTypes.deviceOnOff2:
			case DeviceTypes.deviceSbRed:
			case DeviceTypes.deviceSbGreen:
			case DeviceTypes.deviceTravelSwitch:
			case DeviceTypes.deviceKmNo:
			case DeviceTypes.deviceKmNc:
			case DeviceTypes.deviceKmNoNc:
			case DeviceTypes.deviceKmNoNc2:
			case DeviceTypes.deviceKA8Points:
			case DeviceTypes.deviceKA14Points:
			case DeviceTypes.deviceKtPowerOn:
			case DeviceTypes.deviceOneAirSwitch:
			case DeviceTypes.deviceTwoAirSwitch:
			case DeviceTypes.deviceThreeAirSwitch:
			case DeviceTypes.deviceKtBreaker:
			case DeviceTypes.deviceSkBreaker:
			case DeviceTypes.deviceOnePRCD:
			case DeviceTypes.deviceTwoPRCD:
			case DeviceTypes.deviceThreePRCD:
			case DeviceTypes.deviceAlSbRed:
			case DeviceTypes.deviceAlSbGreen:
			case DeviceTypes.deviceScramSwitch:
			case DeviceTypes.deviceFloatSwitch:
			case DeviceTypes.deviceFR: {
				// Only the first element is read and any further states are ignored, so [true,
				// false, false] for KmNoNc gives 1.
				if (states.get(0))
					return 1;
				else
					return 0;
			}
		}
		// Reached only by types that no case lists.
		return 0;
	}

	/**
	 * Covers 15 names, including Off22. SbRed and SbGreen belong to the contactor set instead,
	 * while AlSbRed and AlSbGreen are here. A null t throws NullPointerException.
	 */
	public static boolean isOnOffDevice(String t) {
		return t.equals(DeviceTypes.deviceOnOff) || t.equals(DeviceTypes.deviceOnOff2) || t.equals(DeviceTypes.deviceOff22) ||
				t.equals(DeviceTypes.deviceOneAirSwitch) || t.equals(DeviceTypes.deviceTwoAirSwitch) || t.equals(DeviceTypes.deviceThreeAirSwitch) ||
				t.equals(DeviceTypes.deviceSkBreaker) || t.equals(DeviceTypes.deviceOnePRCD) || t.equals(DeviceTypes.deviceTwoPRCD) || t.equals(DeviceTypes.deviceThreePRCD)
				||
				t.equals(DeviceTypes.deviceAlSbRed) || t.equals(DeviceTypes.deviceAlSbGreen) || t.equals(DeviceTypes.deviceScramSwitch)
				|| t.equals(DeviceTypes.deviceFloatSwitch) || t.equals(DeviceTypes.deviceFR);
	}

	/**
	 * Covers 7 names, none of which isOnOffDevice accepts. getStateCode's shared case covers both
	 * sets plus KA8Points, KA14Points, KtPowerOn and KtBreaker, which neither predicate lists.
	 */
	public static boolean isContactorDevice(String t) {
		return t.equals(DeviceTypes.deviceSbRed) || t.equals(DeviceTypes.deviceSbGreen) || t.equals(DeviceTypes.deviceTravelSwitch) ||
				t.equals(DeviceTypes.deviceKmNo) || t.equals(DeviceTypes.deviceKmNc) || t.equals(DeviceTypes.deviceKmNoNc) ||
				t.equals(DeviceTypes.deviceKmNoNc2);
	}

	/**
	 * Traced: 0 gives 1, 1 gives 3 and 3 gives 2. Any other input, including 2 and every negative,
	 * gives 0, so a result of 0 cannot be traced back to a single input.
	 */
	public static int mapWireCode(int t) {
		if (t == 0)
			return 1;
		if (t == 1)
			return 3;
		if (t == 3)
			return 2;
		return 0;
	}

}
