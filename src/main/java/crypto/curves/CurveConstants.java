/*
 * Builds fixed parameter pairs once, at class load, by decoding two encoded strings per pair into
 * non-negative BigIntegers and wrapping them in a BigIntegerPair. Other code reads the public pair
 * constants, and the private helpers run only during that static initialization.
 */
package crypto.curves;

import java.math.BigInteger;

import util.AppUtils;

import math.BigIntegerPair;

public class CurveConstants {

    private static final String encodedA = "";
    private static final String encodedB = "";
    private static final String encodedD = "";
    private static final String encodedE = "";
    private static final String encodedG = "";
    private static final String encodedH = "";
    private static final String encodedJ = "";
    private static final String encodedK = "";
    private static final String encodedM = "";
    private static final String encodedN = "";
    private static final String encodedP = "";
    private static final String encodedQ = "";
    private static final String encodedS = "";
    private static final String encodedT = "";


    /**
     * Static fields initialize in source order when the class loads, so an exception from decoding
     * here fails class initialization with ExceptionInInitializerError.
     */
    public static final BigIntegerPair parameterPairC = createParameterPair(
            "",
            ""
    );

    public static final BigIntegerPair parameterPairF = createParameterPair(
            "",
            ""
    );



    public static final BigIntegerPair parameterPairI = createParameterPair(
            "",
            ""
    );

    public static final BigIntegerPair parameterPairL = createParameterPair(
            "",
            ""
    );

    public static final BigIntegerPair parameterPairO = createParameterPair(
            "",
            ""
    );

    public static final BigIntegerPair parameterPairR = createParameterPair(
            "",
            ""
    );

    public static final BigIntegerPair parameterPairU = createParameterPair(
            "",
            ""
    );



    // Treats the decoded bytes as a non-negative magnitude
    private static BigInteger decodeUnsignedBigInteger(String encoded) {
        // Signum 1 reads the array as a big-endian magnitude, so a single byte 0xFF gives 255
        // rather than -1.
        return new BigInteger(1, AppUtils.decode(encoded));
    }

    /**
     * These parameters shadow the static fields of the same names, so inside this method those
     * names mean only the arguments.
     */
    private static BigIntegerPair createParameterPair(String encodedA,String encodedB){
        return new BigIntegerPair(
                decodeUnsignedBigInteger(encodedA),
                decodeUnsignedBigInteger(encodedB)
        );
    }
}
