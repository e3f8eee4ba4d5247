/*
 * Checks FactorUtil.calcFactor. The off is applied as a percent when the second argument is 0 and
 * as an amount when it is 1, after which the credit pays what is left when enabled. The result
 * reports the final amount, the credit consumed, whether the credit was used and whether the off
 * is valid.
 */
package com.prilefen.trn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.prilefen.trn.dto.FactorData;

import org.junit.Test;

public class FactorUtilTest {

    @Test
    public void offComesOffAsPercentOrAmount() {
        // 10 percent of 25000 is 2500, leaving 22500.
        FactorData percent = FactorUtil.calcFactor(10, 0, 25000, 0, false);
        assertEquals(22500, percent.getFinalAmount());
        assertTrue(percent.isFactorValid());

        // 3000 taken off as an amount: 25000 − 3000 = 22000.
        assertEquals(22000, FactorUtil.calcFactor(3000, 1, 25000, 0, false).getFinalAmount());

        // LoyaltyFragment.isOffValid: 150 percent is rejected, 150 toman off 200 is not
        assertFalse(FactorUtil.calcFactor(150, 0, 200, 0, false).isFactorValid());
        // 200 − 150 = 50 remains to pay.
        FactorData amount = FactorUtil.calcFactor(150, 1, 200, 0, false);
        assertTrue(amount.isFactorValid());
        assertEquals(50, amount.getFinalAmount());
    }

    @Test
    public void creditPaysWhatIsLeftAndReportsWhatItConsumed() {
        FactorData smaller = FactorUtil.calcFactor(0, 0, 25000, 2000, true);
        assertEquals(23000, smaller.getFinalAmount());
        assertEquals(2000, smaller.getCredit());
        assertTrue(smaller.isCreditUsed());

        // The credit consumed is capped at the bill: 3000 out of 5000, and nothing is left to pay.
        FactorData larger = FactorUtil.calcFactor(0, 0, 3000, 5000, true);
        assertEquals(0, larger.getFinalAmount());
        assertEquals(3000, larger.getCredit());

        FactorData notUsed = FactorUtil.calcFactor(0, 0, 25000, 5000, false);
        assertEquals(25000, notUsed.getFinalAmount());
        assertEquals(0, notUsed.getCredit());
        assertFalse(notUsed.isCreditUsed());
    }

    @Test
    public void creditPaysAfterTheOff() {
        // The off applies first, 25000 − 2500 = 22500, then credit 2000 brings it to 20500.
        // getAmount keeps the original 25000.
        FactorData bill = FactorUtil.calcFactor(10, 0, 25000, 2000, true);
        assertEquals(20500, bill.getFinalAmount());
        assertEquals(2000, bill.getCredit());
        assertEquals(25000, bill.getAmount());
    }

    @Test
    public void transactionTotalIsPaidAsItIsWithItsOwnHashes() {
        FactorData bill = FactorUtil.calcFactor(0, 0, 125000, 0, false);
        assertEquals(125000, bill.getFinalAmount());
        assertEquals(0, bill.getCredit());
        assertTrue(bill.isFactorValid());
        // Two successive calls must yield different hashes.
        assertNotEquals(FactorUtil.generateRandomHash(), FactorUtil.generateRandomHash());
    }
}
