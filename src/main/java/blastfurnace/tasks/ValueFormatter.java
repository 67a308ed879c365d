package blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ValueFormatter {
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Must run first: the string setup sizes its array and picks cipher mode and key length
        // from intConstants.
        initIntConstants();
        initStringConstants();
    }

    public static String formatValue(double value) {
        // The cast truncates toward zero. Values beyond the int range clamp to Integer.MAX_VALUE
        // or MIN_VALUE.
        return formatAbbreviated((int) value);
    }

    private static String decryptDes(String data, String key) {
        try {
            // DES needs an 8-byte key, so the 16-byte MD5 digest is cut to its first 8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("MD5")
                                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                            intConstants[8]),
                    "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[5], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure yields null, leaving that format entry null.
        return null;
    }

    public static String formatAbbreviated(int amount) {
        // Integer division truncates: 99,999 is shown unscaled, 250,999 / 1,000 = 250, 12,500,000
        // / 1,000,000 = 12. Negative amounts always take the first branch.
        if (isLessThan(amount, intConstants[0])) {
            return String.format(stringConstants[intConstants[1]], amount);
        } else if (isLessThan(amount, intConstants[3])) {
            return String.format(stringConstants[intConstants[2]], amount / intConstants[4]);
        } else {
            return String.format(stringConstants[intConstants[5]], amount / intConstants[6]);
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = 100_000;
        intConstants[1] = 0;
        intConstants[2] = 1;
        intConstants[3] = 10_000_000;
        intConstants[4] = 1_000;
        intConstants[5] = 2;
        intConstants[6] = 1_000_000;
        intConstants[7] = 3;
        intConstants[8] = 8;
    }

    private static String decryptBlowfish(String data, String key) {
        try {
            // Blowfish takes the full 16-byte MD5 digest as its key.
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("MD5")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[5], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStringConstants() {
        // Three entries, at indices 0, 1 and 2, matching the branches of formatAbbreviated.
        stringConstants = new String[intConstants[7]];
        stringConstants[intConstants[1]] = decryptBlowfish("jsnoH5sZQVA=", "ITqDj");
        stringConstants[intConstants[2]] = decryptBlowfish("y+eWm3ztHhc=", "eKCxc");
        stringConstants[intConstants[5]] = decryptDes("+yBC3bsJ83Q=", "suuPK");
    }
}
