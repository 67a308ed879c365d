package blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping Gauntlets")
public class EquipGauntletsTask extends FilteredTask<InteractItemTask>
{
    private static int[] ints;

    private static String[] strings;

    static {
        initInts();
        initStrings();
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    @Inject
    public EquipGauntletsTask(final SquireBlastFurnace squireBlastFurnace) {
        super(squireBlastFurnace, InteractItemTask.class, s -> {
            final int result;
            final boolean condition = s.equals(Labels.LABEL_INTERACT_GLOVES) || s.equals(Labels.LABEL_INTERACT_GAUNTLETS) || s.equals(Labels.LABEL_INTERACT_SMITHING_CAPE);
            if (!condition && !isNonZero(s.equals(Labels.LABEL_INTERACT_MAX_CAPE) ? 1 : 0)) {
                result = EquipGauntletsTask.ints[0];
            }
            else {
                result = EquipGauntletsTask.ints[2];
            }
            return (result & 0x1) != 0x0;
        });
    }

    private static void initStrings() {
        (EquipGauntletsTask.strings = new String[EquipGauntletsTask.ints[1]])[EquipGauntletsTask.ints[0]] = xorDecode("GT05Aw==", "NXXqS");
        EquipGauntletsTask.strings[EquipGauntletsTask.ints[2]] = xorDecode("ECE1NC0=", "GHPXI");
        EquipGauntletsTask.strings[EquipGauntletsTask.ints[3]] = xorDecode("JgYcHgA=", "cwiwp");
    }

    // Decodes a Base64 string XOR-ed with the given key.
    private static String xorDecode(String obj, final String s) {
        obj = new String(Base64.getDecoder().decode(obj.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int i = EquipGauntletsTask.ints[0];
        final char[] charArray2 = obj.toCharArray();
        final int length = charArray2.length;
        int j = EquipGauntletsTask.ints[0];
        while (isLess(j, length)) {
            sb.append((char)(charArray2[j] ^ charArray[i % charArray.length]));
            ++i;
            ++j;
        }
        return String.valueOf(sb);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Override
    public boolean execute(final InteractItemTask interactItemTask, final BlastFurnaceController blastFurnaceController) {
        Item item;
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            item = Bank.Inventory.getFirst(interactItemTask.getIds());
        }
        else {
            item = Inventory.getFirst(interactItemTask.getIds());
        }
        if (isNull(item)) {
            return EquipGauntletsTask.ints[0] != 0;
        }
        item.interact(EquipGauntletsTask.strings[0], EquipGauntletsTask.strings[1], EquipGauntletsTask.strings[2]);
        return EquipGauntletsTask.ints[0] != 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Decrypts a Base64 DES string with a key taken from a digest of the given key.
    private static String desDecrypt(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), EquipGauntletsTask.ints[4]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(EquipGauntletsTask.ints[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initInts() {
        (EquipGauntletsTask.ints = new int[5])[0] = (214 + 3 - 21 + 44 ^ 51 + 124 - 130 + 126) & (0x32 ^ 0xE ^ (0xA4 ^ 0xC3) ^ -" ".length());
        EquipGauntletsTask.ints[1] = "   ".length();
        EquipGauntletsTask.ints[2] = " ".length();
        EquipGauntletsTask.ints[3] = "  ".length();
        EquipGauntletsTask.ints[4] = (0xD2 ^ 0xBF) ^ (0x1 ^ 0x64);
    }
}
