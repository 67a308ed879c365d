package blastfurnace.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class InteractItemTask extends FurnaceTask {
    private final int[] ids;
    public int[] getIds() {
        return ids;
    }
    public InteractItemTask(final String name, final int... ids) {
        super(name);
        this.ids = ids;
    }

    @Override
    public boolean execute(BlastFurnaceController context) {
        final Item item = Bank.isOpen() ? Bank.Inventory.getFirst(ids) : Inventory.getFirst(ids);
        if (isNull(item)) {
            return false;
        }

        String action = name.split(astrings[0])[0];
        int state = -1;
        switch (action.hashCode()) {
            case -1850958250:
                if (isNonZero(action.equals(astrings[2]) ? 1 : 0)) {
                    state = 1;
                }
                break;
            case 2189731:
                if (isNonZero(action.equals(astrings[3]) ? 1 : 0)) {
                    state = 2;
                }
                break;
            case 67081517:
                if (isNonZero(action.equals(astrings[4]) ? 1 : 0)) {
                    state = 3;
                }
                break;
            case 67205136:
                if (isNonZero(action.equals(astrings[1]) ? 1 : 0)) {
                    state = 0;
                }
                break;
            default:
                break;
        }
        switch (state) {
            case 0:
                item.interact(astrings[5], astrings[6], astrings[7]);
                break;
            case 1:
            case 2:
                item.interact(astrings[8]);
                context.getSlotTracker().fill();
                break;
            case 3:
                item.interact(action);
                context.getSlotTracker().empty();
                break;
            default:
                item.interact(action);
                break;
        }
        return true;
    }

    private static boolean isLessThan(int n, int i) {
        return n < i;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNull(Object o1) {
        return o1 == null;
    }

    private final static String[] astrings = new String[9];

    static {
        initStrings();
    }

    private static void initStrings() {
        astrings[0x0] = decryptXOR("Ug==", "rtsgk");
        astrings[0x1] = decryptXOR("FiEzJjk=", "SPFOI");
        astrings[0x2] = decryptXOR("HDU/CAoi", "NPYaf");
        astrings[0x3] = decryptXOR("LxE6KA==", "ixVDo");
        astrings[0x4] = decryptXOR("EysJBzU=", "VFysL");
        astrings[0x5] = decryptXOR("MCIjOA==", "gGBJX");
        astrings[0x6] = decryptXOR("ESs0HhI=", "FBQrv");
        astrings[0x7] = decryptXOR("MToSDyk=", "tKgfY");
        astrings[0x8] = decryptXOR("FyM0OQ==", "QJXUV");
    }

    private static String decryptKeyed(String string, String string2) {
        try {
            final byte[] digestOfPassword = MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec key = new SecretKeySpec(digestOfPassword, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDES(String string, String string2) {
        try {
            final byte[] digestOfPassword = MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8));
            final byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);
            final SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptXOR(String string, String encryptionKey) {
        String data = new String(Base64.getDecoder()
                .decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] k = encryptionKey.toCharArray();
        for (int i = 0, curInd = 0; isLessThan(i, data.length()); i++) {
            result.append((char) (data.charAt(i) ^ k[curInd++ % k.length]));
        }
        return String.valueOf(result);
    }
}
