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

@TaskDesc(name = "Bank filling coal bag")
public class BankCoalBagTask extends FilteredTask<InteractItemTask>
{
    private static String[] strings;

    private static int[] ints;

    static {
        initInts();
        initStrings();
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Decodes a Base64 string XOR-ed with the given key.
    private static String xorDecode(String obj, final String s) {
        obj = new String(Base64.getDecoder().decode(obj.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int i = 0;
        final char[] charArray2 = obj.toCharArray();
        final int length = charArray2.length;
        int j = BankCoalBagTask.ints[0];
        while (isLess(j, length)) {
            sb.append((char)(charArray2[j] ^ charArray[i % charArray.length]));
            ++i;
            ++j;
            if ((0x6C ^ 0x68) <= "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Decrypts a Base64 string with a key taken from a digest of the given key.
    private static String cipherDecrypt(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(BankCoalBagTask.ints[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        (BankCoalBagTask.ints = new int[6])[0] = ((0xA1 ^ 0xB0) & (0x40 ^ 0xE)) & (0x85 ^ 0x99 ^ (0x8F ^ 0xAF) ^ -" ".length());
        BankCoalBagTask.ints[1] = " ".length();
        BankCoalBagTask.ints[2] = "  ".length();
        BankCoalBagTask.ints[3] = "   ".length();
        BankCoalBagTask.ints[4] = (0xBD ^ 0xB7) ^ (0x1C ^ 0x12);
        BankCoalBagTask.ints[5] = 3 + 61 - -55 + 21 ^ 27 + 119 - 24 + 10;
    }

    @Inject
    public BankCoalBagTask(final SquireBlastFurnace squireBlastFurnace) {
        super(squireBlastFurnace, InteractItemTask.class, s -> s.toLowerCase().contains(BankCoalBagTask.strings[3]));
    }

    @Override
    public boolean execute(final InteractItemTask interactItemTask, final BlastFurnaceController blastFurnaceController) {
        final Item first = Bank.Inventory.getFirst(interactItemTask.getIds());
        if (isNull(first)) {
            return BankCoalBagTask.ints[0] != 0;
        }
        if (isNonZero(first.hasAction(BankCoalBagTask.strings[0]) ? 1 : 0)) {
            first.interact(BankCoalBagTask.strings[1]);
            return BankCoalBagTask.ints[0] != 0;
        }
        else {
            first.interact(BankCoalBagTask.strings[2]);
            blastFurnaceController.getSlotTracker().fill();
        }
        return BankCoalBagTask.ints[1] != 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initStrings() {
        (BankCoalBagTask.strings = new String[BankCoalBagTask.ints[4]])[BankCoalBagTask.ints[0]] = xorDecode("EwAKBRw=", "Plevy");
        BankCoalBagTask.strings[BankCoalBagTask.ints[1]] = xorDecode("DAUFPSk=", "OijNL");
        BankCoalBagTask.strings[BankCoalBagTask.ints[2]] = xorDecode("NggLDQ==", "pagag");
        BankCoalBagTask.strings[BankCoalBagTask.ints[3]] = xorDecode("FwEHLQ==", "qhkAB");
    }

    // Decrypts a Base64 DES string with a key taken from a digest of the given key.
    private static String desDecrypt(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), BankCoalBagTask.ints[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BankCoalBagTask.ints[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }
}
