package com.prilefen.trn.util;

import com.prilefen.trn.dto.FactorData;

import java.util.UUID;

/**
 * Bill arithmetic. The off comes off the amount first (offType 0: percent, 1: an amount in toman),
 * then the customer's credit pays what is left, as far as it goes.
 */
public class FactorUtil {

    /**
     * Pure: the same arguments always give the same bill. In the result, credit is the credit
     * actually consumed (0 when usingCredit is false) and finalAmount is what is left to pay. An
     * off above 100 percent or above the amount makes the factor invalid and the whole amount off.
     */
    public static FactorData calcFactor(long off, long offType, long amount, long credit, boolean usingCredit) {
        boolean isFactorValid = off >= 0 && (offType == 0 ? off <= 100 : offType == 1 && off <= amount);
        long offAmount = offType == 0 ? amount * off / 100 : off;
        long afterOff = amount - Math.max(0, Math.min(offAmount, amount));
        long usedCredit = usingCredit ? Math.max(0, Math.min(credit, afterOff)) : 0;
        return new FactorData(off, offType, amount, afterOff - usedCredit, usedCredit, usedCredit != 0, isFactorValid);
    }

    /**
     * A new random id on every call (it becomes the rrn and the stored bill's primary key).
     */
    public static String generateRandomHash() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
