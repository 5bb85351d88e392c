/*
 * Labels a three-phase connection from six 2D points. It forms the three line vectors between the
 * endpoints and the three phase vectors from each endpoint to its reference point, then takes
 * their lengths. It then tests star (each line length about √3 times its matching phase length)
 * and delta (all three line lengths equal), both with an absolute tolerance of 0.01.
 */
package app.circuit;

public class ConnectionTypeDetector {

    /**
     * 根据 6 个二维向量判断接线类型
     *
     * @param u1  U 相端点
     * @param v1  V 相端点
     * @param w1  W 相端点
     * @param u2  U 相参考点
     * @param v2  V 相参考点
     * @param w2  W 相参考点
     * @return "星型接法"、"角型接法"或"无法确定接线方式"
     */
    public static String classifyConnection(float[] u1, float[] v1, float[] w1,
                                            float[] u2, float[] v2, float[] w2) {
        float[] uv = subtract(u1, v1);
        float[] vw = subtract(v1, w1);
        float[] wu = subtract(w1, u1);

        float[] u_us = subtract(u1, u2);
        float[] v_vs = subtract(v1, v2);
        float[] w_ws = subtract(w1, w2);

        float lenUV = vectorLength(uv);
        float lenVW = vectorLength(vw);
        float lenWU = vectorLength(wu);

        float lenU_Us = vectorLength(u_us);
        float lenV_Vs = vectorLength(v_vs);
        float lenW_Ws = vectorLength(w_ws);

        // 判断星型接法：相电压大小为线电压的 1/√3
        boolean isStar = isSqrt3Ratio(lenU_Us, lenUV)
                && isSqrt3Ratio(lenV_Vs, lenVW)
                && isSqrt3Ratio(lenW_Ws, lenWU);

        // 判断角型接法：三个线电压长度相等（近似等边三角形）
        boolean isDelta = isEquilateral(lenUV, lenVW, lenWU);

        // Star is tested first, so points that pass both tests are reported as star.
        if (isStar) {
            return "星型接法";
        } else if (isDelta) {
            return "角型接法";
        } else {
            return "无法确定接线方式";
        }
    }

    private static boolean isEquilateral(float a, float b, float c) {
        // Only a–b and b–c are compared, and the tolerance is absolute, so sides of 380 and 380.02
        // already fail.
        return Math.abs(a - b) < 0.01 && Math.abs(b - c) < 0.01;
    }

    private static boolean isSqrt3Ratio(float phaseLen, float lineLen) {
        // "ratio" is the absolute gap between the line length and √3 × phase length. A phase of
        // 220 gives 381.051, so a line length of 381.05 passes and 381.0 does not.
        double ratio = Math.abs(lineLen - Math.sqrt(3) * phaseLen);
        return ratio < 0.01;
    }

    private static float[] subtract(float[] a, float[] b) {
        return new float[]{a[0] - b[0], a[1] - b[1]};
    }

    private static float vectorLength(float[] v) {
        return (float) Math.sqrt(v[0] * v[0] + v[1] * v[1]);
    }

    /**
     * 示例
     */
    public static void printExample(String[] args) {
        // Trace: U is 220 from the origin and V, W are about 219.55, while UV ≈ 380.79, VW = 380
        // and WU ≈ 380.79. √3 × 220 ≈ 381.05 misses UV by 0.26, and the sides differ by 0.79, so
        // neither test passes and the undetermined label is printed.
        float[] u1 = {220f, 0f};
        float[] v1 = {-110f, -190f};
        float[] w1 = {-110f, 190f};
        float[] u2 = {0f, 0f};
        float[] v2 = {0f, 0f};
        float[] w2 = {0f, 0f};

        String result = classifyConnection(u1, v1, w1, u2, v2, w2);
        System.out.println("接线方式：" + result);
    }
}
