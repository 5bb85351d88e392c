/*
 * Maps a device type to one of three click sounds by exact, case-sensitive match in a switch, and
 * separately gives the error sound id.
 */
package app.circuit;

import com.selvitro.data.business.simulation.R;

import java.util.Objects;

/**
 * Maps circuit device {@code type} strings to raw resource ids for sounds and errors.
 */
public class ComponentResources {
    public static int getRawIdForType(String type) {
        // A null type fails here with NullPointerException before reaching the switch.
        Objects.requireNonNull(type);
        // -1 stays for any type not listed, for example "Lamp" falls to default, so a caller must
        // check for -1 before using the result as a resource id.
        int res = -1;
        switch (type) {
            case "KmNo":
            case "KmNc":
            case "KmNoNc":
            case "KmNoNc2":
            case "FR":
                res = R.raw.com_km_va;
                break;
            case "Off22":
            case "OnOff":
            case "OnOff2":
            case "SbGreen":
            case "SbRed":
            case "AlSbRed":
            case "AlSbGreen":
            case "ScramSwitch":
            case "KnobSwitch":
            case "TravelSwitch":
                res = R.raw.comp_onoff_click;
                break;
            case "OneAirSwitch":
            case "TwoAirSwitch":
            case "ThreeAirSwitch":
            case "SkBreaker":
            case "onePRCD":
            case "twoPRCD":
            case "ThreePRCD":
                res = R.raw.comp_onoff_kk;
                break;
            default:
                break;
        }
        return res;
    }

    public static int getErrorRawId() {
        return R.raw.erro_short;
    }
}
