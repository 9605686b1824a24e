package com.selrotix.tanwinpb.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Names the issuing bank and card kind of a card from its first six digits (its BIN), using the
 * table in assets/bank_bin.txt.
 */
public class GetBankNameUtil {

    /**
     * @return e.g. "工商银行·借记卡", or "" when the BIN is not in the table
     */
    public static String getNameOfBank(Context context, long bin) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("bank_bin.txt"), StandardCharsets.UTF_8))) {
            // Each line is read as "BIN,name", and lines of any other shape are skipped. The whole
            // table is scanned on every call.
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split(",");
                // The BIN is matched as decimal text, so a table entry with leading zeros never
                // matches.
                if (parts.length == 2 && parts[0].equals(String.valueOf(bin))) {
                    return parts[1];
                }
            }
        } catch (IOException e) {
            // An asset that cannot be read is treated like an unknown BIN.
            return "";
        }
        return "";
    }
}
